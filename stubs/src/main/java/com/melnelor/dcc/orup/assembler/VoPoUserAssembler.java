/* Stand-in for the platform's organisation/role/user module: maps directory users to value objects. */
package com.melnelor.dcc.orup.assembler;

import java.util.ArrayList;
import java.util.List;

import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.vo.orup.UserVO;

public class VoPoUserAssembler {

	public static UserVO po2vo(UserDTO user) {
		UserVO vo = new UserVO();
		vo.setId(user.getId());
		vo.setLoginName(user.getLoginName());
		vo.setUserName(user.getUserName());
		vo.setOrgId(user.getOrgId());
		return vo;
	}

	public static List<UserVO> po2voAssembler(List<UserDTO> users) {
		return po2voList(users);
	}

	public static List<UserVO> po2voList(List<UserDTO> users) {
		List<UserVO> list = new ArrayList<UserVO>();
		for (UserDTO user : users) {
			list.add(po2vo(user));
		}
		return list;
	}
}
