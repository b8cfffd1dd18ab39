/*
 * Holds one relation between two integer keys, bpid and bpidrelation, plus two integer codes, type
 * and rtype, as plain get/set properties. Nothing here checks the codes or forbids bpid from
 * equalling bpidrelation.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Start relation between two business processes.
 */
public class BusinessProcessStartDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer bpid;
	private Integer bpidrelation;
	/**
	 * Stored as given; this class attaches no meaning to any value.
	 */
	private Integer type;
	private Integer rtype;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getBpid() {
		return bpid;
	}

	public void setBpid(Integer bpid) {
		this.bpid = bpid;
	}

	public Integer getBpidrelation() {
		return bpidrelation;
	}

	public void setBpidrelation(Integer bpidrelation) {
		this.bpidrelation = bpidrelation;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getRtype() {
		return rtype;
	}

	public void setRtype(Integer rtype) {
		this.rtype = rtype;
	}
}
