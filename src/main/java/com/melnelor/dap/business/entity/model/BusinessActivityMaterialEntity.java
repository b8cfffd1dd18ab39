/*
 * Maps a row of DAP_B_A_MATERIAL, which links a material category and a business material to an
 * activity and a business through four indexed integer keys. Each link also holds a sort number,
 * enabled and open flags, and a filter text. As in the other entities of this package, annotations
 * on the getters put JPA in property access and no relationship is mapped. The default
 * single-table discriminator stores base for this class.
 */
package com.melnelor.dap.business.entity.model;

import com.melnelor.bdf.base.data.DataBase;
import com.melnelor.dcc.audit.AuditableEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 活动材料关系表<br>
 * 带相对路径的文件名：com.melnelor.dap.business.entity.model.BusinessActivityMaterialEntity.java <br>
 *
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_B_A_MATERIAL", indexes = { @Index(columnList = "FK_BUSINESSMATERIAL_ID"),
		@Index(columnList = "FK_MATERIALCATEGORY_ID"), @Index(columnList = "FK_ACTIVITY_ID"),
		@Index(columnList = "FK_BUSINESS_ID") })
@DataBase(value = "model")
public class BusinessActivityMaterialEntity implements Serializable, BusinessActivityMaterial, AuditableEntity {

	// Keeps serialized instances compatible across builds as long as the fields stay compatible.
	private static final long serialVersionUID = -7204432010210889343L;

	private Integer id; // ID

	private Integer sortNo; // SORTNO

	private Boolean enable; // ENABLE

	// Unlike the form link's open property, this one is named isopen. Entity queries must use
	// isopen, while the column is still ISOPEN.
	private Boolean isopen; // ISOPEN

	private String filter; // FILTER

	private Integer materialCategoryId; // FK_MATERIALCATEGORY_ID

	private Integer businessMaterialId; // FK_BUSINESSMATERIAL_ID

	private Integer activityId; // FK_ACTIVITY_ID

	private Integer businessId; // FK_BUSINESS_ID

	// Ids come from the S_DAP_B_R_ACTIVITYMATERIAL sequence, one per insert starting at 1. A new
	// instance has a null id until it is persisted.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_B_R_ACTIVITYMATERIAL", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "SORTNO")
	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	// A null flag is stored as NULL rather than false, because the field is a Boolean wrapper.
	@Override
	@Column(name = "ENABLE", precision = 1, scale = 0)
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	@Override
	@Column(name = "ISOPEN", precision = 1, scale = 0)
	public Boolean getIsopen() {
		return isopen;
	}

	public void setIsopen(Boolean isopen) {
		this.isopen = isopen;
	}

	// Only the column definition limits the filter to 1024 characters; no code here checks it.
	@Override
	@Column(name = "FILTER", length = 1024)
	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	// The category key and the business-material key are separate nullable columns, and nothing in
	// this class requires either one to be set.
	@Override
	@Column(name = "FK_MATERIALCATEGORY_ID")
	public Integer getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Integer materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	@Override
	@Column(name = "FK_BUSINESSMATERIAL_ID")
	public Integer getBusinessMaterialId() {
		return businessMaterialId;
	}

	@Override
	public void setBusinessMaterialId(Integer businessMaterialId) {
		this.businessMaterialId = businessMaterialId;
	}

	@Override
	@Column(name = "FK_ACTIVITY_ID")
	public Integer getActivityId() {
		return activityId;
	}

	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}

	@Override
	@Column(name = "FK_BUSINESS_ID")
	public Integer getBusinessId() {
		return businessId;
	}

	@Override
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
}
