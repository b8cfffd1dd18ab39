/*
 * Declares the read side of a business for the code that takes it as a model. Of all its
 * properties, only sortNo and parentId can be changed through the interface, and the rest can only
 * be read.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A business (matter): the model behind DAP_BUSINESS, implemented by BusinessEntity.
 */
public interface Business {

	Integer getId();

	String getBusinessname();

	String getShortname();

	/**
	 * Boxed Boolean, so callers must allow for null as well as true or false, here and in
	 * getEnabled.
	 */
	Boolean getPromise();

	Double getTimelimit();

	String getNumberrule();

	String getMetatype();

	Date getCreatedTime();

	Integer getCreatedUserId();

	String getRemark();

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	String getGuid();

	String getRealmGuid();

	Integer getBusinessgroupId();

	Integer getBusinesstypeId();

	Integer getBusinessModel();

	Integer getReferenceBusinessId();

	Boolean getEnabled();

	Integer getParentId();

	void setParentId(Integer parentId);

	Double getLegalTimeLimit();

	String getBusinessCode();

	Double getValidityCertificate();
}
