/*
 * Declares the same fields as BusinessUnitDTO, with a setter for each except id, so a unit link
 * can be copied field by field into the transfer object.
 */
package com.melnelor.dap.business.entity.model;

/**
 * A unit (organisation) that handles a business, implemented by BusinessUnitEntity.
 */
public interface BusinessUnit {

	Integer getId();

	Integer getBusinessId();

	void setBusinessId(Integer businessId);

	Integer getUnitId();

	void setUnitId(Integer unitId);

	String getBusinessName();

	void setBusinessName(String businessName);

	String getUnitName();

	void setUnitName(String unitName);

	Integer getOrgId();

	void setOrgId(Integer orgId);

	String getOrgName();

	void setOrgName(String orgName);
}
