/*
 * Holds one business group as plain get/set properties, each null until set. Its property names
 * keep lower case inside words, such as "groupname", "timelimit" and "businessgroupId". Because
 * property names are case-sensitive, these differ from businessGroupId in BusinessDTO and do not
 * match it by name.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: Group of businesses.
 */
public class BusinessGroupDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer createdUserId;
	private Integer sortNo;
	private String groupname;
	private Date createdTime;
	private String remark;
	/**
	 * Double, so a limit such as 0.5 is kept as given; null means unset.
	 */
	private Double timelimit;
	/**
	 * An integer key of the same type as id; nothing here checks that the two differ.
	 */
	private Integer businessgroupId;
	private Integer businesstypeId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(Integer createdUserId) {
		this.createdUserId = createdUserId;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	/**
	 * Returns the stored Date by reference, and the setter below likewise keeps the caller's
	 * instance.
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Double getTimelimit() {
		return timelimit;
	}

	public void setTimelimit(Double timelimit) {
		this.timelimit = timelimit;
	}

	public Integer getBusinessgroupId() {
		return businessgroupId;
	}

	public void setBusinessgroupId(Integer businessgroupId) {
		this.businessgroupId = businessgroupId;
	}

	public Integer getBusinesstypeId() {
		return businesstypeId;
	}

	public void setBusinesstypeId(Integer businesstypeId) {
		this.businesstypeId = businesstypeId;
	}
}
