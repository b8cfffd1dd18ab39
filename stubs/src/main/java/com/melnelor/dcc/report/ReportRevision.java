/* Stand-in for the platform's report module: one revision of a report. */
package com.melnelor.dcc.report;

public interface ReportRevision {

	Integer getId();

	Integer getReportId();
}
