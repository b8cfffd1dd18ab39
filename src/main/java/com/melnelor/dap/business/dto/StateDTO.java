/*
 * Carries one state as a plain serializable bean. Its field names differ from the State model
 * (stateName and createTime against getStatename and getCreatedTime), so a copy that matches
 * properties by name misses those two.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: State.
 */
public class StateDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String stateName;
	private Date createTime;
	private String remark;
	private Integer sortNo;
	private String processphase;
	private String guid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing the returned object changes this
	 * bean.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public String getProcessphase() {
		return processphase;
	}

	public void setProcessphase(String processphase) {
		this.processphase = processphase;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
