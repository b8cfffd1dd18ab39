/* Stand-in for the platform's form module: the data binding of one control of a form revision, table DCC_FORMDATABINDING. */
package com.melnelor.dcc.form.entity.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "DCC_FORMDATABINDING")
public class FormDataBindingEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private Integer formId;
	private Integer formRevisionId;
	private String controlId;
	private String fieldName;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_FORMDATABINDING", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "FK_FORM_ID")
	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}

	@Column(name = "FK_FORMREVISION_ID")
	public Integer getFormRevisionId() {
		return formRevisionId;
	}

	public void setFormRevisionId(Integer formRevisionId) {
		this.formRevisionId = formRevisionId;
	}

	@Column(name = "CONTROLID", length = 200)
	public String getControlId() {
		return controlId;
	}

	public void setControlId(String controlId) {
		this.controlId = controlId;
	}

	/** The data field the control is bound to (taken from the control's name attribute). */
	@Column(name = "FIELDNAME", length = 200)
	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
