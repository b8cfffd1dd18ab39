/* Stand-in for the platform's report module: a report (id, name, report type). */
package com.melnelor.dcc.report;

public interface Report {

	Integer getId();

	String getName();

	String getReporttype();
}
