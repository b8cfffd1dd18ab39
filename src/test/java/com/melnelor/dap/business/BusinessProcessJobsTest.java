/*
 * Integration tests of business processes, reached three ways: HTTP calls to the /business
 * controller parsed as JSON, direct calls on the pub service, and a SOAP operation whose numeric
 * answer is cut out of the response text. Graph metadata rows are saved and then grouped into meta
 * objects. The model export is fetched over REST and checked as XSD text. The call, login, soap,
 * services and jdbc helpers come from the base class, and the assertions expect existing process,
 * revision and model rows such as 9001.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.bdf.util.exception.BaseException;
import com.melnelor.dap.business.dto.GraphMetadataDTO;
import com.melnelor.dap.business.entity.model.BusinessProcessEntity;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;
import com.melnelor.dap.business.service.BusinessService;
import com.melnelor.dcc.bde.helper.MetaObject;
import com.melnelor.dcc.bde.helper.MetaObjectProperty;
import com.melnelor.dcc.process.dto.ProcessRevisionDTO;

/** Business processes, time limits and units, graph metadata, model export over REST. */
public class BusinessProcessJobsTest extends AbstractContextTest {
	/**
	 * One ObjectMapper serves every test, since it is only used to read response bodies into
	 * trees.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();
	@Autowired
	private BusinessPubServiceImpl pub;
	@Autowired
	private BusinessService businessService;

	/**
	 * Calls the URL with alternating name and value parameters and parses the response body as
	 * JSON.
	 */
	private JsonNode json(String url, String... params) throws Exception {
		return JSON.readTree(call(url, params));
	}

	/**
	 * Collects each element's "id" as an int into a bracketed list, so assertions also check the
	 * order.
	 */
	private String ids(JsonNode array) {
		List<Integer> ids = new ArrayList<Integer>();
		for (JsonNode node : array) {
			ids.add(node.get("id").asInt());
		}
		return ids.toString();
	}

	/**
	 * Saves an enabled business process through the service and returns its generated id.
	 */
	private int saveBp(int businessId, int processId) {
		BusinessProcessEntity bp = new BusinessProcessEntity();
		bp.setBusinessId(businessId);
		bp.setProcessId(processId);
		bp.setEnable(true);
		return businessService.saveBusinessProcess(bp).getId();
	}

	/** Business processes through /business: save (sort numbers per business, session user), list, get, swap, update, delete. */
	@Test
	public void businessProcessesThroughController() throws Exception {
		// Only this save runs under a logged-in session; the createdUserId of 9001 asserted below
		// is taken from that session user.
		JsonNode saved = JSON.readTree(call(login("zhangsan"), "/business/businessProcess/save", "businessId", "5", "processId", "9001",
				"processname", "规划许可", "enable", "true"));
		assertTrue(saved.get("success").asBoolean());
		int bp1 = saved.at("/data/id").asInt();
		// Sort numbers count per business: business 5 gets 1 and then 2, while business 6 starts
		// again at 1.
		assertEquals(1, saved.at("/data/sortNo").asInt());
		assertEquals(9001, saved.at("/data/createdUserId").asInt());
		int bp2 = json("/business/businessProcess/save", "businessId", "5", "processId", "9002").at("/data/id").asInt();
		assertEquals(2, json("/business/businessProcess/get", "businessProcessId", "" + bp2).get("sortNo").asInt());
		assertEquals(1, json("/business/businessProcess/save", "businessId", "6", "processId", "9003").at("/data/sortNo").asInt());

		// Lists the workflow processes of business 5 in sort-number order, with names taken from
		// the process rows.
		JsonNode processes = json("/business/process/list", "businessId", "5");
		assertEquals("[9001, 9002]", ids(processes));
		assertEquals("规划许可流程", processes.get(0).get("name").asText());
		// Swapping the two sort numbers reverses the list that follows.
		assertEquals("交换成功！", json("/business/businessProcess/changePosition", "businessId", "5", "processId1", "9001",
				"processId2", "9002").get("message").asText());
		assertEquals("[9002, 9001]", ids(json("/business/process/list", "businessId", "5")));
		assertEquals(bp1, json("/business/businessProcess/get", "businessId", "5", "processId", "9001").get("id").asInt());
		// Lookup by business-process ids returns rows in sort order, so bp2 comes first after the
		// swap.
		assertEquals("[" + bp2 + ", " + bp1 + "]",
				ids(json("/business/businessProcess/list", "businessProcessIds", "" + bp1, "businessProcessIds", "" + bp2)));
		assertEquals(3, json("/business/businessProcess/listAll").size());

		// An update by id takes sortNo and timelimit from the request, but keeps the stored
		// processname and drops "ignored".
		JsonNode updated = json("/business/businessProcess/save", "id", "" + bp1, "businessId", "5", "processId", "9001",
				"sortNo", "9", "timelimit", "3.5", "processname", "ignored");
		assertEquals(9, updated.at("/data/sortNo").asInt());
		assertEquals(3.5, updated.at("/data/timelimit").asDouble(), 0);
		assertEquals("规划许可", updated.at("/data/processname").asText());

		// An unknown id yields success false with a message that names the id.
		JsonNode missing = json("/business/businessProcess/save", "id", "99999", "businessId", "5");
		assertFalse(missing.get("success").asBoolean());
		assertEquals("the businessProcess not found! [businessProcessId:99999]", missing.get("message").asText());
		// Process 9003 is linked to business 6, not 5, so the swap reports it as not found.
		assertEquals("the businessProcess not found! [businessId:5] [ProcessId:9003]", json("/business/businessProcess/changePosition",
				"businessId", "5", "processId1", "9001", "processId2", "9003").get("message").asText());

		assertEquals("删除成功！", json("/business/businessProcess/delete", "businessId", "5", "processIds", "9002").get("message").asText());
		assertEquals("[9001]", ids(json("/business/process/list", "businessId", "5")));
	}

