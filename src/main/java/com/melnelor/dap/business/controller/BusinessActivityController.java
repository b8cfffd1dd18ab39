/*
 * Serves the /business/activity endpoints that read and save a business activity and its attached
 * form, report and material lists, handing all storage to BusinessActivityService and writing each
 * result straight to the response through inherited helpers instead of returning a view. Read
 * endpoints write the service result as JSON; save endpoints take entities either bound from
 * request parameters or parsed from JSON strings, and on an exception inside their try block log
 * it, write an error and return before the success message. The saveDetail endpoint combines all
 * four saves in one request, each section optional.
 */
package com.melnelor.dap.business.controller;

import com.melnelor.bdf.base.controller.LoggedinController;
import com.melnelor.bdf.util.convert.JsonConverter;
import com.melnelor.dap.business.entity.model.BusinessActivity;
import com.melnelor.dap.business.entity.model.BusinessActivityEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityForm;
import com.melnelor.dap.business.entity.model.BusinessActivityFormEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterial;
import com.melnelor.dap.business.entity.model.BusinessActivityMaterialEntity;
import com.melnelor.dap.business.entity.model.BusinessActivityReport;
import com.melnelor.dap.business.entity.model.BusinessActivityReportEntity;
import com.melnelor.dap.business.service.BusinessActivityService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/business/activity")
public class BusinessActivityController extends LoggedinController {
	private static Log logger = LogFactory.getLog(BusinessActivityController.class);

	@Autowired
	@Qualifier("businessActivityService")
	private BusinessActivityService businessActivityService;

	@RequestMapping("/get")
	public void getOrCreateBusinessActivity(
			@RequestParam(value = "businessActivityId", required = false) Integer businessActivityId,
			@RequestParam(value = "businessProcessId", required = false) Integer businessProcessId,
			@RequestParam("processRevisionId") Integer processRevisionId,
			@RequestParam("wfActivityId") String wfActivityId, HttpServletResponse response) throws IOException {
		BusinessActivity businessActivity = null;
		// An explicit activity id takes precedence, and the process, revision and workflow
		// activity values are then unused, although processRevisionId and wfActivityId are still
		// required request parameters.
		if (businessActivityId != null) {
			businessActivity = businessActivityService.getBusinessActivity(businessActivityId);
		} else {
			// Without an id the lookup goes by the process, revision and workflow activity triple,
			// and businessProcessId may be null here since it is optional.
			businessActivity = businessActivityService.getBusinessActivity(businessProcessId, processRevisionId,
					wfActivityId);
		}
		writeJson(response, businessActivity);
	}

	@RequestMapping("/save")
	public void saveBusinessActivity(@ModelAttribute("businessActivity") BusinessActivityEntity businessActivity,
			HttpServletResponse response) {
		try {
			// The cast expects the service to hand back a BusinessActivityEntity; any other
			// implementation raises ClassCastException, which the catch below reports like a save
			// failure.
			businessActivity = (BusinessActivityEntity) businessActivityService.saveBusinessActivity(businessActivity);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			// Returning here keeps the success response from being written after the error.
			return;
		}
		writeOk(response, "保存成功", businessActivity);
	}

