/* Stand-in for the platform's organisation/role/user value objects: a bureau with the organisations filed under it. */
package com.melnelor.vo.orup;

import java.io.Serializable;
import java.util.List;

public class BureauOrganizationVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private OrganizationVO bureau;
	private List<OrganizationVO> organizationList;

	public OrganizationVO getBureau() {
		return bureau;
	}

	public void setBureau(OrganizationVO bureau) {
		this.bureau = bureau;
	}

	public List<OrganizationVO> getOrganizationList() {
		return organizationList;
	}

	public void setOrganizationList(List<OrganizationVO> organizationList) {
		this.organizationList = organizationList;
	}
}