	/** Business processes through the pub service: a business process by id, by workflow process id, by business and process; a revision of it. */
	@Test
	public void businessProcessByWorkflowProcessId() {
		// The assertions below show that workflow id wf-9002 resolves to process 9001 at revision
		// 2, which is why both lookups return bp.
		int bp = saveBp(5, 9001);
		saveBp(6, 9002);
		assertEquals(bp, pub.getBusinessProcessDTO(bp).getId().intValue());
		assertEquals(bp, pub.getBusinessProcessDTO("wf-9002").getId().intValue());
		assertNull(pub.getBusinessProcessDTO("wf-none"));
		assertEquals(bp, pub.getBusinessProcessDTO(5, 9001).getId().intValue());

		ProcessRevisionDTO revision = pub.getProcessRevisionDTO(bp, "wf-9002");
		assertEquals(9001, revision.getProcessId().intValue());
		assertEquals(2, revision.getRevisionid().intValue());
		// wf-9003 is not a revision of bp's process, so the result is null.
		assertNull(pub.getProcessRevisionDTO(bp, "wf-9003"));
		try {
			// An unknown business-process id surfaces as a NullPointerException rather than a null
			// result.
			pub.getProcessRevisionDTO(99999, "wf-9001");
			fail();
		} catch (NullPointerException expected) {
		}
	}

	/** Units of a business process (no de-duplication) and every answer of getProcessTimeLimit (through SOAP). */
	@Test
	public void processTimeLimitAndUnits() throws Exception {
		int bp = saveBp(5, 9001);
		// The first array adds units and the second deletes them; null and empty arrays change
		// nothing. Nothing is de-duplicated, so adding 101, 102 and 103, then 101 again, then
		// deleting 102 leaves 3 + 1 - 1 = 3 rows.
		pub.addOrDeleteBusinessProcessUnit(bp, new Integer[] { 101, 102, 103 }, null);
		pub.addOrDeleteBusinessProcessUnit(bp, new Integer[] { 101 }, new Integer[] {});
		pub.addOrDeleteBusinessProcessUnit(bp, null, new Integer[] { 102 });
		assertEquals(3, pub.getBusinessProcessUnitDTO(bp).size());
		// Only unit 101 gets a time limit, which makes each answer code below reachable.
		jdbc.update("UPDATE DAP_BUSINESSPROCESSUNIT SET TIMELIMIT = 5.5 WHERE FK_UNIT_ID = 101");

		// The codes are: 5.5 for a found limit, -1 for an unknown workflow process, -2 with no
		// bureau, -3 for unit 102, whose link was deleted, and -4 for unit 103, which is linked
		// but has no limit.
		assertEquals(5.5, soapTimeLimit("wf-9001", "101"), 0);
		assertEquals(-1, soapTimeLimit("wf-none", "101"), 0);
		assertEquals(-2, soapTimeLimit("wf-9001", null), 0);
		assertEquals(-3, soapTimeLimit("wf-9001", "102"), 0);
		assertEquals(-4, soapTimeLimit("wf-9001", "103"), 0);
	}

	/**
	 * The bureauId parameter is left out entirely when null. (?s) lets the pattern cross line
	 * breaks so the text between the return tags can be parsed.
	 */
	private double soapTimeLimit(String processId, String bureauId) throws Exception {
		String answer = bureauId == null ? soap("getProcessTimeLimit", "processId", processId)
				: soap("getProcessTimeLimit", "processId", processId, "bureauId", bureauId);
		return Double.parseDouble(answer.replaceAll("(?s).*<return>(.*)</return>.*", "$1"));
	}

	/**
	 * Saves one metadata row and returns the saved DTO, whose id is used for the later update and
	 * delete.
	 */
	private GraphMetadataDTO graph(String model, String object, String detail, String name) {
		GraphMetadataDTO dto = new GraphMetadataDTO();
		dto.setDataModel(model);
		dto.setDataObject(object);
		dto.setDataObjectDetail(detail);
		dto.setMetaDataName(name);
		return pub.saveGraphMetadataDTO(dto);
	}

