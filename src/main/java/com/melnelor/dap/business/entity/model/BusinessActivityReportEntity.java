/*
 * Maps a row of DAP_B_A_RPORT, which links a report and a business report to an activity and a
 * business through four indexed integer keys. Each link also has a sort number, an enabled flag
 * and a filter text, but unlike the form and material links it has no open flag. State is accessed
 * through the annotated getters. The keys are plain columns rather than relationships, and the
 * implicit no-argument constructor is the only constructor.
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
 * 业务活动和报表关系表<br>
 * 带相对路径的文件名：com.melnelor.dap.business.entity.model.BusinessActivityReportEntity.java <br>
 *
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_B_A_RPORT", indexes = { @Index(columnList = "FK_BUSINESSREPORT_ID"),
		@Index(columnList = "FK_REPORT_ID"), @Index(columnList = "FK_ACTIVITY_ID"),
		@Index(columnList = "FK_BUSINESS_ID") })
@DataBase(value = "model")
public class BusinessActivityReportEntity implements Serializable, BusinessActivityReport, AuditableEntity {

	private static final long serialVersionUID = 323243513539805382L;

	private Integer id; // ID

	private Integer sortNo; // SORTNO

	private Boolean enable; // ENABLE

	private String filter; // FILTER

	private Integer reportId; // FK_REPORT_ID

	private Integer businessreportId; // FK_BUSINESSREPORT_ID

	private Integer activityId; // FK_ACTIVITY_ID

	private Integer businessId; // FK_BUSINESS_ID

	// Ids are drawn one per insert from S_DAP_B_R_ACTIVITYREPORT, starting at 1. A new instance
	// has a null id until it is persisted.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_B_R_ACTIVITYREPORT", initialValue = 1, allocationSize = 1)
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

	// A null enable is stored as NULL and reads as neither true nor false.
	@Override
	@Column(name = "ENABLE", precision = 1, scale = 0)
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	// The 1024-character limit is set only by the column definition.
	@Override
	@Column(name = "FILTER", length = 1024)
	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	// The report key and the business-report key are separate nullable columns; nothing here links
	// one to the other.
	@Override
	@Column(name = "FK_REPORT_ID")
	public Integer getReportId() {
		return reportId;
	}

	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	@Override
	@Column(name = "FK_BUSINESSREPORT_ID")
	public Integer getBusinessreportId() {
		return businessreportId;
	}

	@Override
	public void setBusinessreportId(Integer businessreportId) {
		this.businessreportId = businessreportId;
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
