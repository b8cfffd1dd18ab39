/*
 * Exercises business-role handling through endpoints reached by call, whose JSON answers are read
 * with Jackson, and directly through the autowired BusinessPubServiceImpl. ORUPAdapter is used
 * only to read back a copied role. Each test starts from the two businesses inserted by fixture:
 * 701 without a realm and 702 in realm-b. It then adds its own role, state, process or activity
 * rows with jdbc before asserting. The values helper flattens a JSON array to one text field per
 * element, so a list answer can be compared as a single string.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.dap.business.dto.BusinessActivityDTO;
import com.melnelor.dap.business.dto.BusinessRoleDTO;
import com.melnelor.dap.business.dto.BusinessUnitDTO;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;
import com.melnelor.dcc.orup.adapter.ORUPAdapter;
import com.melnelor.dcc.security.api.authorization.RoleDTO;

/**
 * Business roles, the resource picker, an activity's role and state, applicable units, over the
 * directory seed (seed.sql): 窗口 role-window (zhangsan direct, lisi/wangwu through organisation roles, zhaoliu
 * both), 审核 role-review (wangwu direct), zhouba in no role.
 */
public class BusinessRoleJobsTest extends AbstractContextTest {
	@Autowired
	private BusinessPubServiceImpl pub;
	@Autowired
	private ORUPAdapter orupAdapter;

	@Before
	public void fixture() {
		jdbc.update("INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, DISCRIMINATOR) VALUES (701, '规划许可', 'base')");
		jdbc.update("INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, REALMGUID, DISCRIMINATOR) VALUES (702, '土地登记', 'realm-b', 'base')");
	}

	/**
	 * Links businessId to roleGuid as an enabled row under the given primary key, so a test can
	 * later assert on that id, such as 711.
	 */
	private void businessRole(int id, int businessId, String roleGuid) {
		jdbc.update("INSERT INTO DAP_BUSINESSROLE (ID, FK_BUSINESS_ID, FK_ROLE_GUID, ENABLE, DISCRIMINATOR) VALUES (?, ?, ?, TRUE, 'base')", id, businessId, roleGuid);
	}

	/**
	 * Reads field from every element in array order; an element without that field makes get
	 * return null, and asText then throws a NullPointerException.
	 */
	private static List<String> values(JsonNode list, String field) {
		List<String> values = new ArrayList<String>();
		for (JsonNode item : list) {
			values.add(item.get(field).asText());
		}
		return values;
	}

	@Test
	public void saveListDeleteBusinessRoles() throws Exception {
		ObjectMapper json = new ObjectMapper();
		// Save links every listed business with every listed role: two businesses times two roles
		// gives four links, which is why 702 later reports two roles.
		String ok = call("/business/roles/save", "businessIds", "701", "businessIds", "702", "roleIds", "role-window", "roleIds", "role-review");
		assertEquals("保存成功！", json.readTree(ok).get("message").asText());
		// Compared in order, so the list must give the window role before the review role.
		assertEquals("[窗口, 审核]", values(json.readTree(call("/business/roles/list", "businessId", "701")), "roleName").toString());
		// Only 701's window link goes; 702 keeps both of its links, as the direct service call
		// below shows.
		assertTrue(json.readTree(call("/business/roles/delete", "businessId", "701", "roleIds", "role-window")).get("success").asBoolean());
		assertEquals("[审核]", values(json.readTree(call("/business/roles/list", "businessId", "701")), "roleName").toString());
		List<BusinessRoleDTO> roles = pub.listBusinessRoleDTO(702);
		assertEquals(2, roles.size());
		assertTrue(roles.get(0).getEnable());
		// An unknown business comes back in the JSON answer with success false and an English
		// message, rather than as a thrown error.
		JsonNode error = json.readTree(call("/business/roles/save", "businessIds", "799", "roleIds", "role-window"));
		assertFalse(error.get("success").asBoolean());
		assertEquals("the business not found! [businessId:799]", error.get("message").asText());
	}

	@Test
	public void checkUserInBusinessRole() {
		businessRole(711, 701, "role-window");
		assertTrue(pub.checkUserInBusinessRole("zhangsan", 711));
		assertFalse(pub.checkUserInBusinessRole("zhouba", 711));
	}

	@Test
	public void copyBusinessRoleIntoTheBusinessRealm() {
		try {
			// The copy keeps the source role's name but lands in the business's realm realm-b, not
			// the realm-x passed in, and gets a guid of its own.
			List<BusinessRoleDTO> copies = pub.copyBusinessRole(702, new String[] { "role-window" }, true, false, true, "realm-x");
			RoleDTO copy = orupAdapter.getRole(copies.get(0).getRoleGuid());
			assertEquals("窗口", copy.getRoleName());
			assertEquals("realm-b", copy.getRealmGuid());
			assertFalse("role-window".equals(copy.getGuid()));
			// The new role is what business 702 now lists first.
			assertEquals(copy.getGuid(), pub.listBusinessRoleDTO(702).get(0).getRoleGuid());
			try {
				// Called directly, the service throws for an unknown business, with a Chinese
				// message instead of the endpoint's English text.
				pub.copyBusinessRole(799, new String[] { "role-window" }, true, false, true, null);
				fail();
			} catch (RuntimeException e) {
				assertEquals("未找到业务！ [businessId:799]", e.getMessage());
			}
		} finally {
			// Runs in finally so copied roles and user-role rows are cleared even when an
			// assertion fails; the seeded window role has id 9001, as the resources test reads, so
			// ids below 9001 leave it alone.
			jdbc.update("DELETE FROM DCC_USERROLE WHERE ID < 9001");
			jdbc.update("DELETE FROM DCC_ROLE WHERE ID < 9001");
		}
	}

