/*
 * Tests how forms are linked to businesses, listed, reordered, given revisions with their own
 * privileges and data bindings, and resolved for an activity, through the /business/businessForm
 * URLs, direct SQL checks and the pub service bean. The tests never insert forms 9001 to 9004 or
 * their revisions and bindings, so these must exist before each test. Helpers post and parse, link
 * a form to a business, collect one integer field of a JSON array and read one column by SQL.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.dap.business.dto.BusinessActivityDTO;
import com.melnelor.dap.business.dto.BusinessDTO;
import com.melnelor.dap.business.dto.BusinessFormDTO;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;

/**
 * Business forms, their content and revisions, and the forms of an activity, on the seed's forms
 * 9001 (CAD), 9002 (GIS), 9003 (plain, revisions 9003 and 9004) and 9004 (plain).
 */
public class BusinessFormJobsTest extends AbstractContextTest {
	private static final ObjectMapper JSON = new ObjectMapper();
	@Autowired
	private BusinessPubServiceImpl pub;

	private JsonNode json(String url, String... params) throws Exception {
		return JSON.readTree(call(url, params));
	}

	/** Links the form to the business through /businessForm/save and returns the link. */
	private JsonNode link(int businessId, int formId) throws Exception {
		// Returns the data node of the reply: the saved link row with its id and sortNo.
		return json("/business/businessForm/save", "businessId", "" + businessId, "formId", "" + formId).get("data");
	}

	/**
	 * A JSON null in the field becomes 0 through asInt.
	 */
	private List<Integer> ids(JsonNode array, String field) {
		List<Integer> list = new ArrayList<Integer>();
		for (JsonNode n : array) {
			list.add(n.get(field).asInt());
		}
		return list;
	}

	/**
	 * Each row's single column is read as a String, so numbers compare as text, e.g. SORTNO 1 as
	 * "1".
	 */
	private List<String> column(String sql, Object... args) {
		return jdbc.queryForList(sql, String.class, args);
	}

	@Test
	public void businessFormsAreLinkedListedReorderedAndDeleted() throws Exception {
		JsonNode first = link(5, 9001);
		JsonNode second = link(5, 9003);
		// New links get the next sortNo in the business: 0 for the first, 1 for the second.
		assertEquals(0, first.get("sortNo").asInt());
		assertEquals(1, second.get("sortNo").asInt());
		int bf1 = first.get("id").asInt(), bf2 = second.get("id").asInt();
		assertEquals(Arrays.asList(bf1, bf2), ids(json("/business/businessForm/list", "businessId", "5"), "id"));
		JsonNode forms = json("/business/form/list", "businessId", "5");
		assertEquals(Arrays.asList(9001, 9003), ids(forms, "id"));
		// This formtype text of form 9001 is the same string that filters pub.getForm below.
		assertEquals("CADContainer CAD表单", forms.get(0).get("formtype").asText());
		assertEquals(bf2, json("/business/businessForm/get", "businessId", "5", "formId", "9003").get("id").asInt());
		assertEquals(9001, json("/business/businessForm/get", "businessFormId", "" + bf1).get("formId").asInt());

		// changePosition takes either two form ids within a business or two link ids, and swaps
		// the order of the two links.
		assertTrue(call("/business/businessForm/changePosition", "businessId", "5", "formId1", "9001", "formId2", "9003").contains("交换成功"));
		assertEquals(Arrays.asList(9003, 9001), ids(json("/business/form/list", "businessId", "5"), "id"));
		// Swapping back by link ids restores the first order.
		call("/business/businessForm/changePosition", "businessFormId1", "" + bf1, "businessFormId2", "" + bf2);
		assertEquals(Arrays.asList(bf1, bf2), ids(json("/business/businessForm/list", "businessId", "5"), "id"));

		List<BusinessFormDTO> dtos = pub.listBusinessFormDTO(5);
		assertEquals(Arrays.asList(9001, 9003), Arrays.asList(dtos.get(0).getFormId(), dtos.get(1).getFormId()));
		assertEquals(2, pub.listBusinessFormDTO(Arrays.asList(bf1, bf2)).size());
		assertEquals(Integer.valueOf(9003), pub.getBusinessFormDTO(bf2).getFormId());
		// getForm with a type keeps only forms of that type, so of three ids only CAD form 9001
		// remains.
		assertEquals(Arrays.asList(9001), ids(JSON.valueToTree(pub.getForm(Arrays.asList(9001, 9002, 9003), "CADContainer CAD表单")), "id"));
		// Without a type the unknown id 99999 is left out: three of four ids come back.
		assertEquals(3, pub.getForm(Arrays.asList(9001, 9002, 9003, 99999)).size());

		assertTrue(call("/business/businessForm/delete", "businessId", "5", "formId", "9001").contains("\"success\":true"));
		assertEquals(Arrays.asList(bf2), ids(json("/business/businessForm/list", "businessId", "5"), "id"));
		// Deleting the same link again fails, with a message naming both keys.
		assertEquals("{\"success\":false,\"message\":\"删除失败！the businessForm not found! [businessId:5] [formId:9001]\"}",
				call("/business/businessForm/delete", "businessId", "5", "formId", "9001"));
	}

