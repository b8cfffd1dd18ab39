/* Stand-in for the platform's form module: forms and their revisions. */
package com.melnelor.dcc.form.service;

import java.util.List;

import com.melnelor.dcc.form.Form;
import com.melnelor.dcc.form.FormRevision;
import com.melnelor.dcc.form.helper.UIView;

public interface FormService {

	List<FormRevision> listFormRevisionByFormId(Integer formId);

	FormRevision saveFormRevision(int formRevisionId, String layout, String sheetLayout);

	UIView getUIView(FormRevision revision);

	FormRevision getFormRevision(int formRevisionId);

	FormRevision duplicateRevision(int formRevisionId);

	void deleteFormRevision(int formRevisionId);

	List<Form> listForm(Integer[] formIds);
}
