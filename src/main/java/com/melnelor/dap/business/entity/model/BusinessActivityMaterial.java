/*
 * Declares the link between an activity and a business material. Only id, businessMaterialId and
 * businessId can be set through it, and the rest are read-only here.
 */
package com.melnelor.dap.business.entity.model;

/**
 * A business material linked to an activity, implemented by BusinessActivityMaterialEntity.
 */
public interface BusinessActivityMaterial {

	Integer getId();

	void setId(Integer id);

	Integer getSortNo();

	Boolean getEnable();

	Boolean getIsopen();

	String getFilter();

	Integer getMaterialCategoryId();

	Integer getBusinessMaterialId();

	void setBusinessMaterialId(Integer businessMaterialId);

	Integer getActivityId();

	Integer getBusinessId();

	void setBusinessId(Integer businessId);
}
