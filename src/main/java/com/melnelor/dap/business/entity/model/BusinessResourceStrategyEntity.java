/*
 * Maps one row of DAP_B_R_STRATEGY, holding integer strategy codes for one business across five
 * resource kinds: data models, processes, forms, reports and materials. A row points to its
 * business only through the indexed FK_BUSINESS_ID column. No unique constraint is declared on
 * that column, so nothing in this mapping stops two rows for the same business. JPA reaches the
 * row through the annotated getters, and ids are drawn one at a time from S_DAP_B_R_STRATEGY.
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
 * 业务系统用到的资源权限
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_B_R_STRATEGY", indexes = { @Index(columnList = "FK_BUSINESS_ID")})
@DataBase("model")
public class BusinessResourceStrategyEntity implements Serializable, BusinessResourceStrategy, AuditableEntity {
	private static final long serialVersionUID = 7102111193617062231L;
	private Integer id;
	private Integer businessId;
	// Each strategy is a nullable Integer, so an empty column loads as null and unboxing it throws
	// NullPointerException.
	private Integer dataModelStrategy;
	private Integer processStrategy;
	private Integer formStrategy;
	private Integer reportStrategy;
	private Integer materialStrategy;
	
	public BusinessResourceStrategyEntity() {
	}
	
	// Builds an instance with only the id set, leaving the business key and every strategy null.
	public BusinessResourceStrategyEntity(Integer id) {
		this.id = id;
	}

	// Precision 10 matches the ten digits of the largest int, 2147483647, so every Integer id fits
	// the column.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_B_R_STRATEGY", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false, precision = 10, scale = 0)
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "FK_BUSINESS_ID", precision = 10, scale = 0)
	public Integer getBusinessId() {
		return this.businessId;
	}

	@Override
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	// nullable = true matches the JPA default. Each strategy setter stores its argument without
	// checking it against any set of known codes.
	@Override
	@Column(name = "DATAMODELSTRATEGY", nullable = true, precision = 10, scale = 0)
	public Integer getDataModelStrategy() {
		return this.dataModelStrategy;
	}

	public void setDataModelStrategy(Integer dataModelStrategy) {
		this.dataModelStrategy = dataModelStrategy;
	}

	@Override
	@Column(name = "PROCESSSTRATEGY", nullable = true, precision = 10, scale = 0)
	public Integer getProcessStrategy() {
		return this.processStrategy;
	}

	public void setProcessStrategy(Integer processStrategy) {
		this.processStrategy = processStrategy;
	}

	@Override
	@Column(name = "FORMSTRATEGY", nullable = true, precision = 10, scale = 0)
	public Integer getFormStrategy() {
		return this.formStrategy;
	}

	public void setFormStrategy(Integer formStrategy) {
		this.formStrategy = formStrategy;
	}

	@Override
	@Column(name = "REPORTSTRATEGY", nullable = true, precision = 10, scale = 0)
	public Integer getReportStrategy() {
		return this.reportStrategy;
	}

	public void setReportStrategy(Integer reportStrategy) {
		this.reportStrategy = reportStrategy;
	}

	@Override
	@Column(name = "MATERIALSTRATEGY", nullable = true, precision = 10, scale = 0)
	public Integer getMaterialStrategy() {
		return this.materialStrategy;
	}

	public void setMaterialStrategy(Integer materialStrategy) {
		this.materialStrategy = materialStrategy;
	}

}
