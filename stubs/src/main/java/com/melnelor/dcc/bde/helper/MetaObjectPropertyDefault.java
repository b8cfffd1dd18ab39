/* Stand-in for the platform's business data engine: the plain meta object property; it knows its owner but does not add itself to the owner's list. */
package com.melnelor.dcc.bde.helper;

public class MetaObjectPropertyDefault implements MetaObjectProperty {

	/** the meta object this property belongs to. */
	private final MetaObject owner;
	private String name;
	private String description;

	public MetaObjectPropertyDefault(MetaObject owner) {
		this.owner = owner;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}
}
