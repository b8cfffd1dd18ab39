/*
 * Checks the start-process tree, the business lists and the business-process maps that the service
 * builds from a small fixture of groups, businesses, processes and start roles. Several tests
 * switch process.start.type and process.start.rolename in the static GlobalProperties object. The
 * @After method puts the saved copy back so later tests see the original settings. Helpers turn
 * the returned nodes into sorted strings keyed by group or business id, so the assertions do not
 * depend on row order.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.melnelor.bdf.util.properties.GlobalProperties;
import com.melnelor.dap.business.dto.BusinessDTO;
import com.melnelor.dap.business.dto.BusinessProcessDTO;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;
import com.melnelor.dcc.bpm.adapter.ExposedItem;
import com.melnelor.dcc.security.api.account.UserDTO;

/**
 * Start-process tree, business lists and business process maps. Fixture: groups
 * 9101 and 9102 (below 9101); businesses 9111 (group 9101, type 1, matter A), 9112 (9101, 2, B), 9113
 * (9102, 1, B); their processes 9121 (start role 窗口, wf-9002), 9122 (审核, wf-9003), 9123 (窗口, wf-9004),
 * one after the other in process group 9131. Seed users: 9001 holds 窗口, 9003 holds 审核 and 窗口 (as
 * station member), 9006 holds no role.
 */
public class StartProcessTreeJobsTest extends AbstractContextTest {
	@Autowired
	private BusinessPubServiceImpl pub;
	private Properties savedProperties;

	@Before
	public void fixture() throws Exception {
		// A clone is taken before any test edits the shared Properties, so restoreProperties has
		// the original keys to put back.
		savedProperties = (Properties) properties().clone();
		// Activity 9144 gives 9122 the window role on a non-start activity (STARTACTIVITY 0). The
		// tests expect window holders not to get 9122 under start type 3, so only start activities
		// count.
		jdbc.batchUpdate(
				"INSERT INTO DAP_BUSINESSGROUP (ID, GROUPNAME, FK_BUSINESSGROUP_ID, DISCRIMINATOR) VALUES (9101, '规划', NULL, 'base'), (9102, '国土', 9101, 'base')",
				"INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, FK_BUSINESSGROUP_ID, FK_BUSINESSTYPE_ID, MATTERTYPE, DISCRIMINATOR) VALUES"
						+ " (9111, '规划许可', 9101, 1, 'A', 'base'), (9112, '竣工验收', 9101, 2, 'B', 'base'), (9113, '土地登记', 9102, 1, 'B', 'base')",
				"INSERT INTO DAP_BUSINESSPROCESS (ID, FK_BUSINESS_ID, FK_PROCESS_ID, PROCESSNAME, ENABLE, ACTIVESNAPSHOTID, DISCRIMINATOR) VALUES"
						+ " (9121, 9111, 9001, '许可', TRUE, '9002', 'base'), (9122, 9112, 9002, '验收', TRUE, '9003', 'base'), (9123, 9113, 9003, '登记', TRUE, '9004', 'base')",
				"INSERT INTO DAP_BUSINESSACTIVITY (ID, FK_BUSINESSPROCESS_ID, STARTACTIVITY, FK_ROLE_GUID, DISCRIMINATOR) VALUES (9141, 9121, 1, 'role-window', 'base'),"
						+ " (9142, 9122, 1, 'role-review', 'base'), (9143, 9123, 1, 'role-window', 'base'), (9144, 9122, 0, 'role-window', 'base')",
				"INSERT INTO DAP_PROCESSGROUP (ID, NAME, TYPE, SORTNO, DISCRIMINATOR) VALUES (9131, '链', 0, 1, 'base')",
				"INSERT INTO DAP_PROCESSGROUPRELATION (ID, FK_PROCESSGROUP_ID, FK_BUSINESSPROCESS_ID, SORTNO, DISCRIMINATOR) VALUES"
						+ " (9132, 9131, 9121, 1, 'base'), (9133, 9131, 9122, 2, 'base'), (9134, 9131, 9123, 3, 'base')",
				"INSERT INTO DAP_B_A_FORM (ID, FK_ACTIVITY_ID, FK_FORM_ID, DISCRIMINATOR) VALUES (9151, 9141, 9001, 'base'), (9152, 9141, 9002, 'base')");
	}

