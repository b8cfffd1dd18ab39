/* Stand-in for the platform's organisation/role/user module: an organisation (a tree by FK_PARENT_ID; BUREAU marks a bureau), table DCC_ORGANIZATION. */
package com.melnelor.dcc.orup.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "DCC_ORGANIZATION")
public class OrganizationEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_ORGANIZATION", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	private Integer id;

	@Column(name = "FK_PARENT_ID")
	private Integer parentId;

	@Column(name = "NAME")
	private String name;

	@Column(name = "FULLNAME")
	private String fullName;

	@Column(name = "BUREAU")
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
