/*
 * Tests business-level operations through the /business URLs and the pub service bean: saving and
 * ordering businesses and nesting them one level deep, the child-business search and its checks,
 * one resource strategy per business, business types with realms, role filters, and the states
 * attached to a business. The fixture adds business group 601 before each test; states 1 to 4 must
 * already exist, since the base class never empties DAP_STATE. Helpers post and parse, pull out a
 * message or a saved id, join fields into strings and read a parent id by SQL.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.dap.business.dto.BusinessTypeDTO;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;

/**
 * Businesses, child-business search and checks, resource strategy, business types, role filters, business
 * states. Fixture: group 601; the shipped states 1 受理, 2 审核, 3 办结, 4 退回.
 */
public class BusinessJobsTest extends AbstractContextTest {
	private static final ObjectMapper JSON = new ObjectMapper();
	@Autowired
	private BusinessPubServiceImpl pub;

	@Before
	public void fixture() {
		jdbc.update("INSERT INTO DAP_BUSINESSGROUP (ID, GROUPNAME, DISCRIMINATOR) VALUES (601, 'G', 'base')");
	}

	private JsonNode post(String url, String... params) throws Exception {
		return JSON.readTree(call(url, params));
	}

	private String message(String url, String... params) throws Exception {
		return post(url, params).get("message").asText();
	}

	/**
	 * Returns data.id of the save reply as text.
	 */
	private String saveBusiness(String... params) throws Exception {
		return post("/business/save", params).get("data").get("id").asText();
	}

	private static String fields(JsonNode node, String... fields) {
		StringBuilder value = new StringBuilder();
		for (String field : fields) {
			value.append(value.length() > 0 ? " " : "").append(node.get(field).asText());
		}
		return value.toString();
	}

	/**
	 * One joined string per array element, in the reply's order.
	 */
	private static List<String> values(JsonNode list, String... fields) {
		List<String> values = new ArrayList<String>();
		for (JsonNode node : list) {
			values.add(fields(node, fields));
		}
		return values;
	}

	/**
	 * queryForObject fails when the row is missing, so this is only called for businesses that
	 * exist; a NULL column comes back as null.
	 */
	private Integer parentOf(String businessId) {
		return jdbc.queryForObject("SELECT PARENTID FROM DAP_BUSINESS WHERE ID = ?", Integer.class, Integer.valueOf(businessId));
	}

	@Test
	public void businessSaveReorderNestDeleteAndPub() throws Exception {
		String x = saveBusiness("businessname", "X", "businessgroupId", "601", "businesstypeId", "2", "guid", "g-x");
		String y = saveBusiness("businessname", "Y", "businessgroupId", "601");
		// New businesses in a group get sortNo 1, 2 in save order.
		assertEquals("1 2", fields(post("/business/get", "id", x), "sortNo") + " " + fields(post("/business/get", "id", y), "sortNo"));
		// Swapping exchanges the two sortNo values.
		assertEquals("修改成功！", message("/business/changePosition", "businessId1", x, "businessId2", y));
		assertEquals("2 1", fields(post("/business/get", "id", x), "sortNo") + " " + fields(post("/business/get", "id", y), "sortNo"));
		String z = saveBusiness("businessname", "Z", "businessgroupId", "601", "parentId", x);
		assertEquals(x, String.valueOf(parentOf(z)));
		// Nesting is one level deep: a business whose intended parent already has a parent is
		// refused.
		assertEquals("the parent has parent! [id:null] [parentId:" + z + "]", message("/business/save", "businessname", "W", "parentId", z));
		// An unknown parent id is no error; the business is saved with no parent.
		assertNull(parentOf(saveBusiness("businessname", "V", "businessgroupId", "601", "parentId", "999")));
		assertEquals("the business not found![id:999]", message("/business/save", "id", "999", "businessname", "Q"));
		assertEquals("the business not found![id:999]", message("/business/changePosition", "businessId1", x, "businessId2", "999"));
		assertEquals("Y", pub.getBusinessDTO(Integer.valueOf(y)).getBusinessName());
		assertNull(pub.getBusinessDTO(999));
		assertEquals(x, String.valueOf(pub.getBusinessDTOByResourceId("g-x").getId()));
		assertNull(pub.getBusinessDTOByResourceId("nope"));
		assertEquals(2, pub.listBusinessDTOByNames(new String[] { "X", "Y", "nope" }).size());
		// An empty name array gives an empty list.
		assertEquals(0, pub.listBusinessDTOByNames(new String[] {}).size());
		// delete also removes the strategy and the processes of the business and detaches its children
		call("/business/saveBusinessResourceStrategy", "businessId", x, "formStrategy", "1");
		jdbc.update("INSERT INTO DAP_BUSINESSPROCESS (ID, FK_BUSINESS_ID, DISCRIMINATOR) VALUES (651, ?, 'base')", Integer.valueOf(x));
		assertEquals("删除成功", message("/business/delete", "id", x));
		assertEquals("null", call("/business/get", "id", x));
		assertNull(parentOf(z));
		assertEquals("null", call("/business/getBusinessResourceStrategy", "businessId", x));
		// No process rows remain, since 651 was the only one.
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM DAP_BUSINESSPROCESS", Integer.class));
		// Deleting an unknown id still reports success.
		assertEquals("删除成功", message("/business/delete", "id", "999"));
	}

