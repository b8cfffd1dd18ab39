/*
 * Acts as the data and rule layer for businesses, business groups and what hangs off a business:
 * forms, reports, processes, states, roles, materials, units, strategies, graph metadata and the
 * activities of process revisions. Its own rows go through the shared HibernateDao, partly via
 * business.xml dynamic SQL. Roles, users and organizations are asked of ORUPAdapter, and form,
 * report, process, state, material and privilege work is passed to injected services. New link
 * rows usually take a sortNo one above the current maximum, and reordering swaps two sortNo
 * values. Start and continuation rules come from typed BusinessProcessStart rows and sortNo order
 * in process groups.
 */
package com.melnelor.dap.business.service;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.bdf.base.exception.BusinessException;
import com.melnelor.bdf.base.session.SessionContent;
import com.melnelor.bdf.util.configuration.DynamicSqlConfig;
import com.melnelor.bdf.util.format.Parse;
import com.melnelor.bdf.util.log.Loggers;
import com.melnelor.bdf.util.string.StringUtil;
import com.melnelor.dap.business.dto.BusinessRoleFilterDTO;
import com.melnelor.dap.business.dto.GraphMetadataDTO;
import com.melnelor.dap.business.entity.model.Business;
import com.melnelor.dap.business.entity.model.BusinessActivity;
import com.melnelor.dap.business.entity.model.BusinessActivityEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityForm;
import com.melnelor.dap.business.entity.model.BusinessActivityFormEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterial;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterialEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityReport;
import com.melnelor.dap.business.entity.model.BusinessActivityReportEntity;
import com.melnelor.dap.business.entity.model.BusinessEntity;
import com.melnelor.dap.business.entity.model.BusinessForm;
import com.melnelor.dap.business.entity.model.BusinessFormEntity;
import com.melnelor.dap.business.entity.model.BusinessGroup;
import com.melnelor.dap.business.entity.model.BusinessGroupEntity;
import com.melnelor.dap.business.entity.model.BusinessMaterial;
import com.melnelor.dap.business.entity.model.BusinessMaterialEntity;
import com.melnelor.dap.business.entity.model.BusinessProcess;
import com.melnelor.dap.business.entity.model.BusinessProcessEntity;
import com.melnelor.dap.business.entity.model.BusinessProcessStart;
import com.melnelor.dap.business.entity.model.BusinessProcessStartEntity;
import com.melnelor.dap.business.entity.model.BusinessProcessUnit;
import com.melnelor.dap.business.entity.model.BusinessProcessUnitEntity;
import com.melnelor.dap.business.entity.model.BusinessReport;
import com.melnelor.dap.business.entity.model.BusinessReportEntity;
import com.melnelor.dap.business.entity.model.BusinessResourceStrategy;
import com.melnelor.dap.business.entity.model.BusinessResourceStrategyEntity;
import com.melnelor.dap.business.entity.model.BusinessRole;
import com.melnelor.dap.business.entity.model.BusinessRoleEntity;
import com.melnelor.dap.business.entity.model.BusinessRoleFilter;
import com.melnelor.dap.business.entity.model.BusinessRoleFilterEntity;
import com.melnelor.dap.business.entity.model.BusinessState;
import com.melnelor.dap.business.entity.model.BusinessStateEntity;
import com.melnelor.dap.business.entity.model.BusinessType;
import com.melnelor.dap.business.entity.model.BusinessTypeEntity;
import com.melnelor.dap.business.entity.model.BusinessUnit;
import com.melnelor.dap.business.entity.model.BusinessUnitEntity;
import com.melnelor.dap.business.entity.model.GraphMetaDataEntity;
import com.melnelor.dap.business.entity.model.GraphMetadata;
import com.melnelor.dap.business.entity.model.ProcessGroup;
import com.melnelor.dap.business.entity.model.ProcessGroupEntity;
import com.melnelor.dap.business.entity.model.ProcessGroupRelation;
import com.melnelor.dap.business.entity.model.ProcessGroupRelationEntity;
import com.melnelor.dap.business.entity.model.State;
import com.melnelor.dap.business.entity.model.StateEntity;
import com.melnelor.dap.business.helper.BusinessFiter;
import com.melnelor.dap.business.helper.TreeNode;
import com.melnelor.dcc.bde.entity.model.DataModel;
import com.melnelor.dcc.bde.helper.MetaObject;
import com.melnelor.dcc.bde.helper.MetaObjectDefault;
import com.melnelor.dcc.bde.helper.MetaObjectProperty;
import com.melnelor.dcc.bde.helper.MetaObjectPropertyDefault;
import com.melnelor.dcc.bde.service.DataModelService;
import com.melnelor.dcc.form.Form;
import com.melnelor.dcc.form.FormRevision;
import com.melnelor.dcc.form.entity.model.FormEntity;
import com.melnelor.dcc.form.helper.UIView;
import com.melnelor.dcc.form.service.FormDataBindingService;
import com.melnelor.dcc.form.service.FormService;
import com.melnelor.dcc.material.entity.model.MaterialCategory;
import com.melnelor.dcc.material.entity.model.MaterialCategoryEntity;
import com.melnelor.dcc.material.entity.model.MaterialDirectory;
import com.melnelor.dcc.material.entity.model.MaterialRelation;
import com.melnelor.dcc.material.entity.model.MaterialRelationEntity;
import com.melnelor.dcc.material.service.MaterialService;
import com.melnelor.dcc.orup.adapter.ORUPAdapter;
import com.melnelor.dcc.process.entity.model.ProcessEntity;
import com.melnelor.dcc.process.entity.model.ProcessRevision;
import com.melnelor.dcc.process.entity.model.ProcessRevisionEntity;
import com.melnelor.dcc.process.service.ProcessService;
import com.melnelor.dcc.report.Report;
import com.melnelor.dcc.report.ReportRevision;
import com.melnelor.dcc.report.entity.model.ReportEntity;
import com.melnelor.dcc.report.entity.model.ReportRevisionEntity;
import com.melnelor.dcc.report.service.ReportService;
import com.melnelor.dcc.security.api.account.OrgDTO;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.dcc.security.api.authorization.RoleDTO;
import com.melnelor.dcc.setting.service.PrivilegeDescriptorService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Component("businessService")
public class BusinessServiceImpl implements BusinessService {
	/**
	 * Named query key used by getProcessForms, which binds the business process id and a form type
	 * as positional parameters, in that order.
	 */
	private final static String Query_Process_Forms_AppointedFormtype = "query.process.form.appointedformtype";
	/**
	 * Named query key used by getProcessBusinessGroups(List), which binds the id list under the
	 * name businessprocessids.
	 */
	private final static String Query_Process_BusinessGroupsByIds = "process.getProcessBusinessGroupsByBPIds";
	/**
	 * Shared Hibernate DAO behind every criteria query, SQL or HQL statement, save and delete that
	 * the class issues itself.
	 */
	@Resource
	private HibernateDao baseDao; 

	/**
	 * Optional services: with required=false Spring leaves a field null when no bean of that name
	 * exists, so each method that calls one of them needs that bean in the context.
	 */
	@Autowired(required=false)
	@Qualifier("formService")
	private FormService formService;
	@Autowired(required=false)
	@Qualifier("materialService")
	private MaterialService materialService;
	@Autowired(required=false)
	@Qualifier("privilegeDescriptorService")
	private PrivilegeDescriptorService privilegeDescriptorService;
	@Autowired(required=false)
	@Qualifier("formDataBindingService")
	private FormDataBindingService formDataBindingService;
	@Autowired(required=false)
	@Qualifier("reportService")
	private ReportService reportService;
	@Autowired(required=false)
	@Qualifier("processService")
	private ProcessService processService;
	@Autowired(required=false)
	@Qualifier("stateService")
	private StateService stateService;
	/**
	 * Used only by getDataModel, to turn a model id into a DataModel.
	 */
	@Resource
	private  DataModelService dataModelService ;
	/**
	 * Gateway to the role, user and organization system; role membership, role copies, user lists
	 * and organization lookups all go through it.
	 */
	@Resource
	private ORUPAdapter orupAdapter;

	/**
	 * Required, unlike the optional services above; getProcessBusinessGroups(UserDTO, Boolean,
	 * ...) reads the role ids of start activities from it.
	 */
	@Autowired
	@Qualifier("businessActivityService")
	private BusinessActivityService businessActivityService;

	/**
	 * Plain primary-key load with no further filtering.
	 */
	public BusinessActivity getBusinessActivity(int businessActivityId){
		return (BusinessActivity)baseDao.get(BusinessActivityEntity.class, businessActivityId);
	};
	
	@Override
	public BusinessActivity getBusinessActivity(String wfActivityId,Integer businessProcessId,Integer processRevisionId) {
		// Returns null without querying when there is no activity id or no revision;
		// businessProcessId is not guarded and goes into the restriction as passed.
		if (StringUtil.isEmpty(wfActivityId)||processRevisionId==null)
			return null;
		
		// When several rows match all three keys the first one returned wins; no order is applied,
		// so which one that is is not defined.
		List<BusinessActivity> list = baseDao.criteria(BusinessActivityEntity.class, 
				Restrictions.and(
						Restrictions.eq("wfActivityId", wfActivityId),
						Restrictions.eq("businessProcessId", businessProcessId),
						Restrictions.eq("processRevisionId", processRevisionId)
						));
		return list.size()>0?list.get(0):null;
	}
	
	@Override
	public BusinessActivity getUserBusinessActivity(String loginName,String wfActivityId,int businessProcessId,Integer processRevisionId){
		// Resolves permission in three steps (activity, then business role, then membership), and
		// any failed step yields null instead of an exception, so null means either not found or
		// not allowed.
		BusinessActivity activity = getBusinessActivity(wfActivityId,businessProcessId,processRevisionId);
		if (activity==null){
			return null;
		}
		
		// The activity's role guid must also be registered as a BusinessRole of the activity's
		// business; a guid known only to the role system fails here.
		BusinessRole businessRole = getActivityBusinessRole(activity);
		if (businessRole==null)
			return null;
		
		// Membership of the login name in the role guid is decided by ORUPAdapter.
		if (!checkUserInBusinessRole(loginName,businessRole.getRoleGuid()))
			return null;
		
		return activity;
	}
	
	private boolean checkUserInBusinessRole(String loginName,String roleguid) {
		return this.orupAdapter.checkUserInBusinessRole(loginName,roleguid);
	}
	
	@Override
	public RoleDTO getActivityRole(BusinessActivity activity){
		// Unlike getActivityBusinessRole, this asks the role system directly and does not check
		// that the business registers the guid.
		if (activity==null||activity.getRoleGuid()==null)
			return null;
		return this.orupAdapter.getRole(activity.getRoleGuid());
	}
	
	@Override
	public BusinessRole getActivityBusinessRole(BusinessActivity activity){
		if (activity==null||activity.getRoleGuid()==null)
			return null;
		// BusinessRole rows are keyed by business and role guid, so the activity's process is
		// loaded to reach the business id; a missing process gives null.
		BusinessProcess process = getBusinessProcess(activity.getBusinessProcessId());
		if(process==null)
			return null;
		return this.getBusinessRole(process.getBusinessId(), activity.getRoleGuid());
	}
	
	public State getActivityState(BusinessActivity activity){
		if (activity==null||activity.getStateId()==null)
			return null;
		// Any exception while loading is logged and turned into null, so callers see a failed
		// lookup the same way as an activity without a state.
		try{
			return getState(activity.getStateId());
		}catch(Exception e){
			Loggers.error(e);
		}
		return null;
	}
	
	public BusinessState getActivityBusinessState(BusinessActivity activity){
		if (activity==null||activity.getStateId()==null)
			return null;
		// The state counts only when a BusinessState row links it to the activity's business;
		// otherwise, or when the process is missing, null is returned.
		BusinessProcess process = getBusinessProcess(activity.getBusinessProcessId());
		if(process!=null)
			return this.getBusinessState(process.getBusinessId(), activity.getStateId());
		return null;
	}
	
	@Override
	public List<BusinessForm> listActivityBusinessForm(BusinessActivity activity,Object... formTypes){
		if (activity==null)
			return null;
		// intValue() picks the int overload of listBusinessActivityForm, which orders the links by
		// sortNo; the Integer overload returns them unordered, and the result order below depends
		// on this.
		List<BusinessActivityForm> bafList = listBusinessActivityForm(activity.getId().intValue());
		List<Integer> businessFormIdList = new ArrayList<Integer>();
		for (BusinessActivityForm baf:bafList)
			businessFormIdList.add(baf.getBusinessformId());
		
		List<BusinessForm> result = new ArrayList<BusinessForm>();
		if (businessFormIdList.size()>0){
			// One IN query loads all referenced business forms; its rows come back in no fixed
			// order, which is why they are put into a map.
			List<BusinessForm> bfList = getBusinessForm(businessFormIdList);
			// Indexes the loaded rows by their id property so they can be emitted in link order.
			Map<Integer,BusinessForm> bfMap = Parse.getMap(Integer.class,BusinessForm.class, bfList, "id");
			// Emits in link order and drops ids that have no business form; a repeated link yields
			// the form twice. Example: links 7, 3, 7 with form 3 gone give [form 7, form 7].
			for (int businessFormId:businessFormIdList){
				if (bfMap.containsKey(businessFormId))
					result.add(bfMap.get(businessFormId));
			}
		}
		
		return result;
	}
	
	/**
	 * Same steps as listActivityBusinessForm, but follows the formId column to Form entities; here
	 * formTypes narrows the query to forms whose formtype is among them.
	 */
	public List<Form> listActivityForm(BusinessActivity activity,Object... formTypes) {
		if (activity==null)
			return null;
		List<BusinessActivityForm> bafList = listBusinessActivityForm(activity.getId().intValue());
		List<Integer> formIdList = new ArrayList<Integer>();
		for (BusinessActivityForm baf:bafList)
			formIdList.add(baf.getFormId());
		
		List<Form> result = new ArrayList<Form>();
		if (formIdList.size()>0){
			// Empty formTypes means no type filter is applied in getForm.
			List<Form> fList = getForm(formIdList,formTypes);
			Map<Integer,Form> fMap = Parse.getMap(Integer.class,Form.class, fList, "id");
			for (int formId:formIdList){
				if (fMap.containsKey(formId))
					result.add(fMap.get(formId));
			}
		}
		
		return result;
	}
	
	@Override
	public Form getActivityCadForm(BusinessActivity activity){
		// Only forms of the CAD container type survive the filter; the first in the activity's
		// sortNo order is returned, and null when the activity is null or has none.
		List<Form> list = listActivityForm(activity, "CADContainer CAD表单");
		if (list!=null&&list.size()>0)
			return list.get(0);
		return null;
	}
	
	@Override
	public Form getActivityGisForm(BusinessActivity activity){
		// Same as getActivityCadForm, with the map container form type.
		List<Form> list = listActivityForm(activity, "MapContainer GIS表单");
		if (list!=null&&list.size()>0)
			return list.get(0);
		return null;
	}
	
	public List<Report> listActivityReport(BusinessActivity activity,Object... reportTypes){
		if (activity==null)
			return null;
		// Report links of the activity; getBusinessActivityReport applies no ordering.
		List<BusinessActivityReport> barList = getBusinessActivityReport(activity.getId());
		List<Integer> reportIdList = new ArrayList<Integer>();
		for (BusinessActivityReport bar:barList)
			reportIdList.add(bar.getReportId());
		
		// Reports come back in getReport's query order, filtered by reporttype when reportTypes is
		// non-empty; an activity with no report links gives an empty list without a query.
		return getReport(reportIdList,reportTypes);
	}
	
	@Override
	public ProcessRevision getProcessRevision(int businessProcessId, String wfProcessId){
		// The business process is expected to exist, because its processId is read without a null
		// check.
		BusinessProcess businessProcess = this.getBusinessProcess(businessProcessId);
		
		// Matches revisions of the underlying process whose wfprocessid equals the given value;
		// the first match is returned, or null.
		Criterion criterion = Restrictions.eq("processId", businessProcess.getProcessId());
		criterion = Restrictions.and(criterion, Restrictions.eq("wfprocessid", wfProcessId));
		List<?> list = baseDao.criteria(ProcessRevisionEntity.class, criterion);
		if(list!=null&&list.size()>0)
			return (ProcessRevisionEntity)list.get(0);
		else
			return null;
	}

	/**
	 * Checks a per-process flag row: bpid is this process, bpidrelation 0, type 32 and rtype 0. If
	 * such a row exists the result is false; rows with another relation or rtype are ignored.
	 */
	public boolean processCanUse(int businessProcessId){
		BusinessProcessStart bps = getBusinessProcessStart(businessProcessId,0,
				32,
				0);
		return bps==null?true:false;
	}
	
	/**
	 * Needs two flags absent: the type 32 row checked by processCanUse and a type 1 row. Example:
	 * a process with only a type 1 row can be used but not created.
	 */
	public boolean processCanCreate(int businessProcessId){
		if (processCanUse(businessProcessId)){
			BusinessProcessStart bps = getBusinessProcessStart(businessProcessId,0,
					1,
					0);
			return bps==null?true:false;
		}
		return false;
	}
	
	/**
	 * Same pattern with a type 2 row; listContinuedBusinessProcessIds returns an empty list when
	 * this gives false.
	 */
	public boolean processCanContinue(int businessProcessId){
		if (processCanUse(businessProcessId)){
			BusinessProcessStart bps = getBusinessProcessStart(businessProcessId,0,
					2,
					0);
			return bps==null?true:false;
		}
		return false;
	}
	
	/**
	 * Opposite sense to the checks above: a type 4 flag row present yields true, and
	 * listContinuedBusinessProcessIds then skips the process-group lookup.
	 */
	public boolean isForbidGroupStrategy(int businessProcessId){
		BusinessProcessStart bps = getBusinessProcessStart(businessProcessId,0,
				4,
				0);
		return bps!=null?true:false;
	}
	
