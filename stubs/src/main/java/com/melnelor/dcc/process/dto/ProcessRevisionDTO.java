/* Stand-in for the platform's process module: the transfer form of a process revision. */
package com.melnelor.dcc.process.dto;

import java.io.Serializable;

public class ProcessRevisionDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer processId;
	private Integer revisionid;
	private String wfprocessid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}

	public Integer getRevisionid() {
		return revisionid;
	}

	public void setRevisionid(Integer revisionid) {
		this.revisionid = revisionid;
	}

	public String getWfprocessid() {
		return wfprocessid;
	}

	public void setWfprocessid(String wfprocessid) {
		this.wfprocessid = wfprocessid;
	}
}
