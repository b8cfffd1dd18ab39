/*
 * Maps one row of DAP_PROCESSGROUPRELATION, which links a process group id to a business process
 * id with a sort number. Both ids are plain integer columns with no relationship mapping. The
 * mapping declares no unique constraint on the pair, so the table itself allows the same pair to
 * appear more than once.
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
 * Each foreign key column has its own index, so lookups from the group side and from the process
 * side can both use one. Rows written here store "base" as discriminator.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "base")
@Table(name = "DAP_PROCESSGROUPRELATION",
		indexes = { @Index(columnList = "FK_PROCESSGROUP_ID"),
					@Index(columnList = "FK_BUSINESSPROCESS_ID") })
@DataBase("model")
public class ProcessGroupRelationEntity implements Serializable,ProcessGroupRelation,AuditableEntity {

	// Keep this value fixed, or previously serialized instances can no longer be read back.
	private static final long serialVersionUID = 7167307634148518480L;
	private Integer id;
	private Integer processGroupId;
	private Integer businessProcessId;
	private Integer sortNo;
	// The class declares no constructor, so JPA uses the implicit no-argument one and every value
	// starts as null. The id comes from S_DAP_PROCESSGROUPRELATION, one value per insert.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_PROCESSGROUPRELATION", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	@Column(name = "FK_PROCESSGROUP_ID")
	public Integer getProcessGroupId() {
		return processGroupId;
	}
	@Override
	public void setProcessGroupId(Integer processGroupId) {
		this.processGroupId = processGroupId;
	}
	@Override
	@Column(name = "FK_BUSINESSPROCESS_ID")
	public Integer getBusinessProcessId() {
		return businessProcessId;
	}
	@Override
	public void setBusinessProcessId(Integer businessProcessId) {
		this.businessProcessId = businessProcessId;
	}
	// sortNo is nullable and is not checked for uniqueness within a group, so two links may share
	// an order value.
	@Override
	@Column(name = "SORTNO")
	public Integer getSortNo() {
		return sortNo;
	}
	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
	
}