	@Override
	public List<Integer> listContinuedBusinessProcessIds(int type,int businessProcessId){
		List<Integer> result = new ArrayList<Integer>();
		
		// A process that can't continue yields an empty list before any other query runs.
		if (!processCanContinue(businessProcessId))
			return result;
		
		// Keys are business process ids and act as a set; the values only mark which source added
		// them.
		Map<Integer,Object> map = new HashMap<Integer,Object>();
		
		//获取白名单
		List<BusinessProcessStart> bpsWhiteList = getBPSWhiteList(businessProcessId);
		//获取黑名单
		List<BusinessProcessStart> bpsBlackList = getBPSBlackList(businessProcessId);
		
		// Group-derived candidates are added first, so the whitelist and blacklist below can both
		// override them.
		if (!isForbidGroupStrategy(businessProcessId)){
			//根据流程组获取上下游流程
			List<ProcessGroupRelation> pgrList = getProcessGroupRelationList(type,businessProcessId);
			for (ProcessGroupRelation pgr:pgrList){
				map.put(pgr.getBusinessProcessId(), pgr);
			}
		}
		
		//处理白名单：
		for (BusinessProcessStart bps : bpsWhiteList) {
			// Whitelist entries add their bpidrelation even when group rules are switched off or
			// found nothing.
			map.put(bps.getBpidrelation(), bps);
		}

		//处理黑名单：
		for (BusinessProcessStart bps : bpsBlackList) {
			// The blacklist runs last, so it removes ids added by groups or by the whitelist.
			// Example: groups give {5, 6}, the whitelist adds 9, and the blacklist names 6 and 9:
			// result {5}.
			if (map.containsKey(bps.getBpidrelation()))
				map.remove(bps.getBpidrelation());
		}
		
		// Order follows HashMap iteration, not sortNo.
		result.addAll(map.keySet());
		
		return result;
	}
	
	@Override
	public List<Integer> listBusinessProcessIds2Continue(int businessProcessId){
		// Starts from the processes after this one in its groups (type 2), then prunes and extends
		// the candidates by their own start rows in four steps.
		List<ProcessGroupRelation> pgrList = getProcessGroupRelationList(2,businessProcessId);
		
		Map<Integer,Object> map = new HashMap<Integer,Object>();
		for (ProcessGroupRelation pgr:pgrList){
			map.put(pgr.getBusinessProcessId(), pgr);
		}
		
		// When the map is empty this array is empty and getBusinessProcessStart drops the bpid
		// filter, so the query spans all processes; the removals then match nothing, so the
		// outcome is unaffected.
		Object[] bpIdList = map.keySet().toArray();
		// Step 1 drops candidates that carry a type 32 or type 2 row on themselves, whatever their
		// relation or rtype.
		List<BusinessProcessStart> bpsList = getBusinessProcessStart(bpIdList,null,new Object[]{32,2},null);
		for (BusinessProcessStart bps:bpsList){
			if (map.containsKey(bps.getBpid()))
				map.remove(bps.getBpid());
		}
		
		bpIdList = map.keySet().toArray();
		// Step 2 drops candidates holding a type 4 row, the flag isForbidGroupStrategy reads.
		bpsList = getBusinessProcessStart(bpIdList,null,new Object[]{4},null);
		for (BusinessProcessStart bps:bpsList){
			if (map.containsKey(bps.getBpid()))
				map.remove(bps.getBpid());
		}
		
		// Step 3 adds every process with a type 8 row whose bpidrelation is this process,
		// regardless of groups and of steps 1 and 2.
		bpsList = getBusinessProcessStart(null,new Object[]{businessProcessId},new Object[]{8},null);
		for (BusinessProcessStart bps:bpsList){
			map.put(bps.getBpid(), bps);
		}
		
		// The key list is taken again after step 3, so the type 16 query also sees its additions.
		bpIdList = map.keySet().toArray();
		// Step 4 removes processes holding a type 16 row whose bpidrelation is this process.
		bpsList = getBusinessProcessStart(bpIdList,new Object[]{businessProcessId},new Object[]{16},null);
		for (BusinessProcessStart bps:bpsList){
			map.remove(bps.getBpid());
		}
		// Copied into a new list in HashMap key order.
		return new ArrayList<Integer>(map.keySet());
	}
	
	@Override
	public List<Business> getChildBusiness(Integer businessGroupId){
		// Direct businesses of one group, ordered by sortNo; child groups are not descended into.
		return baseDao.criteria(BusinessEntity.class, Restrictions.eq("businessgroupId", businessGroupId),new Order[]{Order.asc("sortNo")});
	};

	@Override
	public List<BusinessGroup> getChildGroup(Integer parentid){
		// A null parent selects top-level groups with an is-null test, since an equality test does
		// not match NULL columns in SQL.
		if (parentid == null) {
			return baseDao.criteria(BusinessGroupEntity.class, Restrictions.isNull("businessgroupId"),new Order[]{Order.asc("sortNo")});
		} else
			return baseDao.criteria(BusinessGroupEntity.class, Restrictions.eq("businessgroupId", parentid), new Order[]{Order.asc("sortNo")});
	};

	@Override
	public List<RoleDTO> listRolesByBusiness(Integer businessId) {
		// Collects the business's role guids, skipping null ones; a business with no roles returns
		// an empty list without calling the adapter.
		List<BusinessRole> businessRoleList = this.listBusinessRole(businessId);
		if (businessRoleList == null || businessRoleList.size() == 0) {
			return new ArrayList<RoleDTO>();
		}

		List<String> roleIdList = new ArrayList<String>();
		for (BusinessRole businessRole : businessRoleList) {
			if (businessRole.getRoleGuid() != null) {
				roleIdList.add(businessRole.getRoleGuid());
			}
		}
		return orupAdapter.listRoleById(roleIdList);
	}
	
	@Override
	public List<String> listRolesIdsByBusiness(Integer businessId) {
		// Same guid collection as listRolesByBusiness, returned as raw guids without asking the
		// role system.
		List<BusinessRole> businessRoleList = this.listBusinessRole(businessId);
		if (businessRoleList == null || businessRoleList.size() == 0) {
			return new ArrayList<String>();
		}

		List<String> roleIdList = new ArrayList<String>();
		for (BusinessRole businessRole : businessRoleList) {
			if (businessRole.getRoleGuid() != null) {
				roleIdList.add(businessRole.getRoleGuid());
			}
		}
		return roleIdList;
	}
	
	@Override
	public List<State> listStateListByBusiness(Integer businessId) {
		// The Integer argument binds to listStateByBusinessId(Integer), which keeps the
		// BusinessState sortNo order, not to the int overload that runs a named query.
		return this.listStateByBusinessId(businessId);
	}

	@Override
	public List<BusinessProcess> listBusinessProcessByBusiness(int businessId) {
		// Unordered; listBusinessProcess(Integer) returns the same rows sorted by sortNo.
		return baseDao.criteria(BusinessProcessEntity.class, Restrictions.eq("businessId", businessId));
	}
	@Override
	public List<Map<String, Object>> getProcessBusinessGroups(String rolename,Integer userid, Integer[] businessType,String[] matterType) {
			// The adapter returns the user's roles that match the role name; none at all returns
			// an empty list before any SQL is built.
			List<RoleDTO> roleDTOS = this.orupAdapter.listBusinessRoleByUser(rolename,userid);
			if(roleDTOS.size()==0){
				return new ArrayList<Map<String, Object>>();
			}
			// businessAsGroup false selects the statement that does not treat businesses as
			// groups.
			return getProcessBusinessGroupsByUserIdAndRoleS(userid,roleDTOS,false, businessType, matterType);
	}
	
	/**
	 * Shared SQL path for the role-based group lookups; the businessAsGroup flag only chooses
	 * which business.xml statement is loaded.
	 */
	private List<Map<String, Object>> getProcessBusinessGroupsByUserIdAndRoleS(Integer userid,List<RoleDTO> roleDTOS,Boolean businessAsGroup,Integer[] businessType,String[] matterType){
		Map<String, Object> args = new HashMap<String, Object>();
		List<String> roleids= convertTO( roleDTOS);
		// roleids must be in args before getSqlStr, because the argument names are passed to the
		// dynamic SQL config when the statement text is assembled.
		args.put("roleids", roleids);
		String sqlStr = getSqlStr("business.xml",
				businessAsGroup?"process.getProcessBusinessGroupsByUserIdAndRoleNameBusinessAsGroup":"process.getProcessBusinessGroupsByUserIdAndRoleName",
				args);
		// BusinessFiter rewrites the text and then adds business type and matter type conditions;
		// the variable call and the parameter call get the same arrays so placeholders and bound
		// values match.
		sqlStr = BusinessFiter.createFiter(sqlStr);
		sqlStr = BusinessFiter.appendBuisnesConditionVariable(sqlStr, businessType, matterType);
		args = BusinessFiter.appendBuisnesConditionParameter(args,businessType, matterType);
		Loggers.error(sqlStr);
		return baseDao.sqlAsMap("model",sqlStr,args);
	}
	private List<String> convertTO(List<RoleDTO> roleDTOS) {
		// Keeps role order; only the guid of each role is passed on.
		List<String> list = new ArrayList<String>();
		for(RoleDTO roleDTO : roleDTOS){
			list.add(roleDTO.getGuid());
		}
		return list;
	}
	@Override	
	public List<Map<String, Object>> getProcessBusinessGroups(Integer[] businessType,String[] matterType) {
		// Same filter steps as the role-based path, with no role restriction; args start empty, so
		// only business type and matter type parameters are bound.
		String sqlStr = getSqlStr("business.xml", "process.getProcessBusinessGroups",null);
		Map<String, Object> args = new HashMap<String, Object>();
		sqlStr = BusinessFiter.createFiter(sqlStr);
		sqlStr = BusinessFiter.appendBuisnesConditionVariable(sqlStr, businessType, matterType);
		args = BusinessFiter.appendBuisnesConditionParameter(args,businessType, matterType);
		return baseDao.sqlAsMap("model",sqlStr,args);
	}
	
	private String getSqlStr(String fileName, String configName,Map<String, Object> args) {
		// Statements live in the dynamicsql configuration under the given file and key; a null map
		// passes null as the argument-name set to getMixSqlStr.
		DynamicSqlConfig sqlConfig = DynamicSqlConfig.getConfigInfo("dynamicsql", fileName, configName);
		return sqlConfig.getMixSqlStr(args==null?null:args.keySet());
	}	
	
	@Override
	 public List<Business> getAllBusiness(boolean processIsActived){
		// The flag reads inverted: false runs query.getAllActivedBusiness and true runs
		// query.getAllBusiness. Both pass through BusinessFiter.queryConditionFiter, and a null
		// DAO result becomes an empty list.
		List<?> list =null;
		String sqlStr = "";
		if(!processIsActived){
			sqlStr = getSqlStr("business.xml", "query.getAllActivedBusiness", null);
			sqlStr = BusinessFiter.queryConditionFiter(sqlStr);
			list = baseDao.sql(BusinessEntity.class, sqlStr);
		}else{
			sqlStr = getSqlStr("business.xml", "query.getAllBusiness", null);
			sqlStr = BusinessFiter.queryConditionFiter(sqlStr);
			list = baseDao.sql(BusinessEntity.class, sqlStr);
		}
		if(list==null)
			return new ArrayList<Business>();
	   return (List<Business>)list;
	};	

	@Override
	@Transactional
	public BusinessGroup getBusinessGroup(int id) {
		// Plain load inside a transaction; callers such as deleteBusinessGroup and
		// saveBusinessGroup treat null as not found.
		return (BusinessGroup) baseDao.get(BusinessGroupEntity.class, id);
	}

	@Override
	@Transactional
	@Cacheable(value = "businessService.business", key = "'business_id+'+#id")
	public Business getBusiness(int id) {
		// Cached in businessService.business under keys like "business_id+5"; saveBusiness evicts
		// that one key, while deleteBusiness, changePositionBusiness, addChildBusiness and
		// deleteChildBusiness clear the whole cache.
		return (Business) baseDao.get(BusinessEntity.class, id);
	}

	/**
	 * 获取业务组列表
	 * 
	 * @param parentIds
	 *            父及组编码 如果为null，则表示顶层业务
	 * @param isRecursion
	 *            是否递归
	 * @return
	 */
	@Override
	@Transactional
	public List<BusinessGroup> listBusinessGroupByParent(boolean isRecursion, Integer... parentIds) {
		// With no parent ids, recursion returns every group as a flat list and no recursion
		// returns only the top-level groups.
		if (parentIds == null || parentIds.length == 0) {
			if (isRecursion) {
				return baseDao.criteria(BusinessGroupEntity.class, null, Order.asc("sortNo"));
			} else
				return baseDao.criteria(BusinessGroupEntity.class, Restrictions.isNull("businessgroupId"),new Order[]{Order.asc("sortNo")});
		} else {
			if (isRecursion) {
				// Breadth-first walk: each pass loads the children of the previous level, so
				// groups come level by level with sortNo order inside a level, and the starting
				// parents themselves are not included.
				List<BusinessGroup> groupList = new ArrayList<BusinessGroup>();
				// 获取所有下级业务组
				List<Integer> groupIdList = new ArrayList<Integer>();
				List<BusinessGroup> tempList = baseDao.criteria(BusinessGroupEntity.class, Restrictions.in("businessgroupId", parentIds), new Order[]{Order.asc("sortNo")});
				// Ends when a level has no children, which relies on the group parent links
				// forming a tree. Example: parents [1], groups 2 and 3 under 1, group 4 under 2:
				// passes give [2, 3], then [4], then nothing, so the result is [2, 3, 4].
				while (tempList.size() > 0) {
					// 获取下级节点
					List<Integer> tempIdList = new ArrayList<Integer>();
					for (BusinessGroup bp : tempList)
						tempIdList.add(bp.getId());

					groupList.addAll(tempList);
					groupIdList.addAll(tempIdList);

					tempList = baseDao.criteria(BusinessGroupEntity.class, Restrictions.in("businessgroupId", tempIdList), new Order[]{Order.asc("sortNo")});
				}
				return groupList;
			} else
				return baseDao.criteria(BusinessGroupEntity.class, Restrictions.in("businessgroupId", parentIds), new Order[]{Order.asc("sortNo")});
		}
	}

	/**
	 * 获取业务列表
	 * 
	 * @param businessGroupIds
	 *            父及组编码
	 * @return
	 */
	@Override
	@Transactional
	public List<Business> listBusinessByGroup(Integer... businessGroupIds) {
		if (businessGroupIds == null || businessGroupIds.length == 0) {
			// Without group ids every business is returned, ordered by sortNo.
			return baseDao.criteria(BusinessEntity.class, null, Order.asc("sortNo"));
		} else {
			return baseDao.criteria(BusinessEntity.class, Restrictions.in("businessgroupId", businessGroupIds),new Order[]{Order.asc("sortNo")});
		}
	}

	/**
	 * 获取业务表单列表
	 * 
	 * @param businessId
	 *            业务标识
	 * @return
	 */
	@Override
	@Transactional
	public List<BusinessForm> listBusinessForm(Integer businessId) {
		// Forms linked to the business, ordered by sortNo.
		return baseDao.criteria(BusinessFormEntity.class, Restrictions.eq("businessId", businessId),new Order[]{Order.asc("sortNo")});
	}
	
	/**
	 * 获取业务表单
	 * 
	 * @param businessId
	 * 		  业务标识
	 * @param formIds
	 * 		  表单标识
	 */
	@Override
	public List<BusinessForm> listBusinessForm(Integer businessId, List<Integer> formIds) {
		// Null or empty formIds returns an empty list without querying, so no empty IN list is
		// sent to the database.
		if(formIds == null || formIds.size() == 0) {
			return new ArrayList<BusinessForm>();
		}
		else {
			return baseDao.criteria(BusinessFormEntity.class, Restrictions.and(Restrictions.eq("businessId", businessId), Restrictions.in("formId", formIds)), new Order[]{Order.asc("sortNo")});
		}
	}
	
	@Override
	public BusinessForm save(BusinessForm businessForm) {
		// Upsert: an existing row is found by id or, failing that, by the business and form pair;
		// otherwise the argument itself is inserted.
		BusinessForm iBusinessForm = null;
		if(businessForm.getId() != null) {
			iBusinessForm = (BusinessForm)baseDao.get(BusinessFormEntity.class, businessForm.getId());
			if(iBusinessForm == null) {
				// Falls back to the business and form pair when the given id has no stored row, so
				// re-linking the same form updates the existing link instead of adding a second
				// one.
				List<BusinessForm> list = baseDao.criteria(BusinessFormEntity.class, 
						Restrictions.and(
								Restrictions.eq("businessId", businessForm.getBusinessId()),
								Restrictions.eq("formId", businessForm.getFormId())
								));
				if(list != null && list.size() > 0) {
					iBusinessForm = list.get(0);
				}
			}
		}
		
		if(iBusinessForm != null) {
			// The stored created time and user are put onto the argument first, because
			// BeanUtils.copyProperties then copies every property of the argument onto the stored
			// row and would otherwise overwrite them.
			businessForm.setCreatedTime(iBusinessForm.getCreatedTime());
			businessForm.setCreatedUserId(iBusinessForm.getCreatedUserId());
			BeanUtils.copyProperties(businessForm, iBusinessForm);
		}
		else {
			// New links default hide and applytype to 0 when they are not given.
			if(businessForm.getHide() == null) {
				businessForm.setHide(0);
			}
			if(businessForm.getApplytype() == null) {
				businessForm.setApplytype(0);
			}
			iBusinessForm = businessForm;
			iBusinessForm.setCreatedTime(new Date());
			if(iBusinessForm.getSortNo() == null) {
				// A missing sortNo becomes the business's current maximum plus one. Example: forms
				// at 0 to 4 give 5; with no forms the maximum is null and the first form gets 0.
				Object objMax = baseDao.max(BusinessFormEntity.class, "sortNo", 
						Restrictions.eq("businessId", iBusinessForm.getBusinessId())
						);
				if(objMax == null) {
					iBusinessForm.setSortNo(0);
				}
				else {
					iBusinessForm.setSortNo(Parse.getInteger(objMax, 0) + 1);
				}
			}
		}
		baseDao.save(iBusinessForm);
		return iBusinessForm;
	}
	
	@Override
	public void deleteBusinessForm(int businessFormId) {
		// A missing link is a silent no-op.
		BusinessForm iBusinessForm = (BusinessForm)baseDao.get(BusinessFormEntity.class, businessFormId);
		if(iBusinessForm != null) {
			// Privilege groups are named BusinessForm_<businessFormId>_<revisionId>, one per
			// revision of the linked form, and all of them are removed before the link row; the
			// form and its revisions remain.
			List<FormRevision> frlist = formService.listFormRevisionByFormId(iBusinessForm.getFormId());
			if(frlist != null && frlist.size() > 0) {
				for(FormRevision fr:frlist) {
					// saveFormContent, cleanFormPrivilege, duplicateRevision and deleteRevision
					// build the same name; changing the pattern in one place would orphan the
					// privilege groups written by the others.
					String groupName = "BusinessForm_" + businessFormId + "_" + fr.getId();
					privilegeDescriptorService.deleteByGroupName(groupName);
				}
			}
			baseDao.delete(iBusinessForm);
		}
	}
	
