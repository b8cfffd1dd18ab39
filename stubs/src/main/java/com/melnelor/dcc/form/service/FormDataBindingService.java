/* Stand-in for the platform's form module: data bindings of the controls of a form revision. */
package com.melnelor.dcc.form.service;

import com.melnelor.dcc.form.helper.UIView;

public interface FormDataBindingService {

	void deleteOrSave(UIView view);

	void deleteFormDataBinding(Integer formId, Integer formRevisionId);
}
