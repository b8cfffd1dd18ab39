/*
 * Declares the operations on business activities of a process revision: finding one by its id, by
 * the triple of process id, revision id and workflow activity id, or by activity name, and several
 * by a list of names; saving one; listing the form, report and material links of an activity and
 * replacing each kind with a new list; and listing the role ids of start activities.
 */
package com.melnelor.dap.business.service;

import com.melnelor.dap.business.entity.model.BusinessActivity;
import com.melnelor.dap.business.entity.model.BusinessActivityForm;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterial;
import com.melnelor.dap.business.entity.model.BusinessActivityReport;

import java.util.List;

/**
 * 业务环节服务（bean "businessActivityService"，实现类 BusinessActivityServiceImpl）。
 * The methods BusinessActivityServiceImpl marks @Override, with its exact parameter types.
 */
public interface BusinessActivityService {
	BusinessActivity getBusinessActivity(Integer id);
	BusinessActivity getBusinessActivity(Integer businessProcessId, Integer processRevisionId, String wfActivityId);
	BusinessActivity saveBusinessActivity(BusinessActivity businessActivity);
	List<BusinessActivityForm> listBusinessActivityForm(Integer businessActivityId);
	List<BusinessActivityReport> listBusinessActivityReport(Integer businessActivityId);
	void saveOrDeleteBusinessActivityForm(Integer businessActivityId, List<BusinessActivityForm> businessActivityFormList);
	void saveOrDeleteBusinessActivityReport(Integer businessActivityId, List<BusinessActivityReport> businessActivityReportList);
	void saveOrDeleteBusinessActivityMaterial(Integer businessActivityId, List<BusinessActivityMaterial> newBusinessActivityMaterialList);
	List<BusinessActivityMaterial> listBusinessActivityMaterial(Integer businessActivityId);
	BusinessActivity getBusinessActivityByName(Integer businessProcessId, Integer processRevisionId, String activityName);
	List<BusinessActivity> listBusinessActivityByName(Integer businessProcessId, Integer processRevisionId, String[] activityNames);
	List<String> listStartBusinessActivityRoleIds();
}