	@After
	public void restoreProperties() throws Exception {
		// The static object is refilled in place rather than replaced, because GlobalProperties
		// keeps reading that same instance.
		properties().clear();
		properties().putAll(savedProperties);
	}

	/** The global properties GlobalProperties has read (it offers no setter). */
	private static Properties properties() throws Exception {
		// This call makes GlobalProperties load its properties before the static field is read.
		GlobalProperties.getProperty("process.start.type", null);
		Field field = GlobalProperties.class.getDeclaredField("properties");
		field.setAccessible(true);
		// The field is static, so it is read with a null target.
		return (Properties) field.get(null);
	}

	/**
	 * Only the id is set. The roles each test expects are those the seed users 9001, 9003 and 9006
	 * hold.
	 */
	private static UserDTO user(int id) {
		UserDTO user = new UserDTO();
		user.setId(id);
		return user;
	}

	/** group id -> its process ids, both sorted. */
	@SuppressWarnings("unchecked")
	private static String tree(List<Map<String, Object>> nodes) {
		// The TreeMap orders groups by id, giving for example "{9101=[9121], 9102=[9123]}".
		Map<Object, List<Integer>> tree = new TreeMap<Object, List<Integer>>();
		for (Map<String, Object> group : nodes) {
			tree.put(group.get("id"), ids((List<Map<String, Object>>) group.get("children"), "id"));
		}
		return tree.toString();
	}

