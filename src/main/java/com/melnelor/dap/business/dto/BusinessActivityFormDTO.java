/*
 * Carries one link between an activity and a business form as plain get/set properties, with each
 * wrapper field null until set. The getIsOpen and setIsOpen pair makes the bean property name
 * "isOpen", while the material link class names its matching flag "open". Tools that match
 * properties by name therefore treat the two flags as different properties.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Business form linked to an activity.
 */
public class BusinessActivityFormDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Integer order key; nothing here supplies a default, so null stays null.
	 */
	private Integer sortNo;
	private Boolean enable;
	private Boolean isOpen;
	private String filter;
	private Integer formId;
	private Integer businessFormId;
	private Integer activityId;
	private Integer businessId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	/**
	 * The get prefix is stripped and the rest kept, so the bean property is "isOpen", not "open".
	 */
	public Boolean getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(Boolean isOpen) {
		this.isOpen = isOpen;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}

	public Integer getBusinessFormId() {
		return businessFormId;
	}

	public void setBusinessFormId(Integer businessFormId) {
		this.businessFormId = businessFormId;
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
