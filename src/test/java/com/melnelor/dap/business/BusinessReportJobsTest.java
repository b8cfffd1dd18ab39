/*
 * Integration tests of business reports. Reports are saved, fetched, swapped and deleted through
 * /business controller URLs read as JSON, then listed through the pub service as DTOs. Report
 * links for an activity are inserted with JDBC and resolved back to business reports and to the
 * reports themselves.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melnelor.dap.business.dto.BusinessReportDTO;
import com.melnelor.dap.business.entity.model.BusinessActivityEntity;
import com.melnelor.dap.business.pubService.BusinessPubServiceImpl;
import com.melnelor.dap.business.service.BusinessService;
import com.melnelor.dap.business.service.BusinessServiceImpl;
import com.melnelor.dcc.report.Report;

/**
 * Business reports and the reports of an activity, on the seed's reports 9001-9003.
 */
public class BusinessReportJobsTest extends AbstractContextTest {
	private static final ObjectMapper JSON = new ObjectMapper();
	@Autowired
	private BusinessPubServiceImpl pub;
	@Autowired
	private BusinessService businessService;

	private JsonNode json(String url, String... params) throws Exception {
		return JSON.readTree(call(url, params));
	}

	/**
	 * Returns the "data" node of the save response, which holds the saved row.
	 */
	private JsonNode save(String... params) throws Exception {
		return json("/business/report/save", params).get("data");
	}

	/**
	 * Collects report ids in list order so assertions check the ordering.
	 */
	private List<Integer> reportIds(List<BusinessReportDTO> list) {
		List<Integer> ids = new ArrayList<Integer>();
		for (BusinessReportDTO dto : list) {
			ids.add(dto.getReportId());
		}
		return ids;
	}

	@Test
	public void businessReportsAreSavedListedReorderedAndDeleted() throws Exception {
		JsonNode first = save("businessId", "5", "reportId", "9001");
		assertEquals(1, first.get("sortid").asInt());
		JsonNode second = save("businessId", "5", "reportId", "9002");
		assertEquals(2, second.get("sortid").asInt());
		// Report 99999 has no report row but is still saved, taking sortid 3; it later shows up in
		// the pub service list.
		save("businessId", "5", "reportId", "99999");
		// Saving the same business and report without an id updates the existing row (same id). It
		// moves that row to sortid 4 and stores enable and filter.
		JsonNode again = save("businessId", "5", "reportId", "9001", "enable", "1", "filter", "x");
		assertEquals(first.get("id"), again.get("id"));
		assertEquals(4, again.get("sortid").asInt());

		// The controller list skips the 99999 link and orders by sortid: 9002 (2) before 9001 (4).
		// Each entry's id is the report id, and 收费清单 is the name of report 9002.
		JsonNode list = json("/business/report/list", "businessId", "5");
		assertEquals(2, list.size());
		assertEquals("收费清单", list.get(0).get("name").asText());
		assertEquals(9001, list.get(1).get("id").asInt());
		JsonNode got = json("/business/report/get", "businessId", "5", "reportId", "9001");
		assertEquals(1, got.get("enable").asInt());
		assertEquals("x", got.get("filter").asText());
		assertEquals(9002, json("/business/report/get", "businessReportId", second.get("id").asText()).get("reportId").asInt());

		assertTrue(call("/business/businessReport/changePosition", "businessId", "5", "reportId1", "9001", "reportId2", "9002").contains("交换成功"));
		// After the swap 9001 holds sortid 2 and 9002 holds 4, giving the order 9001, 99999 (3),
		// 9002.
		assertEquals(Arrays.asList(9001, 99999, 9002), reportIds(pub.listBusinessReportDTO(5)));
		assertEquals(Arrays.asList(9002), reportIds(pub.listBusinessReportDTO(5, 9002)));
		assertEquals(Arrays.asList(9001), reportIds(pub.listBusinessReportDTO(Arrays.asList(first.get("id").asInt()))));

		assertTrue(call("/business/report/delete", "businessId", "5", "reportIds", "9001", "reportIds", "99999").contains("删除成功"));
		assertEquals(Arrays.asList(9002), reportIds(pub.listBusinessReportDTO(5)));
	}

	@Test
	public void missingBusinessReportsAreReported() throws Exception {
		// The body is compared as an exact JSON string, so field order and wording are part of the
		// check.
		assertEquals("{\"success\":false,\"message\":\"the businessReport not found! [businessReportId:99999]\"}",
				call("/business/report/save", "id", "99999", "businessId", "5", "reportId", "9001"));
		int id = save("businessId", "5", "reportId", "9001").get("id").asInt();
		assertEquals("{\"success\":false,\"message\":\"the businessReport not found! [businessReportId:99999]\"}",
				call("/business/businessReport/changePosition", "businessReportId1", "" + id, "businessReportId2", "99999"));
		// Report 9003 is not linked to business 5, so the swap reports a miss for it.
		assertEquals("{\"success\":false,\"message\":\"the businessReport not found! [businessId:5] [reportId:9003]\"}",
				call("/business/businessReport/changePosition", "businessId", "5", "reportId1", "9001", "reportId2", "9003"));
		// with an id the row is updated and its sortNo kept when given
		assertEquals(7, save("id", "" + id, "businessId", "5", "reportId", "9001", "sortid", "7").get("sortid").asInt());
	}

	@Test
	public void activityReportsResolveToBusinessReportsInLinkOrder() throws Exception {
		int a = save("businessId", "5", "reportId", "9001").get("id").asInt();
		int b = save("businessId", "5", "reportId", "9003").get("id").asInt();
		// Activity 88 gets three links in sortno order: b, then a, then a link to business report
		// 99999, which does not exist.
		jdbc.update("insert into DAP_B_A_RPORT (ID, FK_ACTIVITY_ID, FK_REPORT_ID, FK_BUSINESSREPORT_ID, FK_BUSINESS_ID, SORTNO, DISCRIMINATOR) values "
				+ "(70001, 88, 9003, ?, 5, 1, 'base'), (70002, 88, 9001, ?, 5, 2, 'base'), (70003, 88, 9002, 99999, 5, 3, 'base')", b, a);
		List<Integer> ids = new ArrayList<Integer>();
		for (BusinessReportDTO dto : pub.listActivityBusinessReportDTO(88)) {
			ids.add(dto.getId());
		}
		// Business reports come back in link order, and the link to the missing business report is
		// dropped.
		assertEquals(Arrays.asList(b, a), ids);
		assertTrue(pub.listActivityBusinessReportDTO(89).isEmpty());
		// the reports themselves, found by the links' report ids
		ids.clear();
		// listActivityReport is reached on the implementation, unwrapped from its proxy. It
		// resolves reports by the links' report ids, so 9002 from the dangling link is included.
		for (Report report : AopTestUtils.<BusinessServiceImpl>getTargetObject(businessService).listActivityReport(new BusinessActivityEntity(88))) {
			ids.add(report.getId());
		}
		// The sort is needed because the order of the reports is not asserted.
		Collections.sort(ids);
		assertEquals(Arrays.asList(9001, 9002, 9003), ids);
	}
}
