/* Stand-in for the platform's value objects: a report as shown to the client. */
package com.melnelor.vo.report;

import java.io.Serializable;

public class ReportVO implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private String name;
	private String reporttype;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReporttype() {
		return reporttype;
	}

	public void setReporttype(String reporttype) {
		this.reporttype = reporttype;
	}
}
