/*
 * Declares the same properties as ProcessGroupDTO. Every property except id has a setter, and
 * parent holds another group's id as an Integer.
 */
package com.melnelor.dap.business.entity.model;

/**
 * A group (phase) of business processes, implemented by ProcessGroupEntity.
 */
public interface ProcessGroup {

	Integer getId();

	String getName();

	void setName(String name);

	String getCode();

	void setCode(String code);

	Integer getType();

	void setType(Integer type);

	Integer getParent();

	void setParent(Integer parent);

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	String getRemark();

	void setRemark(String remark);
}
