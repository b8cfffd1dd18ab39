/*
 * Exposes business-layer data to other modules as a Spring component. Most public methods fetch
 * entities from BusinessService or BusinessActivityService and turn them into DTOs with the
 * converters; the rest ask ORUPAdapter about users, roles and organizations. Team lookups resolve
 * a BPM process id to its business process, collect that business's role ids, and hand the team
 * name and those ids to the adapter. getStartProcessTree picks a group query from the
 * "process.start.type" property and from whether a business process id is given, then passes the
 * rows to StartProcessTreeHelper. The three injected services are the only fields, and no data is
 * kept between calls.
 */
package com.melnelor.dap.business.pubService;

import com.melnelor.bdf.util.log.Loggers;
import com.melnelor.bdf.util.properties.GlobalProperties;
import com.melnelor.dap.business.dto.BusinessActivityDTO;
import com.melnelor.dap.business.dto.BusinessActivityFormDTO;
import com.melnelor.dap.business.dto.BusinessActivityMaterialDTO;
import com.melnelor.dap.business.dto.BusinessActivityReportDTO;
import com.melnelor.dap.business.dto.BusinessDTO;
import com.melnelor.dap.business.dto.BusinessDTOConverter;
import com.melnelor.dap.business.dto.BusinessFormDTO;
import com.melnelor.dap.business.dto.BusinessGroupDTO;
import com.melnelor.dap.business.dto.BusinessMaterialDTO;
import com.melnelor.dap.business.dto.BusinessProcessDTO;
import com.melnelor.dap.business.dto.BusinessProcessUnitDTO;
import com.melnelor.dap.business.dto.BusinessReportDTO;
import com.melnelor.dap.business.dto.BusinessResourceStrategyDTO;
import com.melnelor.dap.business.dto.BusinessRoleDTO;
import com.melnelor.dap.business.dto.BusinessRoleFilterDTO;
import com.melnelor.dap.business.dto.BusinessTypeDTO;
import com.melnelor.dap.business.dto.BusinessUnitDTO;
import com.melnelor.dap.business.dto.GraphMetadataDTO;
import com.melnelor.dap.business.dto.StateDTO;
import com.melnelor.dap.business.entity.model.Business;
import com.melnelor.dap.business.entity.model.BusinessActivity;
import com.melnelor.dap.business.entity.model.BusinessActivityEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityForm;
import com.melnelor.dap.business.entity.model.BusinessActivityReport;
import com.melnelor.dap.business.entity.model.BusinessForm;
import com.melnelor.dap.business.entity.model.BusinessMaterial;
import com.melnelor.dap.business.entity.model.BusinessProcess;
import com.melnelor.dap.business.entity.model.BusinessProcessUnit;
import com.melnelor.dap.business.entity.model.BusinessReport;
import com.melnelor.dap.business.entity.model.BusinessResourceStrategy;
import com.melnelor.dap.business.entity.model.BusinessRole;
import com.melnelor.dap.business.entity.model.BusinessType;
import com.melnelor.dap.business.entity.model.GraphMetadata;
import com.melnelor.dap.business.entity.model.State;
import com.melnelor.dap.business.helper.StartProcessTreeHelper;
import com.melnelor.dap.business.helper.TreeNode;
import com.melnelor.dap.business.service.BusinessActivityService;
import com.melnelor.dap.business.service.BusinessService;
import com.melnelor.dcc.bde.helper.MetaObject;
import com.melnelor.dcc.bpm.adapter.ExposedItem;
import com.melnelor.dcc.form.Form;
import com.melnelor.dcc.form.dto.FormDTO;
import com.melnelor.dcc.form.dto.FormDTOConverter;
import com.melnelor.dcc.material.dto.MaterialDTOConverter;
import com.melnelor.dcc.material.dto.MaterialRelationDTO;
import com.melnelor.dcc.orup.adapter.ORUPAdapter;
import com.melnelor.dcc.orup.assembler.VoPoOrganizationAssembler;
import com.melnelor.dcc.process.dto.ProcessDTOConverter;
import com.melnelor.dcc.process.dto.ProcessRevisionDTO;
import com.melnelor.dcc.process.entity.model.ProcessRevision;
import com.melnelor.dcc.realm.RealmFilter;
import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.dcc.security.api.authorization.RoleDTO;
import com.melnelor.vo.orup.BureauOrganizationRoleVO;
import com.melnelor.vo.orup.BureauOrganizationVO;
import com.melnelor.vo.orup.OrganizationRoleUserVO;
import com.melnelor.vo.orup.OrganizationRoleVO;
import com.melnelor.vo.orup.OrganizationVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 业务层对外提供服务类
 */
@Component("businessPubService")
public class BusinessPubServiceImpl implements BusinessPubService {

	/**
	 * Entity lookups for businesses, processes, forms, reports, roles and their settings; most
	 * methods read from here and convert what it returns.
	 */
	@Resource
	BusinessService businessService;

	/**
	 * Activity lookups by name, by activity id and for materials, within a business process and
	 * process revision.
	 */
	@Resource
	BusinessActivityService businessActivityService;

	/**
	 * Gateway for organizations, roles and users; team and organization queries reach it after
	 * role ids have been gathered from businessService.
	 */
	@Resource
	ORUPAdapter orupAdapter;

