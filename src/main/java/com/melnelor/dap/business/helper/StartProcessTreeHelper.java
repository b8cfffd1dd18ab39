package com.melnelor.dap.business.helper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.melnelor.dcc.bpm.adapter.ExposedItem;

/**
 * Builds the start-process tree from the rows of the start-tree queries
 * (dynamicsql/business.xml process.getProcessBusinessGroups*, named queries
 * process.getProcessBusinessGroupsByBPIds*).
 *
 * <p>Row keys (one row per startable business process; every start-tree query returns these
 * columns, read without regard to case):</p>
 * <ul>
 * <li>GROUPID, GROUPNAME, PARENTGROUPID: its business group (with businessAsGroup: its business,
 * whose group id is then the parent id)</li>
 * <li>BUSINESSID, BUSINESSNAME, BUSINESSTYPEID, MATTERTYPE: its business</li>
 * <li>BUSINESSPROCESSID, PROCESSNAME, PROCESSID: the business process and its process</li>
 * <li>WFPROCESSID: the workflow process id of its active revision</li>
 * </ul>
 *
 * <p>Node keys:</p>
 * <ul>
 * <li>group node: id (GROUPID), name (GROUPNAME), parentId (PARENTGROUPID), type "group",
 * children (its process nodes, in row order)</li>
 * <li>process node: id (BUSINESSPROCESSID), name (PROCESSNAME), type "process", businessId,
 * businessName, businessTypeId, matterType, processId, wfProcessId</li>
 * <li>root node (multiNodeRoot false only): id "root", name "root", type "root", children (the
 * group nodes)</li>
 * </ul>
 */
public class StartProcessTreeHelper {

	/**
	 * Groups come in the order of their first row. A null exposedItems keeps every process; a list
	 * keeps the processes whose WFPROCESSID one of its items exposes. clearGroup true drops the
	 * groups left without a process. multiNodeRoot false returns one root node holding the groups,
	 * otherwise the groups are returned as the roots.
	 */
	public static List<Map<String, Object>> buildStartProcessTree(List<Map<String, Object>> rows, List<ExposedItem> exposedItems, Boolean clearGroup, Boolean multiNodeRoot) {
		// null means no filtering, unlike an empty list, which filters out every process.
		Set<String> exposed = null;
		if (exposedItems != null) {
			exposed = new HashSet<String>();
			for (ExposedItem item : exposedItems) {
				// HashSet keeps a null id too, so an item without a workflow id lets rows without
				// WFPROCESSID pass.
				exposed.add(item.getWfProcessId());
			}
		}

		// Keyed by group id in insertion order, so rows of one group need not be adjacent; rows
		// with a null GROUPID share one group.
		Map<Object, Map<String, Object>> groups = new LinkedHashMap<Object, Map<String, Object>>();
		if (rows != null) {
			for (Map<String, Object> row : rows) {
				Object groupId = row.get("GROUPID");
				// Name and parent come from the group's first row; later rows of the same group do
				// not change them.
				Map<String, Object> group = groups.get(groupId);
				if (group == null) {
					group = new LinkedHashMap<String, Object>();
					group.put("id", groupId);
					group.put("name", row.get("GROUPNAME"));
					group.put("parentId", row.get("PARENTGROUPID"));
					group.put("type", "group");
					group.put("children", new ArrayList<Map<String, Object>>());
					groups.put(groupId, group);
				}
				// The group is created before this filter runs, so a group whose processes are all
				// filtered out still appears unless clearGroup is true.
				Object wfProcessId = row.get("WFPROCESSID");
				if (exposed != null && !exposed.contains(wfProcessId)) {
					continue;
				}
				Map<String, Object> process = new LinkedHashMap<String, Object>();
				process.put("id", row.get("BUSINESSPROCESSID"));
				process.put("name", row.get("PROCESSNAME"));
				process.put("type", "process");
				process.put("businessId", row.get("BUSINESSID"));
				process.put("businessName", row.get("BUSINESSNAME"));
				process.put("businessTypeId", row.get("BUSINESSTYPEID"));
				process.put("matterType", row.get("MATTERTYPE"));
				process.put("processId", row.get("PROCESSID"));
				process.put("wfProcessId", wfProcessId);
				((List<Map<String, Object>>) group.get("children")).add(process);
			}
		}

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> group : groups.values()) {
			// A null clearGroup keeps empty groups, as false does.
			if (Boolean.TRUE.equals(clearGroup) && ((List<?>) group.get("children")).isEmpty()) {
				continue;
			}
			result.add(group);
		}
		// Only an explicit false wraps the groups; null behaves like true and returns them as
		// roots.
		if (Boolean.FALSE.equals(multiNodeRoot)) {
			Map<String, Object> root = new LinkedHashMap<String, Object>();
			root.put("id", "root");
			root.put("name", "root");
			root.put("type", "root");
			root.put("children", result);
			result = new ArrayList<Map<String, Object>>();
			result.add(root);
		}
		return result;
	}
}
