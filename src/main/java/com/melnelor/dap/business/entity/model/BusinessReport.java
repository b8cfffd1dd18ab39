/*
 * Declares a report attached to a business by businessId and reportId. auditstate is the only
 * property without a setter.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A report attached to a business, implemented by BusinessReportEntity.
 */
public interface BusinessReport {

	Integer getId();

	void setId(Integer id);

	Date getCreatedTime();

	void setCreatedTime(Date createdTime);

	Integer getCreatedUserId();

	void setCreatedUserId(Integer createdUserId);

	String getRelationapplycontent();

	void setRelationapplycontent(String relationapplycontent);

	String getAuditstate();

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	Integer getApplytype();

	void setApplytype(Integer applytype);

	/**
	 * enable is an Integer here, while BusinessForm and BusinessMaterial declare it as a Boolean,
	 * so the two cannot be tested the same way.
	 */
	Integer getEnable();

	void setEnable(Integer enable);

	String getFilter();

	void setFilter(String filter);

	Boolean getArchive();

	void setArchive(Boolean archive);

	Integer getBusinessId();

	void setBusinessId(Integer businessId);

	Integer getReportId();

	void setReportId(Integer reportId);
}
