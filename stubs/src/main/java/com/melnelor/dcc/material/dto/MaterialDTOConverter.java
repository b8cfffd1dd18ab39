/* Stand-in for the platform's material module: entity to DTO conversion of material relations. */
package com.melnelor.dcc.material.dto;

import java.util.ArrayList;
import java.util.List;

import com.melnelor.dcc.material.entity.model.MaterialRelation;

public class MaterialDTOConverter {

	public static MaterialRelationDTO toDTO(MaterialRelation relation) {
		if (relation == null) {
			return null;
		}
		MaterialRelationDTO dto = new MaterialRelationDTO();
		dto.setId(relation.getId());
		dto.setSourceBusinessId(relation.getSourceBusinessId());
		dto.setSourceMaterialCategoryId(relation.getSourceMaterialCategoryId());
		dto.setSourceMaterialDirectoryId(relation.getSourceMaterialDirectoryId());
		dto.setTargetBusinessId(relation.getTargetBusinessId());
		dto.setTargetMaterialCategoryId(relation.getTargetMaterialCategoryId());
		dto.setTargetMaterialDirectoryId(relation.getTargetMaterialDirectoryId());
		return dto;
	}

	public static List<MaterialRelationDTO> toDTO(List<MaterialRelation> relations) {
		List<MaterialRelationDTO> result = new ArrayList<MaterialRelationDTO>();
		if (relations != null) {
			for (MaterialRelation relation : relations) {
				result.add(toDTO(relation));
			}
		}
		return result;
	}
}
