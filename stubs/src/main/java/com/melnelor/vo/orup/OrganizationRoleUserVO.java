/* Stand-in for the platform's organisation/role/user value objects: an organisation with its organisation roles and their users. */
package com.melnelor.vo.orup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganizationRoleUserVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private OrganizationVO organization;
	private List<OrganizationRoleVO> organizationRoleList = new ArrayList<OrganizationRoleVO>();

	public OrganizationVO getOrganization() {
		return organization;
	}

	public void setOrganization(OrganizationVO organization) {
		this.organization = organization;
	}

	public List<OrganizationRoleVO> getOrganizationRoleList() {
		return organizationRoleList;
	}

	public void setOrganizationRoleList(List<OrganizationRoleVO> organizationRoleList) {
		this.organizationRoleList = organizationRoleList;
	}
}