	@RequestMapping("/saveDetail")
	public void saveBusinessActivityDetail(@RequestParam("businessActivityId") Integer businessActivityId,
			@RequestParam(value = "businessActivityContent", required = false) String businessActivityContent,
			@RequestParam(value = "businessActivityFormContent", required = false) String businessActivityFormContent,
			@RequestParam(value = "businessActivityReportContent", required = false) String businessActivityReportContent,
			@RequestParam(value = "businessActivityMaterialContent", required = false) String businessActivityMaterialContent,
			@RequestParam(value = "businessActivityUserSql", required = false) String businessActivityUserSql,
			HttpServletResponse response) {
		// All four payloads are parsed before the try block, so an exception thrown while
		// converting is not caught by the handler below.
		BusinessActivity businessActivity = JsonConverter.convert(BusinessActivityEntity.class,
				businessActivityContent);
		List<BusinessActivityFormEntity> bafList = JsonConverter.convertList(BusinessActivityFormEntity.class,
				businessActivityFormContent);
		List<BusinessActivityReportEntity> barList = JsonConverter.convertList(BusinessActivityReportEntity.class,
				businessActivityReportContent);
		List<BusinessActivityMaterialEntity> baaList = JsonConverter.convertList(BusinessActivityMaterialEntity.class,
				businessActivityMaterialContent);
		try {
			// Each section is saved only when its parsed value is non-null, so a caller can update
			// just some of them.
			if (businessActivity != null) {
				// The user SQL is applied only when activity content was also sent; on its own it
				// is ignored.
				if (businessActivityUserSql != null) {
					businessActivity.setSqlSelectUser(businessActivityUserSql);
				}
				businessActivityService.saveBusinessActivity(businessActivity);
			}
			if (bafList != null) {
				// Copying into a list of the interface type is needed because, with Java generics,
				// a List of entity classes is not a List of the interface.
				List<BusinessActivityForm> formList = new ArrayList<BusinessActivityForm>();
				formList.addAll(bafList);
				// Saves run in the order activity, forms, reports, materials; an exception skips
				// the remaining ones, and nothing the earlier calls already did is undone in this
				// method.
				businessActivityService.saveOrDeleteBusinessActivityForm(businessActivityId, formList);
			}
			if (barList != null) {
				List<BusinessActivityReport> reportList = new ArrayList<BusinessActivityReport>();
				reportList.addAll(barList);
				businessActivityService.saveOrDeleteBusinessActivityReport(businessActivityId, reportList);
			}
			if (baaList != null) {
				List<BusinessActivityMaterial> materialList = new ArrayList<BusinessActivityMaterial>();
				materialList.addAll(baaList);
				businessActivityService.saveOrDeleteBusinessActivityMaterial(businessActivityId, materialList);
			}
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		// The activity in the reply is null when no activity content was sent.
		writeOk(response, "保存成功", businessActivity);
	}

	@RequestMapping("/form/list")
	public void listBusinessActiviyForm(@RequestParam("businessActivityId") Integer businessActivityId,
			HttpServletResponse response) throws IOException {
		List<BusinessActivityForm> list = businessActivityService.listBusinessActivityForm(businessActivityId);
		writeJson(response, list);
	}

	@RequestMapping("/form/save")
	public void saveBusinessActiviyForm(@RequestParam("businessActivityId") Integer businessActivityId,
			@RequestParam("content") String content, HttpServletResponse response) throws IOException {
		try {
			// Here parsing is inside the try, so conversion errors are reported through
			// writeError; a null result would make addAll throw NullPointerException, which is
			// reported the same way.
			List<BusinessActivityFormEntity> list = JsonConverter.convertList(BusinessActivityFormEntity.class, content);
			List<BusinessActivityForm> formList = new ArrayList<BusinessActivityForm>();
			formList.addAll(list);
			businessActivityService.saveOrDeleteBusinessActivityForm(businessActivityId, formList);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		// No data goes with this success reply, unlike the activity saves.
		writeOk(response, "保存成功");
	}

	@RequestMapping("/report/list")
	public void listBusinessActiviyReport(@RequestParam("businessActivityId") Integer businessActivityId,
			HttpServletResponse response) throws IOException {
		List<BusinessActivityReport> list = businessActivityService.listBusinessActivityReport(businessActivityId);
		writeJson(response, list);
	}

	@RequestMapping("/report/save")
	public void saveBusinessActiviyReport(@RequestParam("businessActivityId") Integer businessActivityId,
			@RequestParam("content") String content, HttpServletResponse response) throws IOException {
		try {
			// Same pattern as the form save: parse, copy into the interface list, then hand the
			// whole list to the service.
			List<BusinessActivityReportEntity> list = JsonConverter.convertList(BusinessActivityReportEntity.class,
					content);
			List<BusinessActivityReport> reportList = new ArrayList<BusinessActivityReport>();
			reportList.addAll(list);
			businessActivityService.saveOrDeleteBusinessActivityReport(businessActivityId, reportList);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功");
	}

	@RequestMapping("/material/list")
	public void listBusinessActiviyApplication(@RequestParam("businessActivityId") Integer businessActivityId,
			HttpServletResponse response) throws IOException {
		List<BusinessActivityMaterial> list = businessActivityService.listBusinessActivityMaterial(businessActivityId);
		writeJson(response, list);
	}

	@RequestMapping("/material/save")
	public void saveBusinessActiviyApplication(@RequestParam("businessActivityId") Integer businessActivityId,
			@RequestParam("content") String content, HttpServletResponse response) throws IOException {
		try {
			// Same pattern again for materials; a parse or save failure ends in writeError and no
			// success reply.
			List<BusinessActivityMaterialEntity> list = JsonConverter.convertList(BusinessActivityMaterialEntity.class,
					content);
			List<BusinessActivityMaterial> materialList = new ArrayList<BusinessActivityMaterial>();
			materialList.addAll(list);
			businessActivityService.saveOrDeleteBusinessActivityMaterial(businessActivityId, materialList);
		} catch (Exception e) {
			logger.error(e);
			writeError(response, e.getMessage());
			return;
		}
		writeOk(response, "保存成功");
	}
}
