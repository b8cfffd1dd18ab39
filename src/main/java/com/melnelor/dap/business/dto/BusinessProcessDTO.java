/*
 * Holds one process attached to a business as plain get/set properties, each null until set. It
 * carries the integer keys processId, datamodelId and businessId and the string activesnapshotid,
 * plus a Double timelimit and a Date stamp. Lower-case property names such as "processname" and
 * "issubprocess" are the bean names exactly as written.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: Process attached to a business.
 */
public class BusinessProcessDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Double limit, stored as given with no rounding; a value such as 3.5 keeps its fraction.
	 */
	private Double timelimit;
	private Date createdTime;
	private Integer createdUserId;
	/**
	 * getIssubprocess and setIssubprocess give the bean property "issubprocess"; for a Boolean
	 * wrapper an is-prefixed getter would not be recognised.
	 */
	private Boolean issubprocess;
	private String processname;
	private Boolean enable;
	private Integer sortNo;
	private Integer processId;
	private Integer datamodelId;
	/**
	 * A String, not an Integer like the other keys here, so it is compared with equals rather than
	 * numerically.
	 */
	private String activesnapshotid;
	private Integer businessId;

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

	/**
	 * Returns the Date instance held by this object, not a copy.
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * Keeps the given Date instance rather than a copy.
	 */
	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Integer getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(Integer createdUserId) {
		this.createdUserId = createdUserId;
	}

	public Boolean getIssubprocess() {
		return issubprocess;
	}

	public void setIssubprocess(Boolean issubprocess) {
		this.issubprocess = issubprocess;
	}

	public String getProcessname() {
		return processname;
	}

	public void setProcessname(String processname) {
		this.processname = processname;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}

	public Integer getDatamodelId() {
		return datamodelId;
	}

	public void setDatamodelId(Integer datamodelId) {
		this.datamodelId = datamodelId;
	}

	public String getActivesnapshotid() {
		return activesnapshotid;
	}

	public void setActivesnapshotid(String activesnapshotid) {
		this.activesnapshotid = activesnapshotid;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
}
