/* Stand-in for the platform's business data engine: a property of a business data object (name = physical column name, logicName = logical name, dataType = XML schema type), table DCC_DATAOBJECTPROPERTY. */
package com.melnelor.dcc.bde.entity.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "DCC_DATAOBJECTPROPERTY")
public class DataObjectPropertyEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_DATAOBJECTPROPERTY", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	private Integer id;

	@Column(name = "FK_DATAOBJECT_ID")
	private Integer dataObjectId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "LOGICNAME")
	private String logicName;

	@Column(name = "DATATYPE")
	private String dataType;

	@Column(name = "SORTNO")
	private Integer sortNo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getDataObjectId() {
		return dataObjectId;
	}

	public void setDataObjectId(Integer dataObjectId) {
		this.dataObjectId = dataObjectId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogicName() {
		return logicName;
	}

	public void setLogicName(String logicName) {
		this.logicName = logicName;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
}
