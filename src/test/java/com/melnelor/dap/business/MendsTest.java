/*
 * Checks a series of service behaviours one scenario each, mixing endpoint calls via call, direct
 * BusinessPubServiceImpl calls and SQL read-backs through jdbc. Businesses and groups created
 * through the save endpoints are identified by pulling the first numeric id field out of the JSON
 * answer. ints runs a one-column query and returns its values as Integers in row order, which is
 * how most scenarios check what was written. Some scenarios insert rows with fixed ids and refer
 * to seed rows by number. The form-content scenario deletes the form, revision, binding and
 * privilege rows it made in a finally block.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;

import com.melnelor.dap.business.dto.BusinessActivityDTO;
import com.melnelor.dap.business.dto.BusinessTypeDTO;
import com.melnelor.dap.business.entity.model.BusinessActivityEntity;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;
import com.melnelor.dap.business.service.BusinessService;
import com.melnelor.dap.business.service.BusinessServiceImpl;
import com.melnelor.dcc.form.dto.FormDTO;
import com.melnelor.dcc.security.api.account.UserDTO;

/** Each mended fault, through the call that showed it. */
public class MendsTest extends AbstractContextTest {
	@Autowired
	private BusinessPubServiceImpl pub;
	@Autowired
	private BusinessService businessService;

	/**
	 * Takes the first "id" number in the text; when there is none the assertion fails and shows
	 * the whole answer.
	 */
	private static int id(String json) {
		Matcher m = Pattern.compile("\"id\":(\\d+)").matcher(json);
		assertTrue(json, m.find());
		return Integer.parseInt(m.group(1));
	}

	private int business(String name, String... params) throws Exception {
		// businessname comes first, followed by any extra parameter pairs from the caller.
		List<String> args = new ArrayList<String>(Arrays.asList("businessname", name));
		args.addAll(Arrays.asList(params));
		return id(call("/business/save", args.toArray(new String[0])));
	}

	private List<Integer> ints(String sql, Object... args) {
		return jdbc.queryForList(sql, Integer.class, args);
	}

	/** States of a business are deleted by business id and state ids. */
	@Test
	public void businessStatesDeletedByBusinessId() throws Exception {
		// Imports states 1 and 2 into business 5, then deletes only state 1, leaving state 2 for
		// that business.
		call("/business/businessState/import", "businessId", "5", "stateId", "1", "stateId", "2");
		String deleted = call("/business/businessState/delete", "businessId", "5", "stateIds", "1");
		assertTrue(deleted, deleted.contains("\"success\":true"));
		assertEquals(Arrays.asList(2), ints("select FK_STATE_ID from DAP_BUSINESSSTATE where FK_BUSINESS_ID = 5"));
	}

	/** Children get and lose their parent; the delete answers so. */
	@Test
	public void childBusinessesLinkedAndUnlinked() throws Exception {
		int parent = business("父业务"), child = business("子业务");
		String added = call("/business/addChildBusiness", "parentBusinessId", "" + parent, "childBusinessIds", "" + child);
		assertTrue(added, added.contains("\"message\":\"添加成功！\""));
		// Linking sets the child's PARENTID to the parent's id.
		assertEquals(Arrays.asList(parent), ints("select PARENTID from DAP_BUSINESS where ID = ?", child));
		String deleted = call("/business/deleteChildBusiness", "parentBusinessId", "" + parent, "childBusinessIds", "" + child);
		assertTrue(deleted, deleted.contains("\"message\":\"删除成功！\""));
		// Unlinking sets PARENTID back to SQL null, which queryForList returns as a null element.
		assertNull(ints("select PARENTID from DAP_BUSINESS where ID = ?", child).get(0));
	}

	/** Top-level groups and ungrouped businesses get their own sort numbers, so a swap shows. */
	@Test
	public void topLevelSortNumbersCountUp() throws Exception {
		int a = id(call("/business/businessGroup/save", "groupname", "甲组"));
		int b = id(call("/business/businessGroup/save", "groupname", "乙组"));
		// The two new top-level groups are numbered 1 and 2 in creation order.
		assertEquals(Arrays.asList(1, 2), ints("select SORTNO from DAP_BUSINESSGROUP order by ID"));
		call("/business/businessGroup/changePosition", "businessGroupId1", "" + a, "businessGroupId2", "" + b);
		assertEquals(Arrays.asList(2, 1), ints("select SORTNO from DAP_BUSINESSGROUP order by ID"));
		business("甲");
		business("乙");
		// Businesses saved without a group are numbered from 1 in the same way.
		assertEquals(Arrays.asList(1, 2), ints("select SORTNO from DAP_BUSINESS order by ID"));
	}

