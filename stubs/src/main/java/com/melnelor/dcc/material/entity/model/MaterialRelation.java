/* Stand-in for the platform's material module: a link from a directory of one business's material to a directory of another's. */
package com.melnelor.dcc.material.entity.model;

public interface MaterialRelation {

	Integer getId();

	Integer getSourceBusinessId();

	Integer getSourceMaterialCategoryId();

	Integer getSourceMaterialDirectoryId();

	Integer getTargetBusinessId();

	Integer getTargetMaterialCategoryId();

	Integer getTargetMaterialDirectoryId();
}
