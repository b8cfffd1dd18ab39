package com.melnelor.dap.business.entity.model;

/**
 * A business report linked to an activity, implemented by BusinessActivityReportEntity.
 */
public interface BusinessActivityReport {

	Integer getId();

	void setId(Integer id);

	Integer getSortNo();

	Boolean getEnable();

	String getFilter();

	/**
	 * reportId and businessreportId are separate ids; only businessreportId and businessId can be
	 * set here.
	 */
	Integer getReportId();

	Integer getBusinessreportId();

	void setBusinessreportId(Integer businessreportId);

	Integer getActivityId();

	Integer getBusinessId();

	void setBusinessId(Integer businessId);
}
