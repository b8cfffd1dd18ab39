/*
 * Tests how activities are saved and looked up, and how their form, report and material links are
 * reconciled, through the /business/activity URLs and the pub service bean. The fixture rows give
 * each link a business to resolve against: a link entry names only a form, report or material
 * category, and the stored row gains the business link id and business id from these rows. Helpers
 * build the save request, parse the JSON replies and flatten listed links into space-joined
 * strings, so one assertEquals checks a whole list.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.dap.business.dto.BusinessActivityDTO;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;

/**
 * Business activities and their form/report/material links. Fixture: business 701 with process 731,
 * business forms 711 (form 741) and 712 (form 742), business report 721 (report 751), business material 761
 * (category 771).
 */
public class BusinessActivityJobsTest extends AbstractContextTest {
	/**
	 * Parses the controller replies into trees for field checks.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();
	@Autowired
	private BusinessPubServiceImpl pub;

	@Before
	public void fixture() {
		jdbc.update("INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, DISCRIMINATOR) VALUES (701, 'X', 'base')");
		jdbc.update("INSERT INTO DAP_BUSINESSPROCESS (ID, FK_BUSINESS_ID, DISCRIMINATOR) VALUES (731, 701, 'base')");
		// Two business forms so a link can resolve to either: form 741 maps to business form 711,
		// and 742 maps to 712.
		jdbc.update("INSERT INTO DAP_BUSINESSFORM (ID, FK_BUSINESS_ID, FK_FORM_ID, DISCRIMINATOR) VALUES (711, 701, 741, 'base'), (712, 701, 742, 'base')");
		jdbc.update("INSERT INTO DAP_BUSINESSREPORT (ID, FK_BUSINESS_ID, FK_REPORT_ID, DISCRIMINATOR) VALUES (721, 701, 751, 'base')");
		jdbc.update("INSERT INTO DAP_BUSINESSMATERIAL (ID, FK_BUSINESS_ID, FK_MATERIALCATEGORY_ID, DISCRIMINATOR) VALUES (761, 701, 771, 'base')");
	}

	/**
	 * Only for replies that are JSON objects or arrays; a get of a missing activity answers the
	 * text null and is checked through call directly.
	 */
	private JsonNode post(String url, String... params) throws Exception {
		return JSON.readTree(call(url, params));
	}

	/**
	 * Saves an activity of process 731 and revision 401 and returns data.id of the reply; the
	 * pairs in more follow the four fixed pairs.
	 */
	private String activity(String wfActivityId, String name, String... more) throws Exception {
		List<String> params = new ArrayList<String>();
		for (String p : new String[] { "businessProcessId", "731", "processRevisionId", "401", "wfActivityId", wfActivityId, "activityName", name }) {
			params.add(p);
		}
		for (String p : more) {
			params.add(p);
		}
		return post("/business/activity/save", params.toArray(new String[0])).get("data").get("id").asText();
	}

	/**
	 * Joins the text of the named fields with single spaces; a JSON null prints as "null" through
	 * asText, which is how the expected strings write absent values.
	 */
	private static String fields(JsonNode node, String... names) {
		StringBuilder s = new StringBuilder();
		for (String name : names) {
			s.append(s.length() > 0 ? " " : "").append(node.get(name).asText());
		}
		return s.toString();
	}

	/** The links of the activity listed by /business/activity/{kind}/list, as "key link business sortNo". */
	private List<String> links(String kind, String a, String key, String link) throws Exception {
		List<String> rows = new ArrayList<String>();
		// The list reply is a JSON array; an empty array yields an empty list, printed as [].
		for (JsonNode node : post("/business/activity/" + kind + "/list", "businessActivityId", a)) {
			rows.add(fields(node, key, link, "businessId", "sortNo"));
		}
		return rows;
	}

