/*
 * Copies business report data field by field between the persistence model and the view object in
 * both directions; a null input gives back null either way, and otherwise a new object is built
 * each time.
 */
package com.melnelor.dap.business.assembler;

import com.melnelor.dap.business.entity.model.BusinessReport;
import com.melnelor.dap.business.entity.model.BusinessReportEntity;
import com.melnelor.vo.business.BusinessReportVO;

public class VoPoBusinessReportAssembler {

	public static BusinessReportVO po2vo(BusinessReport po) {
		if(po == null){
			return null;
		}
		BusinessReportVO vo = new BusinessReportVO();
		vo.setApplytype(po.getApplytype());
		vo.setAuditstate(po.getAuditstate());
		vo.setBusinessId(po.getBusinessId());
		vo.setCreatedTime(po.getCreatedTime());
		// Several names differ across the two sides: createdUserId becomes createduserid, archive
		// becomes isArchive below, and sortNo becomes sortid.
		vo.setCreateduserid(po.getCreatedUserId());
		vo.setEnable(po.getEnable());
		vo.setFilter(po.getFilter());
		vo.setId(po.getId());
		vo.setIsArchive(po.getArchive());
		vo.setRelationapplycontent(po.getRelationapplycontent());
		vo.setReportId(po.getReportId());
		vo.setSortid(po.getSortNo());
		
		return vo;
	}
	
	public static BusinessReport vo2po(BusinessReportVO vo) {
		if(vo == null){
			return null;
		}
		// The new object is a concrete BusinessReportEntity, and unlike po2vo no audit state is
		// copied in this direction.
		BusinessReport businessReport = new BusinessReportEntity();
		businessReport.setApplytype(vo.getApplytype());
		businessReport.setBusinessId(vo.getBusinessId());
		businessReport.setCreatedTime(vo.getCreatedTime());
		businessReport.setCreatedUserId(vo.getCreateduserid());
		businessReport.setEnable(vo.getEnable());
		businessReport.setFilter(vo.getFilter());
		businessReport.setId(vo.getId());
		businessReport.setArchive(vo.getIsArchive());
		businessReport.setRelationapplycontent(vo.getRelationapplycontent());
		businessReport.setSortNo(vo.getSortid());
		businessReport.setReportId(vo.getReportId());
		
		return businessReport;
	}
}
