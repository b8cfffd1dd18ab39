/*
 * Carries one link between a business and the unit that handles it, with the names of both and of
 * an organisation, as a plain serializable bean. Each accessor only reads or writes its own field,
 * with no checks, so every field may be null until it is set.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Unit (organisation) that handles a business.
 */
public class BusinessUnitDTO implements Serializable {

	/**
	 * Fixed at 1, so changing it makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer businessId;
	private Integer unitId;
	private String businessName;
	private String unitName;
	private Integer orgId;
	private String orgName;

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

	public Integer getUnitId() {
		return unitId;
	}

	public void setUnitId(Integer unitId) {
		this.unitId = unitId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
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
}
