/*
 * Converts business-domain model objects (businesses, activities, forms, materials, reports,
 * processes, states, types, units and related links) into DTO objects, and converts activity and
 * type DTOs back into model entities. Every method is static and stateless: it reads getters from
 * its argument, calls the matching setters on a newly created target, and returns that target, so
 * there is no shared state and no required call order. Which overload runs is chosen at compile
 * time from the declared type of the argument, so callers get the conversion for the static type
 * they hold. Most single-object conversions return null for a null argument. The list conversion
 * hands the whole list to a shared helper together with this class.
 */
package com.melnelor.dap.business.dto;

import com.melnelor.bdf.util.convert.DTOConverter;
import com.melnelor.dap.business.entity.model.Business;
import com.melnelor.dap.business.entity.model.BusinessActivity;
import com.melnelor.dap.business.entity.model.BusinessActivityEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityForm;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterial;
import com.melnelor.dap.business.entity.model.BusinessActivityReport;
import com.melnelor.dap.business.entity.model.BusinessForm;
import com.melnelor.dap.business.entity.model.BusinessGroup;
import com.melnelor.dap.business.entity.model.BusinessMaterial;
import com.melnelor.dap.business.entity.model.BusinessProcess;
import com.melnelor.dap.business.entity.model.BusinessProcessStart;
import com.melnelor.dap.business.entity.model.BusinessProcessUnit;
import com.melnelor.dap.business.entity.model.BusinessReport;
import com.melnelor.dap.business.entity.model.BusinessResourceStrategy;
import com.melnelor.dap.business.entity.model.BusinessRole;
import com.melnelor.dap.business.entity.model.BusinessRoleFilter;
import com.melnelor.dap.business.entity.model.BusinessState;
import com.melnelor.dap.business.entity.model.BusinessType;
import com.melnelor.dap.business.entity.model.BusinessTypeEntity;
import com.melnelor.dap.business.entity.model.BusinessUnit;
import com.melnelor.dap.business.entity.model.GraphMetadata;
import com.melnelor.dap.business.entity.model.ProcessGroup;
import com.melnelor.dap.business.entity.model.ProcessGroupRelation;
import com.melnelor.dap.business.entity.model.State;

import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Holds no fields. Each method touches only its argument and the new object it builds, so calls
 * are independent of one another. Because the `toDTO` overloads share one name, calling
 * `toDTO(null)` with a bare null literal is ambiguous and will not compile. Callers need a typed
 * variable or a cast to pick an overload.
 */
public class BusinessDTOConverter {
	/**
	 * Unlike the other conversions, which copy field by field, this one relies on reflective
	 * property copying. A property added to both classes under the same name is therefore carried
	 * over with no change here.
	 */
	public static BusinessRoleFilterDTO toDTO(BusinessRoleFilter businessRoleFilter) {
		if(businessRoleFilter == null) {return null;}
		BusinessRoleFilterDTO businessRoleFilterDTO = new BusinessRoleFilterDTO();
		// Spring copies each readable property of the source to the writable property of the same
		// name on the target when the types are assignable. Properties present on only one side
		// are skipped silently, so a rename on either class drops that value without any error.
		// Object values are assigned as references, not deep-copied.
		BeanUtils.copyProperties(businessRoleFilter,businessRoleFilterDTO);
		return businessRoleFilterDTO;
	}
	