	@Test
	public void searchChildBusinessAndAddChecks() throws Exception {
		String business = "INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, PARENTID, DISCRIMINATOR) VALUES (?, ?, ?, 'base')";
		jdbc.update(business, 611, "规划许可", null);
		jdbc.update(business, 612, "规划核实", null);
		jdbc.update(business, 613, "规划变更", 611);
		jdbc.update(business, 614, "土地登记", null);
		// The search leaves out the business itself and any business that already has a parent
		// (611 and 613 here); queryKey matches the name, and the next call shows it also matches
		// the id.
		assertEquals("[规划核实]", values(post("/business/searchChildBusiness", "id", "611", "queryKey", "规划"), "businessname").toString());
		assertEquals("[土地登记]", values(post("/business/searchChildBusiness", "id", "611", "queryKey", "614"), "businessname").toString());
		List<String> all = values(post("/business/searchChildBusiness", "id", "611"), "id");
		Collections.sort(all);
		assertEquals("[612, 614]", all.toString());
		assertEquals("the business not found![id:999]", message("/business/addChildBusiness", "parentBusinessId", "999", "childBusinessIds", "612"));
		// A business that has a parent cannot take children: 613 is refused, and 612 stays without
		// a parent.
		assertEquals("the parent is a childBusiness![id:613]", message("/business/addChildBusiness", "parentBusinessId", "613", "childBusinessIds", "612"));
		assertNull(parentOf("612"));
	}

	@Test
	public void resourceStrategyOnePerBusiness() throws Exception {
		String b = saveBusiness("businessname", "X", "businessgroupId", "601");
		JsonNode s = post("/business/saveBusinessResourceStrategy", "businessId", b, "formStrategy", "1", "processStrategy", "2").get("data");
		JsonNode s2 = post("/business/saveBusinessResourceStrategy", "businessId", b, "formStrategy", "3").get("data");
		// A second save for the same business updates its one strategy, and fields not sent become
		// null.
		assertEquals(s.get("id"), s2.get("id"));
		JsonNode got = post("/business/getBusinessResourceStrategy", "businessId", b);
		assertEquals("3 null", fields(got, "formStrategy", "processStrategy"));
		assertEquals(got, post("/business/getBusinessResourceStrategy", "id", s.get("id").asText()));
		// With neither id nor businessId the reply is null.
		assertEquals("null", call("/business/getBusinessResourceStrategy"));
		assertEquals("the businessId is null!", message("/business/saveBusinessResourceStrategy", "formStrategy", "1"));
		assertEquals("the businessResourceStrategy not found! [id:999]", message("/business/saveBusinessResourceStrategy", "id", "999", "businessId", b));
		JsonNode both = post("/business/saveBusinessAndResourceStrategy", "business", "{\"businessname\":\"新事项\",\"businessgroupId\":601}",
				"businessResourceStrategy", "{\"formStrategy\":1}").get("data");
		assertEquals(both.get("business").get("id"), both.get("businessResourceStrategy").get("businessId"));
		// This business is the second in group 601, so its sortNo is 2.
		assertEquals("2", both.get("business").get("sortNo").asText());
		try {
			// An empty business JSON makes the request throw; the message is on the cause of the
			// exception MockMvc raises.
			call("/business/saveBusinessAndResourceStrategy", "business", "", "businessResourceStrategy", "{}");
			fail();
		} catch (Exception e) {
			assertTrue(e.toString(), e.getCause().getMessage().contains("the business resolve error!"));
		}
	}

