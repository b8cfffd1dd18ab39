package com.melnelor.dap.business.entity.model;

/**
 * The place of a business process in a process group, implemented by ProcessGroupRelationEntity.
 */
public interface ProcessGroupRelation {

	/**
	 * Only the id is fixed; group, process and order can all be changed.
	 */
	Integer getId();

	Integer getProcessGroupId();

	void setProcessGroupId(Integer processGroupId);

	Integer getBusinessProcessId();

	void setBusinessProcessId(Integer businessProcessId);

	Integer getSortNo();

	void setSortNo(Integer sortNo);
}
