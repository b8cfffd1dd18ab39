/*
 * Declares the link between a business and a material category, carrying the category name and an
 * alias. id, createdUserId and enable are read-only, and every other property has a setter.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A material category attached to a business, implemented by BusinessMaterialEntity.
 */
public interface BusinessMaterial {

	Integer getId();

	Date getCreatedTime();

	void setCreatedTime(Date createdTime);

	Integer getCreatedUserId();

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	Boolean getEnable();

	String getRemark();

	void setRemark(String remark);

	Integer getBusinessId();

	void setBusinessId(Integer businessId);

	Integer getMaterialCategoryId();

	void setMaterialCategoryId(Integer materialCategoryId);

	String getCategoryName();

	void setCategoryName(String categoryName);

	String getAlias();

	void setAlias(String alias);
}
