/*
 * Maps one row of DAP_BUSINESSPROCESSSTART, which pairs a bpid with a bpidrelation and tags the
 * pair with type and rtype values, all held as nullable integers. The JPA annotations sit on the
 * getters, so the provider uses property access. Each id is drawn singly from the
 * S_DAP_BUSINESSPROCESSSTART sequence. Three constructors build an empty, an id-only or a fully
 * populated instance.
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
 * Each of the four non-id columns has its own index, so filtering on any one of them alone can use
 * an index.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESSPROCESSSTART", indexes = { @Index(columnList = "BPID"), @Index(columnList = "BPIDRELATION"),
		@Index(columnList = "TYPE"), @Index(columnList = "RTYPE")})
@DataBase("model")
public class BusinessProcessStartEntity implements Serializable, BusinessProcessStart, AuditableEntity {

	private static final long serialVersionUID = -8742506669927237257L;
	private Integer id;
	private Integer bpid;
	private Integer bpidrelation;
	private Integer type;
	private Integer rtype;
	
	// Takes its arguments in the order id, bpid, bpidrelation, type, rtype. Because all five are
	// Integer, swapping two of them still compiles, so the caller must keep that order.
	public BusinessProcessStartEntity(Integer id, Integer bpid, Integer bpidrelation,
			Integer type,Integer rtype) {
		this.id = id;
		this.bpid = bpid;
		this.bpidrelation = bpidrelation;
		this.type = type;
		this.rtype = rtype;
	}
	
	// JPA needs this no-argument constructor to instantiate the rows it loads.
	public BusinessProcessStartEntity() {
	}

	// Leaves every field except id null.
	public BusinessProcessStartEntity(Integer id) {
		this.id = id;
	}

	// Precision 22 allows more digits than an Integer holds, so the largest id this class can
	// carry is 2147483647.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator",
	sequenceName = "S_DAP_BUSINESSPROCESSSTART", initialValue = 1,
	allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false, precision = 22, scale = 0)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "BPID", precision = 22, scale = 0)
	public Integer getBpid() {
		return bpid;
	}

	public void setBpid(Integer bpid) {
		this.bpid = bpid;
	}

	@Override
	@Column(name = "BPIDRELATION", precision = 22, scale = 0)
	public Integer getBpidrelation() {
		return bpidrelation;
	}

	public void setBpidrelation(Integer bpidrelation) {
		this.bpidrelation = bpidrelation;
	}

	@Override
	@Column(name = "TYPE", precision = 22, scale = 0)
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	@Column(name = "RTYPE", precision = 22, scale = 0)
	public Integer getRtype() {
		return rtype;
	}

	public void setRtype(Integer rtype) {
		this.rtype = rtype;
	}

}
