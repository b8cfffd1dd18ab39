/*
 * Holds one role attached to a business, keyed by businessId and the string roleGuid and carrying
 * an enable flag, as plain get/set properties that start null.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Role attached to a business.
 */
public class BusinessRoleDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer businessId;
	private Boolean enable;
	private String roleGuid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	/**
	 * A String identifier, so compare it with equals, not ==.
	 */
	public String getRoleGuid() {
		return roleGuid;
	}

	public void setRoleGuid(String roleGuid) {
		this.roleGuid = roleGuid;
	}
}
