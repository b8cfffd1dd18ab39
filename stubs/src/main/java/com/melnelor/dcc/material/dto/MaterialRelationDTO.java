/* Stand-in for the platform's material module: the transfer form of a material relation. */
package com.melnelor.dcc.material.dto;

import java.io.Serializable;

public class MaterialRelationDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer sourceBusinessId;
	private Integer sourceMaterialCategoryId;
	private Integer sourceMaterialDirectoryId;
	private Integer targetBusinessId;
	private Integer targetMaterialCategoryId;
	private Integer targetMaterialDirectoryId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSourceBusinessId() {
		return sourceBusinessId;
	}

	public void setSourceBusinessId(Integer sourceBusinessId) {
		this.sourceBusinessId = sourceBusinessId;
	}

	public Integer getSourceMaterialCategoryId() {
		return sourceMaterialCategoryId;
	}

	public void setSourceMaterialCategoryId(Integer sourceMaterialCategoryId) {
		this.sourceMaterialCategoryId = sourceMaterialCategoryId;
	}

	public Integer getSourceMaterialDirectoryId() {
		return sourceMaterialDirectoryId;
	}

	public void setSourceMaterialDirectoryId(Integer sourceMaterialDirectoryId) {
		this.sourceMaterialDirectoryId = sourceMaterialDirectoryId;
	}

	public Integer getTargetBusinessId() {
		return targetBusinessId;
	}

	public void setTargetBusinessId(Integer targetBusinessId) {
		this.targetBusinessId = targetBusinessId;
	}

	public Integer getTargetMaterialCategoryId() {
		return targetMaterialCategoryId;
	}

	public void setTargetMaterialCategoryId(Integer targetMaterialCategoryId) {
		this.targetMaterialCategoryId = targetMaterialCategoryId;
	}

	public Integer getTargetMaterialDirectoryId() {
		return targetMaterialDirectoryId;
	}

	public void setTargetMaterialDirectoryId(Integer targetMaterialDirectoryId) {
		this.targetMaterialDirectoryId = targetMaterialDirectoryId;
	}
}
