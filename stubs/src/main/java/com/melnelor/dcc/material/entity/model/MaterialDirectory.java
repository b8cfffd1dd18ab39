/* Stand-in for the platform's material module: a directory (item) of a material category. */
package com.melnelor.dcc.material.entity.model;

public interface MaterialDirectory {

	Integer getId();

	String getDirectoryName();

	Integer getMaterialCategoryId();

	Integer getSortNo();
}
