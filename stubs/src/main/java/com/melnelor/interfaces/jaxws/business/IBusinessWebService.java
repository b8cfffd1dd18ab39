/* Stand-in for the platform's web service contracts: the SOAP (JAX-WS) interface of the business module's web service. */
package com.melnelor.interfaces.jaxws.business;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

import com.melnelor.vo.orup.BureauOrganizationRoleVO;
import com.melnelor.vo.orup.BureauOrganizationVO;
import com.melnelor.vo.orup.OrganizationRoleUserVO;
import com.melnelor.vo.orup.OrganizationRoleVO;
import com.melnelor.vo.orup.OrganizationVO;
import com.melnelor.vo.orup.UserVO;

/**
 * SOAP contract of the business web service: the handlers (users, organisations, bureaus) of a process's
 * team (activity).
 */
@WebService(targetNamespace = "http://www.vendor.example/dap")
public interface IBusinessWebService {

	/** The users of the process's team. */
	List<UserVO> getBusinssTeamUsersByProcessIdTeamName(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName);

	/** The users of the business's team. */
	List<UserVO> getBusinssTeamUsersByBusinessIdTeamName(@WebParam(name = "businssid") int businssid,
			@WebParam(name = "teamName") String teamName);

	/** The organisation roles of the process's team, within the organisation. */
	List<OrganizationRoleVO> getOrganizaitonRolesByProcessIdTeamName(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName, @WebParam(name = "organId") Integer organId);

	/** The organisation roles with their users of the process's team, within the organisation. */
	List<OrganizationRoleUserVO> getOrganizaitonRoleUsersByProcessIdTeamName(
			@WebParam(name = "processId") String processId, @WebParam(name = "teamName") String teamName,
			@WebParam(name = "organId") Integer organId);

	/** The bureaus with their organisation roles of the process's team. */
	List<BureauOrganizationRoleVO> getBureauOranizationRoles(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName);

	/** The process's time limit in the bureau. */
	double getProcessTimeLimit(@WebParam(name = "processId") String processId,
			@WebParam(name = "bureauId") Integer bureauId);

	/** The users of the process's team, within the organisation. */
	List<UserVO> getUsersByProcessIdTeamName(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName, @WebParam(name = "organId") Integer organId);

	/** The organisations of the process's team, within the organisation. */
	List<OrganizationVO> getOrganizaitonsByProcessIdTeamName(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName, @WebParam(name = "organId") Integer organId);

	/** The organisations of the process's team, seen from the user with that login name. */
	List<OrganizationVO> listOrganizationByProcessIdTeamName(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName, @WebParam(name = "loginName") String loginName);

	/** The bureaus of the process's team, seen from the user with that login name. */
	List<OrganizationVO> listBureausByProcessIdTeamName(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName, @WebParam(name = "loginName") String loginName);

	/** The bureaus with their organisations of the process's team, seen from the user with that login name. */
	List<BureauOrganizationVO> listBureauOranizationByProcessIdTeamName(@WebParam(name = "processId") String processId,
			@WebParam(name = "teamName") String teamName, @WebParam(name = "loginName") String loginName);
}
