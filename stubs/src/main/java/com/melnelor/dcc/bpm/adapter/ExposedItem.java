/* Stand-in for the platform's workflow (BPM) module: an item a user may start, carrying its workflow process id (DCC_PROCESSREVISION.WFPROCESSID). */
package com.melnelor.dcc.bpm.adapter;

import java.io.Serializable;

public class ExposedItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String wfProcessId;

	public ExposedItem() {
	}

	public ExposedItem(String wfProcessId) {
		this.wfProcessId = wfProcessId;
	}

	public String getWfProcessId() {
		return wfProcessId;
	}

	public void setWfProcessId(String wfProcessId) {
		this.wfProcessId = wfProcessId;
	}
}
