/*
 * Carries one link between an activity and a business report as plain get/set properties, each
 * null until set. Unlike the form and material link classes it has no open flag, only enable.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Business report linked to an activity.
 */
public class BusinessActivityReportDTO implements Serializable {

	/**
	 * Fixed version id; fields added later read back as null from streams written before them.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer sortNo;
	private Boolean enable;
	private String filter;
	/**
	 * reportId and businessReportId are distinct integer keys, and neither is checked against the
	 * other.
	 */
	private Integer reportId;
	private Integer businessReportId;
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

	/**
	 * Boolean wrapper, so it has three states: true, false, and null when never set.
	 */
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

	public Integer getReportId() {
		return reportId;
	}

	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	public Integer getBusinessReportId() {
		return businessReportId;
	}

	public void setBusinessReportId(Integer businessReportId) {
		this.businessReportId = businessReportId;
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
