/*
 * Carries one row joining a process group to a business process, with its order, as a plain
 * serializable bean.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Place of a business process in a process group.
 */
public class ProcessGroupRelationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	/**
	 * Both ends of the link are held as Integer ids only, so the bean holds neither the group nor
	 * the process itself.
	 */
	private Integer processGroupId;
	private Integer businessProcessId;
	private Integer sortNo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProcessGroupId() {
		return processGroupId;
	}

	public void setProcessGroupId(Integer processGroupId) {
		this.processGroupId = processGroupId;
	}

	public Integer getBusinessProcessId() {
		return businessProcessId;
	}

	public void setBusinessProcessId(Integer businessProcessId) {
		this.businessProcessId = businessProcessId;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}
}
