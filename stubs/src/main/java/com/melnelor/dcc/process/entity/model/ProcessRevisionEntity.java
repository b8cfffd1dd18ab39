/* Stand-in for the platform's process module: a process revision, table DCC_PROCESSREVISION (FK_PROCESS_ID, WFPROCESSID). */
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
@Table(name = "DCC_PROCESSREVISION")
public class ProcessRevisionEntity implements Serializable, ProcessRevision {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DCC_PROCESSREVISION", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	private Integer id;

	@Column(name = "FK_PROCESS_ID")
	private Integer processId;

	/** revision number within the process (1, 2, ...). */
	@Column(name = "REVISIONID")
	private Integer revisionid;

	/** id of the deployed workflow process. */
	@Column(name = "WFPROCESSID")
	private String wfprocessid;

	@Override
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}

	@Override
	public Integer getRevisionid() {
		return revisionid;
	}

	public void setRevisionid(Integer revisionid) {
		this.revisionid = revisionid;
	}

	@Override
	public String getWfprocessid() {
		return wfprocessid;
	}

	public void setWfprocessid(String wfprocessid) {
		this.wfprocessid = wfprocessid;
	}
}
