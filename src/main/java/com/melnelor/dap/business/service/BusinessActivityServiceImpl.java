/*
 * Stores the business activities of a process revision, and keeps each activity's linked forms,
 * reports and materials in step with lists sent by the caller. Reads go through HibernateDao
 * criteria queries, and writes through its save and delete calls. Each saveOrDelete method matches
 * incoming rows to stored rows by a template key. It copies incoming values onto matched rows,
 * deletes stored rows the caller left out, and adds the rest. New rows are linked to template rows
 * fetched through BusinessService under the business id of the activity's process.
 * deleteBusinessActivity clears an activity's child rows before the activity rows themselves.
 */
package com.melnelor.dap.business.service;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.dap.business.entity.model.BusinessActivity;
import com.melnelor.dap.business.entity.model.BusinessActivityEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityForm;
import com.melnelor.dap.business.entity.model.BusinessActivityFormEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterial;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterialEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityReport;
import com.melnelor.dap.business.entity.model.BusinessActivityReportEntity;
import com.melnelor.dap.business.entity.model.BusinessForm;
import com.melnelor.dap.business.entity.model.BusinessMaterial;
import com.melnelor.dap.business.entity.model.BusinessProcess;
import com.melnelor.dap.business.entity.model.BusinessReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("businessActivityService")
@Transactional
public class BusinessActivityServiceImpl implements BusinessActivityService{
	@Resource
	private HibernateDao baseDao;
	/**
	 * Used only by the saveOrDelete methods, to load the activity's process and then the form,
	 * report or material template rows under that process's business id.
	 */
	@Resource 
	private BusinessService businessService;

	/**
	 * Filters on the property refBusinessprocessId and sets no order, so row order is whatever the
	 * database returns.
	 */
	public List<BusinessActivity> listBusinessActivity(
			Integer businessProcessId) {
		return baseDao.criteria(BusinessActivityEntity.class, Restrictions.eq("refBusinessprocessId", businessProcessId));
	}

	@Override
	public BusinessActivity getBusinessActivity(Integer id) {
		return (BusinessActivity) baseDao.get(BusinessActivityEntity.class, id);
	}

	/**
	 * Looks an activity up by process, revision and workflow activity id; returns the first match
	 * or null, and with no order set, which row comes first among several matches is not fixed.
	 */
	@Override
	public BusinessActivity getBusinessActivity(Integer businessProcessId,
			Integer processRevisionId, String wfActivityId) {
		List<Criterion> criterionList = new ArrayList<Criterion>();
        criterionList.add(Restrictions.eq("businessProcessId", businessProcessId));
        criterionList.add(Restrictions.eq("processRevisionId", processRevisionId));
        criterionList.add(Restrictions.eq("wfActivityId", wfActivityId));
        List<BusinessActivity> list = baseDao.criteria(BusinessActivityEntity.class, criterionList);
        if(list != null && list.size() > 0){
    	    return list.get(0);
        }
	     return null;
	}

	/**
	 * Upsert: an activity without id is matched by its process, revision and workflow activity id;
	 * one with an id must already exist, else the call fails. When a stored row is found, the
	 * incoming values are copied onto it and that stored instance is saved and returned instead of
	 * the argument.
	 */
	@Override
	public BusinessActivity saveBusinessActivity(BusinessActivity businessActivity) {
		BusinessActivity iBusinessActivity = null;
		if(businessActivity.getId() == null){
		    iBusinessActivity = getBusinessActivity(businessActivity.getBusinessProcessId(), businessActivity.getProcessRevisionId(), businessActivity.getWfActivityId());
		} else {
			iBusinessActivity = getBusinessActivity(businessActivity.getId());
			if(iBusinessActivity == null){
				throw new RuntimeException("the businessActivity not found! [businessActivityId: " + businessActivity.getId() + "]");
			}
		}
	    if(iBusinessActivity != null){
	    	// copyProperties copies every readable property, nulls included, so the id is set
	    	// first to make the copy write back the stored row's own id rather than null; other
	    	// null fields still overwrite stored values.
	    	businessActivity.setId(iBusinessActivity.getId());
	    	BeanUtils.copyProperties(businessActivity, iBusinessActivity);
	    	businessActivity = iBusinessActivity;
	    }
		// Saves either the fresh argument, when no stored row matched, or the updated stored
		// instance.
		baseDao.save(businessActivity);
		return businessActivity;
	}

