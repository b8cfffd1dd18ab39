/* Stand-in for the platform's organisation/role/user value objects: a role. */
package com.melnelor.vo.orup;

import java.io.Serializable;

public class RoleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String guid;
	private String roleName;
	private Integer roleType;
	private String remark;
	private String realmGuid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public Integer getRoleType() {
		return roleType;
	}

	public void setRoleType(Integer roleType) {
		this.roleType = roleType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRealmGuid() {
		return realmGuid;
	}

	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}
}
