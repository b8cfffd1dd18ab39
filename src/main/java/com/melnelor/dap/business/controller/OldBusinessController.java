/*
 * Serves the HTTP endpoints under /business that manage business groups, businesses, and the links
 * from a business to roles, forms, reports, processes, states, child businesses, resource quotas
 * and role filters. Each handler binds request parameters or a model attribute, fills in missing
 * values such as defaults or creator fields, delegates to BusinessService or BusinessPubService,
 * and writes the outcome to the response itself. Most mutating handlers catch any exception, send
 * its message through writeError and return before writeOk, so a success message goes out only
 * when the service call finished. Two tree endpoints flatten groups, businesses and processes into
 * node lists for a client tree, using the private helpers in the middle of the class.
 */
package com.melnelor.dap.business.controller;

import com.melnelor.bdf.base.controller.LoggedinController;
import com.melnelor.bdf.util.convert.JsonConverter;
import com.melnelor.bdf.util.format.Parse;
import com.melnelor.dap.business.assembler.VoPoBusinessReportAssembler;
import com.melnelor.dap.business.dto.BusinessRoleFilterDTO;
import com.melnelor.dap.business.entity.model.Business;
import com.melnelor.dap.business.entity.model.BusinessEntity;
import com.melnelor.dap.business.entity.model.BusinessForm;
import com.melnelor.dap.business.entity.model.BusinessFormEntity;
import com.melnelor.dap.business.entity.model.BusinessGroup;
import com.melnelor.dap.business.entity.model.BusinessGroupEntity;
import com.melnelor.dap.business.entity.model.BusinessProcess;
import com.melnelor.dap.business.entity.model.BusinessProcessEntity;
import com.melnelor.dap.business.entity.model.BusinessReport;
import com.melnelor.dap.business.entity.model.BusinessResourceStrategy;
import com.melnelor.dap.business.entity.model.BusinessResourceStrategyEntity;
import com.melnelor.dap.business.entity.model.BusinessState;
import com.melnelor.dap.business.entity.model.BusinessStateEntity;
import com.melnelor.dap.business.entity.model.State;
import com.melnelor.dap.business.helper.TreeNode;
import com.melnelor.dap.business.pubService.BusinessPubService;
import com.melnelor.dap.business.service.BusinessService;
import com.melnelor.dcc.form.Form;
import com.melnelor.dcc.form.FormRevision;
import com.melnelor.dcc.form.service.FormService;
import com.melnelor.dcc.orup.assembler.VoPoRoleAssembler;
import com.melnelor.dcc.realm.RealmFilter;
import com.melnelor.dcc.report.Report;
import com.melnelor.dcc.report.assembler.VoPoReportAssembler;
import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.dcc.security.api.authorization.RoleDTO;
import com.melnelor.vo.business.BusinessReportVO;

import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Inherits getUser, getSessionContent and the writeJson, writeOk and writeError helpers from
 * LoggedinController; every handler here returns void and ends by calling one of those writers.
 */
@Controller
@RequestMapping("/business")
public class OldBusinessController extends LoggedinController {
	static private Log logger = LogFactory.getLog(OldBusinessController.class);

	/**
	 * Delegate for every endpoint except the business role filter ones, which go through
	 * businessPubService instead.
	 */
	@Autowired
	private BusinessService businessService;
	/**
	 * Used only by the four business role filter endpoints near the end of the class.
	 */
	@Autowired
	private BusinessPubService businessPubService;
	@Autowired
	private FormService formService;

