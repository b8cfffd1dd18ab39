/* Stand-in for the platform's material module: a material category (a kind of document an applicant hands in). */
package com.melnelor.dcc.material.entity.model;

public interface MaterialCategory {

	Integer getId();

	String getCategoryName();

	void setCategoryName(String categoryName);

	String getAlias();

	void setAlias(String alias);
}