	/**
	 * Returns null when no business exists for the id, so the converter is never given null here.
	 */
	public BusinessDTO getBusinessDTO(Integer id) {
		Business business = businessService.getBusiness(id);
		if (business == null)
			return null;
		return BusinessDTOConverter.toDTO(business);
	}

	/**
	 * Finds one activity by its name within the business process and revision; unlike
	 * getBusinessDTO there is no null check before conversion.
	 */
	public BusinessActivityDTO getBusinessActivityDTOByName(
			Integer businessProcessId, Integer processRevisionId,
			String activityName) {
		BusinessActivity businessActivity = businessActivityService
				.getBusinessActivityByName(businessProcessId, processRevisionId,
						activityName);
		return BusinessDTOConverter.toDTO(businessActivity);
	}

	public BusinessProcessDTO getBusinessProcessDTO(Integer businessProcessId) {
		BusinessProcess businessProcess = businessService
				.getBusinessProcess(businessProcessId);
		return BusinessDTOConverter.toDTO(businessProcess);
	}

	/**
	 * Batch form of the by-name lookup: the whole name array goes to the activity service in one
	 * call, and the resulting list is converted.
	 */
	public List<BusinessActivityDTO> listBusinessActivityDTOByNames(
			Integer businessProcessId, Integer processRevisionId,
			String[] activityNames) {
		List<BusinessActivity> businessActivities = businessActivityService
				.listBusinessActivityByName(businessProcessId, processRevisionId,
						activityNames);
		return BusinessDTOConverter.toDTO(businessActivities);
	}

	public List<BusinessRoleDTO> listBusinessRoleDTO(Integer businessId) {
		List<BusinessRole> businessRoleList = businessService
				.listBusinessRole(businessId);
		return BusinessDTOConverter.toDTO(businessRoleList);
	}

	/**
	 * Narrowed by group name; the next overload returns every activity of the revision.
	 */
	public List<BusinessActivityDTO> listBusinessActivityDTOByProcessRevisionId(
			Integer processRevisionId, String groupName) {
		List<BusinessActivity> businessActivities = businessService
				.getBusinessActivities(processRevisionId, groupName);
		return BusinessDTOConverter.toDTO(businessActivities);
	}

	public List<BusinessActivityDTO> listBusinessActivityDTOByProcessRevisionId(
			Integer processRevisionId) {
		List<BusinessActivity> businessActivities = businessService
				.getBusinessActivities(processRevisionId);
		return BusinessDTOConverter.toDTO(businessActivities);
	}

	/**
	 * Returns the business process ids that may follow the given one; getStartProcessTree uses
	 * this list whenever a businessProcessId is supplied.
	 */
	public List<Integer> listBusinessProcessIds2Continue(
			Integer businessProcessId) {
		return businessService.listBusinessProcessIds2Continue(businessProcessId);
	}

	/**
	 * Raw map rows of groups for the given process ids, with no user, role or type filter; used by
	 * the fallback start type when continuing a process.
	 */
	public List<Map<String, Object>> getProcessBusinessGroups(List<Integer> bpIds) {
		return businessService.getProcessBusinessGroups(bpIds);
	}

	/**
	 * Same lookup keyed by the BPM process id string instead of the numeric business process id.
	 */
	public BusinessProcessDTO getBusinessProcessDTO(String bpmprocessId) {
		BusinessProcess businessProcess = businessService
				.getBusinessProcess(bpmprocessId);
		return BusinessDTOConverter.toDTO(businessProcess);
	}

	/**
	 * Only the DTO's id is used: a bare BusinessActivityEntity is built from it, and an empty
	 * extra-argument array is passed.
	 */
	public List<BusinessFormDTO> listActivityBusinessFormDTO(
			BusinessActivityDTO businessActivityDTO) {
		List<BusinessForm> list = businessService.listActivityBusinessForm(
				new BusinessActivityEntity(businessActivityDTO.getId()),
				new Object[0]);
		return BusinessDTOConverter.toDTO(list);
	}

	/**
	 * Looks up the state by the activity's stateId, not by the activity id.
	 */
	public StateDTO getActivityStateDTO(BusinessActivityDTO businessActivityDTO) {
		return BusinessDTOConverter.toDTO(businessService
				.getState(businessActivityDTO.getStateId()));
	}

	/**
	 * Finds an activity by its activity id string; getBusinessActivityDTO(String, Integer,
	 * Integer) further down takes the same values in another order and goes through
	 * businessService instead.
	 */
	public BusinessActivityDTO getBusinessActivityDTO(Integer businessProcessId,
			Integer processRevisionId, String activityId) {
		BusinessActivity businessActivity = businessActivityService
				.getBusinessActivity(businessProcessId, processRevisionId,
						activityId);
		return BusinessDTOConverter.toDTO(businessActivity);
	}

	public List<BusinessFormDTO> listBusinessFormDTO(
			List<Integer> businessFormIds) {
		return BusinessDTOConverter.toDTO(businessService
				.getBusinessForm(businessFormIds));
	}

	public BusinessFormDTO getBusinessFormDTO(Integer businessFormId) {
		return BusinessDTOConverter.toDTO(businessService
				.getBusinessForm(businessFormId));
	}

	public List<BusinessFormDTO> listBusinessFormDTO(Integer businessId) {
		return BusinessDTOConverter.toDTO(businessService
				.listBusinessForm(businessId));
	}

