/* Stand-in for the platform's process module: entity to DTO conversion of process revisions. */
package com.melnelor.dcc.process.dto;

import com.melnelor.dcc.process.entity.model.ProcessRevision;

public class ProcessDTOConverter {

	/** null gives null. */
	public static ProcessRevisionDTO toDTO(ProcessRevision revision) {
		if (revision == null) {
			return null;
		}
		ProcessRevisionDTO dto = new ProcessRevisionDTO();
		dto.setId(revision.getId());
		dto.setProcessId(revision.getProcessId());
		dto.setRevisionid(revision.getRevisionid());
		dto.setWfprocessid(revision.getWfprocessid());
		return dto;
	}
}
