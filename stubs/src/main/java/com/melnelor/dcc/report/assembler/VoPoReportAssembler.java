/* Stand-in for the platform's report module: turns reports into ReportVOs. */
package com.melnelor.dcc.report.assembler;

import java.util.ArrayList;
import java.util.List;

import com.melnelor.dcc.report.Report;
import com.melnelor.vo.report.ReportVO;

public class VoPoReportAssembler {

	public static List<ReportVO> po2voListReport(List<Report> reports) {
		List<ReportVO> list = new ArrayList<ReportVO>();
		if (reports == null) {
			return list;
		}
		for (Report report : reports) {
			ReportVO vo = new ReportVO();
			vo.setId(report.getId());
			vo.setName(report.getName());
			vo.setReporttype(report.getReporttype());
			list.add(vo);
		}
		return list;
	}
}
