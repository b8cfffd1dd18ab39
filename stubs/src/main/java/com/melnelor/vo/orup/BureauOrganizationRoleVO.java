/* Stand-in for the platform's organisation/role/user value objects: a bureau with its organisations, their organisation roles and users. */
package com.melnelor.vo.orup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BureauOrganizationRoleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private OrganizationVO bureau;
	private List<OrganizationRoleUserVO> organizationList = new ArrayList<OrganizationRoleUserVO>();

	public OrganizationVO getBureau() {
		return bureau;
	}

	public void setBureau(OrganizationVO bureau) {
		this.bureau = bureau;
	}

	public List<OrganizationRoleUserVO> getOrganizationList() {
		return organizationList;
	}

	public void setOrganizationList(List<OrganizationRoleUserVO> organizationList) {
		this.organizationList = organizationList;
	}
}
