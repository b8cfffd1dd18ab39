/* Stand-in for the platform's settings module: privilege descriptors per (group name, resource id). */
package com.melnelor.dcc.setting.service;

import java.util.List;

public interface PrivilegeDescriptorService {

	void deleteByGroupName(String groupName);

	/**
	 * @param keep true: deletes the group's descriptors of resources NOT in the list;
	 *             false: deletes the group's descriptors of the resources in the list
	 */
	void deletePrivilegeDescriptor(String groupName, List<String> resourceIds, boolean keep);

	void duplicatePrivilegeDescriptor(String sourceGroupName, String targetGroupName);
}
