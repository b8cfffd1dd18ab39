/* Stand-in for the platform's organisation/role/user value objects: an organisation role (a role bound to an organisation) with its users. */
package com.melnelor.vo.orup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrganizationRoleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer orgId;
	private String orgName;
	private String roleGuid;
	private String roleName;
	private List<UserVO> userList = new ArrayList<UserVO>();

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getRoleGuid() {
		return roleGuid;
	}

	public void setRoleGuid(String roleGuid) {
		this.roleGuid = roleGuid;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public List<UserVO> getUserList() {
		return userList;
	}

	public void setUserList(List<UserVO> userList) {
		this.userList = userList;
	}
}
