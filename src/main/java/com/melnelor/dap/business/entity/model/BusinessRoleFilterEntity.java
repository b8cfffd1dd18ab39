/*
 * Maps one row of DAP_BusinessRoleFilter, which attaches a filter to a business role. The filter
 * has a type, an inline script of up to 2000 characters and a key to a system script, stored
 * beside business, role GUID and role id keys. JPA uses the annotated getters. The class declares
 * no constructor, so Java supplies the public no-argument one that JPA needs, and it does not
 * implement Serializable.
 */
package com.melnelor.dap.business.entity.model;

import com.melnelor.bdf.base.data.DataBase;
import com.melnelor.dcc.audit.AuditableEntity;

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
 * The single composite index leads with FK_BUSINESS_ID, so it serves lookups by business alone or
 * by business and role GUID together.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BusinessRoleFilter", indexes = { @Index(columnList = "FK_BUSINESS_ID,FK_BUSINESSROLE_GUID") })
@DataBase("model")
public class BusinessRoleFilterEntity implements BusinessRoleFilter, AuditableEntity {
	// Both a role GUID string and a role integer id are stored, and nothing here keeps the two
	// consistent with each other.
	private Integer id;
	private Integer businessId;
	private String businessRoleGuid;
	private Integer roleId;
	private Integer filterType;
	private String filterScript;
	private Integer systemScriptId;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_BusinessRoleFilter", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "FILTERTYPE")
	public Integer getFilterType() {
		return filterType;
	}

	public void setFilterType(Integer filterType) {
		this.filterType = filterType;
	}

	// The 2000-character limit is on the column only; the setter stores a script of any length.
	@Column(name = "FILTERSCRIPT",length=2000)
	public String getFilterScript() {
		return filterScript;
	}

	public void setFilterScript(String filterScript) {
		this.filterScript = filterScript;
	}

	@Column(name="FK_SYSTEMSCRIPT_ID")
	public Integer getSystemScriptId() {
		return systemScriptId;
	}

	public void setSystemScriptId(Integer systemScriptId) {
		this.systemScriptId = systemScriptId;
	}
	@Column(name="FK_BUSINESSROLE_GUID")
	public String getBusinessRoleGuid() {
		return businessRoleGuid;
	}

	public void setBusinessRoleGuid(String businessRoleGuid) {
		this.businessRoleGuid = businessRoleGuid;
	}
	@Column(name="FK_ROLE_ID")
	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
	@Column(name="FK_BUSINESS_ID")
	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
	
}
