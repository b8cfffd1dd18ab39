/*
 * Offers a JAX-WS web service that answers workflow queries keyed by a process instance or
 * business id and a step ("team") name: handlers for a step, organizations, roles, bureaus and a
 * process time limit. Each public method forwards its arguments unchanged to the business pub
 * service. The service comes from a lazy getter that uses the injected field and otherwise looks
 * the bean up in the Spring context. Results that arrive as user or organization DTOs are
 * converted to view objects by the assemblers. All other results are returned exactly as the
 * service produces them.
 */
package com.melnelor.dap.business.webService;

import com.melnelor.bdf.util.spring.SpringContextUtil;
import com.melnelor.dap.business.pubService.BusinessPubService;
import com.melnelor.dcc.orup.adapter.ORUPAdapter;
import com.melnelor.dcc.orup.assembler.VoPoOrgAssembler;
import com.melnelor.dcc.orup.assembler.VoPoUserAssembler;
import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.interfaces.jaxws.business.IBusinessWebService;
import com.melnelor.vo.orup.BureauOrganizationRoleVO;
import com.melnelor.vo.orup.BureauOrganizationVO;
import com.melnelor.vo.orup.OrganizationRoleUserVO;
import com.melnelor.vo.orup.OrganizationRoleVO;
import com.melnelor.vo.orup.OrganizationVO;
import com.melnelor.vo.orup.UserVO;

import java.util.List;

import javax.jws.WebService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The namespace given here qualifies the XML elements of the published service contract, so
 * clients depend on it staying the same.
 */
@WebService(targetNamespace ="http://www.vendor.example/dap")
public class BusinessWebService implements IBusinessWebService {
	/**
	 * Field injection only happens when Spring creates this instance, which is why every call goes
	 * through the getters below instead of the fields.
	 */
	@Autowired
    private BusinessPubService businessPubService;
	@Autowired
	private ORUPAdapter orupAdapter;

    /**
     * On first use with an empty field, the "businessPubService" bean is fetched and stored, so
     * later calls skip the context lookup.
     */
    private BusinessPubService getBusinessPubService() {
    	if(businessPubService == null)
    		businessPubService = (BusinessPubService) SpringContextUtil.getBean("businessPubService");
        return businessPubService;
    }
    /**
     * Follows the same lazy lookup as above for the "orupAdapter" bean.
     */
    private ORUPAdapter getORUPAdapter() {
    	if(orupAdapter == null)
    		orupAdapter = (ORUPAdapter) SpringContextUtil.getBean("orupAdapter");
        return orupAdapter;
    }
    /**
	 * 根据当前流程实例和当前环节 获取处理人集合
	 * processid:当前流程实例
	 * teamname 当前环节
	 * return <List> 处理人集合
	 */
    public List<UserVO>getBusinssTeamUsersByProcessIdTeamName(String processId, String teamName){
		// The service returns UserDTOs, which po2voAssembler converts into the UserVOs the web
		// contract exposes.
		List<UserDTO> users=getBusinessPubService().getBusinssTeamUsersByProcessIdTeamName(processId,teamName);
		return VoPoUserAssembler.po2voAssembler(users);
	}
    /**
     * 根据当前业务实例和当前环节 获取处理人集合
     * businssid:当前业务实例
     * teamname 当前环节
     * return <List> 处理人集合
     */
	public List<UserVO>getBusinssTeamUsersByBusinessIdTeamName(int businssid, String teamName){
		// The business id is a primitive int, so callers cannot send null here.
		List<UserDTO> users=getBusinessPubService().getBusinssTeamUsersByBusinessIdTeamName(businssid,teamName);
		return VoPoUserAssembler.po2voAssembler(users);
	}
	
    /**
     * 根据流程参数 及 环节参数 获取组织中角色-用户树形数据信息
     * processId:流程实例ID, teamName 环节名称, 组织Id
     * return <List> 组织-角色-用户树形结构 
     */
	public List<OrganizationRoleVO> getOrganizaitonRolesByProcessIdTeamName(String processId, String teamName,
			  Integer organId) {
		// The service already returns view objects, so no assembler step is needed.
		return getBusinessPubService().getOrganizationRolesByProcessIdTeamName(processId,teamName,organId);
	  }

	@Override
	public List<UserVO> getUsersByProcessIdTeamName(String processId, String teamName,Integer organId){
		List<UserDTO> userList=getBusinessPubService().getUsersByProcessIdTeamName( processId,  teamName, organId);
		// This method converts with po2voList, while the other user queries use po2voAssembler, so
		// a change to one of them does not reach the others.
		return VoPoUserAssembler.po2voList(userList);
	}

	@Override
	public List<OrganizationVO> getOrganizaitonsByProcessIdTeamName(String processId, String teamName,Integer organId) {
		List<OrgDTO> orgDtoList =getBusinessPubService().getOrganizaitonsByProcessIdTeamName( processId,  teamName, organId);
		// Organization DTOs go through the organization assembler, in the same way as the user
		// queries above.
		return VoPoOrgAssembler.po2voList(orgDtoList);
	}

	public List<OrganizationRoleUserVO> getOrganizaitonRoleUsersByProcessIdTeamName(String processId, String teamName,
			  Integer organId) {
		return getBusinessPubService().getOrganizationRoleUsersByProcessIdTeamName(processId,teamName,organId);
	}

	/**
	 * 根据当前流程和当前环节 获取机构中角色-用户树形数据信息
	 * processId:当前流程实例, teamName 当前环节
	 * return <List> 组织-角色-用户树形结构 
	 */
	public List<BureauOrganizationRoleVO> getBureauOranizationRoles(String processId, String teamName) {
		return getBusinessPubService().getBureauOrganizationRoles(processId,teamName);
	}
	
	/**
	 * The service's numeric limit is passed through as a primitive double, and bureauId may be
	 * null.
	 */
	public double getProcessTimeLimit(String processId, Integer bureauId) {
		return getBusinessPubService().getProcessTimeLimit(processId,bureauId);
	}
	/**
	 * The loginName is handed to the service unchanged; this method does no filtering of its own.
	 */
	@Override
	public List<OrganizationVO> listOrganizationByProcessIdTeamName(String processId, String teamName,
			String loginName) {
		return getBusinessPubService().listOrganizationByProcessIdTeamName(processId,teamName,loginName);
	}
	@Override
	public List<OrganizationVO> listBureausByProcessIdTeamName(String processId, String teamName, String loginName) {
		return getBusinessPubService().listBureausByProcessIdTeamName(processId,teamName,loginName);
	}
	@Override
	public List<BureauOrganizationVO> listBureauOranizationByProcessIdTeamName(String processId, String teamName,
			String loginName) {
		return getBusinessPubService().listBureauOrganizationByProcessIdTeamName(processId,teamName,loginName);
	}
}