	@Test
	public void activitySaveGetDetailAndPubLookups() throws Exception {
		// Saving the same workflow activity id again updates this activity (same id) and replaces
		// its fields: the second save sends no roleGuid, so get shows roleGuid null and the name
		// 收件.
		String a = activity("usertask1", "受理", "roleGuid", "R1", "stateId", "1", "startActivity", "1", "override", "2", "groupName", "g1");
		assertEquals(a, activity("usertask1", "收件", "override", "2", "groupName", "g1"));
		String b = activity("usertask2", "审核", "override", "1");
		JsonNode got = post("/business/activity/get", "businessProcessId", "731", "processRevisionId", "401", "wfActivityId", "usertask1");
		assertEquals(a + " 收件 null", fields(got, "id", "activityName", "roleGuid"));
		// When businessActivityId is given the other keys are not used: revision 0 and an unknown
		// workflow id still return activity a.
		assertEquals(got, post("/business/activity/get", "businessActivityId", a, "processRevisionId", "0", "wfActivityId", "x"));
		assertEquals("null", call("/business/activity/get", "businessProcessId", "731", "processRevisionId", "401", "wfActivityId", "usertask9"));
		assertEquals("the businessActivity not found! [businessActivityId: 999]",
				post("/business/activity/save", "id", "999", "activityName", "x").get("message").asText());
		// saveDetail takes the activity as JSON and the user SQL as a separate parameter, which
		// comes back as sqlSelectUser.
		JsonNode detail = post("/business/activity/saveDetail", "businessActivityId", a, "businessActivityContent",
				"{\"id\":" + a + ",\"businessProcessId\":731,\"processRevisionId\":401,\"wfActivityId\":\"usertask1\",\"activityName\":\"收件\",\"override\":2,\"groupName\":\"g1\"}",
				"businessActivityUserSql", "select id from t");
		assertEquals("保存成功 select id from t", detail.get("message").asText() + " " + detail.get("data").get("sqlSelectUser").asText());
		assertEquals(a, String.valueOf(pub.getBusinessActivityDTOByName(731, 401, "收件").getId()));
		// Name lookups see only the current name, so the old name 受理 finds nothing after the
		// rename.
		assertNull(pub.getBusinessActivityDTOByName(731, 401, "受理"));
		// Of three names only the two that exist come back; the unknown one adds no entry.
		assertEquals(2, pub.listBusinessActivityDTOByNames(731, 401, new String[] { "收件", "审核", "nope" }).size());
		List<String> ids = new ArrayList<String>();
		for (BusinessActivityDTO dto : pub.listBusinessActivityDTOByProcessRevisionId(401)) {
			ids.add(String.valueOf(dto.getId()));
		}
		// The expected order puts b before a, so this listing is not in save order.
		assertEquals("[" + b + ", " + a + "]", ids.toString());
		// The group filter g1 leaves only a, the one activity with that group, carrying the SQL
		// from saveDetail.
		assertEquals("select id from t", pub.listBusinessActivityDTOByProcessRevisionId(401, "g1").get(0).getSqlSelectUser());
		assertEquals(0, pub.listBusinessActivityDTOByProcessRevisionId(402).size());
		assertEquals(a, String.valueOf(pub.getBusinessActivityDTO(731, 401, "usertask1").getId()));
		assertEquals(b, String.valueOf(pub.getBusinessActivityDTO("usertask2", 731, 401).getId()));
		// This overload takes the workflow activity id first; an empty id gives null.
		assertNull(pub.getBusinessActivityDTO("", 731, 401));
	}

