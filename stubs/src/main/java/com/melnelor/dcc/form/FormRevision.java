/* Stand-in for the platform's form module: one revision of a form, holding its layout and sheet layout. */
package com.melnelor.dcc.form;

public interface FormRevision {

	Integer getId();

	Integer getFormId();

	String getLayoutcontent();

	void setLayoutcontent(String layoutcontent);

	String getSheetlayoutcontent();

	void setSheetlayoutcontent(String sheetlayoutcontent);
}
