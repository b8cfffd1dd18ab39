/*
 * Holds per-unit settings of a business process as plain get/set properties, each null until set.
 * Every property name is lower case after its first letter, such as "businessprocessid". Matching
 * by name against camel-case names like businessProcessId in BusinessActivityDTO therefore fails.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Settings of a business process for one unit.
 */
public class BusinessProcessUnitDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Double; null means no unit-level value was set, which is not the same as 0.0.
	 */
	private Double timelimit;
	private String numberrule;
	/**
	 * Held as an opaque String; this class neither parses nor checks it.
	 */
	private String gistable;
	private Integer unitid;
	private Integer businessprocessid;
	private Integer businesstypeid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Double getTimelimit() {
		return timelimit;
	}

	public void setTimelimit(Double timelimit) {
		this.timelimit = timelimit;
	}

	public String getNumberrule() {
		return numberrule;
	}

	public void setNumberrule(String numberrule) {
		this.numberrule = numberrule;
	}

	public String getGistable() {
		return gistable;
	}

	public void setGistable(String gistable) {
		this.gistable = gistable;
	}

	public Integer getUnitid() {
		return unitid;
	}

	public void setUnitid(Integer unitid) {
		this.unitid = unitid;
	}

	public Integer getBusinessprocessid() {
		return businessprocessid;
	}

	public void setBusinessprocessid(Integer businessprocessid) {
		this.businessprocessid = businessprocessid;
	}

	public Integer getBusinesstypeid() {
		return businesstypeid;
	}

	public void setBusinesstypeid(Integer businesstypeid) {
		this.businesstypeid = businesstypeid;
	}
}
