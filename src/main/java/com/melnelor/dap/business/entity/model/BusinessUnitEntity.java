/*
 * Maps one row of DAP_BUSINESSUNIT, which links a business id to a unit id and stores business,
 * unit and organization names and an org id beside them as plain columns. Unlike its neighbors,
 * the class implements only BusinessUnit, not Serializable or AuditableEntity, and has no
 * serialVersionUID. The names are stored exactly as the setters receive them. Nothing here derives
 * them from the ids or keeps them in step when the named rows change.
 */
package com.melnelor.dap.business.entity.model;

import com.melnelor.bdf.base.data.DataBase;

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
 * Rows from this class store "base" in the discriminator column. FK_BUSINESS_ID and FK_UNIT_ID are
 * indexed for lookups from either side, but they are plain integers with no relationship mapping.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "base")
@Table(name = "DAP_BUSINESSUNIT", indexes = {
		@Index(columnList = "FK_BUSINESS_ID"),
	    @Index(columnList = "FK_UNIT_ID") })
@DataBase("model")
public class BusinessUnitEntity implements BusinessUnit {

	private Integer id;
	private Integer businessId;
	private Integer unitId;
	private String businessName;
	private String unitName;
	private Integer orgId;
	private String orgName;
	// The id comes from S_DAP_BUSINESSUNIT, one value per insert because allocationSize is 1, and
	// stays null until persist.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSUNIT", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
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
	@Override
	@Column(name = "FK_UNIT_ID")
	public Integer getUnitId() {
		return unitId;
	}
	@Override
	public void setUnitId(Integer unitId) {
		this.unitId = unitId;
	}
	@Override
	@Column(name = "BUSINESSNAME",length=100)
	public String getBusinessName() {
		return businessName;
	}
	@Override
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	@Override
	@Column(name = "UNITNAME",length=100)
	public String getUnitName() {
		return unitName;
	}
	@Override
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	// orgId is stored on its own. Nothing in this class checks that it matches orgName or the unit
	// it sits beside.
	@Override
	@Column(name = "ORGID")
	public Integer getOrgId() {
		return orgId;
	}
	@Override
	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}
	@Override
	@Column(name = "ORGNAME",length=100)
	public String getOrgName() {
		return orgName;
	}
	@Override
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
