package com.melnelor.dap.business.service;

import com.melnelor.bdf.base.data.HibernateDao;
import com.melnelor.dap.business.entity.model.State;
import com.melnelor.dap.business.entity.model.StateEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component("stateService")
@Transactional(readOnly=true)
public class StateServiceImpl implements StateService {
	@Resource
	private HibernateDao baseDao;

	/**
	 * Reads the StateEntity rows whose id is among ids; null or empty ids give an empty list.
	 */
	@Override
	public List<State> listStateByIds(Integer... ids) {
		// Returns before any query, so no IN restriction over an empty list is built. The caller
		// gets a new mutable list.
		if (ids == null || ids.length == 0)
			return new ArrayList<State>();
		return baseDao.criteria(StateEntity.class, Restrictions.in("id", ids));
	}
}
