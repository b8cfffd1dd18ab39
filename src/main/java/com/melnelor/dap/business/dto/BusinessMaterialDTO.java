/*
 * Holds one material category attached to a business as plain get/set properties, each null until
 * set. categoryName is carried alongside materialCategoryId, and nothing here keeps the two in
 * step when one of them changes.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: Material category attached to a business.
 */
public class BusinessMaterialDTO implements Serializable {

	/**
	 * Fixed version id; without it, adding a field would change the derived id and older streams
	 * would fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private Date createdTime;
	private Integer createdUserId;
	private Integer sortNo;
	private String remark;
	/**
	 * Boolean wrapper, so null, true and false are three distinct states.
	 */
	private Boolean enable;
	private String categoryName;
	private Integer businessId;
	private Integer materialCategoryId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns the stored Date itself, and setCreatedTime keeps the reference it is given, so both
	 * sides share one mutable instance.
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

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public Integer getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Integer materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}
}
