/*
 * Holds one report attached to a business as plain get/set properties, each null until set. Its
 * enable field is an Integer, while BusinessFormDTO keeps enable as a Boolean, so the two cannot
 * be handled with the same type even though their getters share a name. archive is the only
 * Boolean flag here.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: Report attached to a business.
 */
public class BusinessReportDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Date createdTime;
	private Integer createdUserId;
	/**
	 * Free text, stored and returned unchanged.
	 */
	private String relationapplycontent;
	private Integer sortNo;
	private Integer applytype;
	/**
	 * Integer here, so any check compares numbers; Objects.equals against a chosen value also
	 * copes with null without unboxing.
	 */
	private Integer enable;
	private Integer businessId;
	private Integer reportId;
	private String filter;
	private String auditstate;
	private Boolean archive;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns the held Date instance, and setCreatedTime likewise keeps the caller's instance, so
	 * both share it.
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Integer getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(Integer createdUserId) {
		this.createdUserId = createdUserId;
	}

	public String getRelationapplycontent() {
		return relationapplycontent;
	}

	public void setRelationapplycontent(String relationapplycontent) {
		this.relationapplycontent = relationapplycontent;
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

	public Integer getEnable() {
		return enable;
	}

	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Integer getReportId() {
		return reportId;
	}

	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String getAuditstate() {
		return auditstate;
	}

	public void setAuditstate(String auditstate) {
		this.auditstate = auditstate;
	}

	/**
	 * Boolean wrapper; unboxing a null result into boolean throws NullPointerException.
	 */
	public Boolean getArchive() {
		return archive;
	}

	public void setArchive(Boolean archive) {
		this.archive = archive;
	}
}
