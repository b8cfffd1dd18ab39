/* Stand-in for the platform's form module: a revision of a form with its layout, table DCC_FORMREVISION. */
package com.melnelor.dcc.form.entity.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import com.melnelor.dcc.form.FormRevision;

@Entity
@Table(name = "DCC_FORMREVISION")
public class FormRevisionEntity implements Serializable, FormRevision {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private Integer formId;
	private String layoutcontent;
	private String sheetlayoutcontent;

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_FORMREVISION", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name = "FK_FORM_ID")
	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}

	/** The layout: an HTML/XML fragment whose elements with an id are the form's controls. */
	@Override
	@Lob
	@Column(name = "LAYOUTCONTENT")
	public String getLayoutcontent() {
		return layoutcontent;
	}

	@Override
	public void setLayoutcontent(String layoutcontent) {
		this.layoutcontent = layoutcontent;
	}

	@Override
	@Lob
	@Column(name = "SHEETLAYOUTCONTENT")
	public String getSheetlayoutcontent() {
		return sheetlayoutcontent;
	}

	@Override
	public void setSheetlayoutcontent(String sheetlayoutcontent) {
		this.sheetlayoutcontent = sheetlayoutcontent;
	}
}
