/* Stand-in for the platform's business data engine: the plain meta object. */
package com.melnelor.dcc.bde.helper;

import java.util.ArrayList;
import java.util.List;

public class MetaObjectDefault implements MetaObject {

	private String defineName;
	private final List<MetaObjectProperty> propertyList = new ArrayList<MetaObjectProperty>();

	@Override
	public String getDefineName() {
		return defineName;
	}

	@Override
	public void setDefineName(String defineName) {
		this.defineName = defineName;
	}

	@Override
	public MetaObjectProperty getProperty(String name) {
		for (MetaObjectProperty property : propertyList) {
			if (name == null ? property.getName() == null : name.equals(property.getName())) {
				return property;
			}
		}
		return null;
	}

	@Override
	public List<MetaObjectProperty> getPropertyList() {
		return propertyList;
	}
}
