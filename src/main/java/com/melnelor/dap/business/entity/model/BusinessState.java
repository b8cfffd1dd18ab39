/*
 * Declares the link between a business and a state, with a getter and setter for each property.
 * Its names are lower case (businessid, stateid, createtime), unlike the businessId of the other
 * interfaces here.
 */
package com.melnelor.dap.business.entity.model;

import java.util.Date;

/**
 * A state attached to a business, implemented by BusinessStateEntity.
 */
public interface BusinessState {

	Integer getId();

	void setId(Integer id);

	Date getCreatetime();

	void setCreatetime(Date createtime);

	Integer getCreateuserid();

	void setCreateuserid(Integer createuserid);

	Integer getSortNo();

	void setSortNo(Integer sortNo);

	Boolean getEnable();

	void setEnable(Boolean enable);

	Integer getBusinessid();

	void setBusinessid(Integer businessid);

	Integer getStateid();

	void setStateid(Integer stateid);
}
