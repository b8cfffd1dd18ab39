/* Stand-in for the platform's report module: reports. */
package com.melnelor.dcc.report.service;

import java.util.List;

import com.melnelor.dcc.report.Report;

public interface ReportService {

	List<Report> listReport(List<Integer> reportIds);
}
