/*
 * Holds one form attached to a business as plain get/set properties, each starting null. Its flags
 * mix types: hide and applytype are Integer while enable is Boolean, so callers read each with its
 * own type.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: Form attached to a business.
 */
public class BusinessFormDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Date createdTime;
	/**
	 * Integer, not Boolean like enable below; any number is accepted, with no range check.
	 */
	private Integer hide;
	private Integer createdUserId;
	/**
	 * The lower-case s gives the bean property "auditstate"; property names are case-sensitive, so
	 * "auditState" would not match it.
	 */
	private String auditstate;
	private Integer sortNo;
	private Integer applytype;
	private Boolean enable;
	private String filter;
	private Integer businessId;
	private Integer formId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns the stored Date instance itself, so edits made through it reach this object.
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * Stores the caller's Date without copying it.
	 */
	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Integer getHide() {
		return hide;
	}

	public void setHide(Integer hide) {
		this.hide = hide;
	}

	public Integer getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(Integer createdUserId) {
		this.createdUserId = createdUserId;
	}

	public String getAuditstate() {
		return auditstate;
	}

	public void setAuditstate(String auditstate) {
		this.auditstate = auditstate;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public Integer getApplytype() {
		return applytype;
	}

	public void setApplytype(Integer applytype) {
		this.applytype = applytype;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}
}
