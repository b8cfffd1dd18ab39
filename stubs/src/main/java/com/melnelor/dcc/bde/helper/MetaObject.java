/* Stand-in for the platform's business data engine: a meta object (a data object with its properties) built by callers. */
package com.melnelor.dcc.bde.helper;

import java.util.List;

public interface MetaObject {

	String getDefineName();

	void setDefineName(String defineName);

	/** the property of that name in the property list, or null. */
	MetaObjectProperty getProperty(String name);

	/** the live, mutable property list. */
	List<MetaObjectProperty> getPropertyList();
}
