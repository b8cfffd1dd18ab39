/*
 * Carries one link between an activity and a business material category as plain get/set
 * properties, each starting null. It is Serializable with a fixed version id, so an instance can
 * cross a Java object stream.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Business material linked to an activity.
 */
public class BusinessActivityMaterialDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Boolean enable;
	private Integer sortNo;
	/**
	 * The property name here is "open", while the form link class uses "isOpen" for its flag, so
	 * matching by property name will not pair them.
	 */
	private Boolean open;
	private String filter;
	/**
	 * materialCategoryId and businessMaterialId are separate integer keys; setting one leaves the
	 * other untouched.
	 */
	private Integer materialCategoryId;
	private Integer businessMaterialId;
	private Integer activityId;
	private Integer businessId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	/**
	 * Returns the stored wrapper; unboxing a null result into boolean throws NullPointerException.
	 */
	public Boolean getOpen() {
		return open;
	}

	public void setOpen(Boolean open) {
		this.open = open;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public Integer getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Integer materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	public Integer getBusinessMaterialId() {
		return businessMaterialId;
	}

	public void setBusinessMaterialId(Integer businessMaterialId) {
		this.businessMaterialId = businessMaterialId;
	}

	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
}
