/*
 * Carries one process group as a plain serializable bean whose accessors only read or write their
 * own field, with no checks.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Group (phase) of business processes.
 */
public class ProcessGroupDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String code;
	private Integer type;
	/**
	 * parent holds an Integer rather than a reference to another group, so this bean alone carries
	 * no tree and a null parent is allowed.
	 */
	private Integer parent;
	/**
	 * sortNo is only stored here, and nothing in this class orders groups by it.
	 */
	private Integer sortNo;
	private String remark;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getParent() {
		return parent;
	}

	public void setParent(Integer parent) {
		this.parent = parent;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
