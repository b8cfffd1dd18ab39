package com.melnelor.dap.business.entity.model;

/**
 * The settings of a business process for one unit, implemented by BusinessProcessUnitEntity.
 */
public interface BusinessProcessUnit {

	Integer getId();

	String getNumberrule();

	String getGistable();

	/**
	 * Only unitid and businessprocessid can be set; numberrule, gistable, businesstypeid and
	 * timelimit are read-only here.
	 */
	Integer getUnitid();

	void setUnitid(Integer unitid);

	Integer getBusinessprocessid();

	void setBusinessprocessid(Integer businessprocessid);

	Integer getBusinesstypeid();

	Double getTimelimit();
}
