/*
 * Covers the business tree, the group-and-business-process tree and group maintenance, mostly
 * through JSON endpoints and partly through BusinessPubServiceImpl. fixture builds groups A, B, C,
 * D and E with businesses X and Y, and gives X two processes. The tree helpers flatten JSON nodes
 * into strings such as A(B(C,Y),D,X),E, so a whole hierarchy is compared in one assertion. The
 * group tests then change that data through save, changePosition and delete and read it back
 * through list, get and the tree.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.dap.business.dto.BusinessGroupDTO;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;

/**
 * Business tree, group + business-process tree, business groups. Fixture: groups A (top), B and D
 * (in A), C (in B), E (top, realm r1); business X (type 2) in A with processes 521, 522, business Y (type 3) in B.
 */
public class BusinessTreeGroupJobsTest extends AbstractContextTest {
	/**
	 * A single mapper serves every test; it only parses and converts.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();
	@Autowired
	private BusinessPubServiceImpl pub;

	@Before
	public void fixture() {
		String group = "INSERT INTO DAP_BUSINESSGROUP (ID, GROUPNAME, FK_BUSINESSGROUP_ID, SORTNO, REALMGUID, DISCRIMINATOR) VALUES (?, ?, ?, ?, ?, 'base')";
		jdbc.update(group, 501, "A", null, 1, null);
		jdbc.update(group, 502, "B", 501, 2, null);
		jdbc.update(group, 503, "C", 502, 3, null);
		jdbc.update(group, 504, "D", 501, 4, null);
		jdbc.update(group, 505, "E", null, 5, "r1");
		String business = "INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, FK_BUSINESSGROUP_ID, FK_BUSINESSTYPE_ID, SORTNO, DISCRIMINATOR) VALUES (?, ?, ?, ?, ?, 'base')";
		jdbc.update(business, 511, "X", 501, 2, 1);
		jdbc.update(business, 512, "Y", 502, 3, 2);
		String process = "INSERT INTO DAP_BUSINESSPROCESS (ID, FK_BUSINESS_ID, PROCESSNAME, DISCRIMINATOR) VALUES (?, 511, ?, 'base')";
		jdbc.update(process, 521, "规划许可流程");
		jdbc.update(process, 522, "核实流程");
	}

	/** Tree nodes as "name(children...)", siblings comma-separated. */
	private static String tree(JsonNode nodes) {
		StringBuilder s = new StringBuilder();
		for (JsonNode node : nodes) {
			// A comma goes before every name except the first at each level.
			s.append(s.length() > 0 ? "," : "").append(node.get("name").asText());
			// Every node must carry a children array; a leaf prints its name with no parentheses.
			if (node.get("children").size() > 0) {
				s.append('(').append(tree(node.get("children"))).append(')');
			}
		}
		return s.toString();
	}

	private String tree(String... params) throws Exception {
		return tree(JSON.readTree(call("/business/tree/business", params)));
	}

	private static String field(JsonNode node, String name) {
		return node.get(name).asText();
	}

	@Test
	public void businessTreeFullPartialRealmAndPub() throws Exception {
		// full descends every level under the top groups and includes businesses; within a parent,
		// groups come before businesses.
		assertEquals("A(B(C,Y),D,X),E", tree("full", "true"));
		// With full and an id, the answer is rooted at that group itself; here B shows only C.
		assertEquals("A(B(C),D,X)", tree("full", "true", "id", "501"));
		// Without full, an id returns just that group's direct children.
		assertEquals("B,D,X", tree("id", "501"));
		// With no parameters, only top-level groups are returned.
		assertEquals("A,E", tree());
		// A realm keeps groups without a realm plus those in that realm, so r2 hides E while r1
		// keeps it.
		assertEquals("A", tree("realm", "r2"));
		assertEquals("A,E", tree("realm", "r1"));
		assertEquals("", tree("full", "true", "id", "999"));
		JsonNode b = JSON.readTree(call("/business/tree/business", "id", "501")).get(0);
		// Group node ids take the prefix bp_ and start closed; their parentid is the parent's
		// plain id.
		assertEquals("bp_502 group closed 501", field(b, "id") + " " + field(b, "type") + " " + field(b, "state") + " " + field(b, "parentid"));
		JsonNode x = JSON.readTree(call("/business/tree/business", "full", "true")).get(0).get("children").get(2);
		// Business node ids take the prefix b_ and start open; their parentid is the group's
		// prefixed id, bp_501.
		assertEquals("b_511 business open bp_501", field(x, "id") + " " + field(x, "type") + " " + field(x, "state") + " " + field(x, "parentid"));
		// The third argument filters businesses by type id: type 2 keeps X and drops Y.
		assertEquals("A(B(C),D,X),E", tree(JSON.valueToTree(pub.getBusinessTree(null, true, new Integer[] { 2 }, null))));
		assertEquals("A(B(C,Y),D),E", tree(JSON.valueToTree(pub.getBusinessTree(null, true, new Integer[] { 3 }, null))));
		// Without full, only 501's direct children appear, and X is left out because its type is
		// 2.
		assertEquals("B,D", tree(JSON.valueToTree(pub.getBusinessTree(501, false, new Integer[] { 3 }, null))));
	}