	/**
	 * Builds a type DTO with code SP and forms enabled; a null id makes the save create a new
	 * type.
	 */
	private static BusinessTypeDTO type(Integer id, String name, String realm) {
		BusinessTypeDTO dto = new BusinessTypeDTO();
		dto.setId(id);
		dto.setTypeName(name);
		dto.setTypeCode("SP");
		dto.setFormEnabled(Boolean.TRUE);
		dto.setRealmGuid(realm);
		return dto;
	}

	/**
	 * Sorted so the comparison does not depend on the listing order.
	 */
	private List<String> typeNames(List<BusinessTypeDTO> types) {
		List<String> names = new ArrayList<String>();
		for (BusinessTypeDTO dto : types) {
			names.add(dto.getTypeName());
		}
		Collections.sort(names);
		return names;
	}

	@Test
	public void businessTypesSaveListDeleteInUse() throws Exception {
		BusinessTypeDTO a = pub.saveBusinessType(type(null, "审批类", null));
		BusinessTypeDTO b = pub.saveBusinessType(type(null, "登记类", "r1"));
		// Each saved type gets a non-empty guid of its own.
		assertTrue(a.getGuid().length() > 0 && !a.getGuid().equals(b.getGuid()));
		assertEquals("[审批类, 登记类]", typeNames(pub.listBusinessType()).toString());
		// A realm filter returns the types of that realm plus those with no realm, so r2 matches
		// only the type without a realm.
		assertEquals("[审批类]", typeNames(pub.listBusinessType("r2")).toString());
		assertEquals("[审批类, 登记类]", typeNames(pub.listBusinessType("r1")).toString());
		// Saving with an existing id renames the type and keeps its guid.
		assertEquals(a.getGuid(), pub.saveBusinessType(type(a.getId(), "审批", null)).getGuid());
		String x = saveBusiness("businessname", "X", "businessgroupId", "601", "businesstypeId", String.valueOf(a.getId()));
		assertEquals("审批", pub.getBusinessTypeDTOByBusinessId(Integer.valueOf(x)).getTypeName());
		assertNull(pub.getBusinessTypeDTOByBusinessId(999));
		// A business with no type gives null.
		assertNull(pub.getBusinessTypeDTOByBusinessId(Integer.valueOf(saveBusiness("businessname", "Y", "businessgroupId", "601"))));
		try {
			// A type that a business uses cannot be deleted; the refusal is a RuntimeException
			// with this message.
			pub.deleteBusinessType(a.getId());
			fail();
		} catch (RuntimeException e) {
			assertEquals("该业务类型已被业务实用，无法删除！", e.getMessage());
		}
		pub.deleteBusinessType(b.getId());
		assertEquals("[审批]", typeNames(pub.listBusinessType()).toString());
	}

