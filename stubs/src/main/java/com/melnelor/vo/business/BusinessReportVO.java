/* Stand-in for the platform's value objects: the link of a business to a report, as bound from requests and shown to the client. */
package com.melnelor.vo.business;

import java.io.Serializable;
import java.util.Date;

public class BusinessReportVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer applytype;
	private String auditstate;
	private Integer businessId;
	private Date createdTime;
	private Integer createduserid;
	private Integer enable;
	private String filter;
	private Integer id;
	private Boolean isArchive;
	private String relationapplycontent;
	private Integer reportId;
	private Integer sortid;

	public BusinessReportVO() {
	}

	public Integer getApplytype() {
		return applytype;
	}

	public void setApplytype(Integer applytype) {
		this.applytype = applytype;
	}

	public String getAuditstate() {
		return auditstate;
	}

	public void setAuditstate(String auditstate) {
		this.auditstate = auditstate;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Integer getCreateduserid() {
		return createduserid;
	}

	public void setCreateduserid(Integer createduserid) {
		this.createduserid = createduserid;
	}

	public Integer getEnable() {
		return enable;
	}

	public void setEnable(Integer enable) {
		this.enable = enable;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Boolean getIsArchive() {
		return isArchive;
	}

	public void setIsArchive(Boolean isArchive) {
		this.isArchive = isArchive;
	}

	public String getRelationapplycontent() {
		return relationapplycontent;
	}

	public void setRelationapplycontent(String relationapplycontent) {
		this.relationapplycontent = relationapplycontent;
	}

	public Integer getReportId() {
		return reportId;
	}

	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	public Integer getSortid() {
		return sortid;
	}

	public void setSortid(Integer sortid) {
		this.sortid = sortid;
	}
}
