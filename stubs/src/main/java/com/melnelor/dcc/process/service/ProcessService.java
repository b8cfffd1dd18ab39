/* Stand-in for the platform's process module: the process service (bean processService). */
package com.melnelor.dcc.process.service;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.SessionFactory;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.process.entity.model.Process;
import com.melnelor.dcc.process.entity.model.ProcessEntity;

@Component("processService")
@Transactional(readOnly = true)
public class ProcessService {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * The processes with those ids, in id order, as a new mutable list (empty for no ids).
	 */
	@SuppressWarnings("unchecked")
	public List<Process> listProcess(List<Integer> processIds) {
		List<Process> result = new ArrayList<Process>();
		if (processIds == null || processIds.isEmpty()) {
			return result;
		}
		result.addAll(sessionFactory.getCurrentSession().createCriteria(ProcessEntity.class)
				.add(Restrictions.in("id", processIds)).addOrder(Order.asc("id")).list());
		return result;
	}
}
