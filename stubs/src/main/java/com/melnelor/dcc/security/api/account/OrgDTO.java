/* Stand-in for the platform's security API: an organisation of the directory (ORUPAdapter); a null parentId marks a top-level organisation. */
package com.melnelor.dcc.security.api.account;

import java.io.Serializable;

public class OrgDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer parentId;
	private String name;
	private String fullName;
	private Boolean bureau;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public Boolean getBureau() {
		return bureau;
	}

	public void setBureau(Boolean bureau) {
		this.bureau = bureau;
	}
}
