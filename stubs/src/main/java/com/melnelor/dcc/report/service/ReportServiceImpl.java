/* Stand-in for the platform's report module: reports kept in DCC_REPORT. */
package com.melnelor.dcc.report.service;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.report.Report;

@Component("reportService")
@Transactional(readOnly = true)
public class ReportServiceImpl implements ReportService {

	@Autowired
	private SessionFactory sessionFactory;

	/** The reports with those ids; missing ids are left out. */
	@Override
	@SuppressWarnings("unchecked")
	public List<Report> listReport(List<Integer> reportIds) {
		if (reportIds == null || reportIds.isEmpty()) {
			return new ArrayList<Report>();
		}
		return sessionFactory.getCurrentSession().createQuery("from ReportEntity where id in (:ids)")
				.setParameterList("ids", reportIds).list();
	}
}
