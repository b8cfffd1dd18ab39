package com.melnelor.dap.business.entity.model;

/**
 * A business form linked to an activity, implemented by BusinessActivityFormEntity.
 */
public interface BusinessActivityForm {

	Integer getId();

	void setId(Integer id);

	Integer getSortNo();

	Boolean getEnable();

	Boolean getOpen();

	String getFilter();

	/**
	 * formId and businessformId are separate ids; only businessformId and businessId can be set
	 * here.
	 */
	Integer getFormId();

	Integer getBusinessformId();

	void setBusinessformId(Integer businessformId);

	Integer getActivityId();

	Integer getBusinessId();

	void setBusinessId(Integer businessId);
}