	/** Top-level phases are neighbours; an ungrouped process has none. */
	@Test
	public void continuationFollowsProcessGroups() {
		// Two top-level phases with sort numbers 1 and 2, the first holding business process 101
		// and the second 102.
		jdbc.update("insert into DAP_PROCESSGROUP (ID, DISCRIMINATOR, NAME, TYPE, PARENT, SORTNO) values"
				+ " (9701, 'base', '受理阶段', 1, null, 1), (9702, 'base', '审批阶段', 1, null, 2)");
		jdbc.update("insert into DAP_PROCESSGROUPRELATION (ID, DISCRIMINATOR, FK_PROCESSGROUP_ID, FK_BUSINESSPROCESS_ID, SORTNO)"
				+ " values (9701, 'base', 9701, 101, 1), (9702, 'base', 9702, 102, 1)");
		// 101's phase is followed by 102's, so 102 is returned; 103 is in no phase and gets an
		// empty list.
		assertEquals(Arrays.asList(102), pub.listContinuedBusinessProcessIds(2, 101));
		assertEquals(Collections.emptyList(), pub.listContinuedBusinessProcessIds(2, 103));
	}

	/** DTOs carry the business's own model and the type's realm. */
	@Test
	public void dtosCarryModelAndRealm() throws Exception {
		// The businessModel value sent on save, 7, comes back as the DTO's model id.
		int b = business("模型业务", "businessgroupId", "3", "businessModel", "7");
		assertEquals(Integer.valueOf(7), pub.getBusinessDTO(b).getBusinessModelId());
		BusinessTypeDTO type = new BusinessTypeDTO();
		type.setTypeName("审批类");
		type.setRealmGuid("realm-a");
		assertEquals("realm-a", pub.saveBusinessType(type).getRealmGuid());
	}