	/**
	 * Returns the activity-to-form link records, while listActivityBusinessFormDTO returns the
	 * business forms themselves.
	 */
	public List<BusinessActivityFormDTO> listBusinessActivityFormDTO(
			Integer businessActivityId) {
		List<BusinessActivityForm> list = businessService
				.listBusinessActivityForm(businessActivityId);
		return BusinessDTOConverter.toDTO(list);

	}

	public List<BusinessReportDTO> listBusinessReportDTO(
			List<Integer> businessReportIds) {
		List<BusinessReport> list = businessService
				.listBusinessReport(businessReportIds);
		return BusinessDTOConverter.toDTO(list);
	}

	public List<BusinessActivityReportDTO> listBusinessActivityReportDTOByBusinessActivityId(
			Integer businessActivityId) {
		List<BusinessActivityReport> list = businessService
				.getBusinessActivityReport(businessActivityId);
		return BusinessDTOConverter.toDTO(list);

	}

	/**
	 * One strategy per business id is looked up and converted.
	 */
	public BusinessResourceStrategyDTO getBusinessResourceStrategyDTOByBusinessId(
			Integer businessId) {
		BusinessResourceStrategy businessResourceStrategy = businessService
				.getBusinessResourceStrategyByBusinessId(businessId);
		return BusinessDTOConverter.toDTO(businessResourceStrategy);
	}

	/**
	 * An empty Integer array is passed, so the lookup is not narrowed by report ids; the
	 * two-argument overload near the end narrows it to one reportId.
	 */
	public List<BusinessReportDTO> listBusinessReportDTO(Integer businessId) {
		List<BusinessReport> list = businessService.listBusinessReport(
				businessId, new Integer[0]);
		return BusinessDTOConverter.toDTO(list);
	}

	/**
	 * As with the form list, only the activity id is wrapped in a new BusinessActivityEntity, and
	 * no extra arguments are passed.
	 */
	public List<BusinessReportDTO> listActivityBusinessReportDTO(
			Integer businessActivityId) {
		List<BusinessReport> list = businessService.getActivityBusinessReport(
				new BusinessActivityEntity(businessActivityId), new Object[0]);
		return BusinessDTOConverter.toDTO(list);
	}

	/**
	 * Finds the revision named by a snapshot id within the business process and converts it with
	 * the process module's converter.
	 */
	public ProcessRevisionDTO getProcessRevisionDTO(Integer businessProcessId,
			String snapId) {
		ProcessRevision processRevision = businessService.getProcessRevision(
				businessProcessId, snapId);
		return ProcessDTOConverter.toDTO(processRevision);
	}

	public List<GraphMetadataDTO> getGraphMetadata(Integer datamodelId) {
		List<GraphMetadata> list = businessService
				.getGraphMetadata(datamodelId);
		return BusinessDTOConverter.toDTO(list);
	}

	public List<StateDTO> listStateListByBusinessId(Integer businssId) {
		List<State> list = businessService.listStateListByBusiness(businssId);
		return BusinessDTOConverter.toDTO(list);
	}

	public List<FormDTO> listFormDTOByBusinessProcessId(
			Integer businessProcessId, String formType) {
		List<Form> list = businessService.getProcessForms(businessProcessId,
				formType);
		return FormDTOConverter.toDTO(list);

	}

	/**
	 * Here the full activity DTO is converted back to an entity, whereas the form lookups below
	 * wrap only its id.
	 */
	public BusinessRoleDTO getActivityBusinessRoleDTO(BusinessActivityDTO activity) {
		BusinessRole businessRole = businessService
				.getActivityBusinessRole(BusinessDTOConverter.toEntity(activity));
		return BusinessDTOConverter.toDTO(businessRole);
	}

	/**
	 * Only the activity id is used to build the entity handed to the CAD form lookup.
	 */
	public FormDTO getActivityCadFormDTO(BusinessActivityDTO activity){
		Form form = businessService.getActivityCadForm(new BusinessActivityEntity(activity.getId()));
		return FormDTOConverter.toDTO(form);
	}

	/**
	 * formTypes is passed on as the varargs array; if no types are given, an empty array reaches
	 * businessService.getForm.
	 */
	public List<FormDTO> getForm(List<Integer> formIdList, Object... formTypes){
		List<Form> formList = businessService.getForm(formIdList, formTypes);
		return FormDTOConverter.toDTO(formList);
	}

	/**
	 * Two steps: the role GUID is read from the stored business role, then the adapter decides
	 * whether the login name belongs to that role.
	 */
	public boolean checkUserInBusinessRole(String loginName,
			Integer businessRoleId) {
		BusinessRole businessRole = businessService
				.getBusinessRole(businessRoleId);
		return orupAdapter.checkUserInBusinessRole(loginName,
				businessRole.getRoleGuid());
	}

	public List<MetaObject> getGraphMetaObject(int datamodelId) {
		return businessService.getGraphMetaObject(datamodelId);
	}

	/**
	 * Resolves the activity for this login name under the given activity id, business process and
	 * revision, then converts it.
	 */
	public BusinessActivityDTO getUserBusinessActivityDTO(String loginname,
			String tAcitiryId, int businessProcessId, Integer processRevisionId) {
		return BusinessDTOConverter.toDTO(businessService.getUserBusinessActivity(loginname, tAcitiryId, businessProcessId, processRevisionId));
	}