	/**
	 * Saves the revision and then, as cleanPrivilege and cleanBinding ask, clears privileges and
	 * bindings for controls in the new layout.
	 */
	@Override
	public void saveFormContent(
			int businessFormId,
			int formRevisionId, 
			String layout, 
			String sheetLayout,
			boolean cleanBinding,
			boolean cleanPrivilege
			) {
		BusinessForm businessForm = (BusinessForm)baseDao.get(BusinessFormEntity.class, businessFormId);
		// The link must exist; otherwise a RuntimeException is thrown before anything is saved.
		if(businessForm == null) {
			throw new RuntimeException("未找到业务表单！ [businessFormId:" + businessFormId + "]");
		}
		String groupName = "BusinessForm_" + businessFormId + "_" + formRevisionId;
		
		// The revision is saved first, so the UI view and both cleanups work on the layout just
		// stored.
		FormRevision formRevision = formService.saveFormRevision(formRevisionId, layout, sheetLayout);
		UIView uiView = formService.getUIView(formRevision);
		// A null UI view skips both cleanups.
		if(uiView != null) {
			if (cleanPrivilege)
				cleanFormPrivilege(groupName, uiView);
			if (cleanBinding)
				cleanFormBinding(uiView);
		}
	}

	public void cleanFormBinding(int businessFormId, int formRevisionId) {
		// Passes the stored revision's UI view to formDataBindingService.deleteOrSave.
		FormRevision formRevision = formService.getFormRevision(formRevisionId);
		UIView uiView = formService.getUIView(formRevision);
		cleanFormBinding(uiView);
	}
	
	private void cleanFormBinding(UIView uiView) {
		this.formDataBindingService.deleteOrSave(uiView);
	}
	
	public void cleanFormPrivilege(int businessFormId, int formRevisionId) {
		// Same group naming as saveFormContent, applied to an already stored revision.
		String groupName = "BusinessForm_" + businessFormId + "_" + formRevisionId;
		FormRevision formRevision = formService.getFormRevision(formRevisionId);
		UIView uiView = formService.getUIView(formRevision);
		cleanFormPrivilege(groupName, uiView);
	}
	
	private void cleanFormPrivilege(String groupName, UIView uiView) {
		// Every control key of the view becomes a resource id; the array is sized to the map so
		// toArray fills it in place.
		String[] resourceIds = new String[uiView.getControlMap().size()];
		uiView.getControlMap().keySet().toArray(resourceIds);
		privilegeDescriptorService.deletePrivilegeDescriptor(
				groupName, 
				Arrays.asList(resourceIds), 
				true);
	}

	@Override
	public FormRevision duplicateRevision(int businessFormId, int formRevisionId) {
		// The copy's id only exists after duplicateRevision, so the target group name is built
		// afterwards; privileges are copied from the source revision's group to the copy's group,
		// then bindings are handled for the copy's view.
		FormRevision formRevision = formService.duplicateRevision(formRevisionId);
		String sourceGroupName = "BusinessForm_" + businessFormId + "_" + formRevisionId;
		String targetGroupName = "BusinessForm_" + businessFormId + "_" + formRevision.getId();
		privilegeDescriptorService.duplicatePrivilegeDescriptor(sourceGroupName, targetGroupName);
		UIView uiView = formService.getUIView(formRevision);
		formDataBindingService.deleteOrSave(uiView);
		return formRevision;
	}

	@Override
	public void deleteRevision(int businessFormId, int formRevisionId) {
		String groupName = "BusinessForm_" + businessFormId + "_" + formRevisionId;
		// Order matters: privileges first, then bindings, which need the revision loaded for its
		// form id, and the revision last; deleting the revision first would leave getFormRevision
		// nothing to load.
		privilegeDescriptorService.deleteByGroupName(groupName);
		FormRevision formRevision = formService.getFormRevision(formRevisionId);
		formDataBindingService.deleteFormDataBinding(formRevision.getFormId(), formRevision.getId());
		formService.deleteFormRevision(formRevisionId);
	}

	/**
	 * 获取业务报表列表
	 * 
	 * @param businessId
	 *            业务标识
	 * @return
	 */
	@Override
	public List<BusinessReport> listBusinessReport(Integer businessId, Integer... reportIds) {
		// Without report ids, every report link of the business in sortNo order; with ids, only
		// the links to those reports.
		if (reportIds == null || reportIds.length == 0) {
			return baseDao.criteria(BusinessReportEntity.class, Restrictions.eq("businessId", businessId),new Order[]{Order.asc("sortNo")});
		} else {
			return baseDao.criteria(BusinessReportEntity.class, Restrictions.and(Restrictions.eq("businessId", businessId), Restrictions.in("reportId", reportIds)),
					new Order[]{Order.asc("sortNo")});
		}
	}

	@Override
	public List<BusinessReport> getActivityBusinessReport(BusinessActivity activity,Object... reportTypes){
		if (activity==null)
			return null;
		// Mirrors listActivityBusinessForm for reports: link rows give business report ids, one IN
		// query loads them, and the output follows link order with ids that have no row dropped.
		List<BusinessActivityReport> barList = getBusinessActivityReport(activity.getId());
		List<Integer> businessReportIdList = new ArrayList<Integer>();
		for (BusinessActivityReport bar:barList)
			businessReportIdList.add(bar.getBusinessreportId());
		
		List<BusinessReport> result = new ArrayList<BusinessReport>();
		if (businessReportIdList.size()>0){
			// The List argument binds to listBusinessReport(List), a lookup by business report id,
			// not to the business-id overload.
			List<BusinessReport> brList = listBusinessReport(businessReportIdList);
			Map<Integer,BusinessReport> brMap = new HashMap<Integer,BusinessReport>();
			for (BusinessReport br : brList){
				brMap.put(br.getId(), br);
			}
			
			for (int businessReportId:businessReportIdList){
				if (brMap.containsKey(businessReportId))
					result.add(brMap.get(businessReportId));
			}
		}
		
		return result;
	}
	
	@Override
	public List<MaterialRelation> getMaterialRelation(int targetBusinessId,int sourceBusinessId){
		// All relations whose target and source businesses match, in no set order.
		Criterion criterion = Restrictions.eq("targetBusinessId", targetBusinessId);
		criterion = Restrictions.and(criterion, Restrictions.eq("sourceBusinessId", sourceBusinessId));
		return baseDao.criteria(MaterialRelationEntity.class, criterion);
	}
	
	/**
	 * 删除业务组
	 * 
	 * @param businessGroupId
	 */
	@Override
	@Transactional
	public void deleteBusinessGroup(Integer businessGroupId) {
		// A null id is ignored; otherwise the group must exist and contain neither businesses nor
		// child groups, each failure raising its own BusinessException, so only empty groups are
		// deleted.
		if(businessGroupId == null) {
			return;
		}
		BusinessGroup businessGroup = this.getBusinessGroup(businessGroupId);
		if(businessGroup == null) {
			throw new BusinessException("没有找到对应业务组！");
		} else {
			List<Business> businesses = this.getChildBusiness(businessGroupId);
			if(businesses.size() > 0) {
				throw new BusinessException("业务组下包含业务无法删除！");
			}
			List<BusinessGroup> businessGroups = this.getChildGroup(businessGroupId);
			if(businessGroups.size() > 0) {
				throw new BusinessException("业务组下包含业务组无法删除！");
			}
			baseDao.delete(businessGroup);
		}
	}
	
	@Override
	@Transactional
	@CacheEvict (value = "businessService.business", allEntries = true)
	public void deleteBusiness(Integer businessId) {
		// Dependent rows go first: the resource strategy, then every process link (no process ids
		// means all of them), then child businesses lose their parentId and become top-level; a
		// missing business is a no-op. The whole cache is cleared because those child rows change
		// through HQL.
		Business business = this.getBusiness(businessId);
		if(business != null) {
			deleteBusinessResourceStrategyByBusinessId(businessId);
			this.deleteBusinessProcess(businessId);
			String hql = "update BusinessEntity set parentId = null where parentId = :parentId";
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("parentId", businessId);
			baseDao.executeHql(BusinessEntity.class, hql, args);
			baseDao.delete(business);
		}
	}
	
	/**
	 * 保存业务组
	 * 
	 * @param businessGroup
	 * @return
	 */
	@Override
	@Transactional
	public BusinessGroup saveBusinessGroup(BusinessGroup businessGroup) {

		// Updates copy six fields (name, parent group, type, remark, sortNo, time limit) onto the
		// stored group and save that instance; an unknown id raises. New groups are saved as
		// given.
		if (businessGroup.getId() != null) {
			BusinessGroup iBusinessGroup = this.getBusinessGroup(businessGroup.getId());
			if (iBusinessGroup == null)
				throw new RuntimeException("the businesssGroup not found![id:" + businessGroup.getId() + "]");
			
			iBusinessGroup.setGroupname(businessGroup.getGroupname());
			iBusinessGroup.setBusinessgroupId(businessGroup.getBusinessgroupId());
			iBusinessGroup.setBusinesstypeId(businessGroup.getBusinesstypeId());
			iBusinessGroup.setRemark(businessGroup.getRemark());
			iBusinessGroup.setSortNo(businessGroup.getSortNo());
			iBusinessGroup.setTimelimit(businessGroup.getTimelimit());
			
			businessGroup = iBusinessGroup;
		}
		
		// A null sortNo becomes the maximum among siblings under the same parent plus one;
		// eqOrIsNull makes a null parent compare against top-level groups. Example: siblings at 1,
		// 2 and 7 give 8.
		if (businessGroup.getSortNo() == null) {
			Integer maxSortid = getMaxSortidBusinessGroup(businessGroup.getBusinessgroupId());
			businessGroup.setSortNo(maxSortid + 1);
		}
		
		baseDao.save(businessGroup);
		return businessGroup;
	}

	/**
	 * 保存业务
	 * 
	 * @param business
	 */
	@Override
	@CacheEvict (value = "businessService.business", key = "'business_id+'+#business.id", condition = "#business.id !=null")
	@Transactional
	public Business saveBusiness(Business business) {
		// Updates copy all properties onto the stored instance and save it; only this business's
		// cache key is evicted, and only when an id is present, since a new business has no cache
		// entry.
		if (business.getId() != null) {
			Business iBusiness = this.getBusiness(business.getId());
			if (iBusiness == null)
				throw new RuntimeException("the business not found![id:" + business.getId() + "]");

			BeanUtils.copyProperties(business, iBusiness);
			//此处特殊处理，空也是正常配置的节点。
			iBusiness.setParentId(business.getParentId());
			business = iBusiness;
		}
		// A null sortNo becomes the maximum within the same group plus one.
		if (business.getSortNo() == null) {
			Integer maxSortid = this.getMaxSortidBusiness(business.getBusinessgroupId());
			business.setSortNo(maxSortid + 1);
		}
		
		// Businesses nest at most two levels: a parent that has its own parent is rejected, and a
		// parentId that points at no business is cleared to null before saving.
		if (business.getParentId() != null) {
			Business parent = getBusiness(business.getParentId());
			if (parent == null) {
				business.setParentId(null);
			} else if (parent.getParentId() != null) {
				throw new RuntimeException("the parent has parent! [id:" + business.getId() + "] [parentId:" + business.getParentId() + "]");
			}
		}

		baseDao.save(business);
		
		return business;
	}
	
	/**
	 * Swaps the sortNo values of two groups; both must exist or a RuntimeException names the
	 * missing id before anything is saved. Example: 3 and 5 become 5 and 3, and a null value moves
	 * like any other.
	 */
	@Override
	@Transactional
	public void changePositionBusinessGroup(Integer businessGroupId1,Integer businessGroupId2){
		BusinessGroup businessGroup1 = this.getBusinessGroup(businessGroupId1);
		if(businessGroup1 == null) {
			throw new RuntimeException("the businessGroup not found![id:" + businessGroupId1 + "]");
		}
		BusinessGroup businessGroup2 = this.getBusinessGroup(businessGroupId2);
		if(businessGroup2 == null) {
			throw new RuntimeException("the businessGroup not found![id:" + businessGroupId2 + "]");
		}
		
		Integer sortNo = businessGroup1.getSortNo();
		businessGroup1.setSortNo(businessGroup2.getSortNo());
		businessGroup2.setSortNo(sortNo);
		
		baseDao.save(businessGroup1);
		baseDao.save(businessGroup2);
	}
	
	/**
	 * Same swap for businesses; the whole cache is cleared because both cached entries change.
	 */
	@Override
	@Transactional
	@CacheEvict (value = "businessService.business", allEntries = true)
	public void changePositionBusiness(Integer businessId1,Integer businessId2){
		Business business1 = this.getBusiness(businessId1);
		if(business1 == null) {
			throw new RuntimeException("the business not found![id:" + businessId1 + "]");
		}
		Business business2 = this.getBusiness(businessId2);
		if(business2 == null) {
			throw new RuntimeException("the business not found![id:" + businessId2 + "]");
		}
		
		Integer sortNo = business1.getSortNo();
		business1.setSortNo(business2.getSortNo());
		business2.setSortNo(sortNo);
		
		baseDao.save(business1);
		baseDao.save(business2);
	}

	/**
	 * 获取父节排序最大编码
	 * 
	 * @param parentId
	 */
	public Integer getMaxSortidBusinessGroup(Integer parentId) {
		// Maximum sortNo among groups under the parent, or among top-level groups when the parent
		// is null, read with default 0 when there are none.
		Object objCount = baseDao.max(BusinessGroupEntity.class, "sortNo", Restrictions.eqOrIsNull("businessgroupId", parentId));
		return Parse.getInteger(objCount, 0);
	}

	public Integer getMaxSortidBusiness(Integer businessGroupId) {
		// Same maximum for businesses within a group; saveBusiness adds one to it.
		Object objCount = baseDao.max(BusinessEntity.class, "sortNo", Restrictions.eqOrIsNull("businessgroupId", businessGroupId));
		return Parse.getInteger(objCount, 0);
	}

	public List<Map<String, String>> getMaterialOperate() {
		// Builds a fixed list of four operations with ids 1 to 4 and display names; nothing is
		// read from the database.
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		Map item1 = new HashMap();
		item1.put("id", 1);
		item1.put("name", "管理");
		result.add(item1);

		Map item2 = new HashMap();
		item2.put("id", 2);
		item2.put("name", "必需上传");
		result.add(item2);		

		Map item3 = new HashMap();
		item3.put("id", 3);
		item3.put("name", "上传");
		result.add(item3);

		Map item4 = new HashMap();
		item4.put("id", 4);
		item4.put("name", "删除");
		result.add(item4);

		return result;
	}

	@Override
	public void saveBusinessRole(Integer businessId, String... roleIds) {
		// A null business or null or empty role ids return without effect; the business must exist
		// or a RuntimeException is thrown.
		if (businessId == null || roleIds == null || roleIds.length == 0)
			return;

		Business business = this.getBusiness(businessId);
		if (business == null) {
			throw new RuntimeException("the business not found! [businessId:" + businessId + "]");
		}

		listBusinessRole(businessId);

		// 添加新的
		for (String roleId : roleIds) {
			// Each guid becomes a new enabled link row; rows already linking the same guid are not
			// checked, so repeating a guid gives another row.
			BusinessRole businessRole = new BusinessRoleEntity();
			businessRole.setEnable(true);
			businessRole.setBusinessId(businessId);
			businessRole.setRoleGuid(roleId);
			baseDao.save(businessRole);
		}
		return;
	}

	@Override
	public void deleteBusinessRole(Integer businessId, String... roleIds) {
		if(businessId == null) {
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("businessId", businessId));
		// No role ids deletes every role link of the business; rows are loaded and deleted one by
		// one.
		if(roleIds != null && roleIds.length > 0) {
			criterions.add(Restrictions.in("roleGuid", roleIds));
		}
		List<BusinessRoleEntity> entities = baseDao.criteria(BusinessRoleEntity.class, criterions);
		for(BusinessRoleEntity entity:entities) {
			baseDao.delete(entity);
		}
	}

	@Override
	public List<Map<String, Object>> getMaterialRelationAsMap(Integer businessId, Integer categoryId) {
		// Joins each relation to its source business, source category and source directory,
		// limited to the target business and target category; the column aliases become the map
		// keys callers read.
		String sql = "select mr.id,"
				+ "       mr.targetMaterialDirectoryId,"
				+ "       b.id                         businessid,"
				+ "       b.businessname               businessname,"
				+ "       mc.categoryname              categoryname,"
				+ "       mt.Directoryname,"
				+ "       mr.sourcematerialcategoryid  categoryid,"
				+ "       mr.sourcematerialDirectoryid Directoryid"
				+ "  from dap_business          b,"
				+ "       dcc_materialcategory  mc,"
				+ "       dcc_materialDirectory mt,"
				+ "       dcc_materialrelation  mr"
				+ " where mr.sourcebusinessid = b.id"
				+ "   and mr.sourcematerialcategoryid = mc.id"
				+ "   and mr.sourcematerialDirectoryid = mt.id"
				+ "   and mr.targetbusinessid = :businessId"
				+ "   and mr.targetmaterialcategoryid = :categoryId";
		
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("businessId", businessId);
		args.put("categoryId", categoryId);
		
		return baseDao.sqlAsMap("model",sql,args);
	}

	@Override
	public List<Map<String, Object>> getMaterialTemplateAsMap(Integer businessMaterialId) {
		// Lists every directory of the material category behind the given business material,
		// shaped like getMaterialRelationAsMap rows, with an empty businessname and the directory
		// id as both id and Directoryid.
		String sql = "select md.id,"
				+ "      bm.fk_business_id businessid,"
				+ "        '' businessname,"
				+ "               bm.categoryname," 
				+ "        md.Directoryname," 
				+ "        md.fk_materialcategory_id  categoryid," 
				+ "        md.id Directoryid  "
				+ " from dap_businessmaterial bm,   DCC_MATERIALDirectory md "
				+ " where   md.fk_materialcategory_id = bm.fk_materialcategory_id "
				+ "  and bm.id=:businessMaterialId";

		Map<String, Object> args = new HashMap<String, Object>();
		args.put("businessMaterialId", businessMaterialId);

		return baseDao.sqlAsMap("model", sql, args);
	}

	@Override
	public MaterialRelation saveMaterialRelation(MaterialRelation materialRelation) {
		// Saves the given relation and returns what baseDao.save gives back, cast to
		// MaterialRelation.
		return (MaterialRelation) baseDao.save(materialRelation);
	}

	/**
	 * 删除材料关联关系
	 * 
	 * @param materialRelationId
	 */
	@Override
	public String deleteMaterialRelation(Integer materialRelationId) {
		Object obj = baseDao.get(MaterialRelationEntity.class, materialRelationId);
		// A relation that is already gone yields a message string and no exception; a successful
		// delete yields an empty string.
		if (obj == null) {
			return "对象已被删除！";
		}

		baseDao.delete(obj);
		return "";
	}

