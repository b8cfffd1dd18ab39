/*
 * Declares a form attached to a business and reached through getFormId. Besides id, auditstate,
 * enable, filter, businessId and formId, every property also has a setter.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A form attached to a business, implemented by BusinessFormEntity.
 */
public interface BusinessForm {

	Integer getId();

	Date getCreatedTime();

	void setCreatedTime(Date createdTime);

	/**
	 * hide is an Integer, while enable is a Boolean.
	 */
	Integer getHide();

	void setHide(Integer hide);

	Integer getCreatedUserId();

	void setCreatedUserId(Integer createdUserId);

	String getAuditstate();

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	Integer getApplytype();

	void setApplytype(Integer applytype);

	Boolean getEnable();

	String getFilter();

	Integer getBusinessId();

	Integer getFormId();
}
