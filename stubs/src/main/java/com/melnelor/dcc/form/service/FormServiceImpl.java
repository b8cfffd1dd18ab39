/* Stand-in for the platform's form module: forms and revisions kept in DCC_FORM / DCC_FORMREVISION. */
package com.melnelor.dcc.form.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.form.Form;
import com.melnelor.dcc.form.FormRevision;
import com.melnelor.dcc.form.entity.model.FormEntity;
import com.melnelor.dcc.form.entity.model.FormRevisionEntity;
import com.melnelor.dcc.form.helper.UIView;

@Component("formService")
@Transactional
public class FormServiceImpl implements FormService {

	/** A start tag: its name and its attribute text. */
	private static final Pattern TAG = Pattern.compile("<([A-Za-z][\\w:.-]*)((?:\\s+[^>]*?)?)/?>");
	/** One attribute of a start tag, quoted with " or '. */
	private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");

	@Autowired
	private SessionFactory sessionFactory;

	private Session session() {
		return sessionFactory.getCurrentSession();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<FormRevision> listFormRevisionByFormId(Integer formId) {
		return session().createQuery("from FormRevisionEntity where formId = :formId order by id")
				.setParameter("formId", formId).list();
	}

	@Override
	public FormRevision saveFormRevision(int formRevisionId, String layout, String sheetLayout) {
		FormRevisionEntity revision = session().get(FormRevisionEntity.class, formRevisionId);
		if (revision == null) {
			throw new RuntimeException("form revision not found! [formRevisionId:" + formRevisionId + "]");
		}
		revision.setLayoutcontent(layout);
		revision.setSheetlayoutcontent(sheetLayout);
		session().flush();
		return revision;
	}

	/**
	 * Reads the controls of the revision's layout: every element with an id attribute, keyed by
	 * that id. A null revision gives null.
	 */
	@Override
	public UIView getUIView(FormRevision revision) {
		if (revision == null) {
			return null;
		}
		UIView view = new UIView(revision.getFormId(), revision.getId());
		String layout = revision.getLayoutcontent();
		if (layout == null) {
			return view;
		}
		Matcher tag = TAG.matcher(layout);
		while (tag.find()) {
			Map<String, String> attributes = new HashMap<String, String>();
			Matcher attribute = ATTRIBUTE.matcher(tag.group(2));
			while (attribute.find()) {
				String value = attribute.group(2) != null ? attribute.group(2) : attribute.group(3);
				attributes.put(attribute.group(1).toLowerCase(), value);
			}
			String id = attributes.get("id");
			if (id != null && id.length() > 0) {
				view.getControlMap().put(id, new UIView.Control(id, tag.group(1), attributes.get("name")));
			}
		}
		return view;
	}

	@Override
	public FormRevision getFormRevision(int formRevisionId) {
		return session().get(FormRevisionEntity.class, formRevisionId);
	}

	@Override
	public FormRevision duplicateRevision(int formRevisionId) {
		FormRevisionEntity source = session().get(FormRevisionEntity.class, formRevisionId);
		if (source == null) {
			throw new RuntimeException("form revision not found! [formRevisionId:" + formRevisionId + "]");
		}
		FormRevisionEntity copy = new FormRevisionEntity();
		copy.setFormId(source.getFormId());
		copy.setLayoutcontent(source.getLayoutcontent());
		copy.setSheetlayoutcontent(source.getSheetlayoutcontent());
		session().save(copy);
		session().flush();
		return copy;
	}

	@Override
	public void deleteFormRevision(int formRevisionId) {
		FormRevisionEntity revision = session().get(FormRevisionEntity.class, formRevisionId);
		if (revision != null) {
			session().delete(revision);
			session().flush();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Form> listForm(Integer[] formIds) {
		if (formIds == null || formIds.length == 0) {
			return new ArrayList<Form>();
		}
		return session().createQuery("from FormEntity where id in (:ids)")
				.setParameterList("ids", Arrays.asList(formIds)).list();
	}
}
