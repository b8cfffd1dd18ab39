/*
 * Holds one business type as plain get/set properties. It has naming fields, a sort number, the
 * strings guid and realmGuid, and six Boolean flags for forms, reports, process, roles, materials
 * and states. Each flag is a wrapper with three states, so null differs from false. Nothing in the
 * class links a flag to any other field.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Business type and the resource kinds it enables.
 */
public class BusinessTypeDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String typeName;
	private String typeCode;
	private String remark;
	/**
	 * Integer order key; null is kept, not replaced by a default.
	 */
	private Integer sortNo;
	private String guid;
	private Boolean formEnabled;
	private Boolean reportEnabled;
	/**
	 * Spelled proessEnabled, and the bean property takes that exact spelling through
	 * getProessEnabled, so a lookup by "processEnabled" finds nothing.
	 */
	private Boolean proessEnabled;
	private Boolean roleEnabled;
	private Boolean materialEnabled;
	private Boolean stateEnabled;
	private String realmGuid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Boolean.TRUE.equals(getFormEnabled()) yields false for both false and null, where plain
	 * unboxing would throw on null.
	 */
	public Boolean getFormEnabled() {
		return formEnabled;
	}

	public void setFormEnabled(Boolean formEnabled) {
		this.formEnabled = formEnabled;
	}

	public Boolean getReportEnabled() {
		return reportEnabled;
	}

	public void setReportEnabled(Boolean reportEnabled) {
		this.reportEnabled = reportEnabled;
	}

	public Boolean getProessEnabled() {
		return proessEnabled;
	}

	public void setProessEnabled(Boolean proessEnabled) {
		this.proessEnabled = proessEnabled;
	}

	public Boolean getRoleEnabled() {
		return roleEnabled;
	}

	public void setRoleEnabled(Boolean roleEnabled) {
		this.roleEnabled = roleEnabled;
	}

	public Boolean getMaterialEnabled() {
		return materialEnabled;
	}

	public void setMaterialEnabled(Boolean materialEnabled) {
		this.materialEnabled = materialEnabled;
	}

	public Boolean getStateEnabled() {
		return stateEnabled;
	}

	public void setStateEnabled(Boolean stateEnabled) {
		this.stateEnabled = stateEnabled;
	}

	public String getRealmGuid() {
		return realmGuid;
	}

	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}
}
