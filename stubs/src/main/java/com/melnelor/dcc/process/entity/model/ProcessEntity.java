/* Stand-in for the platform's process module: a process template, table DCC_PROCESS. */
package com.melnelor.dcc.process.entity.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "DCC_PROCESS")
public class ProcessEntity implements Serializable, Process {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_PROCESS", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	private Integer id;

	@Column(name = "NAME")
	private String name;

	/** the revision (DCC_PROCESSREVISION.ID) that runs when the process starts. */
	@Column(name = "ACTIVEREVISIONID")
	private Integer activeRevisionId;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Integer getActiveRevisionId() {
		return activeRevisionId;
	}

	public void setActiveRevisionId(Integer activeRevisionId) {
		this.activeRevisionId = activeRevisionId;
	}
}