	private static List<Integer> ids(List<Map<String, Object>> rows, String key) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Map<String, Object> row : rows) {
			// The id is read through Number, so any numeric type the rows carry is accepted.
			ids.add(((Number) row.get(key)).intValue());
		}
		Collections.sort(ids);
		return ids;
	}

	/**
	 * Fills the full overload, fixing the two booleans after bpId to true and true.
	 */
	private List<Map<String, Object>> tree3(int userId, Integer bpId, Boolean businessAsGroup, Integer[] types, String[] matters) {
		return pub.getStartProcessTree(user(userId), null, bpId, true, true, businessAsGroup, types, matters);
	}

	/** Start type "3" (the default): the user's roles among the start activities' roles. */
	@Test
	public void startTreeByUserRoles() {
		// 9001 holds only the window role, which is the start role of 9121 and 9123. 9122 starts
		// with the review role.
		assertEquals("{9101=[9121], 9102=[9123]}", tree(pub.getStartProcessTree(user(9001), null, null)));
		assertEquals("{9101=[9121, 9122], 9102=[9123]}", tree(tree3(9003, null, false, null, null)));
		// Business type 1 covers 9111 and 9113, so 9122 (type 2) drops out. Matter B keeps 9112
		// and 9113, and both filters together leave 9113.
		assertEquals("{9101=[9121], 9102=[9123]}", tree(tree3(9003, null, false, new Integer[] { 1 }, null)));
		assertEquals("{9101=[9122], 9102=[9123]}", tree(tree3(9003, null, false, null, new String[] { "B" })));
		assertEquals("{9102=[9123]}", tree(tree3(9003, null, false, new Integer[] { 1 }, new String[] { "B" })));
		// With businessAsGroup true, the keys become business ids instead of group ids.
		assertEquals("{9111=[9121], 9112=[9122], 9113=[9123]}", tree(tree3(9003, null, true, null, null)));
		// A user with no role gets an empty list, not groups with empty children.
		assertEquals("[]", tree3(9006, null, false, null, null).toString());
		// with a business process: those that continue from it (9122, 9123), by the user's roles
		assertEquals("{9102=[9123]}", tree(pub.getStartProcessTree(user(9001), null, 9121)));
		assertEquals("{9101=[9122], 9102=[9123]}", tree(tree3(9003, 9121, false, null, null)));
		assertEquals("{9102=[9123]}", tree(tree3(9003, 9121, false, new Integer[] { 1 }, null)));
		// Matter A is carried only by 9121, which is not among its own successors, so nothing is
		// left.
		assertEquals("[]", tree3(9003, 9121, false, null, new String[] { "A" }).toString());
		assertEquals("[]", tree3(9006, 9121, false, null, null).toString());
	}

	/** Start type "2": the user's roles named process.start.rolename (default 窗口). */
	@Test
	public void startTreeByRoleName() throws Exception {
		// Under type 2, 9003 is matched only by its window role, so 9122 is absent even though
		// 9003 holds the review role.
		properties().setProperty("process.start.type", "2");
		assertEquals("{9101=[9121], 9102=[9123]}", tree(pub.getStartProcessTree(user(9003), null, null)));
		assertEquals("{9101=[9121]}", tree(tree3(9003, null, false, null, new String[] { "A" })));
		// Business type 2 leaves only 9122, whose start role is not the window role.
		assertEquals("[]", tree3(9003, null, false, new Integer[] { 2 }, null).toString());
		assertEquals("{9102=[9123]}", tree(pub.getStartProcessTree(user(9003), null, 9121)));
		assertEquals("[]", pub.getStartProcessTree(user(9006), null, null).toString());
		// Naming the review role instead turns the result around to 9122 alone, with or without a
		// business process.
		properties().setProperty("process.start.rolename", "审核");
		assertEquals("{9101=[9122]}", tree(pub.getStartProcessTree(user(9003), null, null)));
		assertEquals("{9101=[9122]}", tree(pub.getStartProcessTree(user(9003), null, 9121)));
	}

	/** Any other start type: every startable process, whoever asks. */
	@Test
	public void startTreeUnfiltered() throws Exception {
		// Type 1 applies no role check, so 9006, holding no role, sees all three processes.
		properties().setProperty("process.start.type", "1");
		assertEquals("{9101=[9121, 9122], 9102=[9123]}", tree(pub.getStartProcessTree(user(9006), null, null)));
		assertEquals("{9101=[9122]}", tree(tree3(9006, null, false, new Integer[] { 2 }, null)));
		assertEquals("{9101=[9122], 9102=[9123]}", tree(pub.getStartProcessTree(user(9006), null, 9121)));
		// only enabled processes with an active revision can be started
		jdbc.update("UPDATE DAP_BUSINESSPROCESS SET ENABLE = FALSE WHERE ID = 9122");
		jdbc.update("UPDATE DAP_BUSINESSPROCESS SET ACTIVESNAPSHOTID = NULL WHERE ID = 9123");
		assertEquals("{9101=[9121]}", tree(pub.getStartProcessTree(user(9006), null, null)));
	}

	/** Exposed items, clearGroup and multiNodeRoot, and the keys of the nodes. */
	@Test
	@SuppressWarnings("unchecked")
	public void treeShape() throws Exception {
		properties().setProperty("process.start.type", "1");
		// The node of 9122 carries wfProcessId wf-9003, and only that process passes the
		// exposed-item filter.
		List<ExposedItem> items = Arrays.asList(new ExposedItem("wf-9003"));
		List<Map<String, Object>> nodes = pub.getStartProcessTree(null, items, null);
		assertEquals("{9101=[9122]}", tree(nodes));
		// With no fourth argument, a group left without processes is dropped. Passing false keeps
		// 9102 with an empty list.
		assertEquals("{9101=[9122], 9102=[]}", tree(pub.getStartProcessTree(null, items, null, false)));
		// An empty exposed list yields nothing, while a null list (below) applies no exposure
		// filter.
		assertEquals("[]", pub.getStartProcessTree(null, new ArrayList<ExposedItem>(), null).toString());
		Map<String, Object> group = nodes.get(0);
		// 9101 has no parent group, so parentId is null.
		assertEquals("group 规划 null", group.get("type") + " " + group.get("name") + " " + group.get("parentId"));
		assertEquals("{id=9122, name=验收, type=process, businessId=9112, businessName=竣工验收, businessTypeId=2, matterType=B,"
				+ " processId=9002, wfProcessId=wf-9003}", ((List<Object>) group.get("children")).get(0).toString());

		// Passing false as the last flag wraps all groups in one node of type root.
		List<Map<String, Object>> root = pub.getStartProcessTree(null, null, null, true, false);
		assertEquals(1, root.size());
		assertEquals("root", root.get(0).get("type"));
		assertEquals("{9101=[9121, 9122], 9102=[9123]}", tree((List<Map<String, Object>>) root.get(0).get("children")));
	}

	/** The pub getProcessBusinessGroups gives the start-tree rows themselves. */
	@Test
	public void processBusinessGroupRows() {
		List<Map<String, Object>> rows = pub.getProcessBusinessGroups(new Integer[] { 1 }, null);
		// Only the type 1 businesses 9111 and 9113 qualify, so their processes 9121 and 9123 come
		// back as rows keyed businessProcessId.
		assertEquals("[9121, 9123]", ids(rows, "businessProcessId").toString());
	}

	/** listUserStartBusinessProcessDTO: processes whose start role the user holds, within businesses / groups. */
	@Test
	public void userStartBusinessProcesses() {
		assertEquals("[9121, 9123]", dtoIds(pub.listUserStartBusinessProcessDTO(9001, null, null)));
		assertEquals("[9121]", dtoIds(pub.listUserStartBusinessProcessDTO(9001, new Integer[] { 9111 }, null)));
		assertEquals("[9123]", dtoIds(pub.listUserStartBusinessProcessDTO(9001, null, new Integer[] { 9102 })));
		// The business and group filters combine. 9113 lies in group 9102, which is not 9101, so
		// only 9122 is left.
		assertEquals("[9122]", dtoIds(pub.listUserStartBusinessProcessDTO(9003, new Integer[] { 9112, 9113 }, new Integer[] { 9101 })));
		assertEquals("[]", dtoIds(pub.listUserStartBusinessProcessDTO(9006, null, null)));
	}

	private static String dtoIds(List<BusinessProcessDTO> list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (BusinessProcessDTO dto : list) {
			ids.add(dto.getId());
		}
		Collections.sort(ids);
		return ids.toString();
	}

	/** Business lists: every business, or those with an enabled process that has an active revision. */
	@Test
	public void allBusinessLists() {
		// With these two updates, 9111 is the only business left with an enabled process that has
		// an active revision.
		jdbc.update("UPDATE DAP_BUSINESSPROCESS SET ACTIVESNAPSHOTID = NULL WHERE ID = 9123");
		jdbc.update("UPDATE DAP_BUSINESSPROCESS SET ENABLE = FALSE WHERE ID = 9122");
		assertEquals("[9111 规划许可, 9112 竣工验收, 9113 土地登记]", businesses(pub.getAllBusinessDTO(true)));
		assertEquals("[9111 规划许可]", businesses(pub.getAllBusinessDTO(false)));
	}

	private static String businesses(List<BusinessDTO> list) {
		List<String> names = new ArrayList<String>();
		for (BusinessDTO dto : list) {
			names.add(dto.getId() + " " + dto.getBusinessName());
		}
		Collections.sort(names);
		return names.toString();
	}

	/** listBusinessProcessMap: the business processes with their active revision's workflow process id. */
	@Test
	public void businessProcessMaps() {
		// 9123 loses its revision but stays in the map, with a null wfProcessId. The second
		// assertion reads the rows in the order the service returns them.
		jdbc.update("UPDATE DAP_BUSINESSPROCESS SET ACTIVESNAPSHOTID = NULL WHERE ID = 9123");
		List<Map<String, Object>> rows = pub.listBusinessProcessMap(Arrays.asList(9121, 9123));
		assertEquals("[9121, 9123]", ids(rows, "businessProcessId").toString());
		assertEquals("wf-9002 null", rows.get(0).get("wfProcessId") + " " + rows.get(1).get("wfProcessId"));
		assertEquals("[]", pub.listBusinessProcessMap(new ArrayList<Integer>()).toString());
	}
}
