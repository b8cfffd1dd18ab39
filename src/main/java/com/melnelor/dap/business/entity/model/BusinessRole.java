package com.melnelor.dap.business.entity.model;

/**
 * A role attached to a business, implemented by BusinessRoleEntity.
 */
public interface BusinessRole {

	Integer getId();

	Boolean getEnable();

	void setEnable(Boolean enable);

	Integer getBusinessId();

	void setBusinessId(Integer businessId);

	/**
	 * The role is linked by its String GUID, not by an Integer id.
	 */
	String getRoleGuid();

	void setRoleGuid(String roleGuid);
}
