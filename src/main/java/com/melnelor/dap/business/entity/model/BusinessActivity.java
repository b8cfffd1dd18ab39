/*
 * Declares one activity of a business process, with a getter and a matching setter for each
 * property. It ties the activity to a workflow activity, a state, a role and a process revision by
 * their ids.
 */
package com.melnelor.dap.business.entity.model;

/**
 * An activity (workflow step) of a business process, implemented by BusinessActivityEntity.
 */
public interface BusinessActivity {

	Integer getId();

	void setId(Integer id);

	String getActivityName();

	void setActivityName(String activityName);

	Double getTimeLimit();

	void setTimeLimit(Double timeLimit);

	/**
	 * Unlike the other ids of this interface, the workflow activity id is a String.
	 */
	String getWfActivityId();

	void setWfActivityId(String wfActivityId);

	Integer getOverride();

	void setOverride(Integer override);

	/**
	 * This and the other Boolean properties are boxed, so each may be null besides true or false.
	 */
	Boolean getTimeSuspend();

	void setTimeSuspend(Boolean timeSuspend);

	Boolean getActivitySuspend();

	void setActivitySuspend(Boolean activitySuspend);

	Boolean getActivityTimeSuspend();

	void setActivityTimeSuspend(Boolean activityTimeSuspend);

	Boolean getActiveTotalTime();

	void setActiveTotalTime(Boolean activeTotalTime);

	Integer getGroupByDept();

	void setGroupByDept(Integer groupByDept);

	Boolean getTime();

	void setTime(Boolean time);

	Integer getStartActivity();

	void setStartActivity(Integer startActivity);

	Boolean getAutoSubmit();

	void setAutoSubmit(Boolean autoSubmit);

	Integer getStateId();

	void setStateId(Integer stateId);

	String getRoleGuid();

	void setRoleGuid(String roleGuid);

	/**
	 * An activity names both its business process and a process revision, and the interface does
	 * not tie the two together.
	 */
	Integer getBusinessProcessId();

	void setBusinessProcessId(Integer businessProcessId);

	Integer getProcessRevisionId();

	void setProcessRevisionId(Integer processRevisionId);

	Boolean getPrintCAD();

	void setPrintCAD(Boolean printCAD);

	String getOrgFilter();

	void setOrgFilter(String orgFilter);

	String getSqlSelectUser();

	void setSqlSelectUser(String sqlSelectUser);

	String getUserSelectionType();

	void setUserSelectionType(String userSelectionType);

	String getGroupName();

	void setGroupName(String groupName);
}
