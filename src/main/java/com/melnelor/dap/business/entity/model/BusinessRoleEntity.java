/*
 * Maps one row of DAP_BUSINESSROLE, linking a business by integer key to a role identified by a
 * GUID string, with an enable flag. JPA uses the annotated getters. Ids come from
 * S_DAP_BUSINESSROLE, one per insert. toString gives a one-line text form of the row.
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
 * FK_BUSINESS_ID and FK_ROLE_GUID are indexed separately and are not declared unique together, so
 * this mapping allows the same role to be linked to a business more than once.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESSROLE", indexes = { @Index(columnList = "FK_BUSINESS_ID"),
		@Index(columnList = "FK_ROLE_GUID") })
@DataBase("model")
public class BusinessRoleEntity implements Serializable, BusinessRole, AuditableEntity {

	private static final long serialVersionUID = 7900415354171091178L;
	private Integer id;
	private Boolean enable;
	private Integer businessId;
	private String roleGuid;

	public BusinessRoleEntity() {
	}
	@Id
	@Override
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator",
	sequenceName = "S_DAP_BUSINESSROLE", initialValue = 1,
	allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "ENABLE", precision = 1, scale = 0)
	public Boolean getEnable() {
		return enable;
	}

	@Override
	public void setEnable(Boolean enable) {
		this.enable = enable;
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
	@Column(name="FK_ROLE_GUID")
	public String getRoleGuid() {
		return roleGuid;
	}
	@Override
	public void setRoleGuid(String roleGuid) {
		this.roleGuid = roleGuid;
	}
	// The label roleId carries the roleGuid value, and joining ", " with " enable" yields two
	// spaces. For id 5, enable true, businessId 3 and roleGuid abc it returns BusinessRoleEntity
	// [id=5,  enable=true, businessId=3, roleId=abc]. Null fields print as null.
	@Override
	public String toString() {
		return "BusinessRoleEntity [id=" + id + ", "
				+ " enable=" + enable + ", businessId=" + businessId
				+ ", roleId=" + roleGuid + "]";
	}
	
	
}
