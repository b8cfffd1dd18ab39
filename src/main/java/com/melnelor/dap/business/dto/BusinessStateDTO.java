/*
 * Holds one state attached to a business as plain get/set properties, each null until set. Its
 * names keep lower case inside words ("businessid", "createtime", "createuserid", "stateid"). This
 * differs from createdTime and createdUserId in sibling classes, so matching by name between them
 * fails.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: State attached to a business.
 */
public class BusinessStateDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer businessid;
	private Boolean enable;
	private Date createtime;
	private Integer createuserid;
	private Integer sortNo;
	private Integer stateid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getBusinessid() {
		return businessid;
	}

	public void setBusinessid(Integer businessid) {
		this.businessid = businessid;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	/**
	 * Returns the stored Date instance, and setCreatetime also keeps the caller's reference.
	 */
	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public Integer getCreateuserid() {
		return createuserid;
	}

	public void setCreateuserid(Integer createuserid) {
		this.createuserid = createuserid;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public Integer getStateid() {
		return stateid;
	}

	public void setStateid(Integer stateid) {
		this.stateid = stateid;
	}
}
