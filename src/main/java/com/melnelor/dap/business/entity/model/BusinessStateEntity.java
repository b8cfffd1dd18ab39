/*
 * Maps one row of DAP_BUSINESSSTATE, which pairs a business id with a state id and also holds a
 * sort number, an enable flag and creation audit values. The id mapping sits on getId, so the
 * provider uses property access and reads and writes every value through the getters and setters,
 * not the fields. The business and state references are bare integer columns with no relationship
 * mapping, so loading a row never loads or checks the rows they name.
 */
package com.melnelor.dap.business.entity.model;

import com.melnelor.bdf.base.data.DataBase;
import com.melnelor.dcc.audit.AuditableEntity;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * No inheritance strategy is given, so the single-table default applies and every row saved
 * through this class stores "base" in the discriminator column. The two indexes serve queries that
 * filter by business id or by state id.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "base")
@Table(name = "DAP_BUSINESSSTATE", indexes = {
		@Index(columnList = "FK_BUSINESS_ID"),
		@Index(columnList = "FK_STATE_ID") })
@DataBase("model")
public class BusinessStateEntity implements Serializable,BusinessState,AuditableEntity {

	// Keep this value fixed so instances serialized earlier can still be read; changing it makes
	// those copies fail to deserialize.
	private static final long serialVersionUID = -6932808951558988974L;
	private Integer id;
	private Date createtime;
	private Integer createuserid;
	private Integer sortNo;
	private Boolean enable;
	private Integer businessid;
	private Integer stateid;
	
	// With allocationSize 1, each insert takes its own value from S_DAP_BUSINESSSTATE and no block
	// of ids is reserved ahead. The id stays null until the entity is persisted.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSSTATE", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATEDTIME", length = 7)
	public Date getCreatetime() {
		return this.createtime;
	}

	@Override
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	@Override
	@Column(name = "CREATEDUSERID")
	public Integer getCreateuserid() {
		return this.createuserid;
	}

	@Override
	public void setCreateuserid(Integer createuserid) {
		this.createuserid = createuserid;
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
	// This is a Boolean wrapper, so a row may hold null here as well as true or false, and readers
	// must handle all three.
	@Override
	@Column(name = "ENABLE",precision = 1, scale = 0)
	public Boolean getEnable() {
		return this.enable;
	}

	@Override
	public void setEnable(Boolean enable) {
		this.enable = enable;
	}
	@Override
	@Column(name = "FK_BUSINESS_ID")
	public Integer getBusinessid() {
		return this.businessid;
	}

	@Override
	public void setBusinessid(Integer businessid) {
		this.businessid = businessid;
	}
	@Override
	@Column(name = "FK_STATE_ID")
	public Integer getStateid() {
		return this.stateid;
	}

	@Override
	public void setStateid(Integer stateid) {
		this.stateid = stateid;
	}
}