	/**
	 * 根据业务ID获取关联报表
	 */
	@Override
	public List<Report> listReportByBusiness(Integer businessId) {
		// Report links come in sortNo order; the reports are loaded in one call and put back in
		// that order, dropping any the report service does not return.
		List<BusinessReport> brList = listBusinessReport(businessId);
		List<Report> list = new ArrayList<Report>();
		if (brList == null || brList.size() == 0) {
			return list;
		}
		List<Integer> reportIds = new ArrayList<Integer>();
		for (BusinessReport br : brList) {
			reportIds.add(br.getReportId());
		}
		List<Report> tList = reportService.listReport(reportIds);
		Map<Integer, Report> reportMap = new HashMap<Integer, Report>();
		for (Report report : tList) {
			reportMap.put(report.getId(), report);
		}
		Integer key = null;
		for (BusinessReport br : brList) {
			key = br.getReportId();
			if (reportMap.containsKey(key)) {
				list.add(reportMap.get(key));
			}
		}
		return list;
	}

	@Override
	public BusinessReport saveBusinessReport(BusinessReport businessReport) {
		// Without an id, an existing link for the same business and report is updated instead of a
		// duplicate being inserted; only a new link gets a created time.
		if (businessReport.getId() == null) {
			List<BusinessReport> list = baseDao.criteria(BusinessReportEntity.class, 
					Restrictions.and(
							Restrictions.eq("businessId", businessReport.getBusinessId()),
							Restrictions.eq("reportId", businessReport.getReportId())
							)
					);

			if (list != null && list.size() > 0) {
				// Only six fields are copied: apply type, enable, filter, related apply content,
				// archive and sortNo; the stored row keeps its business, report and created
				// values.
				BusinessReport iBusinessReport = list.get(0);
				iBusinessReport.setApplytype(businessReport.getApplytype());
				iBusinessReport.setEnable(businessReport.getEnable());
				iBusinessReport.setFilter(businessReport.getFilter());
				iBusinessReport.setRelationapplycontent(businessReport.getRelationapplycontent());
				iBusinessReport.setArchive(businessReport.getArchive());
				iBusinessReport.setSortNo(businessReport.getSortNo());
				businessReport = iBusinessReport;
			} else if(businessReport.getCreatedTime() == null) {
				businessReport.setCreatedTime(new Date());
			}
		} else {
			// With an id the stored link must exist, and the same six fields are copied onto it.
			BusinessReport iBusinessReport = (BusinessReport) baseDao.get(BusinessReportEntity.class, businessReport.getId());
			if (iBusinessReport == null)
				throw new RuntimeException("the businessReport not found! [businessReportId:" + businessReport.getId() + "]");

			iBusinessReport.setApplytype(businessReport.getApplytype());
			iBusinessReport.setEnable(businessReport.getEnable());
			iBusinessReport.setFilter(businessReport.getFilter());
			iBusinessReport.setRelationapplycontent(businessReport.getRelationapplycontent());
			iBusinessReport.setArchive(businessReport.getArchive());
			iBusinessReport.setSortNo(businessReport.getSortNo());
			businessReport = iBusinessReport;
		}

		// A null sortNo, including one copied in by an update, becomes the business's maximum plus
		// one. Example: links at 1 to 3 give 4.
		if (businessReport.getSortNo() == null) {
			Object objMaxSortid = baseDao.max(BusinessReportEntity.class, "sortNo", Restrictions.eq("businessId", businessReport.getBusinessId()));
			Integer maxSortId = Parse.getInteger(objMaxSortid, 0);
			businessReport.setSortNo(maxSortId += 1);
		}

		baseDao.save(businessReport);
		return businessReport;
	}

	/**
	 * 根据业务ID删除关联报表
	 */
	@Override
	public void deleteBusinessReport(Integer businessId, Integer... reportIds) {
		// Same delete pattern as deleteBusinessRole: no report ids removes every report link of
		// the business.
		if (businessId == null) {
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("businessId", businessId));
		if (reportIds != null && reportIds.length > 0) {
			criterions.add(Restrictions.in("reportId", reportIds));
		}
		List<BusinessReportEntity> entities = baseDao.criteria(BusinessReportEntity.class, criterions);
		for (BusinessReportEntity entity : entities) {
			baseDao.delete(entity);
		}
	}

	@Override
	public BusinessReport getBusinessReport(Integer businessReportId) {
		return (BusinessReport) baseDao.get(BusinessReportEntity.class, businessReportId);
	}

