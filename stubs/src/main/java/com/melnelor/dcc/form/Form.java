/* Stand-in for the platform's form module: a form (id, name, form type). */
package com.melnelor.dcc.form;

public interface Form {

	Integer getId();

	String getName();

	/** The form's type, e.g. "CADContainer CAD表单" or "MapContainer GIS表单". */
	String getFormtype();
}