	/**
	 * 获取业务分组和业务树列表
	 * 
	 * @param request
	 * @param response
	 * @param parentid
	 * @param full
	 * @param realm
	 * @throws IOException
	 */
	@RequestMapping("/tree/business")
	public void treeBusinessGroupAndBusiness(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "id", required = false) Integer parentid,
			@RequestParam(value = "full", required = false, defaultValue = "false") boolean full,
			@ApiParam(value = "域GUID", defaultValue = "", required = false) @RequestParam(value = "realm", required = false) String[] realm)
			throws IOException {
		// Combines the realm GUIDs from the request with the session user's realms, and both lists
		// are filtered by that merged set after loading. This needs a session content for the
		// request, since getRealmDTOS is called on it directly.
		realm = RealmFilter.merge(realm, getSessionContent(request).getRealmDTOS());
		List<Business> businessList = null;
		List<BusinessGroup> groupList = null;
		// The full flag and the id pick one of four loads. Full without an id loads groups plus
		// all businesses. Full with an id loads that group, its child groups and its businesses.
		// Non-full without an id loads groups only, so businessList stays null. Non-full with an
		// id loads child groups plus that group's businesses.
		if (full) {
			if (parentid == null) {
				groupList = businessService.listBusinessGroupByParent(full, new Integer[] {});
				businessList = businessService.listBusinessByGroup(new Integer[] {});
			} else {
				BusinessGroup parent = businessService.getBusinessGroup(parentid);
				// If the requested parent group does not exist, both lists stay null in full mode
				// and nothing is loaded for the tree.
				if (parent != null) {
					groupList = businessService.listBusinessGroupByParent(full, new Integer[] { parentid });
					// The parent is added to its own child list so it becomes a root node in
					// buildTreeList and the children nest under it. For example, parent 5 with
					// child groups 7 and 8 yields a root bp_5 holding bp_7, bp_8 and group 5's
					// businesses. The add call requires the list returned by the service to be
					// modifiable.
					groupList.add(parent);
					businessList = businessService.listBusinessByGroup(new Integer[] { parentid });
				}
			}
		} else {
			if (parentid == null) {
				groupList = businessService.listBusinessGroupByParent(false, new Integer[] {});
			} else {
				groupList = businessService.listBusinessGroupByParent(false, new Integer[] { parentid });
				businessList = businessService.listBusinessByGroup(new Integer[] { parentid });
			}
		}
		// Filtering happens before the tree is built. A dropped group is then missing from the
		// parent map, so its surviving child groups and businesses end up at the root level.
		groupList = RealmFilter.filter(groupList, realm);
		businessList = RealmFilter.filter(businessList, realm);
		List<TreeNode> list = buildTreeList(groupList, businessList);
		writeJson(response, list);
	}

	@RequestMapping("/tree/businessprocess")
	public void treeBusinessGroupAndBusinessProcess(HttpServletRequest request, HttpServletResponse response,
			@RequestParam(value = "id", required = false) Integer parentid) throws IOException {
		List<BusinessGroup> groupList = null;
		List<BusinessProcess> businessProcessList = null;
		// Both branches ask for child groups the same way. Without an id, businessProcessList
		// stays null and the response holds group entries only.
		if (parentid == null) {
			groupList = businessService.getChildGroup(parentid);
		} else {
			groupList = businessService.getChildGroup(parentid);
			businessProcessList = new ArrayList<BusinessProcess>();
			List<Business> businessList = businessService.getChildBusiness(parentid);
			// Collects the processes of every direct child business of the group. Each process is
			// stamped with the business it was listed under, so the flat output can report a
			// businessid per process. Businesses with a null or empty process list are skipped.
			for (Business business : businessList) {
				List<BusinessProcess> temp = businessService.listBusinessProcessByBusiness(business.getId());
				if (temp != null && temp.size() > 0) {
					for (BusinessProcess bp : temp) {
						bp.setBusinessId(business.getId());
					}
					businessProcessList.addAll(temp);
				}
			}
		}
		// The output lists all process entries first, followed by all group entries.
		writeJson(response, buildListMap4BusinessProcess(groupList, businessProcessList));
	}

	/********************* 业务角色 ********************* 
	 * @throws IOException */
	@RequestMapping("/roles/list")
	public void getBusinessRoles(HttpServletRequest request, HttpServletResponse response, @RequestParam("businessId") Integer businessid)
			throws IOException {
		// The role DTOs are converted to view objects by VoPoRoleAssembler before serialisation.
		List<RoleDTO> roleList = businessService.listRolesByBusiness(businessid);
		writeJson(response, VoPoRoleAssembler.po2voList(roleList));
	}

	/**
	 * 保存业务-角色关联
	 * 
	 * @param businessIds
	 * @param roleIds
	 * @param response
	 */
	@RequestMapping("/roles/save")
	public void saveBusinessRole(@RequestParam("businessIds") Integer[] businessIds, @RequestParam("roleIds") String[] roleIds,
			HttpServletResponse response) {
		try {
			// The same role set is saved for each business in turn. If one call throws, the loop
			// stops; the businesses handled before it have already been passed to the service.
			for (Integer businessId : businessIds) {
				// A null roleIds is passed on as an empty array instead of null.
				if (roleIds == null) {
					businessService.saveBusinessRole(businessId, new String[] {});
				} else {
					businessService.saveBusinessRole(businessId, roleIds);
				}
			}
		} catch (Exception e) {
			// Only the exception object is logged here, unlike the handlers that log message and
			// exception together. The return keeps writeOk from running after writeError.
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功！");
	}

	@RequestMapping("/roles/delete")
	public void deleteBusinessRole(@RequestParam("businessId") Integer businessId, @RequestParam(value = "roleIds") String[] roleIds,
			HttpServletResponse response) {
		try {
			// Same convention as the save: a null roleIds becomes an empty array before the
			// service call.
			if (roleIds == null) {
				businessService.deleteBusinessRole(businessId, new String[] {});
			} else {
				businessService.deleteBusinessRole(businessId, roleIds);
			}
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "删除成功！");
	}

	/*************************
	 * Form ******************************* 
	 * @throws IOException
	 ***********************
	 * 
	 */
	@RequestMapping("/form/list")
	public void listForm(HttpServletRequest request, HttpServletResponse response, @RequestParam("businessId") Integer businessid)
			throws IOException {
		// Returns the Form objects themselves, not the BusinessForm link rows that
		// /businessForm/list returns.
		List<Form> list = businessService.listFormByBusinessId(businessid);
		writeJson(response, list);
	}

	/*************************
	 * BusinessForm ******************************* 
	 * @throws IOException
	 ***********************
	 * 
	 */
	@RequestMapping("/businessForm/list")
	public void listBusinessForm(HttpServletRequest request, HttpServletResponse response, @RequestParam("businessId") Integer businessid)
			throws IOException {
		List<BusinessForm> list = businessService.listBusinessForm(businessid);
		writeJson(response, list);
	}

	@RequestMapping("/businessForm/get")
	public void getBusinessForm(@RequestParam(value = "businessFormId", required = false) Integer businessFormId,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "formId", required = false) Integer formId,
			HttpServletResponse response) throws IOException {
		BusinessForm businessForm = null;
		// A link row id takes precedence. Otherwise the row is looked up by the businessId and
		// formId pair, which both may be null because all three parameters are optional. Whatever
		// the lookup returns, including null, is written as JSON.
		if (businessFormId != null) {
			businessForm = businessService.getBusinessForm(businessFormId);
		} else {
			businessForm = businessService.getBusinessForm(businessId, formId);
		}
		writeJson(response, businessForm);
	}

	@RequestMapping("/businessForm/save")
	public void saveBusinessForm(@ModelAttribute("businessForm") BusinessFormEntity businessForm,
			HttpServletRequest request, HttpServletResponse response) {
		// The current user's id is set as creator on every save, including updates of an existing
		// link. The group and business saves below do this only when the id is null.
		UserDTO user = getUser(request);
		if (user != null) {
			businessForm.setCreatedUserId(user.getId());
		}
		BusinessForm bf = null;
		try {
			bf = businessService.save(businessForm);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			writeError(response, "保存失败！" + e.getMessage());
			return;
		}
		// The saved link returned by the service is sent back with the success message, so the
		// client receives the stored object.
		writeOk(response, "保存成功", bf);
	}

	@RequestMapping(value = "/businessForm/save/content")
	public void saveFormContent(
			@RequestParam("businessformid") Integer businessformid,
			@RequestParam("formid") Integer formid,
			@RequestParam("revisionid") Integer revisionid,
			@RequestParam("content") String layout,
			@RequestParam("json") String sheetLayout,
			@RequestParam(value = "cleanBinding", required = false) Boolean cleanBinding,
			@RequestParam(value = "cleanPrivilege", required = false) Boolean cleanPrivilege,
			HttpServletResponse response) {
		// Missing cleanup flags default to true, so both the binding cleanup and the privilege
		// cleanup run unless the caller explicitly sends false.
		if (cleanBinding == null) {
			cleanBinding = true;
		}
		if (cleanPrivilege == null) {
			cleanPrivilege = true;
		}
		try {
			// Only the layout is HTML-unescaped, for example "&lt;div&gt;" becomes "<div>". The
			// sheet layout JSON is passed on exactly as received.
			layout = StringEscapeUtils.unescapeHtml(layout);
			businessService.saveFormContent(businessformid, revisionid, layout, sheetLayout, cleanBinding, cleanPrivilege);
		} catch (Exception e) {
			writeError(response, "保存失败！" + e.getMessage());
			return;
		}
		writeOk(response, "保存成功");
	}

	@RequestMapping(value = "/businessForm/save/copylink")
	public void copylinkBusinessForm(
			@RequestParam("businessIds") Integer[] businessIds,
			@RequestParam("formid") Integer formid,
			HttpServletRequest request,
			HttpServletResponse response) {
		// The user may be null when no one is logged in; it is passed to the service unchanged.
		UserDTO userDTO = getUser(request);
		try {
			businessService.copylinkBusinessForm(businessIds, formid, userDTO);
		} catch (Exception e) {
			writeError(response, "保存失败！" + e.getMessage());
			return;
		}
		writeOk(response, "保存成功");
	}

	@RequestMapping("/businessForm/delete")
	public void deleteBusinessForm(
			@RequestParam(value = "businessFormId", required = false) Integer businessFormId,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "formId", required = false) Integer formId,
			HttpServletResponse response) {
		try {
			// Without a link id, the id is resolved from the businessId and formId pair. A missing
			// row raises an exception that the catch below turns into a delete-failed error naming
			// both ids, for example "[businessId:3] [formId:9]".
			if (businessFormId == null) {
				BusinessForm businessForm = businessService.getBusinessForm(businessId, formId);
				if (businessForm == null) {
					throw new RuntimeException("the businessForm not found! [businessId:" + businessId + "] "
							+ "[formId:" + formId + "]");
				}
				businessFormId = businessForm.getId();
			}

			// After resolution the id is non-null unless the found row itself returned a null id,
			// in which case nothing is deleted and success is still reported.
			if (businessFormId != null) {
				businessService.deleteBusinessForm(businessFormId);
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			writeError(response, "删除失败！" + e.getMessage());
			return;
		}
		writeOk(response, "删除成功！");
	}

	@RequestMapping(value = { "/businessForm/changePosition" })
	public void changePositionBusinessForm(
			@RequestParam(value = "businessFormId1", required = false) Integer businessFormId1,
			@RequestParam(value = "businessFormId2", required = false) Integer businessFormId2,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "formId1", required = false) Integer formId1,
			@RequestParam(value = "formId2", required = false) Integer formId2,
			HttpServletResponse response) {
		try {
			// Two link ids select a direct swap. If either one is missing, the handler falls back
			// to swapping by businessId and two form ids, even when one link id was supplied.
			if (businessFormId1 != null && businessFormId2 != null) {
				businessService.changePositionBusinessForm(businessFormId1, businessFormId2);
			} else {
				businessService.changePositionBusinessForm(businessId, formId1, formId2);
			}
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "交换成功！");
	}

	/******************* BusinessReport **********************/
	@RequestMapping(value = { "/businessReport/changePosition" })
	public void changePositionBusinessReport(
			@RequestParam(value = "businessReportId1", required = false) Integer businessReportId1,
			@RequestParam(value = "businessReportId2", required = false) Integer businessReportId2,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "reportId1", required = false) Integer reportId1,
			@RequestParam(value = "reportId2", required = false) Integer reportId2,
			HttpServletResponse response) {
		try {
			// Same selection rule as the form swap: both link ids, or else the businessId plus the
			// two report ids.
			if (businessReportId1 != null && businessReportId2 != null) {
				businessService.changePositionBusinessReport(businessReportId1, businessReportId2);
			} else {
				businessService.changePositionBusinessReport(businessId, reportId1, reportId2);
			}
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "交换成功！");
	}

	/******************* Revision **********************/

	@RequestMapping({ "/businessForm/revision/duplicate" })
	public void duplicateRevision(
			@RequestParam("businessFormId") int businessFormId,
			@RequestParam("revisionId") int revisionId,
			HttpServletResponse response) {
		FormRevision formRevision = null;
		try {
			// formRevision is assigned only inside the try. The catch always returns, so the lines
			// after it run only with the service's result.
			formRevision = businessService.duplicateRevision(businessFormId, revisionId);

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			writeError(response, "复制失败！" + e.getMessage());
			return;
		}
		// The layout and sheet layout contents are cleared on the returned revision before
		// writing, so the response carries only its other fields.
		formRevision.setLayoutcontent(null);
		formRevision.setSheetlayoutcontent(null);
		writeOk(response, "保存成功", formRevision);
	}

	@RequestMapping({ "/businessForm/revision/delete" })
	public void deleteRevision(
			@RequestParam("businessFormId") int businessFormId,
			@RequestParam("revisionId") int revisionId,
			HttpServletResponse response) {
		try {
			businessService.deleteRevision(businessFormId, revisionId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			writeError(response, "删除失败！" + e.getMessage());
			return;
		}
		writeOk(response, "删除成功");
	}

	/*
	 * 获取业务的可用的角色列表和状态列表
	 * 
	 * @param businessid
	 * 
	 * @param types
	 * 
	 * @param response
	 * 
	 * @throws IOException
	 */
	@RequestMapping(value = "/resources")
	public void getBusinessResources(@RequestParam("businessid") final int businessid,
			@RequestParam(value = "types", required = false) String types,
			HttpServletResponse response) throws IOException {
		// types is matched by case-insensitive substring, not as a parsed list. "Role,State"
		// becomes "role,state" and yields both roleList and stateList. "roles" still matches role.
		// A null or empty value produces an empty JSON object.
		types = types == null ? "" : types.toLowerCase();
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if (types.contains("role")) {
			List<RoleDTO> roleList = businessService.listRolesByBusiness(businessid);
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			// Each role is reduced to a map of id, name, type and remark rather than being
			// serialised whole.
			for (Iterator<RoleDTO> i = roleList.iterator(); i.hasNext();) {
				RoleDTO role = i.next();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", role.getId());
				map.put("name", role.getRoleName());
				map.put("type", role.getRoleType());
				map.put("remark", role.getRemark());
				list.add(map);
			}
			resultMap.put("roleList", list);
		}
		if (types.contains("state")) {
			// States come from listStateListByBusiness and are reduced to id and name only.
			List<State> stateList = businessService.listStateListByBusiness(businessid);
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (Iterator<State> i = stateList.iterator(); i.hasNext();) {
				State state = i.next();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", state.getId());
				map.put("name", state.getStatename());
				list.add(map);
			}
			resultMap.put("stateList", list);
		}
		writeJson(response, resultMap);
	}

	/******************* Helper Methods **********************/

	/*
	 * @param groupList
	 * 
	 * @param businessList
	 * 
	 * @return
	 */
	private List<TreeNode> buildTreeList(List<BusinessGroup> groupList, List<Business> businessList) {
		// groupTreeNodeMap indexes group nodes by raw group id. It is used to attach child groups
		// in the second pass and businesses afterwards. Groups and businesses whose parent is not
		// in the map become roots, and root groups come before root businesses in the result.
		List<TreeNode> list = new ArrayList<TreeNode>();
		Map<Integer, TreeNode> groupTreeNodeMap = new HashMap<Integer, TreeNode>();
		if (groupList != null) {
			// The getter map for simple-typed properties is built once per call and reused for
			// every group, instead of reflecting per node.
			Map<String, Method> groupMethodMap = Parse.getSimpleTypePropertyGetMethodMap(BusinessGroupEntity.class);
			for (BusinessGroup bp : groupList) {
				TreeNode node = new TreeNode();
				// Node ids are prefixed so the group and business id spaces cannot collide in one
				// tree: group 3 becomes "bp_3" and business 3 becomes "b_3".
				node.setId("bp_" + bp.getId());
				node.setName(bp.getGroupname());
				// A group node's parentid holds its raw parent group id. A business node's
				// parentid is set further down to the prefixed node id of its parent group.
				node.setParentid(bp.getBusinessgroupId());
				// Group nodes start collapsed and business nodes start expanded.
				node.setState("closed");
				node.setType("group");
				// Attributes are copied reflectively from the entity's simple getters. The raw
				// numeric id is then put under "id", so the attribute keeps the unprefixed id
				// while the node id is prefixed.
				node.setAttributes(Parse.getSimpleDataMap(bp, groupMethodMap, false));
				node.getAttributes().put("id", bp.getId());
				groupTreeNodeMap.put(bp.getId(), node);
			}

			// A second pass is needed so that a child group listed before its parent still finds
			// the parent node, which exists in the map only after the first pass finishes.
			for (BusinessGroup bp : groupList) {
				TreeNode node = groupTreeNodeMap.get(bp.getId());
				// A null parent id, or a parent that is not in this list, for example one filtered
				// out by realm, makes the group a root.
				if (bp.getBusinessgroupId() != null && groupTreeNodeMap.containsKey(bp.getBusinessgroupId())) {
					TreeNode parent = groupTreeNodeMap.get(bp.getBusinessgroupId());
					parent.getChildren().add(node);
					continue;
				}
				list.add(node);
			}
		}
		if (businessList != null) {
			Map<String, Method> businessMethodMap = Parse.getSimpleTypePropertyGetMethodMap(BusinessEntity.class);
			for (Business b : businessList) {
				TreeNode node = new TreeNode();
				node.setId("b_" + b.getId());
				node.setName(b.getBusinessname());
				node.setState("open");
				node.setType("business");
				node.setAttributes(Parse.getSimpleDataMap(b, businessMethodMap, false));
				node.getAttributes().put("id", b.getId());
				// Business attributes also carry the raw group id under groupId, independent of
				// whether the group is present in the tree.
				node.getAttributes().put("groupId", b.getBusinessgroupId());
				// Businesses attach to a group node only if that group was loaded; otherwise they
				// are appended to the root list after the root groups.
				if (b.getBusinessgroupId() != null && groupTreeNodeMap.containsKey(b.getBusinessgroupId())) {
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

	/**
	 * @param groupList
	 * @param businessProcessList
	 * @return
	 */
	private List<Map<String, Object>> buildListMap4BusinessProcess(List<BusinessGroup> groupList,
			List<BusinessProcess> businessProcessList) {
		// Builds a flat list instead of a nested tree. Groups express nesting through parentid,
		// and processes point to their business through businessid. Ids are not prefixed here, so
		// a process and a group can share an id value, and the type key distinguishes them. The
		// keys id and realid always hold the same value.
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		if (businessProcessList != null && businessProcessList.size() > 0) {
			for (BusinessProcess businessProcess : businessProcessList) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", businessProcess.getId());
				map.put("name", businessProcess.getProcessname());
				map.put("type", "businessprocess");
				map.put("realid", businessProcess.getId());
				map.put("businessid", businessProcess.getBusinessId());
				result.add(map);
			}
		}
		if (groupList != null && groupList.size() > 0) {
			for (BusinessGroup group : groupList) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("id", group.getId());
				map.put("name", group.getGroupname());
				map.put("type", "group");
				map.put("realid", group.getId());
				map.put("parentid", group.getBusinessgroupId());
				map.put("state", "closed");
				result.add(map);
			}
		}
		return result;
	}

	/********************* 业务分组 ********************* 
	 * @throws IOException*/
	/**
	 * 列出指定分组下的分组
	 */
	@RequestMapping({ "/businessGroup/list" })
	public void listBusinessGroup(
			@RequestParam(value = "id", required = false) Integer id,
			HttpServletResponse response) throws IOException {
		List<BusinessGroup> list = null;
		if (id == null) {
			// The full flag is always true here, unlike the non-full branch of the tree endpoint.
			// An empty array asks for groups under no specific parent.
			list = businessService.listBusinessGroupByParent(true, new Integer[] {});
		} else {
			list = businessService.listBusinessGroupByParent(true, new Integer[] { id });
		}
		writeJson(response, list);
	}

	/**
	 * 得到指定分组
	 */
	@RequestMapping({ "/businessGroup/get" })
	public void getBusinessGroup(@RequestParam("id") Integer id, HttpServletResponse response) throws IOException {
		BusinessGroup businessGroup = businessService.getBusinessGroup(id);
		writeJson(response, businessGroup);
	}

	/**
	 * 保存业务分组
	 */
	@RequestMapping({ "/businessGroup/save" })
	public void saveBusinessGroup(@ModelAttribute("businessGroup") BusinessGroupEntity businessGroup,
			HttpServletRequest request, HttpServletResponse response) throws IOException {
		try {
			// Creator id and time are stamped only when creating (null id) and only when a user is
			// logged in. Updates keep whatever the bound form supplied.
			if (businessGroup.getId() == null) {
				UserDTO user = getUser(request);
				if (user != null) {
					businessGroup.setCreatedUserId(user.getId());
					businessGroup.setCreatedTime(new Date());
				}
			}
			// The cast assumes the service returns a BusinessGroupEntity. A ClassCastException
			// would be caught below and reported like any other save error.
			businessGroup = (BusinessGroupEntity) businessService.saveBusinessGroup(businessGroup);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功！", businessGroup);
	}

	@RequestMapping({ "/businessGroup/delete" })
	public void deleteBusinessGroup(@RequestParam("id") Integer id, HttpServletResponse response) throws IOException {
		try {
			businessService.deleteBusinessGroup(id);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "删除成功");
	}

	@RequestMapping({ "/businessGroup/changePosition" })
	public void changePositionBusinessGroup(@RequestParam("businessGroupId1") Integer businessGroupId1,
			@RequestParam("businessGroupId2") Integer businessGroupId2, HttpServletResponse response) {
		try {
			// Swaps the positions of the two given groups; both ids are required request
			// parameters.
			businessService.changePositionBusinessGroup(businessGroupId1, businessGroupId2);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "修改成功！");
	}

	/********************* 业务 ********************* 
	 * @throws IOException*/
	@RequestMapping({ "/get" })
	public void getBusiness(@RequestParam("id") Integer id, HttpServletResponse response) throws IOException {
		// id is a required parameter, so Spring rejects a request without it before intValue could
		// see a null.
		Business business = businessService.getBusiness(id.intValue());
		writeJson(response, business);
	}

	@RequestMapping({ "/save" })
	public void saveBusiness(@ModelAttribute("business") BusinessEntity business, HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		try {
			// Same creation-only stamping of creator id and time as the group save.
			if (business.getId() == null) {
				UserDTO user = getUser(request);
				if (user != null) {
					business.setCreatedUserId(user.getId());
					business.setCreatedTime(new Date());
				}
			}
			business = (BusinessEntity) businessService.saveBusiness(business);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功！", business);
	}

	@RequestMapping({ "/delete" })
	public void deleteBusiness(@RequestParam("id") Integer id, HttpServletResponse response) throws IOException {
		try {
			businessService.deleteBusiness(id);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "删除成功");
	}

	@RequestMapping({ "/changePosition" })
	public void changePositionBusiness(@RequestParam("businessId1") Integer businessId1,
			@RequestParam("businessId2") Integer businessId2, HttpServletResponse response) {
		try {
			businessService.changePositionBusiness(businessId1, businessId2);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "修改成功！");
	}

	/*************************
	 * Report 业务上报表
	 ***/
	@RequestMapping("/report/list")
	public void listBusinessReport(HttpServletRequest request, HttpServletResponse response, @RequestParam("businessId") Integer businessid)
			throws IOException {
		// The reports are converted to view objects before writing.
		List<Report> reportList = businessService.listReportByBusiness(businessid);
		writeJson(response, VoPoReportAssembler.po2voListReport(reportList));
	}

	@RequestMapping("/report/get")
	public void getBusinessReport(
			@RequestParam(value = "businessReportId", required = false) Integer businessReportId,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "reportId", required = false) Integer reportId,
			HttpServletResponse response) throws IOException {
		BusinessReport businessReport = null;
		// A link row id takes precedence; otherwise the businessId and reportId pair is used. The
		// result is converted to a view object before writing.
		if (businessReportId != null) {
			businessReport = businessService.getBusinessReport(businessReportId);
		} else {
			businessReport = businessService.getBusinessReport(businessId, reportId);
		}
		writeJson(response, VoPoBusinessReportAssembler.po2vo(businessReport));
	}

	@RequestMapping("/report/save")
	public void saveBusinessReport(@ModelAttribute("businessReport") BusinessReportVO businessReportVO, HttpServletRequest request,
			HttpServletResponse response) {
		// The conversion happens outside the try, so a failure here is not reported through
		// writeError and propagates out of the handler.
		BusinessReport businessReport = VoPoBusinessReportAssembler.vo2po(businessReportVO);
		try {
			// Creation time and creator are filled only when the bound data left them null, so
			// values sent by the client for an existing report are kept.
			if (businessReport.getCreatedTime() == null) {
				businessReport.setCreatedTime(new Date());
			}
			if (businessReport.getCreatedUserId() == null) {
				UserDTO user = getUser(request);
				if (user != null) {
					businessReport.setCreatedUserId(user.getId());
				}
			}
			businessReport = businessService.saveBusinessReport(businessReport);
			// The response carries the view of the saved object, so values set by the service are
			// included.
			businessReportVO = VoPoBusinessReportAssembler.po2vo(businessReport);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功！", businessReportVO);
	}

	@RequestMapping("/report/delete")
	public void deleteBusinessReport(@RequestParam("businessId") Integer businessId, @RequestParam("reportIds") Integer[] reportIds,
			HttpServletResponse response) {
		try {
			// A null reportIds is passed on as an empty array.
			if (reportIds == null) {
				businessService.deleteBusinessReport(businessId, new Integer[] {});
			} else {
				businessService.deleteBusinessReport(businessId, reportIds);
			}

		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "删除成功！");
	}

	/********************* 业务流程 ********************* 
	 * @throws IOException*/
	@RequestMapping("/process/list")
	public void listProcess(HttpServletRequest request, HttpServletResponse response, @RequestParam("businessId") Integer businessId)
			throws IOException {
		// The fully qualified name avoids a clash with java.lang.Process, which Java imports
		// implicitly.
		List<com.melnelor.dcc.process.entity.model.Process> list = businessService.listProcessByBusinessId(businessId);
		writeJson(response, list);
	}

	@RequestMapping("/businessProcess/get")
	public void getBusinessProcess(HttpServletResponse response,
			@RequestParam(value = "businessProcessId", required = false) Integer businessProcessId,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "processId", required = false) Integer processId) throws IOException {
		BusinessProcess businessProcess = null;
		// A business-process id takes precedence as in the other getters, with the businessId and
		// processId pair as fallback.
		if (businessProcessId == null) {
			businessProcess = businessService.getBusinessProcess(businessId, processId);
		} else {
			businessProcess = businessService.getBusinessProcess(businessProcessId);
		}
		writeJson(response, businessProcess);
	}

	@RequestMapping("/businessProcess/list")
	public void listBusinessProcess(
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "businessProcessIds", required = false) Integer[] businessProcessIds,
			HttpServletResponse response) throws IOException {
		List<BusinessProcess> list = null;
		// businessId wins when both parameters are given. With neither, the id array passed to the
		// service is null.
		if (businessId != null) {
			list = businessService.listBusinessProcess(businessId);
		} else {
			list = businessService.listBusinessProcess(businessProcessIds);
		}
		writeJson(response, list);
	}

	@RequestMapping("/businessProcess/listAll")
	public void listAllBusinessProcess(HttpServletResponse response) throws IOException {
		List<BusinessProcess> list = businessService.listAllBusinessProcess();
		writeJson(response, list);
	}

	@RequestMapping(value = { "/businessProcess/changePosition" })
	public void changePositionBusinessProcess(
			@RequestParam(value = "businessProcessId1", required = false) Integer businessProcessId1,
			@RequestParam(value = "businessProcessId2", required = false) Integer businessProcessId2,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "processId1", required = false) Integer processId1,
			@RequestParam(value = "processId2", required = false) Integer processId2,
			HttpServletResponse response) {
		try {
			// Same selection rule as the other swaps: both link ids, or else the businessId with
			// two process ids.
			if (businessProcessId1 != null && businessProcessId2 != null) {
				businessService.changePositionBusinessProcess(businessProcessId1, businessProcessId2);
			} else {
				businessService.changePositionBusinessProcess(businessId, processId1, processId2);
			}
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "交换成功！");
	}

	@RequestMapping("/businessProcess/save")
	public void saveBusinessProcess(HttpServletResponse response, @ModelAttribute("businessProcess") BusinessProcessEntity businessProcess) {
		try {
			// Unlike the group, business and form saves, no creator fields are set here; the bound
			// entity is saved as received.
			businessProcess = (BusinessProcessEntity) businessService.saveBusinessProcess(businessProcess);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功", businessProcess);
	}

	@RequestMapping("/businessProcess/delete")
	public void deleteBusinessProcess(@RequestParam("businessId") Integer businessId, @RequestParam("processIds") Integer[] processIds,
			HttpServletResponse response) {
		try {
			// A null processIds is passed on as an empty array.
			if (processIds == null) {
				businessService.deleteBusinessProcess(businessId, new Integer[] {});
			} else {
				businessService.deleteBusinessProcess(businessId, processIds);
			}
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "删除成功！");
	}

	/********************* State ***************************/
	@RequestMapping("/state/list")
	public void listState(HttpServletRequest request, HttpServletResponse response,
			@RequestParam("businessId") Integer businessId) throws IOException {
		List<State> list = businessService.listStateByBusinessId(businessId);
		writeJson(response, list);
	}

	@RequestMapping("/businessState/get")
	public void getBusinessState(HttpServletResponse response,
			@RequestParam(value = "businessStateId", required = false) Integer businessStateId,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "stateId", required = false) Integer stateId) throws IOException {
		BusinessState businessState = null;
		// A business-state id takes precedence; otherwise the businessId and stateId pair is used.
		if (businessStateId == null) {
			businessState = businessService.getBusinessState(businessId, stateId);
		} else {
			businessState = businessService.getBusinessState(businessStateId);
		}
		writeJson(response, businessState);
	}

	@RequestMapping("/businessState/list")
	public void listBusinessState(HttpServletRequest request, HttpServletResponse response,
			@RequestParam("businessId") Integer businessId) throws IOException {
		List<BusinessState> list = businessService.listBusinessState(businessId);
		writeJson(response, list);
	}

	@RequestMapping("/businessState/save")
	public void saveBusinessState(HttpServletResponse response, @ModelAttribute("businessState") BusinessStateEntity businessState) {
		try {
			businessState = (BusinessStateEntity) businessService.saveBusinessState(businessState);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功", businessState);
	}

	@RequestMapping("/businessState/import")
	public void importBusinessState(HttpServletResponse response,
			@RequestParam("businessId") Integer businessId,
			@RequestParam("stateId") Integer[] stateIds) {
		try {
			// The state ids come from the request parameter named stateId, which may repeat to
			// carry several ids.
			businessService.importBusinessState(businessId, stateIds);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "导入成功");
	}

	@RequestMapping("/businessState/delete")
	public void deleteBusinessState(
			@RequestParam(value = "businessStateIds", required = false) Integer[] businessStateIds,
			@RequestParam(value = "businessId", required = false) Integer businessId,
			@RequestParam(value = "stateIds", required = false) Integer[] stateIds,
			HttpServletResponse response) {
		try {
			// Three modes: delete by link row ids when given; otherwise by businessId with the
			// listed state ids; or, when stateIds is also missing, by businessId with an empty
			// array.
			if (businessStateIds == null) {
				if (stateIds == null) {
					businessService.deleteBusinessState(businessId, new Integer[] {});
				} else {
					businessService.deleteBusinessState(businessId, stateIds);
				}
			} else {
				businessService.deleteBusinessStateById(businessStateIds);
			}
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "删除成功！");
	}

	@RequestMapping(value = { "/businessState/changePosition" })
	public void changePositionBusinessState(@RequestParam("id1") Integer id1, @RequestParam("id2") Integer id2,
			HttpServletResponse response) {
		try {
			// id1 and id2 are passed straight to the swap; this handler has no businessId-based
			// fallback.
			businessService.changePositionBusinessState(id1, id2);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "交换成功！");
	}

	/********************* 子业务 ********************
	 * @param parentBusinessId 父业务ID
	 * @param childBusinessIds 子业务ID
	 * @param response
	 */
	@RequestMapping({ "/addChildBusiness" })
	public void addChildBusiness(
			@RequestParam("parentBusinessId") Integer parentBusinessId,
			@RequestParam("childBusinessIds") Integer[] childBusinessIds,
			HttpServletResponse response) {
		try {
			// writeOk sits inside the try, so an exception from writing the success message would
			// also reach writeError. Failures here are not logged.
			businessService.addChildBusiness(parentBusinessId, childBusinessIds);
			writeOk(response, "添加成功！");
		} catch (Exception e) {
			writeError(response, e.getMessage());
		}
	}

	@RequestMapping({ "/deleteChildBusiness" })
	public void deleteChildBusiness(
			@RequestParam("parentBusinessId") Integer parentBusinessId,
			@RequestParam("childBusinessIds") Integer[] childBusinessIds,
			HttpServletResponse response) {
		try {
			// Same structure as addChildBusiness: the success message is written inside the try,
			// and failures are not logged.
			businessService.deleteChildBusiness(parentBusinessId, childBusinessIds);
			writeOk(response, "删除成功！");
		} catch (Exception e) {
			writeError(response, e.getMessage());
		}
	}
	
	@RequestMapping({ "/searchChildBusiness" })
	public void searchChildBusiness(
			@RequestParam("id") Integer id,
			@RequestParam(value="queryKey", required=false) String queryKey,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// queryKey is optional and may reach the service as null. The method declares Exception,
		// so failures propagate out of the handler instead of becoming writeError responses.
		List<Business> businessList = businessService.searchChildBusiness(id, queryKey);
		writeJson(response, businessList);
	}
	
	/*************************业务资源配额***********************/
	@RequestMapping({ "/getBusinessResourceStrategy" })
	public void getBusinessResourceStrategy(
			@RequestParam(value="id", required=false) Integer id,
			@RequestParam(value="businessId", required=false) Integer businessId,
			HttpServletResponse response) throws IOException {
		BusinessResourceStrategy businessResourceStrategy = null;
		// A strategy id takes precedence over businessId. With neither, the response body is the
		// JSON for null.
		if(id != null){
			businessResourceStrategy = businessService.getBusinessResourceStrategyById(id);
		}else if(businessId != null){
			businessResourceStrategy = businessService.getBusinessResourceStrategyByBusinessId(businessId);
		}
		writeJson(response, businessResourceStrategy);
	}
	
	@RequestMapping({ "/saveBusinessResourceStrategy" })
	public void saveBusinessResourceStrategy(
			@ModelAttribute("businessResourceStrategy") BusinessResourceStrategyEntity businessResourceStrategy,
			HttpServletResponse response) {
		try {
			// The cast assumes the service returns the entity type; a mismatch is caught and
			// reported like other save errors.
			businessResourceStrategy = (BusinessResourceStrategyEntity) businessService.saveBusinessResourceStrategy(businessResourceStrategy);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "", businessResourceStrategy);
	}
	
	/**
	 * 保存业务和配额设置
	 * @param jsonBusiness
	 * @param jsonResourceStrategy
	 * @param response
	 */
	@RequestMapping({ "/saveBusinessAndResourceStrategy" })
	public void saveBusinessAndResourceStrategy(
			@RequestParam("business") String jsonBusiness,
			@RequestParam("businessResourceStrategy") String jsonResourceStrategy,
			HttpServletResponse response) {
		Business business = null;
		BusinessResourceStrategy businessResourceStrategy = null;
		// Both parameters are JSON strings converted to entities. A business that does not convert
		// raises an exception that is not caught here, so no writeError response is produced.
		business = JsonConverter.convert(BusinessEntity.class, jsonBusiness);
		if(business==null){
			throw new RuntimeException("the business resolve error!");
		}
		// The strategy may convert to null; then only the business is saved and the response map
		// holds a null strategy.
		businessResourceStrategy = JsonConverter.convert(BusinessResourceStrategyEntity.class, jsonResourceStrategy);
		
		// The business is saved first because the id of the saved business is copied into the
		// strategy below. Nothing in this method undoes that save if the strategy save then fails.
		business = businessService.saveBusiness(business);

		if(businessResourceStrategy != null){
			businessResourceStrategy.setBusinessId(business.getId());
			businessResourceStrategy = businessService.saveBusinessResourceStrategy(businessResourceStrategy);
		}
		
		// The response data is a map with keys business and businessResourceStrategy, each holding
		// the saved object or null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("business", business);
		map.put("businessResourceStrategy", businessResourceStrategy);
		
		writeOk(response, "", map);
	}
	
	
	/*********************业务过滤角色***********************/
	/**得到指定业务过滤角色**/
	@RequestMapping({ "/getBusinessRoleFilter" })
	public void getBusinessRoleFilter(
			@RequestParam(value="id", required=false) Integer businessRoleFilterId,
			@RequestParam(value="businessRoleId", required=false) Integer businessRoleId,
			@RequestParam(value="postRoleId", required=false) Integer postRoleId,
			HttpServletResponse response) throws IOException {
		BusinessRoleFilterDTO businessRoleFilterDTO = null;
		// Lookup by filter id throws when nothing is found. Lookup by the businessRoleId and
		// postRoleId pair needs both ids and writes null when nothing matches. With neither, the
		// response is null as well.
		if(businessRoleFilterId != null){
			businessRoleFilterDTO = businessPubService.getBusinessRoleFilterDTO(businessRoleFilterId);
			if (businessRoleFilterDTO == null) {
				throw new RuntimeException("the roleRelation not found!");
			}
		}else if( businessRoleId != null && postRoleId != null){
			businessRoleFilterDTO = businessPubService.getBusinessRoleFilterDTO(businessRoleId, postRoleId);
		}
		writeJson(response, businessRoleFilterDTO);
	}
	
	@RequestMapping({ "/saveBusinessRoleFilter" })
	public void saveBusinessRoleFilter(
			@RequestParam(value="id", required=false) Integer id,
			@RequestParam(value="businessId", required=true) Integer businessId,
			@RequestParam(value="businessRoleGuid", required=true) String businessRoleGuid,
			@RequestParam(value="roleId", required=false) Integer roleId,
			@RequestParam(value="filterType", required=false) Integer filterType,
			@RequestParam(value="filterScript", required=false) String filterScript,
			@RequestParam(value="systemScriptId", required=false) Integer systemScriptId,
			HttpServletResponse response) {
		// The DTO is built field by field from the request parameters. Optional values that are
		// absent stay null. The service's returned DTO replaces the local one and is what gets
		// sent back.
		BusinessRoleFilterDTO businessRoleFilterDTO = new BusinessRoleFilterDTO();
		
		businessRoleFilterDTO.setId(id);
		businessRoleFilterDTO.setBusinessId(businessId);
		businessRoleFilterDTO.setBusinessRoleGuid(businessRoleGuid);
		businessRoleFilterDTO.setRoleId(roleId);
		businessRoleFilterDTO.setFilterScript(filterScript);
		businessRoleFilterDTO.setFilterType(filterType);
		businessRoleFilterDTO.setSystemScriptId(systemScriptId);
		
		businessRoleFilterDTO = businessPubService.saveBusinessRoleFilter(businessRoleFilterDTO);
		
		writeOk(response, "", businessRoleFilterDTO);
	}
	
	/**
	 * @param businessId 
	 * @param businessRoleGuid 业务角色
	 * @param containDetail 是否包括Detail Object
	 * @param response
	 * @throws IOException
	 */
	@RequestMapping({ "/listBusinessRoleFilter" })
	public void listBusinessRoleFilter(
			@RequestParam(value="businessId", required=true) Integer businessId,
			@RequestParam(value="businessRoleGuid", required=false) String businessRoleGuid,
			@RequestParam(value="containDetail", required=false,defaultValue="true") boolean containDetail,
			HttpServletResponse response) throws IOException {
		
		// businessRoleGuid may be null. containDetail defaults to true when absent and is passed
		// through to control whether detail objects are included.
		List<BusinessRoleFilterDTO> list =businessPubService.listBusinessRoleFilterDTO(
				businessId, businessRoleGuid, containDetail);

		writeJson(response, list);
	}
	
	@RequestMapping({ "/deleteBusinessRoleFilter" })
	public void deleteBusinessRoleFilter(
			@RequestParam("businessRoleFilterId") Integer businessRoleFilterId,
			HttpServletResponse response) throws IOException {
		// There is no try block here, so a failed delete propagates out of the handler instead of
		// producing a writeError response.
		businessPubService.deleteBusinessRoleFilter(businessRoleFilterId);
		writeOk(response, "删除成功！");
	}
	
}
