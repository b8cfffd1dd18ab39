/*
 * Declares a business group whose id, creation time and creating user are read-only. Its name,
 * remark, time limit, order, parent group and business type can be changed.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A group of businesses (groups nest through businessgroupId), implemented by BusinessGroupEntity.
 */
public interface BusinessGroup {

	Integer getId();

	String getGroupname();

	void setGroupname(String groupname);

	Date getCreatedTime();

	Integer getCreatedUserId();

	String getRemark();

	void setRemark(String remark);

	Double getTimelimit();

	void setTimelimit(Double timelimit);

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	Integer getBusinessgroupId();

	void setBusinessgroupId(Integer businessgroupId);

	Integer getBusinesstypeId();

	void setBusinesstypeId(Integer businesstypeId);
}