	private List<String> processTree(String... params) throws Exception {
		List<String> nodes = new ArrayList<String>();
		for (JsonNode node : JSON.readTree(call("/business/tree/businessprocess", params))) {
			// Process nodes report their business in businessid and groups their parent in
			// parentid; a top-level group's JSON null reads as the text null.
			nodes.add(field(node, "type") + ":" + field(node, "name") + ":" + node.path(node.has("businessid") ? "businessid" : "parentid").asText());
		}
		return nodes;
	}

	@Test
	public void groupAndBusinessProcessTree() throws Exception {
		assertEquals("[group:A:null, group:E:null]", processTree().toString());
		List<String> a = processTree("id", "501");
		// The two process nodes come first, in an order the test does not rely on, so only that
		// pair is sorted.
		Collections.sort(a.subList(0, 2));
		assertEquals("[businessprocess:核实流程:511, businessprocess:规划许可流程:511, group:B:501, group:D:501]", a.toString());
		// Business Y in B adds no node here, so only group C is listed.
		assertEquals("[group:C:502]", processTree("id", "502").toString());
		assertEquals("[]", processTree("id", "999").toString());
	}

	private JsonNode post(String url, String... params) throws Exception {
		return JSON.readTree(call(url, params));
	}

	private static List<String> names(JsonNode list) {
		List<String> names = new ArrayList<String>();
		for (JsonNode node : list) {
			// Name joined to sort number, for example F1.
			names.add(field(node, "groupname") + field(node, "sortNo"));
		}
		return names;
	}

	@Test
	public void groupSaveListReorderAndPub() throws Exception {
		// 505 had no child groups, so the first new group gets sort number 1 and the next gets 2.
		JsonNode f = post("/business/businessGroup/save", "groupname", "F", "businessgroupId", "505").get("data");
		assertEquals(1, f.get("sortNo").asInt());
		String g = field(post("/business/businessGroup/save", "groupname", "G", "businessgroupId", "505").get("data"), "id");
		assertEquals("[F1, G2]", names(post("/business/businessGroup/list", "id", "505")).toString());
		// Swapping exchanges the two sort numbers, turning F1, G2 into G1, F2.
		assertEquals("修改成功！", field(post("/business/businessGroup/changePosition", "businessGroupId1", field(f, "id"), "businessGroupId2", g), "message"));
		assertEquals("[G1, F2]", names(post("/business/businessGroup/list", "id", "505")).toString());
		// Listing 501 includes C, which sits under B, after 501's direct children.
		assertEquals("[B2, D4, C3]", names(post("/business/businessGroup/list", "id", "501")).toString());
		// an update copies the posted fields; without a sortNo the group moves to the end of its new parent
		post("/business/businessGroup/save", "id", g, "groupname", "G2", "businessgroupId", "501");
		// G is renumbered 5, one past the highest number, 4, already in that list.
		assertEquals("[B2, D4, G25, C3]", names(post("/business/businessGroup/list", "id", "501")).toString());
		assertEquals("D", field(post("/business/businessGroup/get", "id", "504"), "groupname"));
		// An unknown id answers with the JSON literal null.
		assertEquals("null", call("/business/businessGroup/get", "id", "999"));
		assertEquals("A", pub.getBusinessGroupDTO(501).getGroupname());
		assertNull(pub.getBusinessGroupDTO(999));
		// Seven groups: the five from fixture plus F and G.
		assertEquals(7, pub.getAllBusinessGroupDTO().size());
		List<String> found = new ArrayList<String>();
		for (BusinessGroupDTO dto : pub.listBusinessGroupDTOByNames(new String[] { "C", "E", "nope" })) {
			found.add(dto.getGroupname());
		}
		Collections.sort(found);
		assertEquals("[C, E]", found.toString());
		// Empty and null name arrays both give an empty list rather than an exception.
		assertEquals(0, pub.listBusinessGroupDTOByNames(new String[] {}).size());
		assertEquals(0, pub.listBusinessGroupDTOByNames(null).size());
	}

	@Test
	public void groupErrorsAndDeleteRefusedWhileNotEmpty() throws Exception {
		// Gives E a child group so the first delete below has something to refuse.
		jdbc.update("INSERT INTO DAP_BUSINESSGROUP (ID, GROUPNAME, FK_BUSINESSGROUP_ID, DISCRIMINATOR) VALUES (506, 'H', 505, 'base')");
		assertEquals("业务组下包含业务组无法删除！", field(post("/business/businessGroup/delete", "id", "505"), "message"));
		// Each refusal names its cause: 505 still holds group H, and 502 still holds business Y.
		assertEquals("业务组下包含业务无法删除！", field(post("/business/businessGroup/delete", "id", "502"), "message"));
		assertEquals("没有找到对应业务组！", field(post("/business/businessGroup/delete", "id", "999"), "message"));
		assertEquals("the businesssGroup not found![id:999]", field(post("/business/businessGroup/save", "id", "999", "groupname", "Z"), "message"));
		assertEquals("the businessGroup not found![id:999]",
				field(post("/business/businessGroup/changePosition", "businessGroupId1", "501", "businessGroupId2", "999"), "message"));
		// C and D hold nothing, so both are deleted.
		assertEquals("删除成功", field(post("/business/businessGroup/delete", "id", "503"), "message"));
		assertEquals("删除成功", field(post("/business/businessGroup/delete", "id", "504"), "message"));
		// After the deletes, B keeps only Y, A's other child is X, and H shows under E.
		assertEquals("A(B(Y),X),E(H)", tree("full", "true"));
	}
}