	/**
	 * Same pattern as the CAD form: only the activity id reaches the GIS form lookup.
	 */
	public FormDTO getActivityGisFormDTO(BusinessActivityDTO activity){
		Form form = businessService.getActivityGisForm(new BusinessActivityEntity(activity.getId()));
		return FormDTOConverter.toDTO(form);
	}

	/**
	 * Group rows filtered only by business type and matter type; used by the fallback start type
	 * when no process id is given.
	 */
	public List<Map<String, Object>> getProcessBusinessGroups(Integer[] businessType, String[] matterType){
		return businessService.getProcessBusinessGroups(businessType, matterType);
	}

	/**
	 * Group rows for a role name and user id, filtered by the type arrays; start type "2" calls it
	 * with the configured role name.
	 */
	public List<Map<String, Object>> getProcessBusinessGroups(String rolename, Integer userId, Integer[] businessType, String[] matterType){
		return businessService.getProcessBusinessGroups(rolename, userId, businessType, matterType);
	}

	/**
	 * Continuation query for start type "3": limited to the given process ids and the user, and
	 * still filtered by the type arrays.
	 */
	private List<Map<String, Object>> getProcessBusinessGroups(List<Integer> bpIds, Integer userId, Integer[] businessType, String[] matterType){
		return businessService.getProcessBusinessGroups(bpIds, userId, businessType, matterType);
	}
	/**
	 * Continuation query for start type "2": limited to the process ids, role name and user, with
	 * no type filter.
	 */
	public List<Map<String, Object>> getProcessBusinessGroups(List<Integer> bpIds, String rolename, Integer userId){
		return businessService.getProcessBusinessGroups(bpIds, rolename, userId);
	}

	public List<BusinessGroupDTO> listBusinessGroupDTOByNames(String[] businessGroupNames){
		return BusinessDTOConverter.toDTO(businessService.listBusinessGroupByNames(businessGroupNames));
	}

	public List<BusinessDTO> listBusinessDTOByNames(String[] businessNames){
		return BusinessDTOConverter.toDTO(businessService.listBusinessByNames(businessNames));
	}

	/**
	 * Business processes the user may start, narrowed by the business id and business group id
	 * arrays.
	 */
	public List<BusinessProcessDTO> listUserStartBusinessProcessDTO(Integer userId, Integer[] businessIds, Integer[] businessGroupIds){
		return BusinessDTOConverter.toDTO(businessService.listUserStartBusinessProcess(userId, businessIds, businessGroupIds));
	}


	public List<Map<String, Object>> listBusinessProcessMap(
			List<Integer> businessProcessIds) {
		return businessService.listBusinessProcessMap(businessProcessIds);
	}

	/**
	 * Pattern shared by the team lookups below: BPM process id, then its business process, then
	 * the business id, then that business's role ids; the adapter then matches the team name
	 * against those ids.
	 */
	@Override
	public List<UserDTO> getBusinssTeamUsersByProcessIdTeamName(
			String processId, String teamName) {
		BusinessProcess businessProcess =  this.businessService.getBusinessProcess(processId);
		List<String>roleIds=businessService.listRolesIdsByBusiness(businessProcess.getBusinessId());
		return orupAdapter.listBusinessRoleUser(teamName,roleIds);
	}

	/**
	 * Same lookup, starting directly from a business id without resolving a process.
	 */
	@Override
	public List<UserDTO> getBusinssTeamUsersByBusinessIdTeamName(int businssid,
			String teamName) {
		List<String>roleIds=businessService.listRolesIdsByBusiness(businssid);
		return orupAdapter.listBusinessRoleUser(teamName, roleIds);
	}

	/**
	 * Organization roles of the team, limited to organId by the adapter.
	 */
	@Override
	public List<OrganizationRoleVO> getOrganizationRolesByProcessIdTeamName(
			String processId, String teamName,Integer organId) {
		BusinessProcess businessProcess =  this.businessService.getBusinessProcess(processId);
		List<String>roleIds=businessService.listRolesIdsByBusiness(businessProcess.getBusinessId());
		return orupAdapter.listOrgRoleByOrganId(teamName,roleIds,organId);
	}

	/**
	 * The single organId is wrapped in a one-element array because the adapter's filter takes an
	 * array of organization ids.
	 */
	@Override
	public List<UserDTO> getUsersByProcessIdTeamName(String processId,
			String teamName,Integer organId) {
		BusinessProcess businessProcess =  this.businessService.getBusinessProcess(processId);
		List<String>roleIds=businessService.listRolesIdsByBusiness(businessProcess.getBusinessId());
		return orupAdapter.listBusinessRoleUserFilterByOrganId(teamName,roleIds,new Integer[]{organId});
	}

	/**
	 * Organizations holding the team's business roles, filtered by organId in the adapter.
	 */
	@Override
	public List<OrgDTO> getOrganizaitonsByProcessIdTeamName(
			String processId, String teamName,Integer organId) {
		BusinessProcess businessProcess =  this.businessService.getBusinessProcess(processId);
		List<String>roleIds=businessService.listRolesIdsByBusiness(businessProcess.getBusinessId());
		return orupAdapter.listOrgByBusinessRole(teamName, roleIds,organId);
	}

