/* Stand-in for the platform's form module: data bindings per (form, revision, control) in DCC_FORMDATABINDING. */
package com.melnelor.dcc.form.service;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.form.entity.model.FormDataBindingEntity;
import com.melnelor.dcc.form.helper.UIView;

@Component("formDataBindingService")
@Transactional
public class FormDataBindingServiceImpl implements FormDataBindingService {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * Keeps the stored bindings of the view's revision in step with its controls: bindings of
	 * controls no longer in the view are deleted, controls without a binding get one.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void deleteOrSave(UIView view) {
		if (view == null) {
			return;
		}
		Session session = sessionFactory.getCurrentSession();
		List<FormDataBindingEntity> bindings = session
				.createQuery("from FormDataBindingEntity where formId = :formId and formRevisionId = :revisionId")
				.setParameter("formId", view.getFormId())
				.setParameter("revisionId", view.getFormRevisionId()).list();
		Set<String> bound = new HashSet<String>();
		for (FormDataBindingEntity binding : bindings) {
			if (view.getControlMap().containsKey(binding.getControlId())) {
				bound.add(binding.getControlId());
			} else {
				session.delete(binding);
			}
		}
		for (UIView.Control control : view.getControlMap().values()) {
			if (!bound.contains(control.getId())) {
				FormDataBindingEntity binding = new FormDataBindingEntity();
				binding.setFormId(view.getFormId());
				binding.setFormRevisionId(view.getFormRevisionId());
				binding.setControlId(control.getId());
				binding.setFieldName(control.getName());
				session.save(binding);
			}
		}
		session.flush();
	}

	@Override
	public void deleteFormDataBinding(Integer formId, Integer formRevisionId) {
		sessionFactory.getCurrentSession()
				.createQuery("delete from FormDataBindingEntity where formId = :formId and formRevisionId = :revisionId")
				.setParameter("formId", formId)
				.setParameter("revisionId", formRevisionId).executeUpdate();
	}
}
