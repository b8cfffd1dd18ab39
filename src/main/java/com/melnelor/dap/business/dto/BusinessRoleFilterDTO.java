/*
 * Holds one filter for a business role as plain get/set properties, each null until set. The role
 * appears twice, as the string businessRoleGuid and the integer roleId, and nothing here keeps the
 * two consistent.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Filter of a business role (properties named and typed as in BusinessRoleFilterEntity, copied with BeanUtils).
 */
public class BusinessRoleFilterDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer businessId;
	private String businessRoleGuid;
	private Integer roleId;
	/**
	 * An integer code stored as given; this class chooses nothing by it.
	 */
	private Integer filterType;
	/**
	 * Script text held and returned unchanged; filterScript and systemScriptId can both be set at
	 * once, since nothing here makes them exclusive.
	 */
	private String filterScript;
	private Integer systemScriptId;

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

	public String getBusinessRoleGuid() {
		return businessRoleGuid;
	}

	public void setBusinessRoleGuid(String businessRoleGuid) {
		this.businessRoleGuid = businessRoleGuid;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getFilterType() {
		return filterType;
	}

	public void setFilterType(Integer filterType) {
		this.filterType = filterType;
	}

	public String getFilterScript() {
		return filterScript;
	}

	public void setFilterScript(String filterScript) {
		this.filterScript = filterScript;
	}

	public Integer getSystemScriptId() {
		return systemScriptId;
	}

	public void setSystemScriptId(Integer systemScriptId) {
		this.systemScriptId = systemScriptId;
	}
}
