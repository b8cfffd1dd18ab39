/* Stand-in for the platform's material module: a material relation, table DCC_MATERIALRELATION. */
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
@Table(name = "DCC_MATERIALRELATION")
public class MaterialRelationEntity implements Serializable, MaterialRelation {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_MATERIALRELATION", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	private Integer id;

	@Column(name = "SOURCEBUSINESSID")
	private Integer sourceBusinessId;

	@Column(name = "SOURCEMATERIALCATEGORYID")
	private Integer sourceMaterialCategoryId;

	@Column(name = "SOURCEMATERIALDIRECTORYID")
	private Integer sourceMaterialDirectoryId;

	@Column(name = "TARGETBUSINESSID")
	private Integer targetBusinessId;

	@Column(name = "TARGETMATERIALCATEGORYID")
	private Integer targetMaterialCategoryId;

	@Column(name = "TARGETMATERIALDIRECTORYID")
	private Integer targetMaterialDirectoryId;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public Integer getSourceBusinessId() {
		return sourceBusinessId;
	}

	public void setSourceBusinessId(Integer sourceBusinessId) {
		this.sourceBusinessId = sourceBusinessId;
	}

	@Override
	public Integer getSourceMaterialCategoryId() {
		return sourceMaterialCategoryId;
	}

	public void setSourceMaterialCategoryId(Integer sourceMaterialCategoryId) {
		this.sourceMaterialCategoryId = sourceMaterialCategoryId;
	}

	@Override
	public Integer getSourceMaterialDirectoryId() {
		return sourceMaterialDirectoryId;
	}

	public void setSourceMaterialDirectoryId(Integer sourceMaterialDirectoryId) {
		this.sourceMaterialDirectoryId = sourceMaterialDirectoryId;
	}

	@Override
	public Integer getTargetBusinessId() {
		return targetBusinessId;
	}

	public void setTargetBusinessId(Integer targetBusinessId) {
		this.targetBusinessId = targetBusinessId;
	}

	@Override
	public Integer getTargetMaterialCategoryId() {
		return targetMaterialCategoryId;
	}

	public void setTargetMaterialCategoryId(Integer targetMaterialCategoryId) {
		this.targetMaterialCategoryId = targetMaterialCategoryId;
	}

	@Override
	public Integer getTargetMaterialDirectoryId() {
		return targetMaterialDirectoryId;
	}

	public void setTargetMaterialDirectoryId(Integer targetMaterialDirectoryId) {
		this.targetMaterialDirectoryId = targetMaterialDirectoryId;
	}
}