	@Test
	public void saveFillsDefaultsAndFallsBackFromIdToBusinessAndForm() throws Exception {
		JsonNode saved = link(6, 9004);
		// A new link defaults hide and applytype to 0.
		assertEquals(0, saved.get("hide").asInt());
		assertEquals(0, saved.get("applytype").asInt());
		// an unknown id falls back to the (business, form) row, but BeanUtils copies the unknown id
		// onto it (BusinessServiceImpl:756), so the update finds no row: reported, nothing changed
		assertTrue(call("/business/businessForm/save", "id", "99999", "businessId", "6", "formId", "9004", "filter", "f1")
				.startsWith("{\"success\":false,\"message\":\"保存失败！"));
		// The concatenation shows in one value that the only row of business 6 keeps its id and
		// still has no filter.
		assertEquals(Arrays.asList(saved.get("id").asText() + "/null"), column("select ID || '/' || coalesce(FILTER, 'null') from DAP_BUSINESSFORM where FK_BUSINESS_ID = 6"));
		// With the real id the update succeeds and keeps the original createdTime.
		JsonNode updated = json("/business/businessForm/save", "id", saved.get("id").asText(), "businessId", "6", "formId", "9004", "filter", "f1", "sortNo", "3").get("data");
		assertEquals(saved.get("createdTime"), updated.get("createdTime"));
		assertEquals(Arrays.asList("f1"), column("select FILTER from DAP_BUSINESSFORM where FK_BUSINESS_ID = 6"));
		// without an id the pair is not looked up: a second link of the same form, after the maximum
		assertEquals(4, link(6, 9004).get("sortNo").asInt());
	}