	/**
	 * Maps a Business to a BusinessDTO by hand because several getter and setter names differ in
	 * case or suffix. For example, `getBusinessgroupId` feeds `setBusinessGroupId`, and
	 * `getBusinessname` feeds `setBusinessName`. A name-based copier would not pair these, so each
	 * pair is kept explicitly.
	 */
	public static BusinessDTO toDTO(Business business) {
		  if(business == null) {
              return null;
          }
          BusinessDTO businessDTO = new BusinessDTO();
          businessDTO.setBusinessGroupId(business.getBusinessgroupId());
          businessDTO.setId(business.getId());
          businessDTO.setBusinessName(business.getBusinessname());
          businessDTO.setPromise(business.getPromise());
          businessDTO.setTimeLimit(business.getTimelimit());
          businessDTO.setNumberRule(business.getNumberrule());
          businessDTO.setMetaType(business.getMetatype());
          businessDTO.setCreatedTime(business.getCreatedTime());
          businessDTO.setCreatedUserId(business.getCreatedUserId());
          businessDTO.setRemark(business.getRemark());
          businessDTO.setSortNo(business.getSortNo());
          businessDTO.setBusinessGroupId(business.getBusinessgroupId());
          businessDTO.setBusinessTypeId(business.getBusinesstypeId());
          businessDTO.setShortName(business.getShortname());
          businessDTO.setGuid(business.getGuid());
          // The source getter has no `Id` suffix, but the DTO setter has one. A rename on either
          // side has to be updated here by hand.
          businessDTO.setBusinessModelId(business.getBusinessModel());
          businessDTO.setEnabled(business.getEnabled());
          businessDTO.setReferenceBusinessId(business.getReferenceBusinessId());
          businessDTO.setParentId(business.getParentId());
          businessDTO.setRealmGuid(business.getRealmGuid());
          businessDTO.setLegalTimeLimit(business.getLegalTimeLimit());
          businessDTO.setBusinessCode(business.getBusinessCode());
          businessDTO.setValidityCertificate(business.getValidityCertificate());
          return businessDTO;	
	}
	/**
	 * Copies every activity attribute one-to-one into a new BusinessActivityDTO, including the
	 * workflow activity id, process revision id, state id and role guid. The attribute set matches
	 * the reverse mapping in `toEntity(BusinessActivityDTO)`. Adding an attribute to one direction
	 * without the other means a value is lost on a round trip.
	 */
	public static BusinessActivityDTO toDTO(BusinessActivity businessActivity){
        if(businessActivity == null) {return null;}
        BusinessActivityDTO activityDTO=new BusinessActivityDTO();
        activityDTO.setId(businessActivity.getId());
        activityDTO.setActiveTotalTime(businessActivity.getActiveTotalTime());
        activityDTO.setActivityName(businessActivity.getActivityName());
        activityDTO.setActivitySuspend(businessActivity.getActivitySuspend());
        activityDTO.setActivityTimeSuspend(businessActivity.getActivityTimeSuspend());
        activityDTO.setAutoSubmit(businessActivity.getAutoSubmit());
        activityDTO.setBusinessProcessId(businessActivity.getBusinessProcessId());
        activityDTO.setGroupByDept(businessActivity.getGroupByDept());
        activityDTO.setTime(businessActivity.getTime());
        activityDTO.setTimeLimit(businessActivity.getTimeLimit());
        activityDTO.setWfActivityId(businessActivity.getWfActivityId());
        activityDTO.setOverride(businessActivity.getOverride());
        activityDTO.setTimeSuspend(businessActivity.getTimeSuspend());
        activityDTO.setStartActivity(businessActivity.getStartActivity());
        activityDTO.setStateId(businessActivity.getStateId());
        activityDTO.setRoleGuid(businessActivity.getRoleGuid());
        activityDTO.setBusinessProcessId(businessActivity.getBusinessProcessId());
        activityDTO.setProcessRevisionId(businessActivity.getProcessRevisionId());
        activityDTO.setPrintCAD(businessActivity.getPrintCAD());
        activityDTO.setOrgFilter(businessActivity.getOrgFilter());
        activityDTO.setUserSelectionType(businessActivity.getUserSelectionType());
        activityDTO.setSqlSelectUser(businessActivity.getSqlSelectUser());
        activityDTO.setGroupName(businessActivity.getGroupName());
        return activityDTO;
    }
	/**
	 * Builds the DTO for an activity-to-form link. It carries its own id plus the form,
	 * business-form, activity and business ids that tie the link together.
	 */
	public static BusinessActivityFormDTO toDTO(BusinessActivityForm businessActivityForm){
        if(businessActivityForm == null) {return null;}
        BusinessActivityFormDTO formDTO=new BusinessActivityFormDTO();
        formDTO.setId(businessActivityForm.getId());
        formDTO.setSortNo(businessActivityForm.getSortNo());
        formDTO.setEnable(businessActivityForm.getEnable());
        // The model exposes `getOpen`, while the DTO setter is `setIsOpen`, so the flag is carried
        // across differing property names.
        formDTO.setIsOpen(businessActivityForm.getOpen());
        formDTO.setFilter(businessActivityForm.getFilter());
        formDTO.setFormId(businessActivityForm.getFormId());
        formDTO.setBusinessFormId(businessActivityForm.getBusinessformId());
        formDTO.setActivityId(businessActivityForm.getActivityId());
        formDTO.setBusinessId(businessActivityForm.getBusinessId());
        return formDTO;
    }
	/**
	 * Builds the DTO for an activity-to-material link, including the material category and
	 * business material ids.
	 */
	public static BusinessActivityMaterialDTO toDTO(BusinessActivityMaterial businessActivityMaterial){
        if(businessActivityMaterial == null) {return null;}
        BusinessActivityMaterialDTO materialDTO=new BusinessActivityMaterialDTO();
        materialDTO.setId(businessActivityMaterial.getId());
        materialDTO.setEnable(businessActivityMaterial.getEnable());
        materialDTO.setSortNo(businessActivityMaterial.getSortNo());
        // The naming runs the other way from the form link: the model getter is `getIsopen` and
        // the DTO setter is `setOpen`.
        materialDTO.setOpen(businessActivityMaterial.getIsopen());
        materialDTO.setFilter(businessActivityMaterial.getFilter());
        materialDTO.setMaterialCategoryId(businessActivityMaterial.getMaterialCategoryId());
        materialDTO.setBusinessMaterialId(businessActivityMaterial.getBusinessMaterialId());
        materialDTO.setActivityId(businessActivityMaterial.getActivityId());
        materialDTO.setBusinessId(businessActivityMaterial.getBusinessId());
        return materialDTO;
    }
	/**
	 * Builds the DTO for an activity-to-report link. The model's `getBusinessreportId` feeds the
	 * DTO's camel-case `setBusinessReportId`.
	 */
	public static BusinessActivityReportDTO toDTO(BusinessActivityReport businessActivityReport){
        if(businessActivityReport == null) {return null;}
        BusinessActivityReportDTO reportDTO=new BusinessActivityReportDTO();
        reportDTO.setId(businessActivityReport.getId());
        reportDTO.setSortNo(businessActivityReport.getSortNo());
        reportDTO.setEnable(businessActivityReport.getEnable());
        reportDTO.setFilter(businessActivityReport.getFilter());
        reportDTO.setReportId(businessActivityReport.getReportId());
        reportDTO.setBusinessReportId(businessActivityReport.getBusinessreportId());
        reportDTO.setActivityId(businessActivityReport.getActivityId());
        reportDTO.setBusinessId(businessActivityReport.getBusinessId());
        return reportDTO;
    }
	/**
	 * Copies the business-level form assignment, including audit state, apply type, hide flag and
	 * filter, into a new BusinessFormDTO.
	 */
	public static BusinessFormDTO toDTO(BusinessForm businessForm){
        if(businessForm == null) {return null;}
        BusinessFormDTO  formDTO=new BusinessFormDTO ();
        formDTO.setId(businessForm.getId());
        formDTO.setCreatedTime(businessForm.getCreatedTime());
        formDTO.setHide(businessForm.getHide());
        formDTO.setCreatedUserId(businessForm.getCreatedUserId());
        formDTO.setAuditstate(businessForm.getAuditstate());
        formDTO.setSortNo(businessForm.getSortNo());
        formDTO.setApplytype(businessForm.getApplytype());
        formDTO.setEnable(businessForm.getEnable());
        formDTO.setFilter(businessForm.getFilter());
        formDTO.setBusinessId(businessForm.getBusinessId());
        formDTO.setFormId(businessForm.getFormId());
        return formDTO;
    }
	/**
	 * Copies a business group. Here the DTO keeps the same lower-case property names as the model
	 * (`groupname`, `timelimit`, `businessgroupId`, `businesstypeId`), unlike the camel-case names
	 * used in `BusinessDTO`.
	 */
	public static BusinessGroupDTO toDTO(BusinessGroup businessGroup) {
		if(businessGroup == null) {return null;}
		BusinessGroupDTO businessGroupDTO =new BusinessGroupDTO();
		businessGroupDTO.setId(businessGroup.getId());
		businessGroupDTO.setCreatedUserId(businessGroup.getCreatedUserId());
		businessGroupDTO.setSortNo(businessGroup.getSortNo());
		businessGroupDTO.setGroupname(businessGroup.getGroupname());
		businessGroupDTO.setCreatedTime(businessGroup.getCreatedTime());
		businessGroupDTO.setRemark(businessGroup.getRemark());
		businessGroupDTO.setTimelimit(businessGroup.getTimelimit());
		businessGroupDTO.setBusinessgroupId(businessGroup.getBusinessgroupId());
		businessGroupDTO.setBusinesstypeId(businessGroup.getBusinesstypeId());
		return businessGroupDTO;
	}
	/**
	 * Copies a material category assignment for a business, including its category name and enable
	 * flag, into a new BusinessMaterialDTO.
	 */
	public static BusinessMaterialDTO toDTO(BusinessMaterial businessMaterial) {
		if(businessMaterial == null) {return null;}
		BusinessMaterialDTO businessMaterialDTO =new BusinessMaterialDTO();
		businessMaterialDTO.setId(businessMaterial.getId());
		businessMaterialDTO.setCreatedTime(businessMaterial.getCreatedTime());
		businessMaterialDTO.setCreatedUserId(businessMaterial.getCreatedUserId());
		businessMaterialDTO.setSortNo(businessMaterial.getSortNo());
		businessMaterialDTO.setRemark(businessMaterial.getRemark());
		businessMaterialDTO.setEnable(businessMaterial.getEnable());
		businessMaterialDTO.setCategoryName(businessMaterial.getCategoryName());
		businessMaterialDTO.setBusinessId(businessMaterial.getBusinessId());
		businessMaterialDTO.setMaterialCategoryId(businessMaterial.getMaterialCategoryId());
		return businessMaterialDTO;
	}
	/**
	 * Copies a business process definition, including the workflow process id, data model id and
	 * active snapshot id, into a new BusinessProcessDTO.
	 */
	public static BusinessProcessDTO toDTO(BusinessProcess businessProcess) {
		if(businessProcess == null) {return null;}
		BusinessProcessDTO businessProcessDTO =new BusinessProcessDTO();
		businessProcessDTO.setId(businessProcess.getId());
		businessProcessDTO.setTimelimit(businessProcess.getTimelimit());
		businessProcessDTO.setCreatedTime(businessProcess.getCreatedTime());
		businessProcessDTO.setCreatedUserId(businessProcess.getCreatedUserId());
		// The model getter `getSubprocess` feeds the DTO setter `setIssubprocess`, so the two
		// property names differ.
		businessProcessDTO.setIssubprocess(businessProcess.getSubprocess());
		businessProcessDTO.setProcessname(businessProcess.getProcessname());
		businessProcessDTO.setEnable(businessProcess.getEnable());
		businessProcessDTO.setSortNo(businessProcess.getSortNo());
		businessProcessDTO.setProcessId(businessProcess.getProcessId());
		businessProcessDTO.setDatamodelId(businessProcess.getDatamodelId());
		businessProcessDTO.setActivesnapshotid(businessProcess.getActivesnapshotid());
		businessProcessDTO.setBusinessId(businessProcess.getBusinessId());
		return businessProcessDTO;
	}
	/**
	 * Copies the five attributes of a process start record into a new DTO, keeping the model's
	 * lower-case names.
	 */
	public static BusinessProcessStartDTO toDTO(BusinessProcessStart businessProcessStart) {
		if(businessProcessStart == null) {return null;}
		BusinessProcessStartDTO businessProcessStartDTO =new BusinessProcessStartDTO();
		businessProcessStartDTO.setId(businessProcessStart.getId());
		businessProcessStartDTO.setBpid(businessProcessStart.getBpid());
		businessProcessStartDTO.setBpidrelation(businessProcessStart.getBpidrelation());
		businessProcessStartDTO.setType(businessProcessStart.getType());
		businessProcessStartDTO.setRtype(businessProcessStart.getRtype());
		return businessProcessStartDTO;
	}
	/**
	 * Copies a process-to-unit assignment into a new DTO. Its time limit, number rule and table
	 * attributes are kept per unit and process.
	 */
	public static BusinessProcessUnitDTO toDTO(BusinessProcessUnit businessProcessUnit) {
		if(businessProcessUnit == null) {return null;}
		BusinessProcessUnitDTO businessProcessUnitDTO =new BusinessProcessUnitDTO();
		businessProcessUnitDTO.setId(businessProcessUnit.getId());
		businessProcessUnitDTO.setTimelimit(businessProcessUnit.getTimelimit());
		businessProcessUnitDTO.setNumberrule(businessProcessUnit.getNumberrule());
		businessProcessUnitDTO.setGistable(businessProcessUnit.getGistable());
		businessProcessUnitDTO.setUnitid(businessProcessUnit.getUnitid());
		businessProcessUnitDTO.setBusinessprocessid(businessProcessUnit.getBusinessprocessid());
		businessProcessUnitDTO.setBusinesstypeid(businessProcessUnit.getBusinesstypeid());
		return businessProcessUnitDTO;
	}
	/**
	 * Copies a business report assignment, including the related-content text, audit state and
	 * archive flag, into a new BusinessReportDTO.
	 */
	public static BusinessReportDTO toDTO(BusinessReport businessReport) {
		if(businessReport == null) {return null;}
		BusinessReportDTO businessReportDTO =new BusinessReportDTO();
		businessReportDTO.setId(businessReport.getId());
		businessReportDTO.setCreatedTime(businessReport.getCreatedTime());
		businessReportDTO.setCreatedUserId(businessReport.getCreatedUserId());
		businessReportDTO.setRelationapplycontent(businessReport.getRelationapplycontent());
		businessReportDTO.setSortNo(businessReport.getSortNo());
		businessReportDTO.setApplytype(businessReport.getApplytype());
		businessReportDTO.setEnable(businessReport.getEnable());
		businessReportDTO.setBusinessId(businessReport.getBusinessId());
		businessReportDTO.setReportId(businessReport.getReportId());
		businessReportDTO.setFilter(businessReport.getFilter());
		businessReportDTO.setAuditstate(businessReport.getAuditstate());
		businessReportDTO.setArchive(businessReport.getArchive());
		return businessReportDTO;
	}
	/**
	 * Copies the per-business strategy values for each resource kind (data model, process, form,
	 * report, material) into a new DTO, one setter per kind.
	 */
	public static BusinessResourceStrategyDTO toDTO(BusinessResourceStrategy businessResourceStrategy) {
		if(businessResourceStrategy == null) {return null;}
		BusinessResourceStrategyDTO businessResourceStrategyDTO =new BusinessResourceStrategyDTO();
		businessResourceStrategyDTO.setId(businessResourceStrategy.getId());
		businessResourceStrategyDTO.setBusinessId(businessResourceStrategy.getBusinessId());
		businessResourceStrategyDTO.setDataModelStrategy(businessResourceStrategy.getDataModelStrategy());
		businessResourceStrategyDTO.setProcessStrategy(businessResourceStrategy.getProcessStrategy());
		businessResourceStrategyDTO.setFormStrategy(businessResourceStrategy.getFormStrategy());
		businessResourceStrategyDTO.setReportStrategy(businessResourceStrategy.getReportStrategy());
		businessResourceStrategyDTO.setMaterialStrategy(businessResourceStrategy.getMaterialStrategy());
		return businessResourceStrategyDTO;
	}
	/**
	 * Copies a role assignment for a business: id, business id, enable flag and role guid.
	 */
	public static BusinessRoleDTO toDTO(BusinessRole businessRole) {
		if(businessRole == null) {return null;}
		BusinessRoleDTO businessRoleDTO =new BusinessRoleDTO();
		businessRoleDTO.setId(businessRole.getId());
		businessRoleDTO.setBusinessId(businessRole.getBusinessId());
		businessRoleDTO.setEnable(businessRole.getEnable());
		businessRoleDTO.setRoleGuid(businessRole.getRoleGuid());
		return businessRoleDTO;
	}
	/**
	 * Copies a business-to-state assignment into a new BusinessStateDTO. Both sides use the
	 * lower-case `businessid`, `createtime`, `createuserid` and `stateid` property names.
	 */
	public static BusinessStateDTO toDTO(BusinessState businessState) {
		if(businessState == null) {return null;}
		BusinessStateDTO businessStateDTO =new BusinessStateDTO();
		businessStateDTO.setId(businessState.getId());
		businessStateDTO.setBusinessid(businessState.getBusinessid());
		businessStateDTO.setEnable(businessState.getEnable());
		businessStateDTO.setCreatetime(businessState.getCreatetime());
		businessStateDTO.setCreateuserid(businessState.getCreateuserid());
		businessStateDTO.setSortNo(businessState.getSortNo());
		businessStateDTO.setStateid(businessState.getStateid());
		return businessStateDTO;
	}
	/**
	 * Copies a business type, including its six feature flags and realm guid, into a new
	 * BusinessTypeDTO. `toEntity(BusinessTypeDTO)` performs the same mapping in reverse.
	 */
	public static BusinessTypeDTO toDTO(BusinessType businessType) {
		if(businessType == null) {return null;}
		BusinessTypeDTO businessTypeDTO =new BusinessTypeDTO();
		businessTypeDTO.setId(businessType.getId());
		businessTypeDTO.setTypeName(businessType.getTypeName());
		businessTypeDTO.setTypeCode(businessType.getTypeCode());
		businessTypeDTO.setRemark(businessType.getRemark());
		businessTypeDTO.setSortNo(businessType.getSortNo());
		businessTypeDTO.setGuid(businessType.getGuid());
		businessTypeDTO.setFormEnabled(businessType.getFormEnabled());
		businessTypeDTO.setReportEnabled(businessType.getReportEnabled());
		businessTypeDTO.setProessEnabled(businessType.getProessEnabled());
		businessTypeDTO.setRoleEnabled(businessType.getRoleEnabled());
		businessTypeDTO.setMaterialEnabled(businessType.getMaterialEnabled());
		businessTypeDTO.setStateEnabled(businessType.getStateEnabled());
		businessTypeDTO.setRealmGuid(businessType.getRealmGuid());
		return businessTypeDTO;
	}
	/**
	 * Copies graph metadata, including the data model, data object and detail values and both
	 * display names, into a new GraphMetadataDTO.
	 */
	public static GraphMetadataDTO toDTO(GraphMetadata graphMetadata) {
		if(graphMetadata == null) {return null;}
		GraphMetadataDTO graphMetadataDTO =new GraphMetadataDTO();
		graphMetadataDTO.setId(graphMetadata.getId());
		graphMetadataDTO.setBusinessId(graphMetadata.getBusinessId());
		graphMetadataDTO.setMetaDataName(graphMetadata.getMetaDataName());
		graphMetadataDTO.setDataModel(graphMetadata.getDataModel());
		graphMetadataDTO.setDataObject(graphMetadata.getDataObject());
		graphMetadataDTO.setDataObjectDetail(graphMetadata.getDataObjectDetail());
		graphMetadataDTO.setMetaDataEnglishName(graphMetadata.getMetaDataEnglishName());
		return graphMetadataDTO;
	}
	/**
	 * Copies a process group node into a new ProcessGroupDTO. The parent value is passed through
	 * as is, so any tree structure stays encoded in that field.
	 */
	public static ProcessGroupDTO toDTO(ProcessGroup processGroup) {
		if(processGroup == null) {return null;}
		ProcessGroupDTO processGroupDTO =new ProcessGroupDTO();
		processGroupDTO.setId(processGroup.getId());
		processGroupDTO.setName(processGroup.getName());
		processGroupDTO.setCode(processGroup.getCode());
		processGroupDTO.setType(processGroup.getType());
		processGroupDTO.setParent(processGroup.getParent());
		processGroupDTO.setSortNo(processGroup.getSortNo());
		processGroupDTO.setRemark(processGroup.getRemark());
		return processGroupDTO;
	}
	/**
	 * This conversion has no null guard. The argument must be non-null, or the first getter call
	 * below throws a NullPointerException instead of returning null.
	 */
	public static ProcessGroupRelationDTO toDTO(ProcessGroupRelation processGroupRelation) {
		ProcessGroupRelationDTO processGroupRelationDTO =new ProcessGroupRelationDTO();
		processGroupRelationDTO.setId(processGroupRelation.getId());
		processGroupRelationDTO.setProcessGroupId(processGroupRelation.getProcessGroupId());
		processGroupRelationDTO.setBusinessProcessId(processGroupRelation.getBusinessProcessId());
		processGroupRelationDTO.setSortNo(processGroupRelation.getSortNo());
		return processGroupRelationDTO;
	}
	/**
	 * Copies a state definition into a new StateDTO. The getter and setter names differ in two
	 * places, so these pairs are kept by hand.
	 */
	public static StateDTO toDTO(State state) {
		if(state == null) {return null;}
        StateDTO stateDTO =new StateDTO();
        stateDTO.setId(state.getId());
        // `getStatename` feeds `setStateName`.
        stateDTO.setStateName(state.getStatename());
        // The model's created-time value goes into the DTO's create-time property.
        stateDTO.setCreateTime(state.getCreatedTime());
        stateDTO.setRemark(state.getRemark());
        stateDTO.setSortNo(state.getSortNo());
        stateDTO.setProcessphase(state.getProcessphase());
        stateDTO.setGuid(state.getGuid());
        return stateDTO;
	}
	
