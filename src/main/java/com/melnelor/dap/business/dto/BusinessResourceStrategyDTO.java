/*
 * Holds five integer strategy codes for one business, one for each of data model, process, form,
 * report and material, as plain get/set properties. The class gives no meaning to any code and
 * checks no range. Each field stays null until its setter runs.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Resource strategies of a business.
 */
public class BusinessResourceStrategyDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Integer key; nothing here checks it against id or any stored record.
	 */
	private Integer businessId;
	private Integer dataModelStrategy;
	private Integer processStrategy;
	private Integer formStrategy;
	private Integer reportStrategy;
	private Integer materialStrategy;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	/**
	 * Returns the wrapper; unboxing null into int throws NullPointerException.
	 */
	public Integer getDataModelStrategy() {
		return dataModelStrategy;
	}

	public void setDataModelStrategy(Integer dataModelStrategy) {
		this.dataModelStrategy = dataModelStrategy;
	}

	public Integer getProcessStrategy() {
		return processStrategy;
	}

	public void setProcessStrategy(Integer processStrategy) {
		this.processStrategy = processStrategy;
	}

	public Integer getFormStrategy() {
		return formStrategy;
	}

	public void setFormStrategy(Integer formStrategy) {
		this.formStrategy = formStrategy;
	}

	public Integer getReportStrategy() {
		return reportStrategy;
	}

	public void setReportStrategy(Integer reportStrategy) {
		this.reportStrategy = reportStrategy;
	}

	public Integer getMaterialStrategy() {
		return materialStrategy;
	}

	public void setMaterialStrategy(Integer materialStrategy) {
		this.materialStrategy = materialStrategy;
	}
}
