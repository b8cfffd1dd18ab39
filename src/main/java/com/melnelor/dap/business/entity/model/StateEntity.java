/*
 * Maps one row of DAP_STATE holding a state name, creation timestamp, remark, sort number, process
 * phase, guid and resource name. Because the mapping is on the getters, the provider uses property
 * access, so RESOURCENAME is persisted through its annotated getter like the other columns. The
 * three constructors differ only in how many values they fill. Any value they leave unset stays
 * null.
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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Only the primary key is indexed here. Queries on guid or name have no declared index to use.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "base")
@Table(name = "DAP_STATE")
@DataBase("model")
public class StateEntity implements Serializable,State,AuditableEntity {
	/**
	 * Keep this value fixed so earlier serialized instances still deserialize.
	 */
	private static final long serialVersionUID = -3789752781938244334L;
	private Integer id;
	private String statename;
	private Date createdTime;
	private String remark;
	private Integer sortNo;
	private String processphase;
	private String guid;
	private String resourcename;
	
	/**
	 * JPA needs this no-argument constructor to instantiate loaded rows.
	 */
	public StateEntity(){
		
	}
	/**
	 * Sets only id and leaves every other value null.
	 */
	public StateEntity(Integer id) {
		this.id = id;
	}
	/**
	 * Fills every value. The resourceid argument is stored in guid, so it lands in the GUID column
	 * (up to 50 characters), and resourcename goes to RESOURCENAME.
	 */
	public StateEntity(Integer id, String statename, Date createdTime,
			String remark, Integer sortNo, String processphase, String resourceid
			,String resourcename) {
		this.id = id;
		this.statename = statename;
		this.createdTime = createdTime;
		this.remark = remark;
		this.sortNo = sortNo;
		this.processphase = processphase;
		this.guid = resourceid;
		this.resourcename=resourcename;
	}
	/**
	 * allocationSize 1 makes each insert take a single value from S_DAP_STATE, starting at 1.
	 */
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_STATE", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "STATENAME",length=200)
	public String getStatename() {
		return this.statename;
	}

	public void setStatename(String statename) {
		this.statename = statename;
	}

	/**
	 * Mapped as TIMESTAMP, so both the date and the time of day are kept, not the date alone.
	 */
	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATEDTIME", length = 7)
	public Date getCreatedTime() {
		return this.createdTime;
	}

	@Override
	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	@Override
	@Column(name = "REMARK",length=2000)
	public String getRemark() {
		return this.remark;
	}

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
	@Column(name = "PROCESSPHASE",length=200)
	public String getProcessphase() {
		return this.processphase;
	}

	public void setProcessphase(String processphase) {
		this.processphase = processphase;
	}

	@Override
	@Column(name = "GUID",length=50)
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	
	@Column(name = "RESOURCENAME",length=100)
	public String getResourcename() {
		return resourcename;
	}
	public void setResourcename(String resourcename) {
		this.resourcename = resourcename;
	}
	
}
