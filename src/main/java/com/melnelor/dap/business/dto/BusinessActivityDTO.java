/*
 * Holds the settings of one workflow step as plain get/set properties, with no logic beyond
 * storing and returning each value. Every field is a wrapper or reference type, so a fresh
 * instance reports null for each property until its setter runs. Callers that unbox a value into
 * int, double or boolean must check for null first or get a NullPointerException. Being
 * Serializable with a fixed version id, an instance can be written to a Java object stream and
 * read back.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Activity (workflow step) of a business process.
 */
public class BusinessActivityDTO implements Serializable {

	/**
	 * Fixed at 1 so that adding or removing fields does not change the stream identity; fields
	 * missing from an older stream come back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String activityName;
	/**
	 * Double, so the limit can hold fractions such as 1.5; null means no value was set, which is
	 * not the same as zero.
	 */
	private Double timeLimit;
	private String wfActivityId;
	/**
	 * Typed Integer, not Boolean like the suspend flags below, so it is read and written as a
	 * number.
	 */
	private Integer override;
	private Boolean timeSuspend;
	private Boolean activitySuspend;
	private Boolean activityTimeSuspend;
	private Boolean activeTotalTime;
	/**
	 * Integer like override and startActivity; a value is stored as given, with no range check.
	 */
	private Integer groupByDept;
	/**
	 * The bean property name is "time", taken from getTime and setTime.
	 */
	private Boolean time;
	private Integer startActivity;
	private Boolean autoSubmit;
	private Integer stateId;
	private String roleGuid;
	/**
	 * businessProcessId and processRevisionId are plain integer keys; nothing here checks that
	 * they match any stored record.
	 */
	private Integer businessProcessId;
	private Integer processRevisionId;
	private Boolean printCAD;
	private String orgFilter;
	/**
	 * Holds text that is stored and returned unchanged; this class neither parses nor runs it.
	 */
	private String sqlSelectUser;
	private String userSelectionType;
	private String groupName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public Double getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(Double timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getWfActivityId() {
		return wfActivityId;
	}

	public void setWfActivityId(String wfActivityId) {
		this.wfActivityId = wfActivityId;
	}

	public Integer getOverride() {
		return override;
	}

	public void setOverride(Integer override) {
		this.override = override;
	}

	/**
	 * Named getX rather than isX because the JavaBeans rules accept the is prefix only for
	 * primitive boolean, so the get prefix keeps this Boolean wrapper visible as a readable
	 * property.
	 */
	public Boolean getTimeSuspend() {
		return timeSuspend;
	}

	public void setTimeSuspend(Boolean timeSuspend) {
		this.timeSuspend = timeSuspend;
	}

	public Boolean getActivitySuspend() {
		return activitySuspend;
	}

	public void setActivitySuspend(Boolean activitySuspend) {
		this.activitySuspend = activitySuspend;
	}

	public Boolean getActivityTimeSuspend() {
		return activityTimeSuspend;
	}

	public void setActivityTimeSuspend(Boolean activityTimeSuspend) {
		this.activityTimeSuspend = activityTimeSuspend;
	}

	public Boolean getActiveTotalTime() {
		return activeTotalTime;
	}

	public void setActiveTotalTime(Boolean activeTotalTime) {
		this.activeTotalTime = activeTotalTime;
	}

	public Integer getGroupByDept() {
		return groupByDept;
	}

	public void setGroupByDept(Integer groupByDept) {
		this.groupByDept = groupByDept;
	}

	/**
	 * Returns the wrapper itself; Boolean.TRUE.equals(getTime()) reads null as false without
	 * unboxing.
	 */
	public Boolean getTime() {
		return time;
	}

	public void setTime(Boolean time) {
		this.time = time;
	}

	public Integer getStartActivity() {
		return startActivity;
	}

	public void setStartActivity(Integer startActivity) {
		this.startActivity = startActivity;
	}

	public Boolean getAutoSubmit() {
		return autoSubmit;
	}

	public void setAutoSubmit(Boolean autoSubmit) {
		this.autoSubmit = autoSubmit;
	}

	public Integer getStateId() {
		return stateId;
	}

	public void setStateId(Integer stateId) {
		this.stateId = stateId;
	}

	public String getRoleGuid() {
		return roleGuid;
	}

	public void setRoleGuid(String roleGuid) {
		this.roleGuid = roleGuid;
	}

	public Integer getBusinessProcessId() {
		return businessProcessId;
	}

	public void setBusinessProcessId(Integer businessProcessId) {
		this.businessProcessId = businessProcessId;
	}

	public Integer getProcessRevisionId() {
		return processRevisionId;
	}

	public void setProcessRevisionId(Integer processRevisionId) {
		this.processRevisionId = processRevisionId;
	}

	public Boolean getPrintCAD() {
		return printCAD;
	}

	public void setPrintCAD(Boolean printCAD) {
		this.printCAD = printCAD;
	}

	public String getOrgFilter() {
		return orgFilter;
	}

	public void setOrgFilter(String orgFilter) {
		this.orgFilter = orgFilter;
	}

	public String getSqlSelectUser() {
		return sqlSelectUser;
	}

	public void setSqlSelectUser(String sqlSelectUser) {
		this.sqlSelectUser = sqlSelectUser;
	}

	public String getUserSelectionType() {
		return userSelectionType;
	}

	public void setUserSelectionType(String userSelectionType) {
		this.userSelectionType = userSelectionType;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
