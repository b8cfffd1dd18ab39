/* Stand-in for the platform's settings module: one privilege of a group on a resource, table DCC_PRIVILEGEDESCRIPTOR. */
package com.melnelor.dcc.setting.entity.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "DCC_PRIVILEGEDESCRIPTOR")
public class PrivilegeDescriptorEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private String groupName;
	private String resourceId;
	private String privilege;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_PRIVILEGEDESCRIPTOR", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/** The group, e.g. BusinessForm_<businessFormId>_<formRevisionId>. */
	@Column(name = "GROUPNAME", length = 200)
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/** The resource, e.g. a form control id. */
	@Column(name = "RESOURCEID", length = 200)
	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	/** What the group may do with the resource, e.g. readonly, hidden. */
	@Column(name = "PRIVILEGE", length = 50)
	public String getPrivilege() {
		return privilege;
	}

	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}
}