	@Test
	public void formLinksReconcile() throws Exception {
		String a = activity("usertask1", "受理");
		post("/business/activity/form/save", "businessActivityId", a, "content",
				"[{\"activityId\":" + a + ",\"formId\":741,\"sortNo\":2},{\"activityId\":" + a + ",\"formId\":742,\"sortNo\":1}]");
		// Listed by sortNo: 742 with sortNo 1 comes before 741 with sortNo 2, and each link gained
		// its business link and business id from the fixture.
		assertEquals("[742 712 701 1, 741 711 701 2]", links("form", a, "formId", "businessformId").toString());
		// Index 1 is the 741 link in that order; its row id must survive the next save.
		String kept = post("/business/activity/form/list", "businessActivityId", a).get(1).get("id").asText();
		// 741 is updated in place (a full copy, so the entry carries its links), 742 (not listed) is removed,
		// 799 (no such form in the business) is skipped
		post("/business/activity/form/save", "businessActivityId", a, "content", "[{\"activityId\":" + a
				+ ",\"formId\":741,\"businessformId\":711,\"businessId\":701,\"sortNo\":5},{\"activityId\":" + a + ",\"formId\":799}]");
		assertEquals("[741 711 701 5]", links("form", a, "formId", "businessformId").toString());
		assertEquals(kept, post("/business/activity/form/list", "businessActivityId", a).get(0).get("id").asText());
		assertEquals(1, pub.listBusinessActivityFormDTO(Integer.valueOf(a)).size());
		// an entry of no activity is dropped, so the stored link goes
		post("/business/activity/form/save", "businessActivityId", a, "content", "[{\"formId\":741}]");
		assertEquals("[]", links("form", a, "formId", "businessformId").toString());
		// Here the message has no space after the colon, unlike the message of the activity save.
		assertEquals("the businessActivity not found! [businessActivityId:999]",
				post("/business/activity/form/save", "businessActivityId", "999", "content", "[]").get("message").asText());
	}

	@Test
	public void reportAndMaterialLinksAndSaveDetail() throws Exception {
		String a = activity("usertask1", "受理");
		post("/business/activity/report/save", "businessActivityId", a, "content", "[{\"activityId\":" + a + ",\"reportId\":751,\"sortNo\":1}]");
		assertEquals("[751 721 701 1]", links("report", a, "reportId", "businessreportId").toString());
		assertEquals(1, pub.listBusinessActivityReportDTOByBusinessActivityId(Integer.valueOf(a)).size());
		post("/business/activity/report/save", "businessActivityId", a, "content", "[]");
		assertEquals("[]", links("report", a, "reportId", "businessreportId").toString());
		post("/business/activity/material/save", "businessActivityId", a, "content",
				"[{\"activityId\":" + a + ",\"materialCategoryId\":771,\"sortNo\":1},{\"activityId\":" + a + "}]");
		assertEquals("[771 761 701 1]", links("material", a, "materialCategoryId", "businessMaterialId").toString());
		// an update keeps the row's business material link
		post("/business/activity/material/save", "businessActivityId", a, "content", "[{\"activityId\":" + a + ",\"materialCategoryId\":771,\"sortNo\":3}]");
		assertEquals("[771 761 701 3]", links("material", a, "materialCategoryId", "businessMaterialId").toString());
		assertEquals(1, pub.listBusinessActivityMaterialDTO(Integer.valueOf(a)).size());
		post("/business/activity/material/save", "businessActivityId", a, "content", "[]");
		String act = "[{\"activityId\":" + a;
		// saveDetail replaces all three kinds at once from three JSON lists; entries sent without
		// sortNo are stored with sortNo null.
		post("/business/activity/saveDetail", "businessActivityId", a, "businessActivityFormContent", act + ",\"formId\":742}]",
				"businessActivityReportContent", act + ",\"reportId\":751}]", "businessActivityMaterialContent", act + ",\"materialCategoryId\":771}]");
		assertEquals("[742 712 701 null]", links("form", a, "formId", "businessformId").toString());
		assertEquals("[751 721 701 null]", links("report", a, "reportId", "businessreportId").toString());
		assertEquals("[771 761 701 null]", links("material", a, "materialCategoryId", "businessMaterialId").toString());
		// An unknown activity is reported even when only one of the three lists is given.
		assertEquals("the businessActivity not found! [businessActivityId:999]", post("/business/activity/saveDetail", "businessActivityId", "999",
				"businessActivityReportContent", "[]").get("message").asText());
	}
}
