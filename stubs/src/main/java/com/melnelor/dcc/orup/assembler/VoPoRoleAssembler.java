/* Stand-in for the platform's organisation/role/user module: maps directory roles to value objects. */
package com.melnelor.dcc.orup.assembler;

import java.util.ArrayList;
import java.util.List;

import com.melnelor.dcc.security.api.authorization.RoleDTO;
import com.melnelor.vo.orup.RoleVO;

public class VoPoRoleAssembler {

	public static List<RoleVO> po2voList(List<RoleDTO> roles) {
		List<RoleVO> list = new ArrayList<RoleVO>();
		for (RoleDTO role : roles) {
			RoleVO vo = new RoleVO();
			vo.setId(role.getId());
			vo.setGuid(role.getGuid());
			vo.setRoleName(role.getRoleName());
			vo.setRoleType(role.getRoleType());
			vo.setRemark(role.getRemark());
			vo.setRealmGuid(role.getRealmGuid());
			list.add(vo);
		}
		return list;
	}
}
