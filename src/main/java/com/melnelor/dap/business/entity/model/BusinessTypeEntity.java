/*
 * Maps one row of DAP_BUSINESSTYPE: a business type with name, code, remark, sort number, guid and
 * realm guid, plus six Boolean switches for forms, reports, process, roles, materials and states.
 * The mapping annotations sit on the getters, so the provider uses property access and persists
 * every getter and setter pair, including any pair that has no @Column. The id comes from the
 * S_DAP_BUSINESSTYPE sequence on insert, one value per row.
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
 * The GUID and SORTNO indexes support queries that filter or sort on those columns. Every row
 * written through this class stores "base" as its discriminator.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "base")
@Table(name = "DAP_BUSINESSTYPE", indexes = { @Index(columnList = "GUID"), @Index(columnList = "SORTNO") })
@DataBase("model")
public class BusinessTypeEntity implements Serializable, BusinessType, AuditableEntity {

	// Keep this value fixed, or instances serialized earlier can no longer be deserialized.
	private static final long serialVersionUID = -531913645815128294L;
	private Integer id;
	private String typeName;
	private String typeCode;
	private String remark;
	private Integer sortNo;
	private String guid;
	// Each switch is a Boolean wrapper that starts as null, so code reading these flags must treat
	// null separately from false.
	private Boolean formEnabled;
	private Boolean reportEnabled;
	private Boolean proessEnabled;
	private Boolean roleEnabled;
	private Boolean materialEnabled;
	private Boolean stateEnabled;
	private String realmGuid;

	// JPA needs this no-argument constructor to create instances when it loads rows.
	public BusinessTypeEntity() {
	}

	// Sets only id and leaves every other property null, including all six switches.
	public BusinessTypeEntity(Integer id) {
		this.id = id;
	}

	// With allocationSize 1, every insert fetches a fresh value from S_DAP_BUSINESSTYPE, starting
	// at 1.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSTYPE", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "TYPENAME", length = 200)
	public String getTypeName() {
		return this.typeName;
	}

	// The argument is stored in typeName, which maps to the TYPENAME column (up to 200
	// characters).
	@Override
	public void setTypeName(String businessname) {
		this.typeName = businessname;
	}

	@Override
	@Column(name = "REMARK", length = 2000)
	public String getRemark() {
		return this.remark;
	}

	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	@Column(name = "SORTNO")
	public Integer getSortNo() {
		return this.sortNo;
	}

	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	@Override
	@Column(name = "GUID", length = 50)
	public String getGuid() {
		return this.guid;
	}

	@Override
	public void setGuid(String guid) {
		this.guid = guid;
	}

	@Override
	@Column(name = "FORMENABLED")
	public Boolean getFormEnabled() {
		return this.formEnabled;
	}

	@Override
	public void setFormEnabled(Boolean formEnabled) {
		this.formEnabled = formEnabled;
	}

	@Override
	@Column(name = "REPORTENABLED")
	public Boolean getReportEnabled() {
		return this.reportEnabled;
	}

	@Override
	public void setReportEnabled(Boolean reportEnabled) {
		this.reportEnabled = reportEnabled;
	}

	@Override
	@Column(name = "PROESSENABLED")
	public Boolean getProessEnabled() {
		return this.proessEnabled;
	}

	@Override
	public void setProessEnabled(Boolean proessEnabled) {
		this.proessEnabled = proessEnabled;
	}

	@Override
	@Column(name = "ROLEENABLED")
	public Boolean getRoleEnabled() {
		return this.roleEnabled;
	}

	@Override
	public void setRoleEnabled(Boolean roleEnabled) {
		this.roleEnabled = roleEnabled;
	}

	@Override
	@Column(name = "MATERIALENABLED")
	public Boolean getMaterialEnabled() {
		return this.materialEnabled;
	}

	@Override
	public void setMaterialEnabled(Boolean materialEnabled) {
		this.materialEnabled = materialEnabled;
	}

	@Override
	@Column(name = "STATEENABLED")
	public Boolean getStateEnabled() {
		return this.stateEnabled;
	}

	@Override
	public void setStateEnabled(Boolean stateEnabled) {
		this.stateEnabled = stateEnabled;
	}

	@Override
	@Column(name = "TYPECODE", length = 64)
	public String getTypeCode() {
		return typeCode;
	}

	@Override
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	// This getter has no @Column, but property access still persists it. The provider picks the
	// column name and length by its default rules, so renaming this property changes the column it
	// maps to.
	@Override
	public String getRealmGuid() {
		return realmGuid;
	}

	@Override
	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}

}