	@Override
	public BusinessReport getBusinessReport(Integer businessId, Integer reportId) {
		// First link for the business and report pair, or null.
		List<BusinessReport> list = baseDao.criteria(BusinessReportEntity.class, 
				Restrictions.and(Restrictions.eq("businessId", businessId), Restrictions.eq("reportId", reportId))
				);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public BusinessProcess getBusinessProcess(Integer businessProcessId) {
		return (BusinessProcess) baseDao.get(BusinessProcessEntity.class, businessProcessId);
	}

	/**
	 * 根据业务ID和流程模板ID获取关联流程
	 */
	@Override
	public BusinessProcess getBusinessProcess(Integer businessId, Integer processId) {
		// First link for the business and process pair, or null.
		List<BusinessProcess> list = baseDao.criteria(BusinessProcessEntity.class, 
				Restrictions.and(Restrictions.eq("businessId", businessId), Restrictions.eq("processId", processId))
				);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * 根据业务ID获取关联流程
	 */
	@Override
	public List<BusinessProcess> listBusinessProcess(Integer businessId) {
		// Process links of the business in sortNo order; listProcessByBusinessId relies on this
		// order.
		return baseDao.criteria(BusinessProcessEntity.class, Restrictions.eq("businessId", businessId),new Order[]{Order.asc("sortNo")});
	}

	/**
	 * 根据关联流程ID获取关联流程
	 */
	@Override
	public List<BusinessProcess> listBusinessProcess(Integer... businessProcessIds) {
		// Null or empty ids return an empty list without building an empty IN list.
		if(businessProcessIds == null || businessProcessIds.length == 0) {
			return new ArrayList<BusinessProcess>();
		}
		else {
			return baseDao.criteria(BusinessProcessEntity.class, Restrictions.in("id", businessProcessIds),new Order[]{Order.asc("sortNo")});
		}
	}
	
	@Override
	public List<com.melnelor.dcc.process.entity.model.Process> listProcessByBusinessId(Integer businessId) {
		List<BusinessProcess> bpList = listBusinessProcess(businessId);
		if (bpList == null || bpList.size() == 0) {
			return new ArrayList<com.melnelor.dcc.process.entity.model.Process>();
		}
		List<Integer> processIds = new ArrayList<Integer>(bpList.size());
		for (BusinessProcess bp : bpList) {
			processIds.add(bp.getProcessId());
		}

		// The list from processService is cleared and refilled in link order, so it must be a
		// mutable list; processes the service does not return are skipped.
		List<com.melnelor.dcc.process.entity.model.Process> list = processService.listProcess(processIds);
		//排序
		Map<Integer, com.melnelor.dcc.process.entity.model.Process> processMap = new HashMap<Integer, com.melnelor.dcc.process.entity.model.Process>();
		for (com.melnelor.dcc.process.entity.model.Process process : list) {
			processMap.put(process.getId(), process);
		}
		list.clear();
		Integer processId = null;
		for (BusinessProcess bp : bpList) {
			processId = bp.getProcessId();
			if (!processMap.containsKey(processId))
				continue;
			list.add(processMap.get(processId));
		}
		return list;
	}

	/**
	 * 保存关联流程
	 */
	@Override
	public BusinessProcess saveBusinessProcess(BusinessProcess businessProcess) {
		// New links get sortNo max plus one within the business, a created time, and the session
		// user's id when someone is logged in.
		if (businessProcess.getId() == null) {
			if(businessProcess.getSortNo() == null) {
				Object objMaxSortid = baseDao.max(BusinessProcessEntity.class, "sortNo", Restrictions.eq("businessId", businessProcess.getBusinessId()));
				Integer maxSortid = Parse.getInteger(objMaxSortid, 0);
				businessProcess.setSortNo(maxSortid += 1);
			}
			if(businessProcess.getCreatedTime() == null) {
				businessProcess.setCreatedTime(new Date());
			}
			if(businessProcess.getCreatedUserId() == null) {
				UserDTO user = SessionContent.getLoginUser();
				if(user != null) {
					businessProcess.setCreatedUserId(user.getId());
				}
			}
		} else {
			// Updates must find the stored link and copy eight fields onto it: snapshot id,
			// enable, subprocess, data model, business, process, sortNo and time limit; the
			// created fields stay, and a null sortNo is kept as it is.
			BusinessProcess iBusinessProcess = this.getBusinessProcess(businessProcess.getId());
			if (iBusinessProcess == null)
				throw new RuntimeException("the businessProcess not found! [businessProcessId:" + businessProcess.getId() + "]");

			iBusinessProcess.setActivesnapshotid(businessProcess.getActivesnapshotid());
			iBusinessProcess.setEnable(businessProcess.getEnable());
			iBusinessProcess.setSubprocess(businessProcess.getSubprocess());
			iBusinessProcess.setDatamodelId(businessProcess.getDatamodelId());
			iBusinessProcess.setBusinessId(businessProcess.getBusinessId());
			iBusinessProcess.setProcessId(businessProcess.getProcessId());
			iBusinessProcess.setSortNo(businessProcess.getSortNo());
			iBusinessProcess.setTimelimit(businessProcess.getTimelimit());
			
			businessProcess = iBusinessProcess;
		}
		baseDao.save(businessProcess);
		return businessProcess;
	}

	/**
	 * 删除关联流程
	 */
	@Override
	public void deleteBusinessProcess(Integer businessId, Integer... processIds) {
		if (businessId == null) {
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("businessId", businessId));
		// No process ids deletes every process link of the business, which deleteBusiness relies
		// on.
		if (processIds != null && processIds.length > 0) {
			criterions.add(Restrictions.in("processId", processIds));
		}
		List<BusinessProcessEntity> entities = baseDao.criteria(BusinessProcessEntity.class, criterions);
		for (BusinessProcessEntity entity : entities) {
			baseDao.delete(entity);
		}

	}

	/**
	 * 根据业务id获取状态列表
	 */
	@Override
	@Transactional
	public List<State> listStateByBusinessId(Integer businessId) {
		// State links in sortNo order give the state ids; the states are loaded in one
		// stateService call and put back in link order, skipping any not returned.
		List<BusinessState> bsList = listBusinessState(businessId);
		List<State> list = new ArrayList<State>();
		if (bsList == null || bsList.size() == 0) {
			return list;
		}
		Integer[] ids = new Integer[bsList.size()];
		for (int i = 0; i < bsList.size(); i++) {
			ids[i] = bsList.get(i).getStateid();
		}

		List<State> sList = this.stateService.listStateByIds(ids);
		if (sList == null || sList.size() == 0) {
			return list;
		}

		Map<Integer, State> stateMap = new HashMap<Integer, State>();
		for (State s : sList) {
			stateMap.put(s.getId(), s);
		}

		for (BusinessState bs : bsList) {
			if (stateMap.containsKey(bs.getStateid())) {
				list.add(stateMap.get(bs.getStateid()));
			}
		}
		return list;
	}

	/**
	 * 保存关联状态
	 */
	@Override
	@Transactional
	public BusinessState saveBusinessState(BusinessState businessState) {
		BusinessState iBusinessState = null;
		if (businessState.getId() == null) {
			// Without an id the business and state pair is looked up, so saving an existing pair
			// updates it; with an id the stored row must exist.
			iBusinessState = getBusinessState(businessState.getBusinessid(), businessState.getStateid());
		} else {
			iBusinessState = getBusinessState(businessState.getId());
			if (iBusinessState == null) {
				throw new RuntimeException("the businessState not found! [businessStateId:" + businessState.getId() + "]");
			}
		}

		if (iBusinessState != null) {
			// The stored id is set on the argument before BeanUtils.copyProperties, so copying
			// every property, nulls included, keeps the stored row's identity.
			businessState.setId(iBusinessState.getId());
			BeanUtils.copyProperties(businessState, iBusinessState);
			businessState = iBusinessState;
		} else {
			// New links get a created time, the session user when logged in, and sortNo max plus
			// one within the business.
			if (businessState.getCreatetime() == null) {
				businessState.setCreatetime(new Date());
			}
			if (businessState.getCreateuserid() == null) {
				UserDTO user = SessionContent.getLoginUser();
				if (user != null) {
					businessState.setCreateuserid(user.getId());
				}
			}
			if (businessState.getSortNo() == null) {
				businessState.setSortNo(getMaxSortidBusinessState(businessState.getBusinessid()) + 1);
			}
		}

		baseDao.save(businessState);
		return businessState;
	}

	public Integer getMaxSortidBusinessState(Integer businessId) {
		// Maximum sortNo of the business's state links, read with default 0.
		Object objMax = baseDao.max(BusinessStateEntity.class, "sortNo", Restrictions.eq("businessid", businessId));
		return Parse.getInteger(objMax, 0);
	}

	@Override
	@Transactional
	public BusinessState getBusinessState(Integer businessStateId) {
		return (BusinessState) baseDao.get(BusinessStateEntity.class, businessStateId);
	}

	@Override
	@Transactional
	public BusinessState getBusinessState(Integer businessId, Integer stateId) {
		// First link for the business and state pair, or null.
		List<BusinessState> list = baseDao.criteria(BusinessStateEntity.class, 
				Restrictions.and(Restrictions.eq("businessid", businessId), Restrictions.eq("stateid", stateId))
				);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	@Override
	@Transactional
	public void deleteBusinessState(Integer businessId, Integer... stateIds) {
		if (businessId == null) {
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("businessid", businessId));
		// No state ids deletes every state link of the business.
		if (stateIds != null && stateIds.length > 0) {
			criterions.add(Restrictions.in("stateid", stateIds));
		}
		List<BusinessStateEntity> entities = baseDao.criteria(BusinessStateEntity.class, criterions);
		for (BusinessStateEntity entity : entities) {
			baseDao.delete(entity);
		}
	}
	
	@Override
	@Transactional
	public void deleteBusinessStateById(Integer... businessStateIds) {
		// Deletes by link ids; null or empty ids do nothing.
		if (businessStateIds == null || businessStateIds.length == 0) {
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.in("id", businessStateIds));
		
		List<BusinessStateEntity> entities = baseDao.criteria(BusinessStateEntity.class, criterions);
		for (BusinessStateEntity entity : entities) {
			baseDao.delete(entity);
		}
	}
	
	@Override
	public List<BusinessMaterial> listBusinessMaterial(Integer businessId, Integer... materialIds) {
		// The ids filter on the materialCategoryId column, not on the business material id; with
		// none, all materials of the business come back in sortNo order.
		if(materialIds == null || materialIds.length == 0) {
			return baseDao.criteria(BusinessMaterialEntity.class, Restrictions.eq("businessId", businessId), new Order[] {Order.asc("sortNo")});
		}
		else {
			return baseDao.criteria(BusinessMaterialEntity.class, Restrictions.and(
					Restrictions.eq("businessId", businessId), 
					Restrictions.in("materialCategoryId", materialIds)
					), new Order[] {Order.asc("sortNo")}
			);
		}
	}
	
	@Override
	public List<Form> listFormByBusinessId(Integer businessId) {
		// Forms in business link order: ids from the links, one formService call, then re-sorted
		// by link order, dropping forms not returned.
		List<BusinessForm> bfList = listBusinessForm(businessId);
		List<Form> formList = new ArrayList<Form>();
		if (bfList == null || bfList.size() == 0) {
			return formList;
		}

		Integer[] formIds = new Integer[bfList.size()];
		for (int i = 0; i < bfList.size(); i++) {
			formIds[i] = bfList.get(i).getFormId();
		}

		List<Form> fList = this.formService.listForm(formIds);
		if (fList == null || fList.size() == 0) {
			return formList;
		}

		Map<Integer, Form> formMap = new HashMap<Integer, Form>();
		for (Form f : fList) {
			formMap.put(f.getId(), f);
		}

		for (BusinessForm bf : bfList) {
			if (formMap.containsKey(bf.getFormId())) {
				formList.add(formMap.get(bf.getFormId()));
			}
		}

		return formList;
	}
	


	@Override
	public BusinessForm getBusinessForm(Integer businessId, Integer formId) {
		// First link for the business and form pair, or null.
		List<BusinessForm> list = baseDao.criteria(BusinessFormEntity.class, 
				Restrictions.and(Restrictions.eq("businessId", businessId), Restrictions.eq("formId", formId))
				);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public List<BusinessProcess> listAllBusinessProcess() {
		// Every business process link, unfiltered and unordered.
		return baseDao.criteria(BusinessProcessEntity.class);
	}

	@Override
	public List<BusinessState> listBusinessState(Integer businessId) {
		// Links in sortNo order; a null DAO result becomes an empty list.
		List<BusinessState> bsList = baseDao.criteria(BusinessStateEntity.class, Restrictions.eq("businessid", businessId),new Order[]{Order.asc("sortNo")});
		if (bsList == null) {
			bsList = new ArrayList<BusinessState>();
		}
		return bsList;
	}

	public List<BusinessState> listBusinessState(Integer businessId, Integer... stateIds) {
		List<BusinessState> bsList = null;
		// Unlike the single-argument overload, no state ids returns an empty list rather than all
		// links.
		if (stateIds != null && stateIds.length > 0) {
			bsList = baseDao.criteria(BusinessStateEntity.class, Restrictions.and(Restrictions.eq("businessid", businessId), Restrictions.in("stateid", stateIds)),new Order[]{Order.asc("sortNo")});
		}

		if (bsList == null) {
			bsList = new ArrayList<BusinessState>();
		}
		return bsList;
	}

	@Override
	@Transactional
	public void changePositionBusinessState(Integer businessStateId1, Integer businessStateId2) {
		BusinessState businessState1 = this.getBusinessState(businessStateId1);
		if (businessState1 == null) {
			throw new RuntimeException("the businessState not found! [businessStateId:" + businessStateId1 + "]");
		}
		BusinessState businessState2 = this.getBusinessState(businessStateId2);
		if (businessState2 == null) {
			throw new RuntimeException("the businessState not found! [businessStateId:" + businessStateId2 + "]");
		}

		// Swaps sortNo values; both links must exist, which is checked before any save.
		Integer sortNo = businessState1.getSortNo();
		businessState1.setSortNo(businessState2.getSortNo());
		businessState2.setSortNo(sortNo);

		baseDao.save(businessState1);
		baseDao.save(businessState2);
	}

	@Override
	@Transactional
	public void importBusinessState(Integer businessId, Integer... stateIds) {
		if (businessId == null || stateIds == null || stateIds.length == 0) {
			return;
		}

		// Existing links for the requested ids are mapped by state id so those ids are skipped.
		List<BusinessState> list = this.listBusinessState(businessId, stateIds);
		Map<Integer, BusinessState> map = new HashMap<Integer, BusinessState>();
		for (BusinessState businessState : list) {
			map.put(businessState.getStateid(), businessState);
		}

		Integer maxSortid = this.getMaxSortidBusinessState(businessId);
		UserDTO user = SessionContent.getLoginUser();
		Integer userId = null;
		if (user != null) {
			userId = user.getId();
		}

		Date date = new Date();

		// The map is not updated inside the loop, so an id repeated in stateIds gets a row per
		// occurrence. Example: max sortNo 4 and ids [7, 8] with 7 already linked: only 8 is added,
		// at sortNo 5, with the shared timestamp and session user.
		for (Integer stateId : stateIds) {
			if (map.containsKey(stateId)) {
				continue;
			}

			BusinessState businessState = new BusinessStateEntity();
			businessState.setBusinessid(businessId);
			businessState.setCreatetime(date);
			businessState.setEnable(null);
			businessState.setCreateuserid(userId);
			businessState.setSortNo(++maxSortid);
			businessState.setStateid(stateId);

			baseDao.save(businessState);
		}
	}

	@Override
	@Transactional
	public void changePositionBusinessForm(Integer businessFormId1, Integer businessFormId2) {
		// Swap by link ids; both must exist.
		BusinessForm businessForm1 = this.getBusinessForm(businessFormId1);
		if (businessForm1 == null) {
			throw new RuntimeException("the businessForm not found! [businessFormId:" + businessFormId1 + "]");
		}
		BusinessForm businessForm2 = this.getBusinessForm(businessFormId2);
		if (businessForm2 == null) {
			throw new RuntimeException("the businessForm not found! [businessFormId:" + businessFormId2 + "]");
		}

		Integer sortNo = businessForm1.getSortNo();
		businessForm1.setSortNo(businessForm2.getSortNo());
		businessForm2.setSortNo(sortNo);

		baseDao.save(businessForm1);
		baseDao.save(businessForm2);
	}

	@Override
	@Transactional
	public void changePositionBusinessForm(Integer businessId, Integer formId1, Integer formId2) {
		// Swap by business and form ids, each resolved through getBusinessForm(businessId,
		// formId).
		BusinessForm businessForm1 = this.getBusinessForm(businessId, formId1);
		if (businessForm1 == null) {
			throw new RuntimeException("the businessForm not found! [businessId:" + businessId + "] [formId:" + formId1 + "]");
		}
		BusinessForm businessForm2 = this.getBusinessForm(businessId, formId2);
		if (businessForm2 == null) {
			throw new RuntimeException("the businessForm not found! [businessId:" + businessId + "] [formId:" + formId2 + "]");
		}

		Integer sortNo = businessForm1.getSortNo();
		businessForm1.setSortNo(businessForm2.getSortNo());
		businessForm2.setSortNo(sortNo);

		baseDao.save(businessForm1);
		baseDao.save(businessForm2);
	}

	@Override
	public List<BusinessGroup> listBusinessGroupByNames(String[] groupNames) {
		// Exact match against the given names; null or empty input and a null DAO result both give
		// an empty list.
		List<BusinessGroup> list = null;
		if (groupNames == null || groupNames.length == 0) {
			list = new ArrayList<BusinessGroup>();
		} else {
			list = baseDao.criteria(BusinessGroupEntity.class, Restrictions.in("groupname", groupNames));
		}
		if (list == null) {
			list = new ArrayList<BusinessGroup>();
		}
		return list;
	}

	@Override
	public List<Business> listBusinessByNames(String[] businessNames) {
		// Same as listBusinessGroupByNames, matching businessname.
		List<Business> list = null;
		if (businessNames == null || businessNames.length == 0) {
			list = new ArrayList<Business>();
		} else {
			list = baseDao.criteria(BusinessEntity.class, Restrictions.in("businessname", businessNames));
		}
		if (list == null) {
			list = new ArrayList<Business>();
		}
		return list;
	}

	public List<BusinessActivity> listStartBusinessActivity(Integer[] effectBusinessIds, Integer[] effectBusinessGroupIds) {
		// A missing statement raises at once, naming its configuration path.
		DynamicSqlConfig config = DynamicSqlConfig.getConfigInfo("dynamicsql", "business.xml", "listStartBusinessActivity");
		if (config == null) {
			throw new RuntimeException("the DynamicSqlConfig[dynamicsql/business.xml/listStartBusinessActivity] not found!");
		}

		Map<String, Object> args = new HashMap<String, Object>();
		// Each filter array is bound only when non-empty, and the set of bound names is passed as
		// both arguments to getMixSqlStr when the SQL is assembled.
		if (effectBusinessIds != null && effectBusinessIds.length > 0) {
			args.put("effectBusinessIds", effectBusinessIds);
		}
		if (effectBusinessGroupIds != null && effectBusinessGroupIds.length > 0) {
			args.put("effectBusinessGroupIds", effectBusinessGroupIds);
		}

		String sql = config.getMixSqlStr(args.keySet(), args.keySet());
		List<BusinessActivity> list = baseDao.sql(BusinessActivityEntity.class, sql, args);
		if (list == null) {
			list = new ArrayList<BusinessActivity>();
		}
		return list;
	}

	@Override
	public List<BusinessProcess> listUserStartBusinessProcess(Integer userId, Integer[] effectBusinessIds, Integer[] effectBusinessGroupIds) {
		// The configuration is checked first, so a missing statement fails before any other query
		// runs.
		DynamicSqlConfig config = DynamicSqlConfig.getConfigInfo("dynamicsql", "business.xml", "listUserStartBusinessProcess");
		if (config == null) {
			throw new RuntimeException("the DynamicSqlConfig[dynamicsql/business.xml/listUserStartBusinessProcess] not found!");
		}

		// Collects the role guids of start activities within the same filters, nulls skipped, then
		// asks the adapter which of them the user holds; none gives an empty list.
		List<BusinessActivity> businessActivityList = this.listStartBusinessActivity(effectBusinessIds, effectBusinessGroupIds);
		List<String> roleIds = new ArrayList<String>();
		for (BusinessActivity businessActivity : businessActivityList) {
			if (businessActivity.getRoleGuid() != null) {
				roleIds.add(businessActivity.getRoleGuid());
			}
		}
		List<RoleDTO> roleList = this.orupAdapter.listUserBusinessRole(userId, roleIds);
		if (roleList == null || roleList.size() == 0) {
			return new ArrayList<BusinessProcess>();
		}
		// The guid list is reused: cleared and refilled with just the user's roles, then bound as
		// roleIds together with the same optional filters.
		roleIds.clear();
		for (RoleDTO role : roleList) {
			roleIds.add(role.getGuid());
		}

		Map<String, Object> args = new HashMap<String, Object>();
		args.put("roleIds", roleIds);
		if (effectBusinessIds != null && effectBusinessIds.length > 0) {
			args.put("effectBusinessIds", effectBusinessIds);
		}
		if (effectBusinessGroupIds != null && effectBusinessGroupIds.length > 0) {
			args.put("effectBusinessGroupIds", effectBusinessGroupIds);
		}
		String sql = config.getMixSqlStr(args.keySet(), args.keySet());

		List<BusinessProcess> list = baseDao.sql(BusinessProcessEntity.class, sql, args);
		if (list == null) {
			list = new ArrayList<BusinessProcess>();
		}
		return list;
	}

	public List<BusinessActivity> listBusinessActivityByBusinessProcessId(Integer businessProcessId) {
		List<BusinessActivity> list = baseDao.criteria(BusinessActivityEntity.class, Restrictions.eq("businessProcessId", businessProcessId));
		if (list == null) {
			list = new ArrayList<BusinessActivity>();
		}
		return list;
	}

	/**
	 * Propagation.NOT_SUPPORTED runs the method outside any transaction, suspending one the caller
	 * has open.
	 */
	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<OrgDTO> listBureauByOrganRole(BusinessProcess businessProcess, String businessRoleName, Integer userId) {
		// Organizations from listOrgByOrganRole are reduced to their ids and passed to the
		// adapter's unit lookup; none gives an empty list without that call.
		List<OrgDTO> organizatinList = listOrgByOrganRole(businessProcess, businessRoleName, userId);
		if (organizatinList == null || organizatinList.size() == 0) {
			return new ArrayList<OrgDTO>();
		}
		List<Integer> organizatinIdList = new ArrayList<Integer>();
		for (OrgDTO org : organizatinList) {
			organizatinIdList.add(org.getId());
		}
		return orupAdapter.listUnitByOrgIds(organizatinIdList);
	}

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public List<OrgDTO> listOrgByOrganRole(BusinessProcess businessProcess, String businessRoleName, Integer userId) {
		// The business's role guids, nulls skipped, are narrowed by the adapter to roles matching
		// businessRoleName; the organizations of those roles for the user are returned.
		List<BusinessRole> businessRoleList = this.listBusinessRole(businessProcess.getBusinessId());
		List<String> roleIds = new ArrayList<String>();
		for (BusinessRole businessRole : businessRoleList) {
			if (businessRole.getRoleGuid() != null) {
				roleIds.add(businessRole.getRoleGuid());
			}
		}
		List<RoleDTO> roleList = orupAdapter.listBusinessRole(businessRoleName, roleIds);
		if (roleList == null || roleList.size() == 0) {
			return new ArrayList<OrgDTO>();
		}

		roleIds.clear();
		for (RoleDTO role : roleList) {
			roleIds.add(role.getGuid());
		}

		return orupAdapter.listOrgByBusinessRole(roleIds, userId);
	}

	/**
	 * 添加子业务
	 * 
	 * @param parentBusinessId
	 * @param childBusinessIds
	 */
	@Override
	@CacheEvict (value = "businessService.business", allEntries = true)
	public void addChildBusiness(Integer parentBusinessId, Integer[] childBusinessIds) {
		// Null or empty input is ignored. The parent must exist and be top-level, keeping the
		// hierarchy at two levels.
		if (parentBusinessId == null || childBusinessIds == null || childBusinessIds.length == 0) {
			return;
		}
		// 判断父业务的父业务是否为空
		Business parent = getBusiness(parentBusinessId);
		if (parent == null) {
			throw new RuntimeException("the business not found![id:" + parentBusinessId + "]");
		}
		if (parent.getParentId() != null) {
			throw new RuntimeException("the parent is a childBusiness![id:" + parentBusinessId + "]");
		}

		// HQL updates the rows directly without loading entities, which is why the whole business
		// cache is cleared rather than single keys.
		String hql = "update BusinessEntity set parentId = :parentId where id in (:businessIds)";
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("parentId", parentBusinessId);
		args.put("businessIds", childBusinessIds);
		baseDao.executeHql(BusinessEntity.class, hql, args);
	}

	@Override
	@CacheEvict (value = "businessService.business", allEntries = true)
	public void deleteChildBusiness(Integer parentBusinessId, Integer[] childBusinessIds) {
		if (parentBusinessId == null || childBusinessIds == null || childBusinessIds.length == 0) {
			return;
		}

		// The parentId condition leaves children of other parents untouched even when their ids
		// are passed.
		String hql = "update BusinessEntity set parentId = null where id in (:businessIds) and parentId = :parentId";
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("parentId", parentBusinessId);
		args.put("businessIds", childBusinessIds);
		baseDao.executeHql(BusinessEntity.class, hql, args);
	}

	/**
	 * 根据条件、组下业务进行复杂搜索
	 * 
	 * @param id
	 */
	@Override
	@Transactional
	public List<Business> searchChildBusiness(Integer id, String queryKey) {
		// Finds top-level businesses that could become children: the given id is excluded, and
		// parentId must be null.
		List<Criterion> criterions = new ArrayList<Criterion>();
		if (id != null) {
			criterions.add(Restrictions.ne("id", id));
		}

		if (queryKey != null && queryKey != "") {
			// A query key matches either as an id, parsed with fallback -1, or as a
			// case-insensitive substring of businessname. Example: "12" matches business 12 and
			// any name containing 12.
			criterions.add(Restrictions.or(Restrictions.eq("id", Parse.getInteger(queryKey, -1)), Restrictions.ilike("businessname", queryKey, MatchMode.ANYWHERE)));
		}
		criterions.add(Restrictions.isNull("parentId"));
		return baseDao.criteria(BusinessEntity.class, criterions);
	}

	@Override
	public List<Map<String, Object>> listBusinessProcessMap(Collection<Integer> businessProcessIdList) {
		// Empty or null input returns an empty list without running the named query.
		if (businessProcessIdList == null || businessProcessIdList.size() == 0) {
			return new ArrayList<Map<String, Object>>();
		}
		return (List<Map<String, Object>>) baseDao.queryByNameAsEentityMap("model", "process.listProcessMapByBPIds", "businessprocessids",
				businessProcessIdList);
	}

	@Override
	@Transactional
	public BusinessResourceStrategy getBusinessResourceStrategyById(Integer id) {
		return (BusinessResourceStrategy) baseDao.get(BusinessResourceStrategyEntity.class, id);
	}

	@Override
	@Transactional
	public BusinessResourceStrategy getBusinessResourceStrategyByBusinessId(Integer businessId) {
		// First strategy of the business, or null; saveBusinessResourceStrategy keeps one per
		// business.
		List<BusinessResourceStrategy> list = baseDao.criteria(BusinessResourceStrategyEntity.class, 
				Restrictions.eq("businessId", businessId)
				);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	@Override
	@Transactional
	public BusinessResourceStrategy saveBusinessResourceStrategy(BusinessResourceStrategy businessResourceStrategy) {
		// A business id is required before anything else is checked.
		if (businessResourceStrategy.getBusinessId() == null)
			throw new RuntimeException("the businessId is null!");

		if (businessResourceStrategy.getId() != null) {
			// With an id the stored strategy must exist; its id is set on the argument before all
			// properties are copied onto it.
			BusinessResourceStrategy iBusinessResourceStrategy = getBusinessResourceStrategyById(businessResourceStrategy.getId());
			if (iBusinessResourceStrategy == null)
				throw new RuntimeException("the businessResourceStrategy not found! [id:" + businessResourceStrategy.getId() + "]");
			businessResourceStrategy.setId(iBusinessResourceStrategy.getId());
			BeanUtils.copyProperties(businessResourceStrategy, iBusinessResourceStrategy);
			businessResourceStrategy = iBusinessResourceStrategy;
		} else if (businessResourceStrategy.getBusinessId() != null) {
			// Without an id, an existing strategy of the business is updated instead of a second
			// one being inserted.
			BusinessResourceStrategy iBusinessResourceStrategy = getBusinessResourceStrategyByBusinessId(businessResourceStrategy.getBusinessId());
			if (iBusinessResourceStrategy != null) {
				businessResourceStrategy.setId(iBusinessResourceStrategy.getId());
				BeanUtils.copyProperties(businessResourceStrategy, iBusinessResourceStrategy);
				businessResourceStrategy = iBusinessResourceStrategy;
			}
		}

		baseDao.save(businessResourceStrategy);
		return businessResourceStrategy;
	}

	@Transactional
	public void deleteBusinessResourceStrategyById(Integer id) {
		// A missing strategy is a no-op.
		BusinessResourceStrategy businessResourceStrategy = getBusinessResourceStrategyById(id);
		if (businessResourceStrategy != null) {
			baseDao.delete(businessResourceStrategy);
		}
	}

	@Transactional
	public void deleteBusinessResourceStrategyByBusinessId(Integer businessId) {
		// Used by deleteBusiness; a business without a strategy is a no-op.
		BusinessResourceStrategy businessResourceStrategy = getBusinessResourceStrategyByBusinessId(businessId);
		if (businessResourceStrategy != null) {
			baseDao.delete(businessResourceStrategy);
		}
	}

	@Override
	@Transactional
	public void changePositionBusinessReport(Integer businessReportId1, Integer businessReportId2) {
		// Swap by link ids; both must exist.
		BusinessReport businessReport1 = this.getBusinessReport(businessReportId1);
		if (businessReport1 == null) {
			throw new RuntimeException("the businessReport not found! [businessReportId:" + businessReportId1 + "]");
		}
		BusinessReport businessReport2 = this.getBusinessReport(businessReportId2);
		if (businessReport2 == null) {
			throw new RuntimeException("the businessReport not found! [businessReportId:" + businessReportId2 + "]");
		}

		Integer sortNo = businessReport1.getSortNo();
		businessReport1.setSortNo(businessReport2.getSortNo());
		businessReport2.setSortNo(sortNo);

		baseDao.save(businessReport1);
		baseDao.save(businessReport2);
	}

	@Override
	@Transactional
	public void changePositionBusinessReport(Integer businessId, Integer reportId1, Integer reportId2) {
		// Swap by business and report ids.
		BusinessReport businessReport1 = this.getBusinessReport(businessId, reportId1);
		if (businessReport1 == null) {
			throw new RuntimeException("the businessReport not found! [businessId:" + businessId + "] [reportId:" + reportId1 + "]");
		}
		BusinessReport businessReport2 = this.getBusinessReport(businessId, reportId2);
		if (businessReport2 == null) {
			throw new RuntimeException("the businessReport not found! [businessId:" + businessId + "] [reportId:" + reportId2 + "]");
		}

		Integer sortNo = businessReport1.getSortNo();
		businessReport1.setSortNo(businessReport2.getSortNo());
		businessReport2.setSortNo(sortNo);

		baseDao.save(businessReport1);
		baseDao.save(businessReport2);
	}

	/**
	 * Membership test by organization id rather than by object equality.
	 */
	private boolean contains(List<OrgDTO> organs, OrgDTO organ) {
		for (int i = 0; i < organs.size(); i++) {
			OrgDTO item = organs.get(i);
			if (item.getId().equals(organ.getId()))
				return true;
		}
		return false;
	}

	/**
	 * Compares the given id with each role's getId().
	 */
	private boolean contains(List<RoleDTO> roles, String roleId) {
		for (int i = 0; i < roles.size(); i++) {
			if (roleId.equals(roles.get(i).getId()))
				return true;
		}
		return false;
	}

	/**
	 * Membership by user id, so a user returned by two lookups counts once in
	 * listBusinessRoleUsersByOrganIds.
	 */
	private boolean contains(List<UserDTO> users, UserDTO user) {
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getId().equals(user.getId()))
				return true;
		}
		return false;
	}

	/**
	 * 获取活动角色下的人员（不包含已关联组织角色的人员）
	 */
	private List<UserDTO> listBusinessRoleUserExcludeOrganRole(String businessRoleName, List<String> roleIds) {

		return this.orupAdapter.listBusinessRoleUserExcludeOrganRole(businessRoleName, roleIds);
	}

	/**
	 * 获取业务关联的角色ID
	 * 
	 * @param businessProcess
	 * @return
	 */
	private List<String> getEffectRoleIds(BusinessProcess businessProcess) {
		// 获取业务活动角色集合
		List<BusinessRole> businessRoleList = this.listBusinessRole(businessProcess.getBusinessId());
		// Role guids of the business, nulls skipped.
		List<String> roleIds = new ArrayList<String>();
		for (BusinessRole businessRole : businessRoleList) {
			if (businessRole.getRoleGuid() != null) {
				roleIds.add(businessRole.getRoleGuid());
			}
		}
		return roleIds;

	}

	/**
	 * 根据活动角色，查询对应机构下的组织角色
	 * 
	 * @param businessProcess
	 * @param businessRoleName
	 * @param organId
	 * @return
	 */
	private List<String> listOrgRoleByBusinessRole(BusinessProcess businessProcess, String businessRoleName, Integer organId) {
		// Unlike getEffectRoleIds, null guids are not skipped here; all guids go to the adapter
		// with the role name and organization.
		List<BusinessRole> businessRoles = getBusinessRoleByBusinessId(businessProcess.getBusinessId());
		List<String> roleIds = new ArrayList<String>();
		for (BusinessRole businessRole : businessRoles) {
			roleIds.add(businessRole.getRoleGuid());
		}

		return this.orupAdapter.listOrgRoleByBusinessRole(businessRoleName, roleIds, organId);
	}

	private List<BusinessRole> getBusinessRoleByBusinessId(Integer businessId) {
		// Same rows as listBusinessRole.
		return baseDao.criteria(BusinessRoleEntity.class, 
				Restrictions.eq("businessId", businessId)
				);
	}

	@Override
	public List<UserDTO> listBusinessRoleUsersByOrganIds(String filterType, BusinessProcess businessProcess,
			String businessRoleName, Integer organId) {
		List<UserDTO> result = new ArrayList<UserDTO>();
		// A missing, zero or negative organ id forces filter "2" with organId 0, which later
		// returns all matching role users.
		if (organId == null || organId.equals(new Integer(0)) || organId.compareTo(new Integer(0)) < 0) {
			filterType = "2";
			organId = 0;
		}

		// An empty filter also falls back to "2"; any value other than "1", "2" or "3" returns an
		// empty list.
		if (filterType == null || filterType.length() == 0) {
			filterType = "2";
		}

		if (filterType.equals("1")) {// 仅（当前组织）下的组织角色的人员
			// Finds the organization roles under organId for the business role name, then their
			// users.
			List<String> organRoleIds = this.listOrgRoleByBusinessRole(businessProcess, businessRoleName, organId);
			result = orupAdapter.listOrgRoleUser(organRoleIds);
		} else

		if (filterType.equals("2")) {// 所有具备对应活动角色对应业务类别权限的人员

			// Users of the business role across the business's role guids.
			List<String> roleIds = this.getEffectRoleIds(businessProcess);
			List<UserDTO> users = this.orupAdapter.listBusinessRoleUser(businessRoleName, roleIds);
			if (organId.equals(new Integer(0))) {
				result = users;
			} else {
				// With an organization, keeps only role users that also appear in
				// listOrgUser(organId), compared by id, in role-user order.
				List<UserDTO> allUsers = orupAdapter.listOrgUser(organId);
				for (int i = 0; i < users.size(); i++) {
					if (this.contains(allUsers, users.get(i))) {
						result.add(users.get(i));
					}
				}
			}

		} else

		if (filterType.equals("3")) {// 本组织下的角色（所有具备对应活动角色对应业务类别权限的人员）与活动角色（且不包含已经关联过组织角色的人员） ，处理后上述两部分人员。

			// （1）本组织下的角色的人员
			List<String> organRoleIds = this.listOrgRoleByBusinessRole(businessProcess, businessRoleName, organId);
			// The result starts with the organization-role users; the role users found below are
			// appended after them.
			result = this.orupAdapter.listOrgRoleUser(organRoleIds);
			// （2）所有具备对应活动角色对应业务类别权限的人员（且不包含已经关联过组织角色的人员）
			List<String> roleIds = getEffectRoleIds(businessProcess);
			// Role users not linked to organization roles, limited below to members of organId.
			List<UserDTO> users = listBusinessRoleUserExcludeOrganRole(businessRoleName, roleIds);
			List<UserDTO> allUsers = orupAdapter.listOrgUser(organId);
			List<UserDTO> temp = new ArrayList<UserDTO>();
			for (int i = 0; i < users.size(); i++) {
				if (this.contains(allUsers, users.get(i))) {
					temp.add(users.get(i));
				}
			}

			// Users already in the result, compared by id, are skipped. Example: organization-role
			// users [A, B] and filtered role users [B, C] give [A, B, C].
			for (int i = 0; i < temp.size(); i++) {
				if (false == this.contains(result, temp.get(i))) {
					result.add(temp.get(i));
				}
			}

		}

		return result;
	}

	@SuppressWarnings("unchecked")
	public Business getBusinessByDynamicSql(String key) {
		DynamicSqlConfig config = DynamicSqlConfig.getConfigInfo("dynamicsql", "business.xml", "getBusiness");
		Map<String, Object> args = new HashMap<String, Object>();
		// The key is bound to the first parameter name the statement declares, so that statement
		// needs at least one parameter.
		args.put(config.getParamNameList().get(0), key);
		List<Business> list = this.baseDao.sql(BusinessEntity.class, config.getSqlStr(), args);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	public Business getBusinssByResourceId(String businssResoureID) {
		// First business with that resource id, or null.
		List<Business> list = baseDao.criteria(BusinessEntity.class, 
				Restrictions.eq("resourceid", businssResoureID));
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	public BusinessGroup getBusinessGroup(Business business) {
		if(business == null) {
			return null;
		}
		// Loads the business's group; a null business returns null.
		return (BusinessGroup)baseDao.get(BusinessGroupEntity.class, business.getBusinessgroupId());
	}

	@SuppressWarnings("unchecked")
	public DataModel getDataModel(Business business) {
		if(business == null) {
			return null;
		}
		// The statement runs on the database named by its configuration, with the business id
		// bound to its first declared parameter; the first element returned is read as the model
		// id, defaulting to 0, and loaded through dataModelService.
		DynamicSqlConfig config = DynamicSqlConfig.getConfigInfo("dynamicsql", "business.xml", "getDataModel");
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(config.getParamNameList().get(0), business.getId());
		List<Object> list = baseDao.sql(config.getDbName(), config.getSqlStr(), args);
		if (list != null && list.size() > 0) {
			int modelId = Parse.getInt(list.get(0), 0);
			return dataModelService.getDataModel(modelId);
		}
		return null;
	}
	
	
	

	@Override
	public BusinessProcess getBusinessProcess(String bpmProcessId){
		// Joins revisions to business processes through the shared process id; the first business
		// process whose process has a revision with that workflow id is returned, or null.
		String sql = " select p.* "
                  +" from dcc_PROCESSREVISION r, dap_businessProcess p"
                +" where p.fk_process_id = r.fk_process_id "
                  +"  and r.wfprocessid=:bpmProcessId";
		
		Map args = new HashMap();
		args.put("bpmProcessId", bpmProcessId);
		
		List<?> list = baseDao.sql(BusinessProcessEntity.class, sql, args);
		if(list!=null&&list.size()>0){
			return (BusinessProcess)list.get(0);
		}
		else{
			return null;
		}
	}
	
	@Override
	public List<GraphMetadata> getGraphMetadata(int modelId){
		// The dataModel property is compared with the id as a string, converted with
		// Parse.getString. Example: 12 becomes "12".
		List<?> list = baseDao.criteria(GraphMetaDataEntity.class, 
				Restrictions.eq("dataModel", Parse.getString(modelId, "")));
		if(list!=null){
			return (List<GraphMetadata>)list;
		}
		else{
			return new ArrayList<GraphMetadata>();
		}
	}
	
	@Override
	public List<MetaObject> getGraphMetaObject(int modelId){
		// Groups metadata rows into MetaObjects keyed by the upper-cased data object name, so case
		// variants share one object whose define name comes from the first row. Example: rows for
		// Pipe and PIPE share one MetaObject named Pipe.
		List<GraphMetadata> list = getGraphMetadata(modelId);
		
		List<MetaObject> result = new ArrayList<MetaObject>();
		Map<String,MetaObject> tempMap = new HashMap<String,MetaObject>();
		for(GraphMetadata gm:list){
			MetaObject mo = null;
			String objectName = gm.getDataObject().toUpperCase();
			if(tempMap.containsKey(objectName)){
				mo = tempMap.get(objectName);
			}
			else{
				mo = new MetaObjectDefault();
				mo.setDefineName(gm.getDataObject());
			}
			// Each detail name not yet found by getProperty becomes one property, described by
			// metaDataName; when getProperty already finds that name, the row adds nothing.
			MetaObjectProperty mop = mo.getProperty(gm.getDataObjectDetail());
			if(mop==null){
				mop = new MetaObjectPropertyDefault(mo);
				mop.setName(gm.getDataObjectDetail());
				mop.setDescription(gm.getMetaDataName());
				mo.getPropertyList().add(mop);
			}
			tempMap.put(objectName, mo);
		}
		
		// Result order follows HashMap iteration.
		result.addAll(tempMap.values());
		return result;
	}
	
	public com.melnelor.dcc.process.entity.model.Process getProcess(int processId){
		return (com.melnelor.dcc.process.entity.model.Process)baseDao.get(ProcessEntity.class, processId);
	}
	
	public List<ProcessRevision> getProcessRevisionList(int processId,Object... revisionNos){
		// No revision numbers returns every revision of the process.
		Criterion criterion = Restrictions.eq("processId", processId);
		if(revisionNos!=null&&revisionNos.length>0)
			criterion = Restrictions.and(criterion, Restrictions.in("revisionid", revisionNos));
		
		return baseDao.criteria(ProcessRevisionEntity.class, criterion);
	}
	
	@Override
	public BusinessRole getBusinessRole(int id){
		return (BusinessRole)baseDao.get(BusinessRoleEntity.class, id);
	}
	
	public BusinessRole getBusinessRole(int businessId, String roleId){
		// First role link for the business and guid, or null.
		Criterion criterion = Restrictions.eq("businessId", businessId);
		criterion = Restrictions.and(criterion, Restrictions.eq("roleGuid", roleId));
		List<?> list = baseDao.criteria(BusinessRoleEntity.class, criterion);
		if(list!=null&&list.size()>0)
			return (BusinessRole)list.get(0);
		else
			return null;
	}
	
	public List<BusinessActivityForm> listBusinessActivityForm(int businessActivityId){
		// Activity form links ordered by sortNo; listActivityBusinessForm and listActivityForm use
		// this int overload.
		return baseDao.criteria(BusinessActivityFormEntity.class, 
				Restrictions.eq("activityId", businessActivityId),
				new Order[]{Order.asc("sortNo")});
	}
	
	@Override
	public List<BusinessForm> getBusinessForm(List<Integer> businessFormIdList) {
		// Null or empty ids return an empty list without a query; results are unordered.
		if(businessFormIdList == null || businessFormIdList.size() == 0) {
			return new ArrayList<BusinessForm>();
		}
		else {
			return baseDao.criteria(BusinessFormEntity.class, Restrictions.in("id", businessFormIdList));
		}
	}
	
	@Override
	public BusinessForm getBusinessForm(Integer businessFormId) {
		return (BusinessForm)baseDao.get(BusinessFormEntity.class, businessFormId);
	}
	
	@Override
	public List<Form> getForm(List<Integer> formIdList,Object... formTypes) {
		if(formIdList == null || formIdList.size() == 0) {
			return new ArrayList<Form>();
		}
		else {
			// The type filter is applied only when formTypes is non-empty.
			Criterion criterion = Restrictions.in("id", formIdList);
			if(formTypes!=null&&formTypes.length>0)
				criterion = Restrictions.and(criterion, Restrictions.in("formtype", formTypes));
			
			return baseDao.criteria(FormEntity.class, criterion);
		}
	}
	
	
	@Override
	public List<BusinessActivityReport> getBusinessActivityReport(int businessActivityId){
		// Unordered report links of the activity.
		return baseDao.criteria(BusinessActivityReportEntity.class, 
				Restrictions.eq("activityId", businessActivityId));
	}
	
	public List<Report> getReport(List<Integer> reportIdList,Object... reportTypes){
		if(reportIdList == null || reportIdList.size() == 0) {
			return new ArrayList<Report>();
		}
		else {
			// The reporttype filter is applied only when reportTypes is non-empty.
			Criterion criterion = Restrictions.in("id", reportIdList);
			if(reportTypes!=null&&reportTypes.length>0)
				criterion = Restrictions.and(criterion, Restrictions.in("reporttype", reportTypes));
			
			return baseDao.criteria(ReportEntity.class, criterion);
		}
	}
	
	public List<BusinessActivityMaterial> listBusinessActivityMaterial(int businessActivityId){
		// Material links of the activity, unordered.
		return baseDao.criteria(BusinessActivityMaterialEntity.class, 
				Restrictions.eq("activityId", businessActivityId));
	}
	
	@Override
	public List<Form> getProcessForms(int businessProcessId,String formType){
		// Positional parameters: business process id first, form type second.
		return baseDao.queryByName(FormEntity.class, Query_Process_Forms_AppointedFormtype, new Object[]{businessProcessId,formType});
	}
	
	@Override
	public List<Map<String,Object>> getProcessBusinessGroups(List<Integer> businessProcessIdList){
		// Empty or null ids return an empty list without running the query.
		if(businessProcessIdList == null || businessProcessIdList.size() == 0) {
			return new ArrayList<Map<String,Object>>();
		}
		else {
			return (List<Map<String,Object>>)baseDao.queryByNameAsEentityMap("model", 
					Query_Process_BusinessGroupsByIds,"businessprocessids",businessProcessIdList);
		}
	}
	@Override
	public List<Map<String,Object>> getProcessBusinessGroups(List<Integer> businessProcessIdList,String rolename,int userid){
		if(businessProcessIdList == null || businessProcessIdList.size() == 0) {
			return new ArrayList<Map<String,Object>>();
		}
		else {
			// Binds user id, role name and the id list by name for the named query.
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("userid", userid);
			args.put("rolename", rolename);
			args.put("businessprocessids", businessProcessIdList);
			return (List<Map<String,Object>>)baseDao.queryByNameAsEentityMap("model", "process.getProcessBusinessGroupsByBPIdsAndRoleNameAndUserId",args);
		}
	}
	
	@Override
	public List<Map<String,Object>> getProcessBusinessGroups(List<Integer> businessProcessIdList,int userid,Integer[] businessType,String[] matterType){
		if(businessProcessIdList == null || businessProcessIdList.size() == 0) {
			return new ArrayList<Map<String,Object>>();
		}
		else {
			// The user's roles, reduced to guids, restrict the rows together with the process ids;
			// the type filters run afterwards on the returned rows.
			List<RoleDTO> roleDTOS = this.orupAdapter.listBusinessRoleByUser(userid);
			List<String> list= convertTO( roleDTOS);
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("roleguids", list);
			args.put("businessprocessids", businessProcessIdList);
			List<Map<String,Object>> rows = (List<Map<String,Object>>)baseDao.queryByNameAsEentityMap("model", "process.getProcessBusinessGroupsByBPIdsAndRoleGuids",args);
			// The business type and matter type filters apply to the rows, as BusinessFiter applies them to the other lookups.
			Iterator<Map<String,Object>> each = rows.iterator();
			while(each.hasNext()) {
				Map<String,Object> row = each.next();
				// A non-empty filter removes rows whose value is absent from it; BUSINESSTYPEID is
				// first parsed to an Integer with fallback -1. Example: businessType [2] removes a
				// row whose BUSINESSTYPEID is 3, and matterType ["A"] removes a row with a null
				// MATTERTYPE.
				if((businessType != null && businessType.length > 0 && !Arrays.asList(businessType).contains(Parse.getInteger(row.get("BUSINESSTYPEID"), -1)))
						|| (matterType != null && matterType.length > 0 && !Arrays.asList(matterType).contains(row.get("MATTERTYPE")))) {
					each.remove();
				}
			}
			return rows;
		}
	}
	
	@Override
	public List<UserDTO> getBusinssTeamUsersFilterByOrganRole(int businessid,String teamName,int organId){
		// Role guids of the business, nulls skipped, are passed with the team name and
		// organization to the adapter.
		List<BusinessRole> businessRoleList = listBusinessRole(businessid);
		List<String> roleIds= new ArrayList<String>();
		for (BusinessRole businessRole : businessRoleList) {
			if (businessRole.getRoleGuid() != null) {
				roleIds.add(businessRole.getRoleGuid());
			}
		}
		return this.orupAdapter.listBusinessRoleUserFilterByRoleOrganId(teamName, roleIds, organId);
	}

	public List<BusinessProcess> getRelationBusinessProcesses(int type,int businessProcessId){
		List<BusinessProcess> result = new ArrayList<BusinessProcess>();
		// Relations are deduplicated by business process id in first-seen order, each process
		// loaded separately; whatever getBusinessProcess returns, null included, is added.
		List<ProcessGroupRelation> pgrList = getProcessGroupRelationList(type,businessProcessId);
		Map<Integer,BusinessProcess> map = new HashMap<Integer,BusinessProcess>();
		for(ProcessGroupRelation pgr:pgrList){
			if(map.containsKey(pgr.getBusinessProcessId()))
				continue;
			BusinessProcess bp = getBusinessProcess(pgr.getBusinessProcessId());
			result.add(bp);
			map.put(pgr.getBusinessProcessId(), bp);
		}
		return result;
	}
	
	
	public List<ProcessGroupRelation> getProcessGroupRelationList(Object... processGroupIds){
		// Relations in any of the given groups; empty input or a null result give an empty list.
		if(processGroupIds == null || processGroupIds.length == 0) {
			return new ArrayList<ProcessGroupRelation>();
		}
		else {
			List<?> list = baseDao.criteria(ProcessGroupRelationEntity.class, 
					Restrictions.in("processGroupId", processGroupIds));
			if(list==null){
				return new ArrayList<ProcessGroupRelation>();
			}
			else{
				return (List<ProcessGroupRelation>)list;
			}
		}	
	}
	
	
	public List<ProcessGroupRelation> getProcessGroupRelationList(int type,int businessProcessId){
		// Two int arguments bind to this overload, not to the Object varargs one. It first finds
		// the groups this process belongs to, and none returns that empty list at once.
		List<ProcessGroupRelation> pgrList = baseDao.criteria(ProcessGroupRelationEntity.class, 
				Restrictions.eq("businessProcessId", businessProcessId));
		if (pgrList.size()==0)
			return pgrList;
		List<ProcessGroup> pgList = new ArrayList<ProcessGroup>();
		Disjunction disjunction = Restrictions.disjunction();
		// For each group an OR branch selects members by sortNo relative to this process: type 1
		// lower, 2 higher, 3 lower or equal, 4 higher or equal. Any other type adds no sortNo
		// test, so all members of the groups come back.
		for(ProcessGroupRelation pgr:pgrList){
			Junction junction = Restrictions.conjunction();
			junction.add(Restrictions.eq("processGroupId", pgr.getProcessGroupId()));
			switch(type){
				case 1:{
					junction.add(Restrictions.lt("sortNo", pgr.getSortNo()));
					// Types 1 and 3 also collect earlier sibling phase groups, types 2 and 4 later
					// ones, through getProcessGroupPhases.
					pgList.addAll( getProcessGroupPhases( 1,pgr.getProcessGroupId()));
					break;
				}
				case 2:{
					junction.add(Restrictions.gt("sortNo", pgr.getSortNo()));
					pgList.addAll( getProcessGroupPhases( 2,pgr.getProcessGroupId()));
					break;
				}
				case 3:{
					junction.add(Restrictions.le("sortNo", pgr.getSortNo()));
					pgList.addAll( getProcessGroupPhases( 1,pgr.getProcessGroupId()));
					break;
				}
				case 4:{
					junction.add(Restrictions.ge("sortNo", pgr.getSortNo()));
					pgList.addAll( getProcessGroupPhases( 2,pgr.getProcessGroupId()));
					break;
				}
			}
			disjunction.add(junction);
		}
		// Example: a process at sortNo 3 in a group with members at 1 to 5, with type 2, gets the
		// members at 4 and 5.
		pgrList = baseDao.criteria(ProcessGroupRelationEntity.class, disjunction);
		if(pgrList==null){
			pgrList = new ArrayList<ProcessGroupRelation>();
		}
		
		// All relations of the phase groups are appended with no sortNo limit, so a relation
		// reached both ways can appear twice; the callers shown key the result by business process
		// id.
		if(pgList.size()>0){
			disjunction = Restrictions.disjunction();
			for(ProcessGroup pg:pgList){
				disjunction.add(Restrictions.eq("processGroupId", pg.getId()));
			}
			List<?> list = baseDao.criteria(ProcessGroupRelationEntity.class, disjunction);
			if(list!=null&&list.size()>0)
				pgrList.addAll((List<ProcessGroupRelation>)list);
		}
		
		return pgrList;
	}
	
	
	public List<ProcessGroup> getProcessGroupPhases(int type,int processGroupId){
		// A missing group gives an empty list.
		ProcessGroup processGroup = getProcessGroup(processGroupId);
		
		if(processGroup==null)
			return new ArrayList<ProcessGroup>();
		
		Junction junction = Restrictions.conjunction();
		// A null parent (a top-level group) is matched with is null.
		junction.add(Restrictions.eqOrIsNull("parent", processGroup.getParent()));
		// Only sibling groups whose type column is 1 count as phases; the type parameter below is
		// a separate value that picks the sortNo comparison.
		junction.add(Restrictions.eq("type", 1));
		// 1 selects earlier siblings, 2 later ones, 3 and 4 the same with equality; any other
		// value keeps all matching siblings, which can include the group itself.
		switch(type){
			case 1:{
				junction.add(Restrictions.lt("sortNo", processGroup.getSortNo()));
				break;
			}
			case 2:{
				junction.add(Restrictions.gt("sortNo", processGroup.getSortNo()));
				break;
			}
			case 3:{
				junction.add(Restrictions.le("sortNo", processGroup.getSortNo()));
				break;
			}
			case 4:{
				junction.add(Restrictions.ge("sortNo", processGroup.getSortNo()));
				break;
			}
		}
		
		
		List<?> list = baseDao.criteria(ProcessGroupEntity.class, 
				junction);
		if(list==null){
			return new ArrayList<ProcessGroup>();
		}
		else{
			return (List<ProcessGroup>)list;
		}
	}
	
	public ProcessGroup getProcessGroup(int id){
		return (ProcessGroup)baseDao.get(ProcessGroupEntity.class, id);
	}
	
	public List<BusinessProcessStart> getBusinessProcessStart(int businessProcessId){
		// Every start row with this bpid, of any type.
		List<?> list = baseDao.criteria(BusinessProcessStartEntity.class, 
				Restrictions.eq("bpid", businessProcessId));
		if(list!=null){
			return (List<BusinessProcessStart>)list;
		}
		else{
			return new ArrayList<BusinessProcessStart>();
		}
	}
	
	public List<BusinessProcessStart> getBPSWhiteList(int businessProcessId){
		// Rows of type 8 for the process; listContinuedBusinessProcessIds adds their bpidrelation
		// ids.
		Junction junction = Restrictions.conjunction();
		junction.add(Restrictions.eq("bpid", businessProcessId));
		junction.add(Restrictions.eq("type", 8));
		List<?> list = baseDao.criteria(BusinessProcessStartEntity.class, 
				junction);
		if(list!=null){
			return (List<BusinessProcessStart>)list;
		}
		else{
			return new ArrayList<BusinessProcessStart>();
		}
	}
	
	public List<BusinessProcessStart> getBPSBlackList(int businessProcessId){
		// Rows of type 16 for the process; listContinuedBusinessProcessIds removes their
		// bpidrelation ids.
		Junction junction = Restrictions.conjunction();
		junction.add(Restrictions.eq("bpid", businessProcessId));
		junction.add(Restrictions.eq("type", 16));
		List<?> list = baseDao.criteria(BusinessProcessStartEntity.class, 
				junction);
		if(list!=null){
			return (List<BusinessProcessStart>)list;
		}
		else{
			return new ArrayList<BusinessProcessStart>();
		}
	}
	

	/**
	 *@param businessProcessId 当前流程
	 *@param relationBusinessProcessId 与其相关的流程
	 *@param type 类型
	 *@param rtype 子类型
	 */
	public BusinessProcessStart getBusinessProcessStart(int businessProcessId,int relationBusinessProcessId,int type,int rtype){
		// All four values must match exactly; the first matching row is returned, or null. The
		// flag checks above pass relation 0 and rtype 0.
		Junction junction = Restrictions.conjunction();
		junction.add(Restrictions.eq("bpid", businessProcessId));
		junction.add(Restrictions.eq("bpidrelation", relationBusinessProcessId));
		junction.add(Restrictions.eq("type", type));
		junction.add(Restrictions.eq("rtype", rtype));
		List<?> list = baseDao.criteria(BusinessProcessStartEntity.class, 
				junction);
		if(list!=null&&list.size()>0){
			return (BusinessProcessStart)list.get(0);
		}
		else{
			return null;
		}
	}
	
	public List<BusinessProcessStart> getBusinessProcessStart(Object[] bpIdList,Object[] relationBpIdList,Object[] typeList,Object[] childTypeList){
		// Each null or empty array drops its filter, so four empty arrays return every start row;
		// no match returns an empty list.
		Junction junction = Restrictions.conjunction();
		if(bpIdList!=null&&bpIdList.length>0)
			junction.add(Restrictions.in("bpid", bpIdList));
		if(relationBpIdList!=null&&relationBpIdList.length>0)
			junction.add(Restrictions.in("bpidrelation", relationBpIdList));
		if(typeList!=null&&typeList.length>0)
			junction.add(Restrictions.in("type", typeList));
		if(childTypeList!=null&&childTypeList.length>0)
			junction.add(Restrictions.in("rtype",childTypeList ));
		List<?> list = baseDao.criteria(BusinessProcessStartEntity.class, 
				junction);
		if(list!=null&&list.size()>0){
			return (List<BusinessProcessStart>)list;
		}
		else{
			return new ArrayList<BusinessProcessStart>();
		}
	}

	@Override
	public List<BusinessActivity> getBusinessActivities(Integer processRevisionId){
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("processRevisionId", processRevisionId));
		// Activities of the revision ordered by the override property.
		return baseDao.criteria(BusinessActivityEntity.class,criterions,Order.asc("override"));
	}
	
	@Override
	public List<BusinessActivity> getBusinessActivities(Integer processRevisionId,String groupName){
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("processRevisionId", processRevisionId));
		// An empty group name leaves the group filter off.
		if(!StringUtil.isEmpty(groupName))
			criterions.add(Restrictions.eq("groupName", groupName));
		
		return baseDao.criteria(BusinessActivityEntity.class,criterions,Order.asc("override"));
	}
	
	@Override
	public List<BusinessGroup> getAllBusinessGroup(){
		// Every group ordered by sortNo; a null result becomes an empty list.
		List<?> list = baseDao.criteria(BusinessGroupEntity.class, null, Order.asc("sortNo"));
		if(list==null){
			return new ArrayList<BusinessGroup>();
		}
		else{
			return (List<BusinessGroup>)list;
		}
	}
	
	@Override
	public List<BusinessRole> listBusinessRole(Integer businessId) {
		// Role links of the business, unordered; several methods here read their guids.
		return baseDao.criteria(BusinessRoleEntity.class, Restrictions.eq("businessId", businessId));
	}

	public List<BusinessState> listBusinessState(int businessid) {
		// Primitive overload of listBusinessState that returns the DAO result as it is.
		return baseDao.criteria(BusinessStateEntity.class, Restrictions.eq("businessid", businessid),new Order[]{Order.asc("sortNo")});
	}

	public List<State> listState(Collection<Integer> stateIdCollection) {
		// Returns null, not an empty list, for null or empty input.
		if (stateIdCollection == null || stateIdCollection.size() == 0)
			return null;
		return baseDao.criteria(StateEntity.class, Restrictions.in("id", stateIdCollection));
	}

	/**
	 * Runs the named query query.Business.States; an Integer argument binds to the other overload
	 * instead.
	 */
	public List<State> listStateByBusinessId(int businessId) {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("businessid", businessId);
		return baseDao.queryByName(StateEntity.class, "query.Business.States", args);
	}

	/**
	 * 获取状态信息对象
	 * @param id
	 * @return
	 */
	@Override
	public State getState(Integer id) {
		// A null id returns null without a query.
		if (id == null)
			return null;
		return (State) baseDao.get(StateEntity.class, id);
	}

	public List<ReportRevision> listReportRevision(Integer... revisionIds) {
		// Revisions whose ids are in the given array.
		return baseDao.criteria(ReportRevisionEntity.class, Restrictions.in("id", revisionIds));
	}
	
	public ReportRevision getReportRevision(Integer revisionId) {
		return (ReportRevision) baseDao.get(ReportRevisionEntity.class, revisionId);
	}
	
	@Override
	public BusinessProcessUnit getBusinessProcessUnit(int businessProcessId, int organId) {
		// First unit row for the process and organization, or null.
		List<?> list = baseDao.criteria(BusinessProcessUnitEntity.class, 
				Restrictions.and(
						Restrictions.eq("businessprocessid", businessProcessId),
						Restrictions.eq("unitid", organId)));
		if(list != null && list.size() > 0) {
			return (BusinessProcessUnit)list.get(0);
		}
		return null;
	}
	
	@Override
	public List<BusinessProcessUnit> listBusinessProcessUnit(int businessProcessId) {
		return baseDao.criteria(BusinessProcessUnitEntity.class,
				Restrictions.eq("businessprocessid", businessProcessId)
				);
	}

	@Override
	public List<BusinessActivityForm> listBusinessActivityForm(Integer businessActivityId) {
		// Unordered counterpart of the int overload; an Integer argument selects this one.
		return baseDao.criteria(BusinessActivityFormEntity.class, Restrictions.eq("activityId", businessActivityId));
	}

	@Override
	public List<BusinessReport> listBusinessReport(List<Integer> businessReportIdList) {
		// Null or empty ids return an empty list; results are unordered.
		if (businessReportIdList == null || businessReportIdList.size() == 0) {
			return new ArrayList<BusinessReport>();
		} else
			return baseDao.criteria(BusinessReportEntity.class, Restrictions.in("id", businessReportIdList));
	}

	public List<BusinessMaterial> listBusinessMaterial(BusinessActivity activity) {
		// The activity must be non-null, since its id is read directly.
		return baseDao.criteria(BusinessMaterialEntity.class, 
				Restrictions.eq("activityId", activity.getId()));
	}


	@Override
	public void saveBusinessMaterial(BusinessMaterial businessMaterial) {
		BusinessMaterial bm = null;
		MaterialCategory materialCategory = null;
		// An id of null or 0 means new: a MaterialCategory is created and saved first so its
		// generated id can be stored on the new material.
		if(businessMaterial.getId() == null || businessMaterial.getId().intValue() == 0) {
			bm = new BusinessMaterialEntity();
			bm.setBusinessId(businessMaterial.getBusinessId());
			bm.setCreatedTime(new Date());
			materialCategory = new MaterialCategoryEntity();
			materialCategory.setCategoryName(businessMaterial.getCategoryName());
			materialCategory.setAlias(businessMaterial.getAlias());
			baseDao.save(materialCategory);
			bm.setMaterialCategoryId(materialCategory.getId());
		}
		else {
			// Existing materials load their category through materialService.
			bm = getBusinessMaterial(businessMaterial.getId());
			materialCategory = materialService.getMaterialCategory(bm.getMaterialCategoryId());
		}
		// Alias and category name are written to both material and category so the two stay in
		// step; the category is saved before the material.
		bm.setAlias(businessMaterial.getAlias());
		bm.setCategoryName(businessMaterial.getCategoryName());
		bm.setRemark(businessMaterial.getRemark());
		bm.setSortNo(businessMaterial.getSortNo());
		materialCategory.setAlias(businessMaterial.getAlias());
		materialCategory.setCategoryName(bm.getCategoryName());
		baseDao.save(materialCategory);
		baseDao.save(bm);
	}

	public BusinessMaterial getBusinessMaterial(Integer id) {
		return (BusinessMaterial) baseDao.get(BusinessMaterialEntity.class, id);
	}

	public List<Map<String, String>> getMaterialResource(Integer businessId, Integer businessMaterialId) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		// The business material must exist, since its fields are read without a check.
		BusinessMaterial ba = getBusinessMaterial(businessMaterialId);
		// Builds privilege resources: a root id
		// Material_Manage_Privilege_<businessId>_<businessMaterialId>, and one child per directory
		// of the material's category with the directory id appended. Example: business 3, material
		// 8, directory 21 give Material_Manage_Privilege_3_8_21.
		String resourceId = String.format("Material_Manage_Privilege_%s_%s", businessId, businessMaterialId);
		Map root = new HashMap<String, String>();
		root.put("id", resourceId);
		root.put("name", "材料清单-" + ba.getCategoryName());
		result.add(root);

		List<MaterialDirectory> lmt = materialService.listMaterialDirectory(ba.getMaterialCategoryId());
		for (MaterialDirectory mt : lmt) {
			Map item = new HashMap<String, String>();
			item.put("id", resourceId + "_" + mt.getId());
			item.put("name", mt.getDirectoryName());
			result.add(item);
		}

		return result;
	}

	@Override
	public List<BusinessType> listBusinessType() {
		// Every business type, unordered.
		return baseDao.criteria(BusinessTypeEntity.class);
	}
	
	@Override
	public BusinessType saveBusinessType(BusinessType businessType) {
		BusinessType bt = null;
		// New types get a random UUID guid; updates load the stored type.
		if(businessType.getId() == null) {
			bt =  new BusinessTypeEntity();
			bt.setGuid(UUID.randomUUID().toString());
		}
		else {
			bt = (BusinessType)baseDao.get(BusinessTypeEntity.class, businessType.getId());
		}
		// Eleven fields are copied from the argument; the guid is not among them, so it stays
		// fixed once set.
		bt.setTypeName(businessType.getTypeName());
		bt.setTypeCode(businessType.getTypeCode());
		bt.setRemark(businessType.getRemark());
		bt.setSortNo(businessType.getSortNo());
		bt.setFormEnabled(businessType.getFormEnabled());
		bt.setReportEnabled(businessType.getReportEnabled());
		bt.setProessEnabled(businessType.getProessEnabled());
		bt.setRoleEnabled(businessType.getRoleEnabled());
		bt.setMaterialEnabled(businessType.getMaterialEnabled());
		bt.setStateEnabled(businessType.getStateEnabled());
		bt.setRealmGuid(businessType.getRealmGuid());
		baseDao.save(bt);
		return bt;
	}

	@Override
	public void deleteBusinessType(Integer businessTypeId) {
		// A type still used by any business cannot be deleted.
		List<Business> list = listbusinessByBusinessType(businessTypeId);
		if(list.size() > 0) {
			throw new RuntimeException("该业务类型已被业务实用，无法删除！");
		}
		baseDao.delete(baseDao.get(BusinessTypeEntity.class, businessTypeId));
	}

	private List<Business> listbusinessByBusinessType(Integer businessTypeId) {
		return baseDao.criteria(BusinessEntity.class, Restrictions.eq("businesstypeId", businessTypeId));
	}

	@Override
	public BusinessType getBusinessType(Integer businesstypeId) {
		if(businesstypeId == null) {
			return null;
		}
		return (BusinessType)baseDao.get(BusinessTypeEntity.class, businesstypeId);
	}

	@Override
	public Business getBusiness(String guid) {
		// First business with that guid, or null; unlike getBusiness(int) this lookup is not
		// cached.
		List<Business> list = baseDao.criteria(BusinessEntity.class, 
				Restrictions.eq("guid", guid)
				);
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	@Override
	public void deleteBusinesssMaterial(Integer businessMaterialId) {
		BusinessMaterial businessMaterial = (BusinessMaterial) baseDao.get(BusinessMaterialEntity.class, businessMaterialId);
		// A missing row is a no-op; the linked material category is left in place.
		if (businessMaterial != null) {
			baseDao.delete(businessMaterial);
		}
	}

	public List<Map<String, Object>> getProcessBusinessGroups(UserDTO user,
			Integer[] businessType, String[] matterType) {
		// Delegates with businessAsGroup false.
		return getProcessBusinessGroups(user, false, businessType, matterType);
	}
	
	@Override
	public List<Map<String, Object>> getProcessBusinessGroups(UserDTO user,Boolean businessAsGroup,
			Integer[] businessType, String[] matterType) {
		Loggers.error("001");
		// Keeps only the user's roles whose guids appear among the role ids of start activities,
		// skipping null entries; no overlap returns an empty list.
		List<RoleDTO> roleDTOS = this.orupAdapter.listBusinessRoleByUser(user.getId());
		Loggers.error("002");
		List<String> roles = this.businessActivityService.listStartBusinessActivityRoleIds();
		Loggers.error("003");
		List<RoleDTO> rs = new ArrayList<>();
		for(RoleDTO roleDTO : roleDTOS){
			if(roleDTO == null) continue;
			if(roles.contains(roleDTO.getGuid())) rs.add(roleDTO);
		}
		if(rs.size()==0){
			return new ArrayList<Map<String, Object>>();
		}
		return getProcessBusinessGroupsByUserIdAndRoleS(user.getId(),rs,businessAsGroup, businessType, matterType);
	}

	@Override
	public List<GraphMetadata> getGraphMetadata() {
		return baseDao.criteria(GraphMetaDataEntity.class);
	}

	@Override
	public GraphMetadata saveGraphMetadata(GraphMetadataDTO graphMetadataDTO) {
		GraphMetadata graphMetadata = null;
		// With an id the stored entry is loaded; otherwise a new entity is created. Five fields
		// are then copied from the DTO.
		if(graphMetadataDTO.getId() != null) {
			graphMetadata = getGraphMetadataById(graphMetadataDTO.getId());
		}
		else {
			graphMetadata = new GraphMetaDataEntity();
		}

		graphMetadata.setDataModel(graphMetadataDTO.getDataModel());
		graphMetadata.setDataObject(graphMetadataDTO.getDataObject());
		graphMetadata.setDataObjectDetail(graphMetadataDTO.getDataObjectDetail());
		graphMetadata.setMetaDataEnglishName(graphMetadataDTO.getMetaDataEnglishName());
		graphMetadata.setMetaDataName(graphMetadataDTO.getMetaDataName());

		baseDao.save(graphMetadata);
		return graphMetadata;
	}

	@Override
	public void deleteGraphMetadata(Integer id) {
		// A missing entry is a no-op.
		GraphMetadata graphMetadata = getGraphMetadataById(id);
		if (graphMetadata != null) {
			baseDao.delete(graphMetadata);
		}
	}
	
	@Override
	public List<TreeNode> getBusinessTree(Integer parentid, boolean full, Integer[] businessType, String[] matterType) {
		List<Business> businessList = null;
		List<BusinessGroup> groupList = null;
			// full loads whole subtrees: without a parent, every group and every business matching
			// the filters; with a parent, its descendant groups, the parent itself, and the
			// businesses directly in it.
			if(full) {
				if(parentid == null) {
					groupList = this.listBusinessGroupByParent(full);
					businessList = this.listBusinessByGroup(businessType, matterType);
				} else {
					BusinessGroup parent = this.getBusinessGroup(parentid);
					// An unknown parent leaves both lists null, so the tree comes back empty.
					if(parent != null) {
						groupList = this.listBusinessGroupByParent(full, parentid);
						// The parent is appended so buildTreeList can attach its children; its own
						// parent is not in the list, so it becomes a root.
						groupList.add(parent);
						businessList = this.listBusinessByGroup(new Integer[] {parentid}, businessType, matterType);
					}
				}
			} else {
				// Without full, one level only: top-level groups alone, or a parent's child groups
				// plus its direct businesses.
				if(parentid == null) {
					groupList = this.listBusinessGroupByParent(false);
				}
				else {
					groupList = this.listBusinessGroupByParent(false, parentid);
					businessList = this.listBusinessByGroup(new Integer[] {parentid}, businessType, matterType);
				}
			}
			// The type filter runs again in memory; a null business list passes through unchanged.
			businessList = filterBusinessByType(businessList, businessType);
		return this.buildTreeList(groupList, businessList);
	}
	
	private List<Business> listBusinessByGroup(Integer[] businessGroupIds, Integer[] businessType, String[] matterType) {
		// Each filter is added only when its array is non-empty; with none, all businesses come
		// back in sortNo order.
		List<Criterion> criList = new ArrayList<Criterion>();
		if(businessType != null && businessType.length > 0) {
			criList.add(Restrictions.in("businesstypeId", businessType));
		}
		if(matterType != null && matterType.length > 0) {
			criList.add(Restrictions.in("matterType", matterType));
		}
		if(businessGroupIds != null && businessGroupIds.length > 0) {
			criList.add(Restrictions.in("businessgroupId", businessGroupIds));
		}
		return baseDao.criteria(BusinessEntity.class, criList, Order.asc("sortNo"));
	}
	
	private List<Business> listBusinessByGroup(Integer[] businessType, String[] matterType) {
		// No group restriction.
		return listBusinessByGroup(null, businessType, matterType);
	}

	@Override
	public BusinessMaterial copyBusinessMaterial(Integer businessMaterialId) {
		// The source material must exist.
		BusinessMaterial businessMaterial = getBusinessMaterial(businessMaterialId);
		if (businessMaterial == null) {
			throw new RuntimeException("not found BusinessMaterial [id:" + businessMaterialId + "]");
		}

		BusinessMaterial newBM = new BusinessMaterialEntity();
		// All properties but id are copied, and materialService copies the category; the copy then
		// points at the new category and takes its name and a new created time.
		BeanUtils.copyProperties(businessMaterial, newBM, new String[] { "id" });
		MaterialCategory mc = materialService.copyMaterialCategory(businessMaterial.getMaterialCategoryId());

		newBM.setCreatedTime(new Date());
		newBM.setCategoryName(mc.getCategoryName());
		newBM.setMaterialCategoryId(mc.getId());
		baseDao.save(newBM);
		return newBM;
	}
	
	@Override
	@Transactional
	public void changePositionBusinessProcess(Integer businessProcessId1, Integer businessProcessId2){
		// Swap by process link ids; both must exist.
		BusinessProcess businessProcess1 = this.getBusinessProcess(businessProcessId1);
		if (businessProcess1 == null) {
			throw new RuntimeException("the businessProcess not found! [businessProcessId:" + businessProcessId1 + "]");
		}
		BusinessProcess businessProcess2 = this.getBusinessProcess(businessProcessId2);
		if (businessProcess2 == null) {
			throw new RuntimeException("the businessProcess not found! [businessProcessId:" + businessProcessId2 + "]");
		}

		Integer sortNo = businessProcess1.getSortNo();
		businessProcess1.setSortNo(businessProcess2.getSortNo());
		businessProcess2.setSortNo(sortNo);

		baseDao.save(businessProcess1);
		baseDao.save(businessProcess2);
	}
	
	@Override
	@Transactional
	public void changePositionBusinessProcess(Integer businessId, Integer processId1, Integer processId2){
		// Swap by business and process ids.
		BusinessProcess businessProcess1 = this.getBusinessProcess(businessId, processId1);
		if (businessProcess1 == null) {
			throw new RuntimeException("the businessProcess not found! [businessId:" + businessId + "] [ProcessId:" + processId1 + "]");
		}
		BusinessProcess businessProcess2 = this.getBusinessProcess(businessId, processId2);
		if (businessProcess2 == null) {
			throw new RuntimeException("the businessProcess not found! [businessId:" + businessId + "] [ProcessId:" + processId2 + "]");
		}

		Integer sortNo = businessProcess1.getSortNo();
		businessProcess1.setSortNo(businessProcess2.getSortNo());
		businessProcess2.setSortNo(sortNo);

		baseDao.save(businessProcess1);
		baseDao.save(businessProcess2);
	}
	
	@Override
	public List<BusinessRole> copyBusinessRole(Integer businessId, String[] roleGuids,
			boolean memberSystem, boolean memberStation,boolean allowCrossRealm, String newRealmGuid) {
		
		Business business = this.getBusiness(businessId);
		if(business == null) {
			throw new RuntimeException("未找到业务！ [businessId:" + businessId + "]");
		}
		// A realm set on the business overrides newRealmGuid for every copied role.
		if(StringUtil.isNotEmpty(business.getRealmGuid())) {
			newRealmGuid = business.getRealmGuid();
		}
		
		List<BusinessRole> results = new ArrayList<BusinessRole>();
		for (String roleGuid : roleGuids) {
			// Each role is copied by the adapter and the copy's guid is linked to the business as
			// a new enabled role row.
			RoleDTO roleDTO = this.orupAdapter.copyRole(roleGuid, memberSystem, memberStation,allowCrossRealm, newRealmGuid);
			BusinessRole businessRole = new BusinessRoleEntity();
			businessRole.setBusinessId(businessId);
			businessRole.setEnable(true);
			businessRole.setRoleGuid(roleDTO.getGuid());
			baseDao.save(businessRole);
			results.add(businessRole);
		}
		return results;
	}
	
	@Override
	public void addOrDeleteBusinessProcessUnit(Integer businessProcessId, Integer[] addIds,Integer[] delIds) {
		if (addIds != null && addIds.length > 0) {
			this.baseDao.criteria(BusinessProcessUnitEntity.class, 
				    Restrictions.eq("businessprocessid", businessProcessId)
				);
			// One unit row per added organization id, without checking for existing rows.
			for (Integer organizationId : addIds) {
				BusinessProcessUnit bu = new BusinessProcessUnitEntity();
                bu.setUnitid(organizationId);
				bu.setBusinessprocessid(businessProcessId);
				baseDao.save(bu);
			}
		}
		
		if (delIds != null && delIds.length > 0) {
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("businessprocessid", businessProcessId);
			args.put("delIds",  delIds);
			// Deletion runs by HQL on the organization ids in delIds for this process.
			String hql = "delete " + BusinessProcessUnitEntity.class.getSimpleName() + " where businessprocessid = :businessprocessid and unitid in (:delIds)";
			baseDao.executeHql(BusinessProcessUnitEntity.class, hql, args);
		}
	}
	
	private List<Business> filterBusinessByType(List<Business> businessList, Integer... businessType) {
		// No types or no list returns the list unchanged.
		if(businessType == null || businessType.length == 0 || businessList == null) {
			return businessList;
		}
		Iterator<Business> each = businessList.iterator();
		// Removes, in place, businesses whose type id equals none of the given types; null entries
		// among the types never match.
		while(each.hasNext()) {
			Business business = each.next();
			boolean has = false;
			for(Integer type:businessType) {
				if(type != null && type.equals(business.getBusinesstypeId())) {
					has = true;
					break;
				}
			}
			if(!has) {
				each.remove();
			}
		}
		return businessList;
	}
	
	private List<TreeNode> buildTreeList(List<BusinessGroup> groupList, List<Business> businessList) {
		List<TreeNode> list = new ArrayList<TreeNode>();
		Map<Integer, TreeNode> groupTreeNodeMap = new HashMap<Integer, TreeNode>();
		// Two passes over the groups: the first creates all nodes, so the second can attach a
		// child to its parent wherever the parent sits in the list.
		if(groupList != null) {
			Map<String, Method> groupMethodMap = Parse.getSimpleTypePropertyGetMethodMap(BusinessGroupEntity.class);
			for(BusinessGroup bp:groupList) {
				TreeNode node = new TreeNode();
				node.setId("bp_" + bp.getId());
				node.setName(bp.getGroupname());
				// Group nodes keep the numeric parent group id as parentid.
				node.setParentid(bp.getBusinessgroupId());
				node.setState("closed");
				node.setType("group");
				node.setAttributes(Parse.getSimpleDataMap(bp, groupMethodMap, false));
				node.getAttributes().put("id", bp.getId());
				groupTreeNodeMap.put(bp.getId(), node);
			}
			for(BusinessGroup bp:groupList) {
				TreeNode node = groupTreeNodeMap.get(bp.getId());
				// Groups whose parent is not in the list become roots. Example: groups 1 (top) and
				// 2 (under 1), business 10 in group 2 and business 11 in group 9: the roots are
				// bp_1, holding bp_2 which holds b_10, and b_11.
				if(bp.getBusinessgroupId() != null && groupTreeNodeMap.containsKey(bp.getBusinessgroupId())) {
					TreeNode parent = groupTreeNodeMap.get(bp.getBusinessgroupId());
					parent.getChildren().add(node);
					continue;
				}
				list.add(node);
			}
		}
		if(businessList != null) {
			Map<String, Method> businessMethodMap = Parse.getSimpleTypePropertyGetMethodMap(BusinessEntity.class);
			for(Business b:businessList) {
				TreeNode node = new TreeNode();
				node.setId("b_" + b.getId());
				node.setName(b.getBusinessname());
				node.setState("open");
				node.setType("business");
				node.setAttributes(Parse.getSimpleDataMap(b, businessMethodMap, false));
				node.getAttributes().put("id", b.getId());
				node.getAttributes().put("groupId", b.getBusinessgroupId());
				// A business under a listed group is attached to it and gets the group node's
				// string id as parentid; otherwise it becomes a root.
				if(b.getBusinessgroupId() != null && groupTreeNodeMap.containsKey(b.getBusinessgroupId())) {
					TreeNode parent = groupTreeNodeMap.get(b.getBusinessgroupId());
					parent.getChildren().add(node);
					node.setParentid(parent.getId());
					continue;
				}
				list.add(node);
			}
		}
		return list;
	}

	private GraphMetadata getGraphMetadataById(Integer id) {
		return (GraphMetadata) baseDao.get(GraphMetaDataEntity.class, id);
	}
	
	@Override
	@Transactional
	public List<BusinessUnit> listBusinessUnit(Integer businessId) {
		// Unit rows of the business, unordered.
		return baseDao.criteria(BusinessUnitEntity.class, Restrictions.eq("businessId", businessId));
	}
	
	/**
	 * 增加或删除业务适用组织机构
	 * 
	 * @param businessId {业务标识}
	 * @param addIds {新增组织机构}
	 * @param delIds {删除组织机构}
	 */
	@Override
	@Transactional
	public void addOrDeleteBusinessUnit(Integer businessId, Integer[] addIds,Integer[] delIds) {
		// For each added organization the row stores the organization id and name, the first
		// bureau from getBureauById as unit id and name when present, and the business name copied
		// from the business, which must exist.
		if (addIds != null && addIds.length > 0) {
			List<BusinessUnit> list = this.baseDao.criteria(BusinessUnitEntity.class, 
				    Restrictions.eq("businessId", businessId)
				);
			Business business = getBusiness(businessId);
			if(list != null && list.size() > 0) {
				businessId = list.get(0).getBusinessId();
			}
			for (Integer organizationId : addIds) {
				BusinessUnit bu = new BusinessUnitEntity();
				List<OrgDTO> orgDTOS = this.orupAdapter.getBureauById(organizationId);
				if(orgDTOS != null && orgDTOS.size() > 0) {
					bu.setUnitId(orgDTOS.get(0).getId());
					bu.setUnitName(orgDTOS.get(0).getFullName());
				}
				bu.setOrgId(organizationId);
				OrgDTO orgDTO = this.orupAdapter.getOrgById(organizationId);
				if(orgDTO != null) {
					bu.setOrgName(orgDTO.getFullName());
				}
				bu.setBusinessName(business.getBusinessname());
				bu.setBusinessId(businessId);
				baseDao.save(bu);
			}
		}
		
		if (delIds != null && delIds.length > 0) {
			// Deletion matches organization ids, not unit ids.
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("businessId", businessId);
			args.put("delIds",  delIds);
			String hql = "delete " + BusinessUnitEntity.class.getSimpleName() + " where businessId = :businessId and orgId in (:delIds)";
			baseDao.executeHql(BusinessUnit.class, hql, args);
		}
		
	}

	@Override
	public void copylinkBusinessForm(Integer[] businessIds, Integer formid, UserDTO userDTO) {
		// Links one form to each business with that business's next sortNo, the given user as
		// creator, applytype 0, hide 0 and enabled.
		for (Integer businessid : businessIds) {
			BusinessFormEntity businessFormEntity = new BusinessFormEntity();
			businessFormEntity.setBusinessId(businessid);
			businessFormEntity.setCreatedUserId(userDTO.getId());
			businessFormEntity.setFormId(formid);
			businessFormEntity.setSortNo(getBusinessFormNextSortNo(businessid));
			businessFormEntity.setCreatedTime(new Date());
			businessFormEntity.setApplytype(0);
			businessFormEntity.setHide(0);
			businessFormEntity.setEnable(true);
			baseDao.save(businessFormEntity);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Business> listBusinessByFormId(Integer formid) {
		// Businesses that link the form, found by native SQL on the link table.
		String sql = "select b.* from DAP_BUSINESS b,Dap_Businessform bf where b.id=bf.fk_business_id and bf.fk_form_id=:formid ";
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("formid", formid);
		return this.baseDao.sql(BusinessEntity.class, sql, args);
	}

	@Override
	public BusinessRoleFilter getBusinessRoleFilter(Integer businessRoleFilterId) {
		return (BusinessRoleFilter) baseDao.get(BusinessRoleFilterEntity.class, businessRoleFilterId);
	}

	@Override
	public BusinessRoleFilter getBusinessRoleFilter(Integer businessRoleId, Integer postRoleId) {
		// The business role must exist; its business and guid, with the post role id, identify the
		// filter, and the first match or null is returned.
		BusinessRole businessRole = this.getBusinessRole(businessRoleId);
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("businessId", businessRole.getBusinessId()));
		criterions.add(Restrictions.eq("businessRoleGuid", businessRole.getRoleGuid()));
		criterions.add(Restrictions.eq("roleId", postRoleId));
		List<BusinessRoleFilter> result = this.baseDao.criteria(BusinessRoleFilterEntity.class, criterions);
		if(result.size() > 0){
			return result.get(0);
		}
		return null;
	}

	@Override
	public BusinessRoleFilter saveBusinessRoleFilter(BusinessRoleFilterDTO businessRoleFilterDTO) {
		BusinessRoleFilter businessRoleFilter = null;
		// A missing or non-positive id, or one with no stored row, creates a new filter; all DTO
		// properties except id are copied.
		if(businessRoleFilterDTO.getId() != null && businessRoleFilterDTO.getId()>0){
			businessRoleFilter = this.getBusinessRoleFilter(businessRoleFilterDTO.getId());
		}
		if(businessRoleFilter == null){
			businessRoleFilter = new BusinessRoleFilterEntity();
		}
		BeanUtils.copyProperties(businessRoleFilterDTO, businessRoleFilter, new String[]{"id"});
		this.baseDao.save(businessRoleFilter);
		return businessRoleFilter;
	}

	@Override
	public List<BusinessRoleFilter> listBusinessRoleFilter(Integer businessId, String businessRoleGuid) {
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.eq("businessId", businessId));
		// The guid filter applies only when the guid is non-empty.
		if(StringUtil.isNotEmpty(businessRoleGuid)){
			criterions.add(Restrictions.eq("businessRoleGuid", businessRoleGuid));
		}
		return this.baseDao.criteria(BusinessRoleFilterEntity.class, criterions);
	}

	@Override
	public void deleteBusinessRoleFilter(Integer businessRoleFilterId) {
		BusinessRoleFilter businessRoleFilter = this.getBusinessRoleFilter(businessRoleFilterId);
		if(businessRoleFilter != null){
			this.baseDao.delete(businessRoleFilter);
		}
	}

	private Integer getBusinessFormNextSortNo(Integer businessid) {
		Object objMax = baseDao.max(BusinessFormEntity.class, "sortNo", 
				Restrictions.eq("businessId", businessid)
				);
		// Maximum sortNo of the business's forms, read with default 0, plus one.
		return Parse.getInteger(objMax, 0) + 1;
	}
}
