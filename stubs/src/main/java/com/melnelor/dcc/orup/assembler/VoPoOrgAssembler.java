/* Stand-in for the platform's organisation/role/user module: maps directory organisations to value objects (the web service's name for it). */
package com.melnelor.dcc.orup.assembler;

import java.util.List;

import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.vo.orup.OrganizationVO;

public class VoPoOrgAssembler {

	public static List<OrganizationVO> po2voList(List<OrgDTO> orgs) {
		return VoPoOrganizationAssembler.po2voList(orgs);
	}
}