	/**
	 * Renders each object as "name:" followed by "property=description " pairs, so grouping,
	 * ordering and descriptions are checked in one string.
	 */
	private String describe(List<MetaObject> objects) {
		StringBuilder text = new StringBuilder();
		for (MetaObject object : objects) {
			text.append(object.getDefineName()).append(':');
			for (MetaObjectProperty property : object.getPropertyList()) {
				text.append(property.getName()).append('=').append(property.getDescription()).append(' ');
			}
		}
		return text.toString();
	}

	/** Graph metadata rows, grouped per data object (case-insensitive), one property per detail. */
	@Test
	public void graphMetadataGroupedIntoMetaObjects() {
		// Model 9001 gets three rows whose data object is spelled in three different cases, two of
		// them with detail AREA.
		GraphMetadataDTO area = graph("9001", "Parcel", "AREA", "面积");
		graph("9001", "PARCEL", "AREA", "面积(重复)");
		graph("9001", "parcel", "CODE", "宗地代码");
		graph("12", "Road", "WIDTH", "宽度");
		// getGraphMetadata returns raw rows (3 for model 9001, 4 in all) without grouping.
		assertEquals(3, pub.getGraphMetadata(9001).size());
		assertEquals(4, pub.getGraphMetadata().size());
		// Rows are grouped case-insensitively under the first row's spelling "Parcel", and the
		// duplicate AREA keeps the first description, 面积.
		assertEquals("Parcel:AREA=面积 CODE=宗地代码 ", describe(pub.getGraphMetaObject(9001)));
		assertEquals("Road:WIDTH=宽度 ", describe(pub.getGraphMetaObject(12)));
		assertEquals(0, pub.getGraphMetaObject(7).size());

		area.setMetaDataName("宗地面积");
		pub.saveGraphMetadataDTO(area);
		assertEquals("Parcel:AREA=宗地面积 CODE=宗地代码 ", describe(pub.getGraphMetaObject(9001)));
		pub.deleteGraphMetadataDTO(area.getId());
		pub.deleteGraphMetadataDTO(99999);
		// With the first row deleted, the PARCEL row leads, so both the object's spelling and
		// AREA's description come from it.
		assertEquals("PARCEL:AREA=面积(重复) CODE=宗地代码 ", describe(pub.getGraphMetaObject(9001)));
		// Saving a DTO whose id does not exist throws a NullPointerException instead of inserting
		// a row.
		area.setId(99999);
		try {
			pub.saveGraphMetadataDTO(area);
			fail();
		} catch (NullPointerException expected) {
		}
	}

	/**
	 * Issues a GET through the servlet with a raw query string; an unknown model is thrown as a
	 * BaseException from the call rather than returned as an error status.
	 */
	private MockHttpServletResponse export(String query) throws Exception {
		return services("GET", "/rest/business/exportModelDefine", query, null, null);
	}

	/** exportModelDefine as a REST client calls it, by id and by name, logical and physical, unknown model. */
	@Test
	public void exportModelDefineOverRest() throws Exception {
		// logicDefi=1 selects logical names, so types and elements carry names such as 宗地.
		MockHttpServletResponse logical = export("id=9001&logicDefi=1");
		assertEquals(200, logical.getStatus());
		String text = logical.getContentAsString(StandardCharsets.UTF_8);
		assertTrue(text, text.contains("<xsd:complexType name=\"宗地\">"));
		assertTrue(text.contains("<xsd:element name=\"面积\" type=\"xsd:double\"/>"));
		// Elements appear in the order 宗地代码, 面积, 建筑.
		assertTrue(text.indexOf("宗地代码") < text.indexOf("面积") && text.indexOf("面积") < text.indexOf("建筑"));

		// logicDefi=0 selects physical table and column names with no logical names. logicDefi=2
		// gives output identical to 0, and the model looked up by id 9001 matches the one looked
		// up by name.
		String physical = export("name=LandModel&logicDefi=0").getContentAsString(StandardCharsets.UTF_8);
		assertTrue(physical.contains("<xsd:complexType name=\"T_BUILDING\">"));
		assertTrue(physical.contains("<xsd:element name=\"FLOORS\" type=\"xsd:int\"/>"));
		assertFalse(physical.contains("宗地"));
		assertEquals(physical, export("id=9001&logicDefi=2").getContentAsString(StandardCharsets.UTF_8));

		// Covers an id of 0 with an unknown name, and an unknown id with no logicDefi.
		for (String unknown : new String[] { "id=0&name=nope&logicDefi=1", "id=9999" }) {
			try {
				export(unknown);
				fail();
			} catch (BaseException e) {
				assertEquals("model not found", e.getMessage());
			}
		}
	}
}
