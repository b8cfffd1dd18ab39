/*
 * Declares a process attached to a business, linking a business id, a process id and a data model
 * id. Every property except id and processname has a setter.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A process attached to a business, implemented by BusinessProcessEntity.
 */
public interface BusinessProcess {

	Integer getId();

	Double getTimelimit();

	void setTimelimit(Double timelimit);

	Date getCreatedTime();

	void setCreatedTime(Date createdTime);

	Integer getCreatedUserId();

	void setCreatedUserId(Integer createdUserId);

	Boolean getSubprocess();

	void setSubprocess(Boolean subprocess);

	Boolean getEnable();

	void setEnable(Boolean enable);

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	Integer getDatamodelId();

	void setDatamodelId(Integer datamodelId);

	/**
	 * The active snapshot id is a String, unlike the Integer ids beside it.
	 */
	String getActivesnapshotid();

	void setActivesnapshotid(String activesnapshotid);

	Integer getProcessId();

	void setProcessId(Integer processId);

	Integer getBusinessId();

	void setBusinessId(Integer businessId);

	String getProcessname();
}
