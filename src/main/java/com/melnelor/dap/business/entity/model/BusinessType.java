/*
 * Declares a business type with a getter and a setter for each property. The six Boolean flags,
 * one per resource kind, are boxed and may each be null.
 */
package com.melnelor.dap.business.entity.model;

/**
 * A business type and the resource kinds it enables, implemented by BusinessTypeEntity.
 */
public interface BusinessType {

	Integer getId();

	void setId(Integer id);

	String getTypeName();

	void setTypeName(String typeName);

	String getRemark();

	void setRemark(String remark);

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	String getGuid();

	void setGuid(String guid);

	Boolean getFormEnabled();

	void setFormEnabled(Boolean formEnabled);

	Boolean getReportEnabled();

	void setReportEnabled(Boolean reportEnabled);

	Boolean getProessEnabled();

	void setProessEnabled(Boolean proessEnabled);

	Boolean getRoleEnabled();

	void setRoleEnabled(Boolean roleEnabled);

	Boolean getMaterialEnabled();

	void setMaterialEnabled(Boolean materialEnabled);

	Boolean getStateEnabled();

	void setStateEnabled(Boolean stateEnabled);

	String getTypeCode();

	void setTypeCode(String typeCode);

	/**
	 * realmGuid is a String, the same type that Business.getRealmGuid returns.
	 */
	String getRealmGuid();

	void setRealmGuid(String realmGuid);
}