	/**
	 * Organization-role-user records for the team under organId.
	 */
	@Override
	public List<OrganizationRoleUserVO> getOrganizationRoleUsersByProcessIdTeamName(
			String processId, String teamName, Integer organId) {
		BusinessProcess businessProcess =  this.businessService.getBusinessProcess(processId);
		List<String>roleIds=businessService.listRolesIdsByBusiness(businessProcess.getBusinessId());
		return orupAdapter.getOrganizaitonRoleUsersByProcessIdTeamName(teamName,roleIds,organId);
	}

	/**
	 * Bureau-level organization roles for the team, with no organization filter.
	 */
	@Override
	public List<BureauOrganizationRoleVO> getBureauOrganizationRoles(
			String processId,  String teamName) {
		BusinessProcess businessProcess =  this.businessService.getBusinessProcess(processId);
		List<String>roleIds=businessService.listRolesIdsByBusiness(businessProcess.getBusinessId());
		return orupAdapter.getBureauOranizationRoles(teamName,roleIds);
	}

	/**
	 * Returns the time limit set for the process at the bureau. Negative results are logged error
	 * codes, not limits: -1 means no business process for processId, -2 a null bureauId, -3 no
	 * process unit for the pair, and -4 a unit with no time limit.
	 */
	@Override
	public double getProcessTimeLimit(String processId, Integer bureauId) {
		BusinessProcess businessProcess = businessService
				.getBusinessProcess(processId);
		if (businessProcess == null) {
			Loggers.error(this, "the businessProcess not found! [processId:"
					+ processId + "]");
			return -1;
		}
		// The bureau check follows the process lookup, so a missing process gives -1 even when
		// bureauId is also null.
		if (bureauId == null) {
			Loggers.error(this, "the bureauId is null");
			return -2;
		}

		// The unit is keyed by the numeric business process id found above, not by the BPM process
		// id string.
		BusinessProcessUnit bpu = businessService.getBusinessProcessUnit(
				businessProcess.getId(), bureauId);
		if (bpu == null) {
			Loggers.error(this,
					"the businessProcessUnit not found! [processId:" + processId
							+ "] [businessProcessId:" + businessProcess.getId()
							+ "] [bureauId:" + bureauId + "]");
			return -3;
		}

		if (bpu.getTimelimit() == null) {
			Loggers.error(this,
					"the businessProcessUnit TimeLimit not set! [processId:"
							+ processId + "] [businessProcessId:"
							+ businessProcess.getId() + "] [bureauId:"
							+ bureauId + "]");
			return -4;
		}

		// The stored limit is returned as a double; for example, a stored 5 comes back as 5.0.
		return bpu.getTimelimit();
	}

	/**
	 * An unknown login name is not an error: userId stays null and is passed on as such, so the
	 * service decides what a missing user means.
	 */
	@Override
	public List<OrganizationVO> listOrganizationByProcessIdTeamName(
			String processId, String teamName, String loginName) {
		UserDTO user = orupAdapter.getUserByLoginName(loginName);
		Integer userId = null;
		if(user!=null)userId = user.getId();
		BusinessProcess businessProcess = businessService
				.getBusinessProcess(processId);
		List<OrgDTO> list = businessService.listOrgByOrganRole(businessProcess,
				teamName, userId);
		return VoPoOrganizationAssembler.po2voList(list);
	}



	/**
	 * Same flow as listOrganizationByProcessIdTeamName, but asks for the bureaus the team's
	 * organization roles reach.
	 */
	@Override
	public List<OrganizationVO> listBureausByProcessIdTeamName(
			String processId, String teamName, String loginName) {
		UserDTO user = orupAdapter.getUserByLoginName(loginName);
		Integer userId = null;
		if(user!=null)userId = user.getId();
		BusinessProcess businessProcess = businessService.getBusinessProcess(processId);
		List<OrgDTO> list = businessService.listBureauByOrganRole(businessProcess, teamName , userId);
		return VoPoOrganizationAssembler.po2voList(list);
	}

	/**
	 * Groups the team's organizations under the bureaus open to the user. First one entry per
	 * bureau is made, in the order returned, each with an empty organization list and indexed in
	 * map by bureau id. Then each organization is attached to the first bureau found while walking
	 * up its parent chain.
	 */
	@Override
	public List<BureauOrganizationVO> listBureauOrganizationByProcessIdTeamName(
			String processId, String teamName, String loginName) {
		UserDTO user = orupAdapter.getUserByLoginName(loginName);
		Integer userId = null;
		if(user!=null)userId = user.getId();
		BusinessProcess businessProcess = businessService.getBusinessProcess(processId);
		List<OrgDTO> organList=businessService.listOrgByOrganRole(businessProcess, teamName , userId);
		List<OrgDTO> bureauList = businessService.listBureauByOrganRole(businessProcess, teamName , userId);
		Map<Integer,BureauOrganizationVO>map=new HashMap<>();
		List<BureauOrganizationVO>list=new ArrayList<>();

		//将备选的当前机构的局的对象放入列表并赋值
		for(OrgDTO bureau:bureauList){
			BureauOrganizationVO bo=new BureauOrganizationVO();
			bo.setBureau(VoPoOrganizationAssembler.po2voAssembler(bureau));
			bo.setOrganizationList(new ArrayList<>());
			list.add(bo);
			map.put(bureau.getId(), bo);
		}
		//循环判读机构所属的局，加入列表
		for(OrgDTO organ:organList){
			OrgDTO tmp=organ;
			while(tmp!=null&&tmp.getParentId()!=null){
				if(map.containsKey(tmp.getParentId())){
					// The organization being placed (organ) is added, not the ancestor tmp that
					// matched.
					map.get(tmp.getParentId()).getOrganizationList().add(VoPoOrganizationAssembler.po2voAssembler(organ));
					break;
				}else tmp=orupAdapter.getOrgById(tmp.getParentId());
			}
		}
		// map only indexed the entries; the returned list still holds the same VO objects, so
		// clearing it does not change the result.
		map.clear();
		return  list;
	}

