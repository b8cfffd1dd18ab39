/*
 * Declares a state whose id, creation time and order can be set. Its name, remark, phase and guid
 * are read-only here.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A state, implemented by StateEntity.
 */
public interface State {

	Integer getId();

	void setId(Integer id);

	String getStatename();

	Date getCreatedTime();

	void setCreatedTime(Date createdTime);

	String getRemark();

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	String getProcessphase();

	String getGuid();
}