	@Test
	public void copyLinkAddsTheFormToEachBusinessAtItsNextPosition() throws Exception {
		jdbc.update("insert into DAP_BUSINESS (ID, BUSINESSNAME, DISCRIMINATOR) values (7, '宗地测绘', 'base'), (8, '规划许可', 'base')");
		link(8, 9003);
		// The signed-in session is sent, and its user id becomes CREATEDUSERID of each new link,
		// checked below; businessIds is sent twice, once per business.
		assertTrue(call(login("zhangsan"), "/business/businessForm/save/copylink", "businessIds", "7", "businessIds", "8", "formid", "9002")
				.contains("保存成功"));
		// Business 7 had no links and its new link gets sortNo 1; business 8, whose link has
		// sortNo 0, also gets 1.
		assertEquals(Arrays.asList("1"), column("select SORTNO from DAP_BUSINESSFORM where FK_BUSINESS_ID = 7"));
		assertEquals(Arrays.asList("0", "1"), column("select SORTNO from DAP_BUSINESSFORM where FK_BUSINESS_ID = 8 order by SORTNO"));
		assertEquals(Arrays.asList("9001"), column("select distinct CREATEDUSERID from DAP_BUSINESSFORM where FK_FORM_ID = 9002"));
		List<Integer> businessIds = new ArrayList<Integer>();
		for (BusinessDTO b : pub.listBusinessDTOByFormId(9002)) {
			businessIds.add(b.getId());
		}
		// The DTO order is not fixed, so the ids are sorted before comparing.
		businessIds.sort(null);
		assertEquals(Arrays.asList(7, 8), businessIds);
		// Without a session the copy fails and is reported in the reply, not thrown.
		assertTrue(call("/business/businessForm/save/copylink", "businessIds", "7", "formid", "9002").startsWith("{\"success\":false,\"message\":\"保存失败！"));
	}

	@Test
	public void contentAndRevisionsCarryPrivilegesAndBindings() throws Exception {
		int bf = link(5, 9003).get("id").asInt();
		// Privileges of a revision within a business link are grouped as BusinessForm_<link
		// id>_<revision id>; with link 12 and revision 9003 the group is BusinessForm_12_9003.
		String group = "BusinessForm_" + bf + "_";
		// Two privileges belong to revision 9003 and one to 9004, so a copy of 9003 must carry
		// exactly two.
		jdbc.update("insert into DCC_PRIVILEGEDESCRIPTOR (ID, GROUPNAME, RESOURCEID, PRIVILEGE) values (8001, ?, 'applicant', 'readonly'), (8002, ?, 'phone', 'hidden'), (8003, ?, 'idCard', 'hidden')",
				group + 9003, group + 9003, group + 9004);

		// Duplicating revision 9003 makes a new revision of the same form with no layout, and
		// copies its privileges under the new group along with its data bindings.
		JsonNode copy = json("/business/businessForm/revision/duplicate", "businessFormId", "" + bf, "revisionId", "9003").get("data");
		int rev = copy.get("id").asInt();
		assertEquals(9003, copy.get("formId").asInt());
		assertTrue(copy.get("layoutcontent").isNull());
		assertEquals(Arrays.asList("applicant", "phone"), column("select RESOURCEID from DCC_PRIVILEGEDESCRIPTOR where GROUPNAME = ? order by RESOURCEID", group + rev));
		String bindings = "select CONTROLID from DCC_FORMDATABINDING where FK_FORM_ID = 9003 and FK_FORMREVISION_ID = ? order by CONTROLID";
		assertEquals(Arrays.asList("applicant", "phone", "remark"), column(bindings, rev));

		// The layout is sent HTML-escaped and stored unescaped, as the next check shows.
		String layout = "&lt;form&gt;&lt;input id=\"applicant\" name=\"APPLICANT\"/&gt;&lt;input id=\"email\" name=\"EMAIL\"/&gt;&lt;/form&gt;";
		assertTrue(call("/business/businessForm/save/content", "businessformid", "" + bf, "formid", "9003", "revisionid", "" + rev,
				"content", layout, "json", "{\"rows\":2}").contains("保存成功"));
		assertEquals(Arrays.asList("<form><input id=\"applicant\" name=\"APPLICANT\"/><input id=\"email\" name=\"EMAIL\"/></form>"),
				column("select LAYOUTCONTENT from DCC_FORMREVISION where ID = ?", rev));
		// After the layout is saved only controls still in it keep their privileges and bindings:
		// phone loses both, email gains a binding, and the three bindings of revision 9003 stay.
		assertEquals(Arrays.asList("applicant"), column("select RESOURCEID from DCC_PRIVILEGEDESCRIPTOR where GROUPNAME = ?", group + rev));
		assertEquals(Arrays.asList("applicant", "email"), column(bindings, rev));
		assertEquals(3, column(bindings, 9003).size());

		// Deleting the revision removes its row, its bindings and its privilege group.
		assertTrue(call("/business/businessForm/revision/delete", "businessFormId", "" + bf, "revisionId", "" + rev).contains("删除成功"));
		assertTrue(column("select ID from DCC_FORMREVISION where ID = ?", rev).isEmpty());
		assertTrue(column(bindings, rev).isEmpty());
		assertTrue(column("select ID from DCC_PRIVILEGEDESCRIPTOR where GROUPNAME = ?", group + rev).isEmpty());

		// Deleting the link by its id removes every privilege group under its prefix, then the
		// link row.
		call("/business/businessForm/delete", "businessFormId", "" + bf);
		assertTrue(column("select ID from DCC_PRIVILEGEDESCRIPTOR where GROUPNAME like ?", group + "%").isEmpty());
		assertTrue(column("select ID from DAP_BUSINESSFORM where ID = ?", bf).isEmpty());
	}