	/**
	 * Team users for a business, restricted to one organization by wrapping organId in an array
	 * for the adapter.
	 */
	public List<UserDTO> getBusinessTeamUsers(Integer businessId , String roleName, Integer organId) {
		List<String> ids = businessService.listRolesIdsByBusiness(businessId);
		return orupAdapter.listBusinessRoleUserFilterByOrganId(roleName, ids, new Integer[]{organId});
	}

	public List<UserDTO> getBusinessTeamUsers(Integer businessId, String roleName){
		List<String> ids = businessService.listRolesIdsByBusiness(businessId);
		return orupAdapter.listBusinessRoleUser(roleName, ids);
	}

	/**
	 * Returns null without calling the adapter when the activity has no role GUID.
	 */
	public RoleDTO getRole(BusinessActivityDTO businessActivity){
		if(businessActivity.getRoleGuid() == null)
			return null;
		return orupAdapter.getRole(businessActivity.getRoleGuid());
	}

	/**
	 * Only the DTO's id is used; the process is reloaded from the service before the users are
	 * filtered.
	 */
	public List<UserDTO> listBusinessRoleUsersByOrganIds(String filterType,
			BusinessProcessDTO businessProcessDTO, String businessRoleName,
			int organId) {
		BusinessProcess businessProcess = businessService.getBusinessProcess(businessProcessDTO.getId());
		return businessService.listBusinessRoleUsersByOrganIds(filterType, businessProcess, businessRoleName, organId);
	}


	/**
	 * Filtering by organization role is left to businessService here, while getBusinessTeamUsers
	 * filters in the adapter.
	 */
	public List<UserDTO> getBusinessTeamUsersFilterByOrganRole(Integer businessId , String roleName, Integer organId){
		return businessService.getBusinssTeamUsersFilterByOrganRole(businessId, roleName, organId);
	}


	/**
	 * The shorter overloads chain to the eight-argument version with these defaults: clearGroup
	 * true, multiNodeRoot true, businessAsGroup false, and null type filters.
	 */
	public List<Map<String, Object>> getStartProcessTree(UserDTO user, List<ExposedItem> exposedItems, Integer businessProcessId){
		return getStartProcessTree(user, exposedItems, businessProcessId, true);
	}

	public List<Map<String, Object>> getStartProcessTree(UserDTO user, List<ExposedItem> exposedItems, Integer businessProcessId, Boolean clearGroup){
		return getStartProcessTree(user, exposedItems, businessProcessId, clearGroup, true);
	}

	public List<Map<String, Object>> getStartProcessTree(UserDTO user, List<ExposedItem> exposedItems, Integer businessProcessId, Boolean clearGroup, Boolean multiNodeRoot){
		return getStartProcessTree(user, exposedItems, businessProcessId, clearGroup, multiNodeRoot, false, null, null);
	}


	/**
	 * Start type "3" (the default) queries groups by user; "2" queries by a configured role name
	 * plus user; any other value uses type filters alone. When businessProcessId is given, each
	 * branch is limited to the ids from listBusinessProcessIds2Continue. StartProcessTreeHelper
	 * then builds the tree from the rows.
	 */
	@Override
	public List<Map<String, Object>> getStartProcessTree(UserDTO user, List<ExposedItem> exposedItems, Integer businessProcessId, Boolean clearGroup, Boolean multiNodeRoot, Boolean businessAsGroup, Integer[] businessType, String[] matterType){
		List<Map<String, Object>> list= null;
		String startType = GlobalProperties.getProperty("process.start.type", "3");
		if(startType.equals("3")){
			if(businessProcessId==null){
				// A fixed code is logged at error level, and the user-wide query still runs.
				Loggers.error("00011");
				// businessAsGroup and the type filters go to the service as given.
				list = getProcessBusinessGroups(user, businessAsGroup, businessType, matterType);
			} else {
				List<Integer> bpIds = listBusinessProcessIds2Continue(businessProcessId);
				// Types "3" and "2" read user's id in their continuation branches, while the
				// fallback branch never uses user.
				list = getProcessBusinessGroups(bpIds,user.getId(), businessType, matterType);
			}
		} else if(startType.equals("2")) {
			// The role name comes from "process.start.rolename", with a literal default when the
			// property is unset.
			String rolename = GlobalProperties.getProperty("process.start.rolename", "窗口");
			if(businessProcessId==null){
				list = getProcessBusinessGroups(rolename, user.getId(), businessType, matterType);
			} else {
				List<Integer> bpIds = listBusinessProcessIds2Continue(businessProcessId);
				list = getProcessBusinessGroups(bpIds, rolename, user.getId());
			}
		} else {
			if(businessProcessId==null)
				list = getProcessBusinessGroups(businessType, matterType);
			else {
				List<Integer> bpIds = listBusinessProcessIds2Continue(businessProcessId);
				// The fallback continuation passes only the process ids, with no user or type
				// filter.
				list = getProcessBusinessGroups(bpIds);
			}
		}
		return StartProcessTreeHelper.buildStartProcessTree(list, exposedItems, clearGroup, multiNodeRoot);
	}

