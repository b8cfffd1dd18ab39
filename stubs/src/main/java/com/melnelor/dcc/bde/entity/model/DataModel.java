/* Stand-in for the platform's business data engine: a data model (a set of business data objects). */
package com.melnelor.dcc.bde.entity.model;

public interface DataModel {

	Integer getId();

	String getName();
}
