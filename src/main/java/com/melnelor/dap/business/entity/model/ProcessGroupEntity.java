/*
 * Maps one row of DAP_PROCESSGROUP with name, code, numeric type, parent value, sort number and
 * remark. Because the mapping sits on the getters, the provider uses property access. parent is a
 * plain integer column with no relationship mapping, so nothing here loads or checks the row it
 * refers to, and a null parent is stored as null.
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
 * The PARENT index supports queries that select groups by their parent value. Rows written here
 * store "base" as discriminator.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "base")
@Table(name = "DAP_PROCESSGROUP",
		indexes = { @Index(columnList = "PARENT") })
@DataBase("model")
public class ProcessGroupEntity implements Serializable,ProcessGroup,AuditableEntity {

	// Keep this value fixed so earlier serialized instances stay readable.
	private static final long serialVersionUID = -8121693631869414151L;
	private Integer id;
	private String name;
	private String code;
	private Integer type;
	private Integer parent;
	private Integer sortNo;
	private String remark;
	// JPA needs this no-argument constructor to instantiate loaded rows.
	public ProcessGroupEntity(){
		
	}
	// Sets every value except id, which stays null until the S_DAP_PROCESSGROUP sequence supplies
	// it on insert.
	public ProcessGroupEntity(String name, String code, Integer type,
			Integer parent, Integer sortNo, String remark) {
		this.name = name;
		this.code = code;
		this.type = type;
		this.parent = parent;
		this.sortNo = sortNo;
		this.remark = remark;
	}
	// With allocationSize 1, one sequence value is fetched for each row inserted.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_PROCESSGROUP", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	@Column(name = "NAME",length=200)
	public String getName() {
		return name;
	}
	@Override
	public void setName(String name) {
		this.name = name;
	}
	@Override
	@Column(name = "CODE",length=200)
	public String getCode() {
		return code;
	}
	@Override
	public void setCode(String code) {
		this.code = code;
	}
	// type is a bare Integer. This class defines no set of allowed values, and it accepts null.
	@Override
	@Column(name = "TYPE")
	public Integer getType() {
		return type;
	}
	@Override
	public void setType(Integer type) {
		this.type = type;
	}
	@Override
	@Column(name = "PARENT")
	public Integer getParent() {
		return parent;
	}
	@Override
	public void setParent(Integer parent) {
		this.parent = parent;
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
	@Column(name = "REMARK",length=2000)
	public String getRemark() {
		return remark;
	}
	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
