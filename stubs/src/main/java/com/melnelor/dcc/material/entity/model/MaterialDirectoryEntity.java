/* Stand-in for the platform's material module: a material directory, table DCC_MATERIALDIRECTORY. */
package com.melnelor.dcc.material.entity.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "DCC_MATERIALDIRECTORY")
public class MaterialDirectoryEntity implements Serializable, MaterialDirectory {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_MATERIALDIRECTORY", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	private Integer id;

	@Column(name = "DIRECTORYNAME")
	private String directoryName;

	@Column(name = "FK_MATERIALCATEGORY_ID")
	private Integer materialCategoryId;

	@Column(name = "SORTNO")
	private Integer sortNo;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getDirectoryName() {
		return directoryName;
	}

	public void setDirectoryName(String directoryName) {
		this.directoryName = directoryName;
	}

	@Override
	public Integer getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Integer materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	@Override
	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
}