	/**
	 * Passes null for both type filters, so groups are not narrowed by business or matter type.
	 */
	public List<Map<String, Object>> getProcessBusinessGroups(UserDTO user, Boolean businessAsGroup){
		return this.businessService.getProcessBusinessGroups(user, businessAsGroup, null, null);
	}

	public List<Map<String, Object>> getProcessBusinessGroups(UserDTO user, Boolean businessAsGroup, Integer[] businessType, String[] matterType){
		return this.businessService.getProcessBusinessGroups(user, businessAsGroup, businessType, matterType);
	}

	/**
	 * Fixes businessAsGroup to FALSE and passes the type filters to the public four-argument
	 * overload.
	 */
	private List<Map<String, Object>> getProcessBusinessGroups(UserDTO user, Integer[] businessType, String[] matterType){
		return getProcessBusinessGroups(user, Boolean.FALSE, businessType, matterType);
	}


	/**
	 * Every business type, unfiltered; the realm overload further down filters the same list.
	 */
	public List<BusinessTypeDTO> listBusinessType(){
		List<BusinessType> list = businessService.listBusinessType();
		return BusinessDTOConverter.toDTO(list);
	}

	/**
	 * The DTO is turned into an entity and saved, and the service's returned entity is converted
	 * back, so the result reflects what the service returned, not the input.
	 */
	@Override
	public BusinessTypeDTO saveBusinessType(BusinessTypeDTO businessTypeDTO) {
		BusinessType businessType = BusinessDTOConverter.toEntity(businessTypeDTO);
		BusinessType result = businessService.saveBusinessType(businessType);
		return BusinessDTOConverter.toDTO(result);
	}

	@Override
	public void deleteBusinessType(Integer businessTypeId) {
		businessService.deleteBusinessType(businessTypeId);

	}

	/**
	 * materialIds is varargs and is passed on as an array to narrow the business's materials.
	 */
	public List<BusinessMaterialDTO> listBusinessMaterial(Integer businessId,
			Integer... materialIds) {
		List<BusinessMaterial> businessMaterialList = businessService.listBusinessMaterial(businessId, materialIds);
		return BusinessDTOConverter.toDTO(businessMaterialList);
	}
	/**
	 * Two lookups: the business, then its type by businesstypeId; returns null when the business
	 * is missing.
	 */
	@Override
	public BusinessTypeDTO getBusinessTypeDTOByBusinessId(Integer businessId) {
		Business business = businessService.getBusiness(businessId);
		if(business == null) return null;
		BusinessType businessType = businessService.getBusinessType(business.getBusinesstypeId());
		return BusinessDTOConverter.toDTO(businessType);
	}

	public BusinessGroupDTO getBusinessGroupDTO(Integer businessGroupId){
		return BusinessDTOConverter.toDTO(businessService.getBusinessGroup(businessGroupId));
	}

	public List<BusinessGroupDTO> getAllBusinessGroupDTO(){
		return BusinessDTOConverter.toDTO(businessService.getAllBusinessGroup());
	}

	public List<BusinessDTO> getAllBusinessDTO(boolean isAll){
		return BusinessDTOConverter.toDTO(businessService.getAllBusiness(isAll));
	}

	/**
	 * type and the process id are passed unchanged to the service, which decides which continued
	 * ids to return.
	 */
	public List<Integer> listContinuedBusinessProcessIds(int type, int businessProcessId) {
		return businessService.listContinuedBusinessProcessIds(type, businessProcessId);
	}

	/**
	 * Looks up a business by its resource id string rather than its numeric id.
	 */
	public BusinessDTO getBusinessDTOByResourceId(String businssResoureID) {
		return BusinessDTOConverter.toDTO(businessService.getBusiness(businssResoureID));
	}

	/**
	 * Material relations between the target and source businesses, converted with the material
	 * module's converter.
	 */
	public List<MaterialRelationDTO> getMaterialRelationDTO(int targetBusinessId,
			int sourceBusinessId) {
		return MaterialDTOConverter.toDTO(businessService.getMaterialRelation(targetBusinessId, sourceBusinessId));
	}
	/**
	 * Takes the same values as getBusinessActivityDTO(Integer, Integer, String), reordered, but
	 * resolves through businessService.
	 */
	public BusinessActivityDTO getBusinessActivityDTO(String activityId,
			Integer businessProcessId, Integer processRevisionId) {
		return BusinessDTOConverter.toDTO(businessService.getBusinessActivity(activityId,businessProcessId,processRevisionId));
	}

	public List<BusinessActivityMaterialDTO> listBusinessActivityMaterialDTO(
			Integer businessActivityId) {
		return BusinessDTOConverter.toDTO(businessActivityService.listBusinessActivityMaterial(businessActivityId));
	}

	@Override
	public List<GraphMetadataDTO> getGraphMetadata() {
		List<GraphMetadata> list = businessService.getGraphMetadata();
		return BusinessDTOConverter.toDTO(list);
	}

