/* Stand-in for the platform's business data engine: a property of a meta object. */
package com.melnelor.dcc.bde.helper;

public interface MetaObjectProperty {

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);
}