	/**
	 * `T` and `S` are inferred at each call site, and the signature does not link them. The
	 * compiler therefore cannot check that the element type of the result matches what the caller
	 * expects. The actual element conversion is done by the shared helper, which receives this
	 * class as its second argument.
	 */
	public static  <T,S> List<T> toDTO(List<S> entities){
		 return DTOConverter.toDTO(entities, BusinessDTOConverter.class);
	}

	/**
	 * Rebuilds a model activity from its DTO, mirroring `toDTO(BusinessActivity)` field for field.
	 * A null DTO yields null.
	 */
	public static  BusinessActivity toEntity(BusinessActivityDTO activityDTO){
        if(activityDTO == null) {return null;}
        // The declared return type is the BusinessActivity type, but the object created is a
        // BusinessActivityEntity, so callers receive that concrete class.
        BusinessActivity activity=new BusinessActivityEntity();
        activity.setId(activityDTO.getId());
        activity.setActiveTotalTime(activityDTO.getActiveTotalTime());
        activity.setActivityName(activityDTO.getActivityName());
        activity.setActivitySuspend(activityDTO.getActivitySuspend());
        activity.setActivityTimeSuspend(activityDTO.getActivityTimeSuspend());
        activity.setAutoSubmit(activityDTO.getAutoSubmit());
        activity.setBusinessProcessId(activityDTO.getBusinessProcessId());
        activity.setGroupByDept(activityDTO.getGroupByDept());
        activity.setTime(activityDTO.getTime());
        activity.setTimeLimit(activityDTO.getTimeLimit());
        activity.setWfActivityId(activityDTO.getWfActivityId());
        activity.setOverride(activityDTO.getOverride());
        activity.setTimeSuspend(activityDTO.getTimeSuspend());
        activity.setStartActivity(activityDTO.getStartActivity());
        activity.setStateId(activityDTO.getStateId());
        activity.setRoleGuid(activityDTO.getRoleGuid());
        activity.setBusinessProcessId(activityDTO.getBusinessProcessId());
        activity.setProcessRevisionId(activityDTO.getProcessRevisionId());
        activity.setPrintCAD(activityDTO.getPrintCAD());
        activity.setOrgFilter(activityDTO.getOrgFilter());
        activity.setUserSelectionType(activityDTO.getUserSelectionType());
        activity.setSqlSelectUser(activityDTO.getSqlSelectUser());
        activity.setGroupName(activityDTO.getGroupName());
        return activity;
    }
	/**
	 * Rebuilds a model business type from its DTO, mirroring `toDTO(BusinessType)`. The result is
	 * created as a BusinessTypeEntity. There is no null guard here, so the argument must be
	 * non-null, or the first getter call throws a NullPointerException.
	 */
	public static  BusinessType toEntity(BusinessTypeDTO businessTypeDTO){
   	 BusinessType businessType=new BusinessTypeEntity();
        businessType.setId(businessTypeDTO.getId());
        businessType.setTypeName(businessTypeDTO.getTypeName());
        businessType.setTypeCode(businessTypeDTO.getTypeCode());
        businessType.setRemark(businessTypeDTO.getRemark());
        businessType.setSortNo(businessTypeDTO.getSortNo());
        businessType.setGuid(businessTypeDTO.getGuid());
        businessType.setFormEnabled(businessTypeDTO.getFormEnabled());
        businessType.setReportEnabled(businessTypeDTO.getReportEnabled());
        businessType.setProessEnabled(businessTypeDTO.getProessEnabled());
        businessType.setRoleEnabled(businessTypeDTO.getRoleEnabled());
        businessType.setMaterialEnabled(businessTypeDTO.getMaterialEnabled());
        businessType.setStateEnabled(businessTypeDTO.getStateEnabled());
        businessType.setRealmGuid(businessTypeDTO.getRealmGuid());
        return businessType;
	}
	/**
	 * Copies a business-unit link together with its business, unit and organisation names and ids
	 * into a new BusinessUnitDTO. A null argument yields null.
	 */
	public static  BusinessUnitDTO toDTO(BusinessUnit businessUnit){
        if (businessUnit == null){ return null; }
        BusinessUnitDTO businessUnitDTO=new BusinessUnitDTO();
        businessUnitDTO.setId(businessUnit.getId());
        businessUnitDTO.setBusinessId(businessUnit.getBusinessId());
        businessUnitDTO.setUnitId(businessUnit.getUnitId());
        businessUnitDTO.setBusinessName(businessUnit.getBusinessName());
        businessUnitDTO.setUnitName(businessUnit.getUnitName());
        businessUnitDTO.setOrgId(businessUnit.getOrgId());
        businessUnitDTO.setOrgName(businessUnit.getOrgName());
        return businessUnitDTO;
    }
}