	/**
	 * The DTO goes to the service without entity conversion, and the saved entity is converted
	 * back.
	 */
	@Override
	public GraphMetadataDTO saveGraphMetadataDTO(GraphMetadataDTO graphMetadataDTO) {
		GraphMetadata graphMetadata = businessService.saveGraphMetadata(graphMetadataDTO);
		return BusinessDTOConverter.toDTO(graphMetadata);
	}

	@Override
	public void deleteGraphMetadataDTO(Integer id) {
		businessService.deleteGraphMetadata(id);
	}

	/**
	 * Business tree under parentid; the full flag and type filters are passed unchanged.
	 */
	@Override
	public List<TreeNode> getBusinessTree(Integer parentid, boolean full, Integer[] businessType, String[] matterType) {
		return businessService.getBusinessTree(parentid, full, businessType, matterType);
	}

	/**
	 * Loads every business type, then RealmFilter keeps those matching the given realm values
	 * before conversion.
	 */
	@Override
	public List<BusinessTypeDTO> listBusinessType(String... realm) {
		List<BusinessType> list = businessService.listBusinessType();
		list= RealmFilter.filter(list, realm);
		return BusinessDTOConverter.toDTO(list);
	}

	/**
	 * Takes an entity, not a DTO, and returns the service's RoleDTO as is.
	 */
	public RoleDTO getActivityRole(BusinessActivity activity) {
		return businessService.getActivityRole(activity);
	}

	/**
	 * Reports of the business narrowed to one reportId.
	 */
	public List<BusinessReportDTO> listBusinessReportDTO(Integer businessId,
			Integer reportId) {
		List<BusinessReport> list = businessService.listBusinessReport(businessId, reportId);
		return BusinessDTOConverter.toDTO(list);
	}

	/**
	 * Copies the roles named by roleGuids; the member flags, the cross-realm flag and newRealmGuid
	 * are passed unchanged, and the copies are returned converted.
	 */
	@Override
	public List<BusinessRoleDTO> copyBusinessRole(Integer businessId,
			String[] roleGuids, boolean memberSystem, boolean memberStation,
			boolean allowCrossRealm, String newRealmGuid) {
		List<BusinessRole> results = businessService.copyBusinessRole(businessId, roleGuids, memberSystem, memberStation, allowCrossRealm, newRealmGuid);
		return BusinessDTOConverter.toDTO(results);
	}

	@Override
	public BusinessProcessDTO getBusinessProcessDTO(Integer businessId,
			Integer processId) {
		// Looks up by business id and process id, unlike the single-key overloads above.
		BusinessProcess bp = businessService.getBusinessProcess(businessId, processId);
		return BusinessDTOConverter.toDTO(bp);
	}

	@Override
	public List<BusinessProcessUnitDTO> getBusinessProcessUnitDTO(
			Integer businessProcessId) {
		List<BusinessProcessUnit> businessProcessUnits = businessService.listBusinessProcessUnit(businessProcessId);
		return BusinessDTOConverter.toDTO(businessProcessUnits);
	}

	/**
	 * Both additions and deletions of process units are sent in a single service call.
	 */
	@Override
	public void addOrDeleteBusinessProcessUnit(Integer businessProcessId,
			Integer[] addIds, Integer[] delIds) {
		businessService.addOrDeleteBusinessProcessUnit(businessProcessId, addIds, delIds);
	}

	/**
	 * Same add-and-delete call for units attached directly to a business.
	 */
	@Override
	public void addOrDeleteBusinessUnit(Integer businessId, Integer[] addIds,
			Integer[] delIds) {
		businessService.addOrDeleteBusinessUnit(businessId, addIds, delIds);
	}

	@Override
	public List<BusinessUnitDTO> listBusinessUnitDTO(Integer businessId) {
		return BusinessDTOConverter.toDTO(businessService.listBusinessUnit(businessId));
	}

	@Override
	public List<BusinessDTO> listBusinessDTOByFormId(Integer formid) {
		return BusinessDTOConverter.toDTO(businessService.listBusinessByFormId(formid));
	}

	@Override
	public BusinessRoleFilterDTO getBusinessRoleFilterDTO(
			Integer businessRoleFilterId) {
		return BusinessDTOConverter.toDTO(businessService.getBusinessRoleFilter(businessRoleFilterId));
	}

	@Override
	public BusinessRoleFilterDTO getBusinessRoleFilterDTO(
			Integer businessRoleId, Integer postRoleId) {
		return BusinessDTOConverter.toDTO(businessService
				.getBusinessRoleFilter(businessRoleId, postRoleId));
	}

	@Override
	public BusinessRoleFilterDTO saveBusinessRoleFilter(
			BusinessRoleFilterDTO businessRoleFilterDTO) {
		return BusinessDTOConverter.toDTO(businessService
				.saveBusinessRoleFilter(businessRoleFilterDTO));
	}

	/**
	 * Filters by business id and business role GUID.
	 */
	@Override
	public List<BusinessRoleFilterDTO> listBusinessRoleFilterDTO(
			Integer businessId, String businessRoleGuid, boolean containDetail) {
		return BusinessDTOConverter.toDTO(businessService
				.listBusinessRoleFilter(businessId, businessRoleGuid));
	}

	@Override
	public void deleteBusinessRoleFilter(Integer businessRoleFilterId) {
		this.businessService.deleteBusinessRoleFilter(businessRoleFilterId);
	}
}
