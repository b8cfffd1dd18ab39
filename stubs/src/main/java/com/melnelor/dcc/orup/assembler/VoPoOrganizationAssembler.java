/* Stand-in for the platform's organisation/role/user module: maps directory organisations to value objects. */
package com.melnelor.dcc.orup.assembler;

import java.util.ArrayList;
import java.util.List;

import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.vo.orup.OrganizationVO;

public class VoPoOrganizationAssembler {

	public static OrganizationVO po2voAssembler(OrgDTO org) {
		OrganizationVO vo = new OrganizationVO();
		vo.setId(org.getId());
		vo.setParentId(org.getParentId());
		vo.setName(org.getName());
		vo.setFullName(org.getFullName());
		vo.setBureau(org.getBureau());
		return vo;
	}

	public static List<OrganizationVO> po2voList(List<OrgDTO> orgs) {
		List<OrganizationVO> list = new ArrayList<OrganizationVO>();
		for (OrgDTO org : orgs) {
			list.add(po2voAssembler(org));
		}
		return list;
	}
}
