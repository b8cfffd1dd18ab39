/*
 * Maps one row of the DAP_BUSINESSPROCESS table to a mutable bean whose JPA annotations sit on the
 * getters, so the persistence provider reads and writes state through the getter and setter pairs
 * rather than the fields. The row refers to a business, a process, a data model and an active
 * snapshot by plain integer or string keys instead of entity relationships, so loading it never
 * loads those linked rows. Each id comes from the S_DAP_BUSINESSPROCESS sequence on insert, and
 * every other property stays null until set.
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
 * The four single-column indexes cover the process, data model, snapshot and business keys, so a
 * lookup on any one of them alone can use an index when the schema is generated from these
 * annotations.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESSPROCESS", indexes = { @Index(columnList = "FK_PROCESS_ID"),
		@Index(columnList = "FK_DATAMODEL_ID"), @Index(columnList = "ACTIVESNAPSHOTID"),
		@Index(columnList = "FK_BUSINESS_ID") })
@DataBase("model")
public class BusinessProcessEntity implements Serializable, BusinessProcess, AuditableEntity {

	private static final long serialVersionUID = -1347703427304507118L;
	// All fields are wrapper types, so a NULL column loads as null; unboxing a null enable or
	// subprocess in a condition throws NullPointerException.
	private Integer id;
	private Double timelimit;
	private Date createdTime;
	private Integer createdUserId;
	private Boolean subprocess;
	private String processname;
	private Boolean enable;
	private Integer sortNo;
	private Integer processId;
	private Integer datamodelId;
	private String activesnapshotid;
	private Integer businessId;

	public BusinessProcessEntity() {
	}

	// With allocationSize 1 each insert draws its own value from the sequence, so starting from
	// initialValue 1 the first saved row gets 1 and the next gets 2, with no block of ids reserved
	// ahead. The @Id on this getter is also what makes the whole entity use property access.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator",
	sequenceName = "S_DAP_BUSINESSPROCESS", initialValue = 1,
	allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "TIMELIMIT", precision = 10)
	public Double getTimelimit() {
		return timelimit;
	}

	@Override
	public void setTimelimit(Double timelimit) {
		this.timelimit = timelimit;
	}

	// TIMESTAMP keeps the time of day as well as the date. The getter hands back the stored Date
	// object itself, so a caller that changes it in place changes this entity's state.
	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATEDTIME", length = 7)
	public Date getCreatedTime() {
		return createdTime;
	}

	@Override
	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	@Override
	@Column(name = "CREATEDUSERID")
	public Integer getCreatedUserId() {
		return createdUserId;
	}

	@Override
	public void setCreatedUserId(Integer createdUserId) {
		this.createdUserId = createdUserId;
	}

	@Override
	@Column(name = "SUBPROCESS")
	public Boolean getSubprocess() {
		return subprocess;
	}

	@Override
	public void setSubprocess(Boolean subprocess) {
		this.subprocess = subprocess;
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
	@Column(name = "SORTNO")
	public Integer getSortNo() {
		return sortNo;
	}

	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	@Override
	@Column(name = "FK_DATAMODEL_ID")
	public Integer getDatamodelId() {
		return datamodelId;
	}

	@Override
	public void setDatamodelId(Integer datamodelId) {
		this.datamodelId = datamodelId;
	}

	// The 128-character bound applies to the column only; the setter stores whatever string it is
	// given.
	@Override
	@Column(name = "ACTIVESNAPSHOTID", length = 128)
	public String getActivesnapshotid() {
		return activesnapshotid;
	}

	@Override
	public void setActivesnapshotid(String activesnapshotid) {
		this.activesnapshotid = activesnapshotid;
	}

	@Override
	@Column(name = "FK_PROCESS_ID")
	public Integer getProcessId() {
		return processId;
	}

	@Override
	public void setProcessId(Integer processId) {
		this.processId = processId;
	}

	@Override
	@Column(name="FK_BUSINESS_ID")
	public Integer getBusinessId() {
		return businessId;
	}

	@Override
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
	@Override
	@Column(name="PROCESSNAME")
	public String getProcessname() {
		return processname;
	}

	public void setProcessname(String processname) {
		this.processname = processname;
	}
	
}