	@Test
	public void unknownBusinessFormsAndRevisionsAreReported() throws Exception {
		assertEquals("{\"success\":false,\"message\":\"保存失败！未找到业务表单！ [businessFormId:99999]\"}",
				call("/business/businessForm/save/content", "businessformid", "99999", "formid", "9003", "revisionid", "9003", "content", "", "json", "{}"));
		assertEquals("{\"success\":false,\"message\":\"the businessForm not found! [businessFormId:99999]\"}",
				call("/business/businessForm/changePosition", "businessFormId1", "99999", "businessFormId2", "99998"));
		int bf = link(5, 9003).get("id").asInt();
		// A revision that does not exist fails the delete, while deleting an unknown link id
		// reports success.
		assertTrue(call("/business/businessForm/revision/delete", "businessFormId", "" + bf, "revisionId", "99999").startsWith("{\"success\":false,\"message\":\"删除失败！"));
		assertTrue(call("/business/businessForm/delete", "businessFormId", "99999").contains("\"success\":true"));
	}

	@Test
	public void activityFormsResolveToBusinessFormsAndCadGisForms() throws Exception {
		int plain = link(5, 9003).get("id").asInt(), cad = link(5, 9001).get("id").asInt(), gis = link(5, 9002).get("id").asInt();
		// Activity 77 gets four form links; the fourth points to business form 99999, which does
		// not exist, and is left out of the resolved list.
		jdbc.update("insert into DAP_B_A_FORM (ID, FK_ACTIVITY_ID, FK_FORM_ID, FK_BUSINESSFORM_ID, FK_BUSINESS_ID, SORTNO, DISCRIMINATOR) values "
				+ "(70001, 77, 9003, ?, 5, 1, 'base'), (70002, 77, 9001, ?, 5, 2, 'base'), (70003, 77, 9002, ?, 5, 3, 'base'), (70004, 77, 9004, 99999, 5, 4, 'base')",
				plain, cad, gis);
		BusinessActivityDTO activity = new BusinessActivityDTO();
		activity.setId(77);
		List<Integer> bfIds = new ArrayList<Integer>();
		for (BusinessFormDTO dto : pub.listActivityBusinessFormDTO(activity)) {
			bfIds.add(dto.getId());
		}
		// Links resolve in sortNo order to their business form rows.
		assertEquals(Arrays.asList(plain, cad, gis), bfIds);
		// The CAD form of the activity comes back as form 9001 itself, not as its link.
		assertEquals(Integer.valueOf(9001), pub.getActivityCadFormDTO(activity).getId());
		assertEquals("宗地位置图", pub.getActivityGisFormDTO(activity).getName());
		activity.setId(78);
		// Activity 78 has no links, giving null here and an empty iterable below.
		assertNull(pub.getActivityCadFormDTO(activity));
		assertFalse(pub.listActivityBusinessFormDTO(activity).iterator().hasNext());
	}
}
