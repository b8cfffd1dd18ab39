/*
 * Declares the business services offered to other modules: team users, roles and organisations for
 * a process, start-process and business trees, and the upkeep of business types, graph metadata,
 * units, process units and role filters. The methods take and return DTOs, VOs, maps and tree
 * nodes, and none of them is a model interface from the entity package.
 */
package com.melnelor.dap.business.pubService;

import com.melnelor.dap.business.dto.BusinessDTO;
import com.melnelor.dap.business.dto.BusinessProcessDTO;
import com.melnelor.dap.business.dto.BusinessProcessUnitDTO;
import com.melnelor.dap.business.dto.BusinessRoleDTO;
import com.melnelor.dap.business.dto.BusinessRoleFilterDTO;
import com.melnelor.dap.business.dto.BusinessTypeDTO;
import com.melnelor.dap.business.dto.BusinessUnitDTO;
import com.melnelor.dap.business.dto.GraphMetadataDTO;
import com.melnelor.dap.business.helper.TreeNode;
import com.melnelor.dcc.bpm.adapter.ExposedItem;
import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.vo.orup.BureauOrganizationRoleVO;
import com.melnelor.vo.orup.BureauOrganizationVO;
import com.melnelor.vo.orup.OrganizationRoleUserVO;
import com.melnelor.vo.orup.OrganizationRoleVO;
import com.melnelor.vo.orup.OrganizationVO;

import java.util.List;
import java.util.Map;

/**
 * 业务层对外提供服务接口（bean "businessPubService"，实现类 BusinessPubServiceImpl）。
 * The methods BusinessPubServiceImpl marks @Override; the web service and the controller call
 * only these.
 */
public interface BusinessPubService {
	/**
	 * processId is a String here, while business and business process ids elsewhere in this
	 * interface are Integers.
	 */
	List<UserDTO> getBusinssTeamUsersByProcessIdTeamName(String processId, String teamName);
	/**
	 * The business id is a primitive int, so passing a null Integer throws NullPointerException on
	 * unboxing before the call is made.
	 */
	List<UserDTO> getBusinssTeamUsersByBusinessIdTeamName(int businssid, String teamName);
	List<OrganizationRoleVO> getOrganizationRolesByProcessIdTeamName(String processId, String teamName, Integer organId);
	List<UserDTO> getUsersByProcessIdTeamName(String processId, String teamName, Integer organId);
	List<OrgDTO> getOrganizaitonsByProcessIdTeamName(String processId, String teamName, Integer organId);
	List<OrganizationRoleUserVO> getOrganizationRoleUsersByProcessIdTeamName(String processId, String teamName, Integer organId);
	List<BureauOrganizationRoleVO> getBureauOrganizationRoles(String processId, String teamName);
	/**
	 * Returns a primitive double, so the result is never null.
	 */
	double getProcessTimeLimit(String processId, Integer bureauId);
	List<OrganizationVO> listOrganizationByProcessIdTeamName(String processId, String teamName, String loginName);
	List<OrganizationVO> listBureausByProcessIdTeamName(String processId, String teamName, String loginName);
	List<BureauOrganizationVO> listBureauOrganizationByProcessIdTeamName(String processId, String teamName, String loginName);
	/**
	 * clearGroup and multiNodeRoot share name and type with the arguments of
	 * StartProcessTreeHelper.buildStartProcessTree, and businessType and matterType share them
	 * with the arrays BusinessFiter turns into SQL conditions. The Boolean flags are boxed, so
	 * null is a third value beside true and false.
	 */
	List<Map<String, Object>> getStartProcessTree(UserDTO user, List<ExposedItem> exposedItems, Integer businessProcessId, Boolean clearGroup, Boolean multiNodeRoot, Boolean businessAsGroup, Integer[] businessType, String[] matterType);
	BusinessTypeDTO saveBusinessType(BusinessTypeDTO businessTypeDTO);
	void deleteBusinessType(Integer businessTypeId);
	BusinessTypeDTO getBusinessTypeDTOByBusinessId(Integer businessId);
	List<GraphMetadataDTO> getGraphMetadata();
	GraphMetadataDTO saveGraphMetadataDTO(GraphMetadataDTO graphMetadataDTO);
	void deleteGraphMetadataDTO(Integer id);
	/**
	 * Returns TreeNode objects, whose attributes map is a copy of whatever the caller sets. full
	 * is a primitive boolean and cannot be null.
	 */
	List<TreeNode> getBusinessTree(Integer parentid, boolean full, Integer[] businessType, String[] matterType);
	/**
	 * Varargs, so it may be called with no realm at all, which passes an empty array rather than
	 * null.
	 */
	List<BusinessTypeDTO> listBusinessType(String... realm);
	/**
	 * The member and cross-realm switches are primitive booleans, so each must be given
	 * explicitly.
	 */
	List<BusinessRoleDTO> copyBusinessRole(Integer businessId, String[] roleGuids, boolean memberSystem, boolean memberStation, boolean allowCrossRealm, String newRealmGuid);
	BusinessProcessDTO getBusinessProcessDTO(Integer businessId, Integer processId);
	List<BusinessProcessUnitDTO> getBusinessProcessUnitDTO(Integer businessProcessId);
	/**
	 * Takes the ids to add and the ids to remove in one call, so a single request can do both.
	 */
	void addOrDeleteBusinessProcessUnit(Integer businessProcessId, Integer[] addIds, Integer[] delIds);
	void addOrDeleteBusinessUnit(Integer businessId, Integer[] addIds, Integer[] delIds);
	List<BusinessUnitDTO> listBusinessUnitDTO(Integer businessId);
	List<BusinessDTO> listBusinessDTOByFormId(Integer formid);
	/**
	 * Overloaded: a call with one Integer selects this form, and a call with two selects the next.
	 */
	BusinessRoleFilterDTO getBusinessRoleFilterDTO(Integer businessRoleFilterId);
	BusinessRoleFilterDTO getBusinessRoleFilterDTO(Integer businessRoleId, Integer postRoleId);
	BusinessRoleFilterDTO saveBusinessRoleFilter(BusinessRoleFilterDTO businessRoleFilterDTO);
	List<BusinessRoleFilterDTO> listBusinessRoleFilterDTO(Integer businessId, String businessRoleGuid, boolean containDetail);
	void deleteBusinessRoleFilter(Integer businessRoleFilterId);
}