	@Test
	public void resourcesOfABusiness() throws Exception {
		ObjectMapper json = new ObjectMapper();
		businessRole(711, 701, "role-window");
		businessRole(712, 701, "role-review");
		jdbc.update("INSERT INTO DAP_BUSINESSSTATE (ID, FK_BUSINESS_ID, FK_STATE_ID, SORTNO, DISCRIMINATOR) VALUES (701, 701, 1, 1, 'base')");
		// types is a comma-separated list of which lists to return; role and state yield roleList
		// and stateList.
		JsonNode all = json.readTree(call("/business/resources", "businessid", "701", "types", "role,state"));
		assertEquals("[窗口, 审核]", values(all.get("roleList"), "name").toString());
		JsonNode window = all.get("roleList").get(0);
		// A role entry carries the directory id 9001, type 1 and the role's remark, joined here
		// into one string.
		assertEquals("9001 1 收件窗口", window.get("id").asText() + " " + window.get("type").asText() + " " + window.get("remark").asText());
		assertEquals("[受理]", values(all.get("stateList"), "name").toString());
		// The type name matches regardless of case, and only the requested list appears as a key.
		Iterator<String> keys = json.readTree(call("/business/resources", "businessid", "701", "types", "ROLE")).fieldNames();
		assertEquals("roleList", keys.next());
		assertFalse(keys.hasNext());
		// With no types the answer is an empty JSON object.
		assertEquals("{}", call("/business/resources", "businessid", "701"));
	}

	@Test
	public void activityOfAUserWithItsRoleAndState() {
		businessRole(711, 701, "role-window");
		jdbc.update("INSERT INTO DAP_BUSINESSPROCESS (ID, FK_BUSINESS_ID, FK_PROCESS_ID, DISCRIMINATOR) VALUES (731, 701, 9001, 'base')");
		jdbc.update("INSERT INTO DAP_BUSINESSACTIVITY (ID, WFACTIVITYID, FK_BUSINESSPROCESS_ID, FK_PROCESSREVISION_ID, FK_ROLE_GUID, FK_STATE_ID, DISCRIMINATOR)"
				+ " VALUES (741, 'usertask1', 731, 9002, 'role-window', 1, 'base'), (742, 'usertask2', 731, 9002, 'role-review', NULL, 'base')");
		// This user holds the window role only through an organisation role and still gets
		// activity 741.
		BusinessActivityDTO activity = pub.getUserBusinessActivityDTO("lisi", "usertask1", 731, 9002);
		assertEquals(Integer.valueOf(741), activity.getId());
		assertNull(pub.getUserBusinessActivityDTO("zhouba", "usertask1", 731, 9002));
		// This user holds the review role directly, but this test links only the window role to
		// business 701, and the lookup gives null.
		assertNull(pub.getUserBusinessActivityDTO("wangwu", "usertask2", 731, 9002));
		// The activity's role guid leads to business role 711, the link made at the start of this
		// test.
		assertEquals(Integer.valueOf(711), pub.getActivityBusinessRoleDTO(activity).getId());
		assertEquals("受理", pub.getActivityStateDTO(activity).getStateName());
		assertEquals("收件窗口", pub.getRole(activity).getRemark());
		// With no role guid, getRole gives null rather than failing.
		activity.setRoleGuid(null);
		assertNull(pub.getRole(activity));
	}

	@Test
	public void addBusinessUnitsWithTheirBureau() {
		// The second array adds units and the third deletes them; null here means nothing is
		// deleted.
		pub.addOrDeleteBusinessUnit(701, new Integer[] { 9007, 9005 }, null);
		List<String> units = new ArrayList<String>();
		for (BusinessUnitDTO unit : pub.listBusinessUnitDTO(701)) {
			// Each unit also carries its bureau: 9007 resolves to 9001 although it sits two levels
			// down, and 9005 resolves to 9002.
			units.add(unit.getBusinessName() + "/" + unit.getOrgId() + " " + unit.getOrgName() + "/" + unit.getUnitId() + " " + unit.getUnitName());
		}
		// Sorting makes the check independent of the order the service returns units in.
		Collections.sort(units);
		assertEquals("[规划许可/9005 国土局办公室/9002 国土局, 规划许可/9007 规划局审批科审批一股/9001 规划局]", units.toString());
		assertTrue(pub.listBusinessUnitDTO(702).isEmpty());
		try {
			// An unknown business ends in a NullPointerException, and no unit rows are left for
			// it.
			pub.addOrDeleteBusinessUnit(799, new Integer[] { 9005 }, null);
			fail();
		} catch (NullPointerException e) {
			assertTrue(pub.listBusinessUnitDTO(799).isEmpty());
		}
	}
}