	/** Role filter by business role and post role, realm rule, organ-role users. */
	@Test
	public void businessRoleCalls() throws Exception {
		int b = business("角色业务");
		// Links the window role to the new business, then reads back that link's row id.
		call("/business/roles/save", "businessIds", "" + b, "roleIds", "role-window");
		int role = ints("select ID from DAP_BUSINESSROLE where FK_BUSINESS_ID = ?", b).get(0);
		// Filters are saved for post roles 13 and then 12, each with a script naming its post, so
		// a lookup that ignored the post id would return the wrong script.
		for (String post : new String[] { "13", "12" }) {
			call("/business/saveBusinessRoleFilter", "businessId", "" + b, "businessRoleGuid", "role-window",
					"roleId", post, "filterScript", "post" + post);
		}
		// The filter is found by business-role id and post role id, and must be post 12's script
		// rather than the first one saved.
		String filter = call("/business/getBusinessRoleFilter", "businessRoleId", "" + role, "postRoleId", "12");
		assertTrue(filter, filter.contains("\"filterScript\":\"post12\""));

		List<String> users = new ArrayList<String>();
		// Under bureau 9001, only the user whose organisation role sits inside it is kept.
		for (UserDTO user : pub.getBusinessTeamUsersFilterByOrganRole(b, "窗口", 9001)) {
			users.add(user.getLoginName());
		}
		assertEquals(Arrays.asList("lisi"), users);

		try {
			// Copying with realm-a is refused, and the message must mention another realm.
			pub.copyBusinessRole(b, new String[] { "role-approve" }, false, false, false, "realm-a");
			fail("copied across realms");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("another realm"));
		}
	}

	/** Units are deleted by organisation id. */
	@Test
	public void businessUnitsDeletedByOrgId() throws Exception {
		int b = business("单位业务");
		pub.addOrDeleteBusinessUnit(b, new Integer[] { 9003, 9004 }, null);
		// A second call deletes 9003 by passing it in the third array, leaving 9004.
		pub.addOrDeleteBusinessUnit(b, null, new Integer[] { 9003 });
		assertEquals(Arrays.asList(9004), ints("select ORGID from DAP_BUSINESSUNIT where FK_BUSINESS_ID = ?", b));
	}

	/** Activity forms in sortNo order, process forms by type, form swap error. */
	@Test
	public void activityAndProcessForms() throws Exception {
		// Business 5 gets forms 9001 and 9002 with sort numbers 1 and 2.
		jdbc.update("insert into DAP_BUSINESSFORM (ID, DISCRIMINATOR, FK_BUSINESS_ID, FK_FORM_ID, SORTNO) values"
				+ " (9701, 'base', 5, 9001, 1), (9702, 'base', 5, 9002, 2)");
		jdbc.update("insert into DAP_BUSINESSACTIVITY (ID, DISCRIMINATOR, FK_BUSINESSPROCESS_ID) values (9701, 'base', 31)");
		// Activity 9701 links the two forms in reverse order: 9002 at sort number 1 and 9001 at 2.
		jdbc.update("insert into DAP_B_A_FORM (ID, DISCRIMINATOR, SORTNO, FK_FORM_ID, FK_BUSINESSFORM_ID, FK_ACTIVITY_ID) values"
				+ " (9701, 'base', 2, 9001, 9701, 9701), (9702, 'base', 1, 9002, 9702, 9701)");
		BusinessActivityDTO activity = new BusinessActivityDTO();
		activity.setId(9701);
		// Sorting by the activity link's sort number puts link 9702 first.
		assertEquals(Integer.valueOf(9702), pub.listActivityBusinessFormDTO(activity).get(0).getId());
		// Unwraps any proxy to reach the implementation, so listActivityForm can be called on it
		// directly.
		BusinessServiceImpl impl = AopTestUtils.getUltimateTargetObject(businessService);
		assertEquals(Integer.valueOf(9002), impl.listActivityForm(new BusinessActivityEntity(9701)).get(0).getId());

		// Only one form of process 31 matches the given form type text, and it is 9002.
		List<FormDTO> forms = pub.listFormDTOByBusinessProcessId(31, "MapContainer GIS表单");
		assertEquals(1, forms.size());
		assertEquals(Integer.valueOf(9002), forms.get(0).getId());

		// Form 9003 is not linked to business 5, so the swap answers with a not-found message
		// naming both ids.
		String swap = call("/business/businessForm/changePosition", "businessId", "5", "formId1", "9003", "formId2", "9001");
		assertTrue(swap, swap.contains("the businessForm not found! [businessId:5] [formId:9003]"));
	}

	/** Saving form content keeps privileges and bindings unless asked to clean them. */
	@Test
	public void formContentCleansOnlyWhenAsked() throws Exception {
		jdbc.update("insert into DCC_FORM (ID, NAME, FORMTYPE) values (9791, '临时表单', 'HtmlContainer 普通表单')");
		jdbc.update("insert into DCC_FORMREVISION (ID, FK_FORM_ID, LAYOUTCONTENT) values (9791, 9791, '<form><input id=\"old\"/></form>')");
		jdbc.update("insert into DCC_FORMDATABINDING (ID, FK_FORM_ID, FK_FORMREVISION_ID, CONTROLID) values (9791, 9791, 9791, 'old')");
		// The privilege group name joins the business-form id 9701 and the form id 9791.
		jdbc.update("insert into DCC_PRIVILEGEDESCRIPTOR (ID, GROUPNAME, RESOURCEID) values (9791, 'BusinessForm_9701_9791', 'old')");
		jdbc.update("insert into DAP_BUSINESSFORM (ID, DISCRIMINATOR, FK_BUSINESS_ID, FK_FORM_ID) values (9701, 'base', 5, 9791)");
		try {
			// content arrives HTML-escaped and now holds a control with id new instead of old.
			String[] save = { "businessformid", "9701", "formid", "9791", "revisionid", "9791",
					"content", "&lt;form&gt;&lt;input id=\"new\"/&gt;&lt;/form&gt;", "json", "{}" };
			List<String> keep = new ArrayList<String>(Arrays.asList(save));
			// Both clean flags set to false keep the old binding and the privilege row.
			keep.addAll(Arrays.asList("cleanBinding", "false", "cleanPrivilege", "false"));
			String saved = call("/business/businessForm/save/content", keep.toArray(new String[0]));
			assertTrue(saved, saved.contains("\"success\":true"));
			String bindings = "select CONTROLID from DCC_FORMDATABINDING where FK_FORMREVISION_ID = 9791 order by CONTROLID";
			String privileges = "select count(*) from DCC_PRIVILEGEDESCRIPTOR where GROUPNAME = 'BusinessForm_9701_9791'";
			assertEquals(Arrays.asList("old"), jdbc.queryForList(bindings, String.class));
			assertEquals(Arrays.asList(1), ints(privileges));
			// Without the flags, saving rebuilds bindings from the new content and removes the
			// privilege group.
			call("/business/businessForm/save/content", save);
			assertEquals(Arrays.asList("new"), jdbc.queryForList(bindings, String.class));
			assertEquals(Arrays.asList(0), ints(privileges));
		} finally {
			// Runs in finally so these form and privilege rows are removed even when an assertion
			// fails.
			jdbc.update("delete from DCC_PRIVILEGEDESCRIPTOR where GROUPNAME = 'BusinessForm_9701_9791'");
			jdbc.update("delete from DCC_FORMDATABINDING where FK_FORMREVISION_ID = 9791");
			jdbc.update("delete from DCC_FORMREVISION where ID = 9791");
			jdbc.update("delete from DCC_FORM where ID = 9791");
		}
	}
}