	@Test
	public void roleFiltersSaveListGetDelete() throws Exception {
		JsonNode f = post("/business/saveBusinessRoleFilter", "businessId", "601", "businessRoleGuid", "R1", "roleId", "12", "filterType", "1",
				"filterScript", "org.id==1").get("data");
		post("/business/saveBusinessRoleFilter", "businessId", "601", "businessRoleGuid", "R2", "roleId", "13");
		String id = f.get("id").asText();
		List<String> all = values(post("/business/listBusinessRoleFilter", "businessId", "601"), "roleId");
		Collections.sort(all);
		assertEquals("[12, 13]", all.toString());
		// businessRoleGuid narrows the listing to that guid.
		assertEquals("[R2 13]", values(post("/business/listBusinessRoleFilter", "businessId", "601", "businessRoleGuid", "R2"), "businessRoleGuid", "roleId").toString());
		assertEquals("R1 12 1 org.id==1", fields(post("/business/getBusinessRoleFilter", "id", id), "businessRoleGuid", "roleId", "filterType", "filterScript"));
		// Saving with an id replaces the row, so filterScript, which is not sent, becomes null.
		post("/business/saveBusinessRoleFilter", "id", id, "businessId", "601", "businessRoleGuid", "R1", "roleId", "14");
		assertEquals("14 null", fields(post("/business/getBusinessRoleFilter", "id", id), "roleId", "filterScript"));
		assertEquals("null", call("/business/getBusinessRoleFilter"));
		assertEquals("删除成功！", message("/business/deleteBusinessRoleFilter", "businessRoleFilterId", id));
		assertEquals("[R2]", values(post("/business/listBusinessRoleFilter", "businessId", "601"), "businessRoleGuid").toString());
		try {
			// Getting a deleted filter throws rather than answering null, unlike a get sent
			// without an id.
			call("/business/getBusinessRoleFilter", "id", id);
			fail();
		} catch (Exception e) {
			assertEquals("the roleRelation not found!", e.getCause().getMessage());
		}
	}

	/**
	 * States of business 641, for which no business row is inserted; the listing follows sortNo.
	 */
	private List<String> states(String... fields) throws Exception {
		return values(post("/business/businessState/list", "businessId", "641"), fields);
	}

	@Test
	public void businessStatesImportReorderSaveDelete() throws Exception {
		// Import gives each new state the next sortNo; the second import adds only 3, since 2 is
		// already linked.
		assertEquals("导入成功", message("/business/businessState/import", "businessId", "641", "stateId", "1", "stateId", "2"));
		message("/business/businessState/import", "businessId", "641", "stateId", "2", "stateId", "3");
		assertEquals("[1 1, 2 2, 3 3]", states("stateid", "sortNo").toString());
		assertEquals("[受理, 审核, 办结]", values(post("/business/state/list", "businessId", "641"), "statename").toString());
		List<String> ids = states("id");
		assertEquals(ids.get(1), post("/business/businessState/get", "businessId", "641", "stateId", "2").get("id").asText());
		assertEquals("2", post("/business/businessState/get", "businessStateId", ids.get(1)).get("stateid").asText());
		// Swapping the first and third rows exchanges their sortNo values.
		assertEquals("交换成功！", message("/business/businessState/changePosition", "id1", ids.get(0), "id2", ids.get(2)));
		assertEquals("[3, 2, 1]", states("stateid").toString());
		// Saving an existing pair updates its sortNo to 9; a new state sent without sortNo goes
		// after the maximum, 9 + 1 = 10.
		post("/business/businessState/save", "businessid", "641", "stateid", "2", "sortNo", "9");
		post("/business/businessState/save", "businessid", "641", "stateid", "4");
		assertEquals("[3 1, 1 3, 2 9, 4 10]", states("stateid", "sortNo").toString());
		assertEquals("[退回]", values(post("/business/state/list", "businessId", "641"), "statename").subList(3, 4).toString());
		// ids.get(0) is the row of state 1, so state 1 is the one removed.
		assertEquals("删除成功！", message("/business/businessState/delete", "businessStateIds", ids.get(0)));
		assertEquals("[3, 2, 4]", states("stateid").toString());
		assertEquals("the businessState not found! [businessStateId:999]", message("/business/businessState/save", "id", "999", "stateid", "1"));
		assertEquals("the businessState not found! [businessStateId:999]", message("/business/businessState/changePosition", "id1", ids.get(1), "id2", "999"));
		// A business with no states gives an empty array.
		assertEquals("[]", call("/business/state/list", "businessId", "999"));
	}
}