	/**
	 * Null or empty input does nothing. Child material, form and report rows go first, so none is
	 * left pointing at a removed activity id; rows are then loaded and deleted one by one.
	 */
	public void deleteBusinessActivity(Integer... ids) {
		if(ids == null || ids.length == 0){
			return;
		}
		deleteBusinessActivityMaterialByBusinessActivity(ids);
		deleteBusinessActivityFormByBusinessActivity(ids);
		deleteBusinessActivityReportByBusinessActivity(ids);
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.in("id", ids));
		List<BusinessActivity> entities = baseDao.criteria(BusinessActivityEntity.class, criterions);
		for(BusinessActivity entity: entities){
			baseDao.delete(entity);
		}
	}

	@Override
	public List<BusinessActivityForm> listBusinessActivityForm(
			Integer businessActivityId) {
		// Ordered by sortNo ascending; listBusinessActivityReport and listBusinessActivityMaterial
		// follow the same pattern.
		return baseDao.criteria(BusinessActivityFormEntity.class, Restrictions.eq("activityId", businessActivityId), Order.asc("sortNo"));
	}

	@Override
	public List<BusinessActivityReport> listBusinessActivityReport(
			Integer businessActivityId) {
		return baseDao.criteria(BusinessActivityReportEntity.class, Restrictions.eq("activityId", businessActivityId), Order.asc("sortNo"));
	}

	/**
	 * Removes every form link of the given activities; null or empty input is a no-op. The report
	 * and material helpers below work the same way.
	 */
	public void deleteBusinessActivityFormByBusinessActivity(
			Integer... businessActivityId) {
		if(businessActivityId == null || businessActivityId.length == 0){
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.in("activityId", businessActivityId));
		List<BusinessActivityForm> entities = baseDao.criteria(BusinessActivityFormEntity.class, criterions);
		for(BusinessActivityForm entity: entities){
			baseDao.delete(entity);
		}
	}

	public void deleteBusinessActivityReportByBusinessActivity(
			Integer... businessActivityId) {
		if(businessActivityId == null || businessActivityId.length == 0){
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.in("activityId", businessActivityId));
		List<BusinessActivityReport> entities = baseDao.criteria(BusinessActivityReportEntity.class, criterions);
		for(BusinessActivityReport entity: entities){
			baseDao.delete(entity);
		}
	}
	

	public void deleteBusinessActivityMaterialByBusinessActivity(
			Integer... businessActivityId) {
		if(businessActivityId == null || businessActivityId.length == 0){
			return;
		}
		List<Criterion> criterions = new ArrayList<Criterion>();
		criterions.add(Restrictions.in("activityId", businessActivityId));
		List<BusinessActivityMaterial> entities = baseDao.criteria(BusinessActivityMaterialEntity.class, criterions);
		for(BusinessActivityMaterial entity: entities){
			baseDao.delete(entity);
		}
	}

	/**
	 * Example: stored formIds 1 and 2, incoming formIds 2 and 3 for this activity. Row 2 is
	 * overwritten with the incoming values and saved, row 1 is deleted, and 3 is new. If 3 carries
	 * a businessformId it is saved as is; otherwise the form template with formId 3 is looked up,
	 * its id and businessId are filled in, and the row is saved.
	 */
	@Override
	public void saveOrDeleteBusinessActivityForm(Integer businessActivityId,
			List<BusinessActivityForm> businessActivityFormList) {
		BusinessActivity businessActivity = getBusinessActivity(businessActivityId);
		if(businessActivity == null){
			throw new RuntimeException("the businessActivity not found! [businessActivityId:" + businessActivityId + "]");
		}
		// A null list changes nothing, while an empty list empties newBafMap, so every stored form
		// link of the activity is deleted.
		if(businessActivityFormList == null){
			return;
		}
		Map<Integer, BusinessActivityForm> newBafMap = new HashMap<Integer, BusinessActivityForm>();
		for(BusinessActivityForm baf : businessActivityFormList){
			// Entries with a null or different activityId are dropped, and when two entries share
			// a formId the later one wins.
			if(baf.getActivityId() != null && baf.getActivityId().equals(businessActivityId)){
				newBafMap.put(baf.getFormId(), baf);
			}
		}
		List<BusinessActivityForm> bafList = listBusinessActivityForm(businessActivityId);
		Map<Integer, BusinessActivityForm> bafMap = new HashMap<Integer, BusinessActivityForm>();
		List<Integer> removeIds = new ArrayList<Integer>();
		for(BusinessActivityForm baf: bafList){
			if(newBafMap.containsKey(baf.getFormId())){
				BusinessActivityForm newBaf = newBafMap.get(baf.getFormId());
				// The incoming object takes the stored id so the full property copy keeps the
				// stored row's identity while replacing all its other fields.
				newBaf.setId(baf.getId());
				BeanUtils.copyProperties(newBaf, baf);
				baseDao.save(baf);
				bafMap.put(baf.getFormId(), baf);
			} else {
    		    removeIds.add(baf.getFormId());
			}
		}
		//删除activityForm
		if(removeIds.size() > 0){
			List<Criterion> criterions = new ArrayList<Criterion>();
			criterions.add(Restrictions.eq("activityId", businessActivityId));
			criterions.add(Restrictions.in("formId", removeIds));
			List<BusinessActivityForm> entities = baseDao.criteria(BusinessActivityFormEntity.class, criterions);
			for(BusinessActivityForm entity: entities){
				baseDao.delete(entity);
			}
		}
        //添加新的activityForm
		List<Integer> formIdList = new ArrayList<Integer>();
		for(BusinessActivityForm baf: newBafMap.values()){
			// Entries already merged into a stored row are skipped so they are not saved a second
			// time.
			if(bafMap.containsKey(baf.getFormId()))continue;
			// Only entries without a businessformId need a template lookup; the rest are saved
			// directly.
			if(baf.getBusinessformId() == null){
				formIdList.add(baf.getFormId());
		    } else {
    		    baseDao.save(baf);
		    }
		}
		//通过模板ID获取流程表单
		if(formIdList.size() > 0){
			BusinessProcess businessProcess = businessService.getBusinessProcess(businessActivity.getBusinessProcessId());
			List<BusinessForm> bfList = businessService.listBusinessForm(businessProcess.getBusinessId(), formIdList);
			Map<Integer, BusinessForm> bfMap = new HashMap<Integer, BusinessForm>();
			for(BusinessForm bf : bfList){
				bfMap.put(bf.getFormId(), bf);
			}
			for(BusinessActivityForm baf : newBafMap.values()){
				// Skips entries that already carry an id, and entries whose formId has no template
				// row; the latter are neither saved nor reported.
				if(baf.getId() != null || !bfMap.containsKey(baf.getFormId()))continue;
				BusinessForm bf = bfMap.get(baf.getFormId());
				baf.setBusinessformId(bf.getId());
				baf.setBusinessId(bf.getBusinessId());
				baseDao.save(baf);
			}
			
		}
	}


	/**
	 * Same flow as the form variant, keyed by reportId, with businessreportId deciding whether a
	 * template lookup is needed.
	 */
	@Override
	public void saveOrDeleteBusinessActivityReport(Integer businessActivityId,
			List<BusinessActivityReport> businessActivityReportList) {
		BusinessActivity businessActivity = getBusinessActivity(businessActivityId);
		if(businessActivity == null){
			throw new RuntimeException("the businessActivity not found! [businessActivityId:" + businessActivityId + "]");
		}
		if(businessActivityReportList == null){
			return;
		}
		Map<Integer, BusinessActivityReport> newBarMap = new HashMap<Integer, BusinessActivityReport>();
		for(BusinessActivityReport bar : businessActivityReportList){
			if(bar.getActivityId() != null && bar.getActivityId().equals(businessActivityId)){
				newBarMap.put(bar.getReportId(), bar);
			}
		}
		List<BusinessActivityReport> barList = listBusinessActivityReport(businessActivityId);
		Map<Integer, BusinessActivityReport> barMap = new HashMap<Integer, BusinessActivityReport>();
		List<Integer> removeIds = new ArrayList<Integer>();
		for(BusinessActivityReport bar: barList){
			if(newBarMap.containsKey(bar.getReportId())){
				BusinessActivityReport newBar = newBarMap.get(bar.getReportId());
				newBar.setId(bar.getId());
				BeanUtils.copyProperties(newBar, bar);
				baseDao.save(bar);
				barMap.put(bar.getReportId(), bar);
			} else {
    		    removeIds.add(bar.getReportId());
			}
		}
		//删除activityReport
		if(removeIds.size() > 0){
			List<Criterion> criterions = new ArrayList<Criterion>();
			criterions.add(Restrictions.eq("activityId", businessActivityId));
			criterions.add(Restrictions.in("reportId", removeIds));
			List<BusinessActivityReport> entities = baseDao.criteria(BusinessActivityReportEntity.class, criterions);
			for(BusinessActivityReport entity: entities){
				baseDao.delete(entity);
			}
		}
        //添加新的activityReport
		List<Integer> reportIdList = new ArrayList<Integer>();
		for(BusinessActivityReport bar: newBarMap.values()){
			if(barMap.containsKey(bar.getReportId()))continue;
			if(bar.getBusinessreportId() == null){
				reportIdList.add(bar.getReportId());
		    } else {
    		    baseDao.save(bar);
		    }
		}
		//通过模板ID获取流程报表
		if(reportIdList.size() > 0){
			BusinessProcess businessProcess = businessService.getBusinessProcess(businessActivity.getBusinessProcessId());
			Integer[] reportIds = new Integer[reportIdList.size()];
			reportIdList.toArray(reportIds);
			// The report and material template lookups take an Integer array, hence the conversion
			// from the list.
			List<BusinessReport> brList = businessService.listBusinessReport(businessProcess.getBusinessId(), reportIds);
			Map<Integer, BusinessReport> brMap = new HashMap<Integer, BusinessReport>();
			for(BusinessReport br : brList){
				brMap.put(br.getReportId(), br);
			}
			for(BusinessActivityReport bar : newBarMap.values()){
				if(bar.getId() != null || !brMap.containsKey(bar.getReportId()))continue;
				BusinessReport br = brMap.get(bar.getReportId());
				bar.setBusinessreportId(br.getId());
				bar.setBusinessId(br.getBusinessId());
				baseDao.save(bar);
			}
			
		}
		
	}

	/**
	 * Unlike the form and report variants, incoming entries are not filtered by activityId, so
	 * they are saved with whatever activityId they carry. Every new entry, even one already
	 * holding a businessMaterialId, goes through the template lookup.
	 */
	@Override
	public void saveOrDeleteBusinessActivityMaterial(Integer businessActivityId,
			List<BusinessActivityMaterial> newBusinessActivityMaterialList) {
		BusinessActivity businessActivity = getBusinessActivity(businessActivityId);
		if(businessActivity == null){
			throw new RuntimeException("the businessActivity not found! [businessActivityId:" + businessActivityId + "]");
		}
		if(newBusinessActivityMaterialList == null){
			return;
		}
		Map<Integer, BusinessActivityMaterial> newBamMap = new HashMap<Integer, BusinessActivityMaterial>();
		List<BusinessActivityMaterial> oldBamList = listBusinessActivityMaterial(businessActivityId);
		for(BusinessActivityMaterial newBam : newBusinessActivityMaterialList){
				newBamMap.put(newBam.getMaterialCategoryId(), newBam);
		}
		Map<Integer, BusinessActivityMaterial> bamMap = new HashMap<Integer, BusinessActivityMaterial>();
		List<Integer> removeIds = new ArrayList<Integer>();
		for(BusinessActivityMaterial oldBam: oldBamList){
			if(newBamMap.containsKey(oldBam.getMaterialCategoryId())){
				BusinessActivityMaterial newBam = newBamMap.get(oldBam.getMaterialCategoryId());
				newBam.setId(oldBam.getId());
				// businessId and businessMaterialId are left out of the copy, so a matched row
				// keeps its template link even when the incoming entry leaves those fields null.
				BeanUtils.copyProperties(newBam, oldBam,new String[]{"businessId","businessMaterialId"});
				baseDao.save(oldBam);
				bamMap.put(oldBam.getMaterialCategoryId(), oldBam);
			} else {
    		    removeIds.add(oldBam.getMaterialCategoryId());
			}
		}
		//删除活动材料
		if(removeIds.size() > 0){
			List<Criterion> criterions = new ArrayList<Criterion>();
			criterions.add(Restrictions.eq("activityId", businessActivityId));
			criterions.add(Restrictions.in("materialCategoryId", removeIds));
			List<BusinessActivityMaterial> entities = baseDao.criteria(BusinessActivityMaterialEntity.class, criterions);
			for(BusinessActivityMaterial entity: entities){
				baseDao.delete(entity);
			}
		}
        //添加新的活动材料
		List<Integer> MaterialIdList = new ArrayList<Integer>();
		for(BusinessActivityMaterial bam: newBamMap.values()){
			if(bamMap.containsKey(bam.getMaterialCategoryId()))continue;
			// An entry with a null materialCategoryId cannot be matched to a template, so it is
			// never saved.
			if(bam.getMaterialCategoryId() == null){
				continue;
			}
			MaterialIdList.add(bam.getMaterialCategoryId());
		}
		//通过模板ID获取流程材料
		if(MaterialIdList.size() > 0){
			BusinessProcess businessProcess = businessService.getBusinessProcess(businessActivity.getBusinessProcessId());
			Integer[] MaterialIds = new Integer[MaterialIdList.size()];
			MaterialIdList.toArray(MaterialIds);
			List<BusinessMaterial> bmList = businessService.listBusinessMaterial(businessProcess.getBusinessId(), MaterialIds);
			Map<Integer, BusinessMaterial> bmMap = new HashMap<Integer, BusinessMaterial>();
			for(BusinessMaterial bm : bmList){
				bmMap.put(bm.getMaterialCategoryId(), bm);
			}
			for(BusinessActivityMaterial bam : newBamMap.values()){
				// A new entry whose materialCategoryId has no template row for the business is
				// dropped without being saved.
				if(bam.getId() != null || !bmMap.containsKey(bam.getMaterialCategoryId()))continue;
				BusinessMaterial bm = bmMap.get(bam.getMaterialCategoryId());
				bam.setBusinessMaterialId(bm.getId());
				bam.setBusinessId(bm.getBusinessId());
				baseDao.save(bam);
			}
			
		}
		
	}

	/**
	 * Reads and writes the same material rows under the same materialCategoryId key as
	 * saveOrDeleteBusinessActivityMaterial, so calling both for one activity lets the second call
	 * delete rows kept only by the first. It filters by activityId and saves entries that already
	 * have a businessMaterialId directly, as the form variant does.
	 */
	public void saveOrDeleteBusinessActivityApplication(Integer businessActivityId,
			List<BusinessActivityMaterial> businessActivityApplicationList){
		BusinessActivity businessActivity = getBusinessActivity(businessActivityId);
		if(businessActivity == null){
			throw new RuntimeException("the businessActivity not found! [businessActivityId:" + businessActivityId + "]");
		}
		if(businessActivityApplicationList == null){
			return;
		}
		Map<Integer, BusinessActivityMaterial> newBaaMap = new HashMap<Integer, BusinessActivityMaterial>();
		for(BusinessActivityMaterial baa : businessActivityApplicationList){
			if(baa.getActivityId() != null && baa.getActivityId().equals(businessActivityId)){
				newBaaMap.put(baa.getMaterialCategoryId(), baa);
			}
		}
		List<BusinessActivityMaterial> baaList = listBusinessActivityMaterial(businessActivityId);
		Map<Integer, BusinessActivityMaterial> baaMap = new HashMap<Integer, BusinessActivityMaterial>();
		List<Integer> removeIds = new ArrayList<Integer>();
		for(BusinessActivityMaterial baa: baaList){
			if(newBaaMap.containsKey(baa.getMaterialCategoryId())){
				BusinessActivityMaterial newBaa = newBaaMap.get(baa.getMaterialCategoryId());
				newBaa.setId(baa.getId());
				// Unlike the material variant, this copy includes businessId and
				// businessMaterialId, so null values in the incoming entry overwrite the stored
				// template link.
				BeanUtils.copyProperties(newBaa, baa);
				baseDao.save(baa);
				baaMap.put(baa.getMaterialCategoryId(), baa);
			} else {
    		    removeIds.add(baa.getMaterialCategoryId());
			}
		}
		//删除activityapplication
		if(removeIds.size() > 0){
			List<Criterion> criterions = new ArrayList<Criterion>();
			criterions.add(Restrictions.eq("activityId", businessActivityId));
			criterions.add(Restrictions.in("materialCategoryId", removeIds));
			List<BusinessActivityMaterial> entities = baseDao.criteria(BusinessActivityMaterialEntity.class, criterions);
			for(BusinessActivityMaterial entity: entities){
				baseDao.delete(entity);
			}
		}
        //添加新的activityapplication
		List<Integer> applicationIdList = new ArrayList<Integer>();
		for(BusinessActivityMaterial baa: newBaaMap.values()){
			if(baaMap.containsKey(baa.getMaterialCategoryId()))continue;
			if(baa.getBusinessMaterialId() == null){
				applicationIdList.add(baa.getMaterialCategoryId());
		    } else {
    		    baseDao.save(baa);
		    }
		}
		//通过模板ID获取流程应用
		if(applicationIdList.size() > 0){
			BusinessProcess businessProcess = businessService.getBusinessProcess(businessActivity.getBusinessProcessId());
			Integer[] applicationIds = new Integer[applicationIdList.size()];
			applicationIdList.toArray(applicationIds);
			List<BusinessMaterial> baList = businessService.listBusinessMaterial(businessProcess.getBusinessId(), applicationIds);
			Map<Integer, BusinessMaterial> baMap = new HashMap<Integer, BusinessMaterial>();
			for(BusinessMaterial ba : baList){
				baMap.put(ba.getMaterialCategoryId(), ba);
			}
			for(BusinessActivityMaterial baa : newBaaMap.values()){
				if(baa.getId() != null || !baMap.containsKey(baa.getMaterialCategoryId()))continue;
				BusinessMaterial ba = baMap.get(baa.getMaterialCategoryId());
				baa.setBusinessMaterialId(ba.getId());
				baa.setBusinessId(ba.getBusinessId());
				baseDao.save(baa);
			}
			
		}
	}

	@Override
	public List<BusinessActivityMaterial> listBusinessActivityMaterial(
			Integer businessActivityId) {
		return baseDao.criteria(BusinessActivityMaterialEntity.class, Restrictions.eq("activityId", businessActivityId), Order.asc("sortNo"));
	}

	/**
	 * Same lookup as getBusinessActivity by process and revision, but keyed by activity name;
	 * returns the first match or null.
	 */
	@Override
	public BusinessActivity getBusinessActivityByName(
			Integer businessProcessId, Integer processRevisionId,
			String activityName) {
		List<Criterion> criterionList = new ArrayList<Criterion>();
        criterionList.add(Restrictions.eq("businessProcessId", businessProcessId));
        criterionList.add(Restrictions.eq("processRevisionId", processRevisionId));
        criterionList.add(Restrictions.eq("activityName", activityName));
        List<BusinessActivity> list = baseDao.criteria(BusinessActivityEntity.class, criterionList);
        if(list != null && list.size() > 0){
    	    return list.get(0);
        }
	     return null;
	}

	/**
	 * Returns every activity of the process revision whose name is among activityNames, in no set
	 * order.
	 */
	@Override
	public List<BusinessActivity> listBusinessActivityByName(
			Integer businessProcessId, Integer processRevisionId,
			String[] activityNames) {
		List<Criterion> criterionList = new ArrayList<Criterion>();
        criterionList.add(Restrictions.eq("businessProcessId", businessProcessId));
        criterionList.add(Restrictions.eq("processRevisionId", processRevisionId));
	    criterionList.add(Restrictions.in("activityName", activityNames));
        return baseDao.criteria(BusinessActivityEntity.class, criterionList);
	}

	/**
	 * Plain SQL over DAP_BUSINESSACTIVITY returns the role guid of each start activity, skipping
	 * nulls; with no DISTINCT, a role used by several start activities appears once per activity.
	 */
	@Override
	public List<String> listStartBusinessActivityRoleIds() {
		StringBuilder sql = new StringBuilder();
		sql.append("Select FK_ROLE_GUID from  ");
		sql.append("DAP_BUSINESSACTIVITY");
		sql.append(" where STARTACTIVITY=1 and FK_ROLE_GUID is not null");
		return baseDao.sql("model", sql.toString());
	}

}
