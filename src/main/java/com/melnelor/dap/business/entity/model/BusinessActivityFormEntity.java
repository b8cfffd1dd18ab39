/*
 * Maps a row of DAP_B_A_FORM, which links a form and a business form to an activity and a business
 * through four indexed integer key columns. Each link also carries a sort number, an enabled flag,
 * an open flag and a filter text. The mapping annotations sit on the getters, so the provider
 * reaches state through these accessors. The keys are not entity relationships, so loading a row
 * reads no linked rows. No constructor is declared, so only the implicit no-argument one exists,
 * which is the one JPA uses.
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
 * 业务表单和活动中关系表<br>
 * 带相对路径的文件名：com.melnelor.dap.business.entity.model.BusinessActivityFormEntity.java <br>
 *
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_B_A_FORM", indexes = { @Index(columnList = "FK_FORM_ID"), @Index(columnList = "FK_ACTIVITY_ID"),
		@Index(columnList = "FK_BUSINESSFORM_ID"), @Index(columnList = "FK_BUSINESS_ID") })
@DataBase(value = "model")
public class BusinessActivityFormEntity implements Serializable, BusinessActivityForm, AuditableEntity {

	private static final long serialVersionUID = -4414272279502085733L;

	private Integer id; // ID

	private Integer sortNo; // SORTNO

	private Boolean enable; // ENABLE

	private Boolean open; // ISOPEN

	private String filter; // FILTER

	private Integer formId; // FK_FORM_ID

	private Integer businessformId; // FK_BUSINESSFORM_ID

	private Integer activityId; // FK_ACTIVITY_ID

	private Integer businessId; // FK_BUSINESS_ID

	// Ids come from the S_DAP_B_R_ACTIVITYFORM sequence, one value per insert starting at 1, and
	// stay null on a new instance until it is persisted.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_B_R_ACTIVITYFORM", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	// sortNo is a nullable Integer, so rows with no sort number can exist, and any ordering by it
	// must decide where nulls go.
	@Override
	@Column(name = "SORTNO")
	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	@Override
	@Column(name = "ENABLE", precision = 1, scale = 0)
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	// The Java property open maps to the column ISOPEN. Entity queries use open, and native SQL
	// uses ISOPEN.
	@Override
	@Column(name = "ISOPEN", precision = 1, scale = 0)
	public Boolean getOpen() {
		return open;
	}

	public void setOpen(Boolean open) {
		this.open = open;
	}

	// The 1024-character limit exists only in the column definition; nothing here validates the
	// text.
	@Override
	@Column(name = "FILTER", length = 1024)
	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	@Column(name = "FK_FORM_ID")
	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}

	@Override
	@Column(name = "FK_BUSINESSFORM_ID")
	public Integer getBusinessformId() {
		return businessformId;
	}

	@Override
	public void setBusinessformId(Integer businessformId) {
		this.businessformId = businessformId;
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
