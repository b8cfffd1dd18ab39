package com.melnelor.dap.business.service;

import com.melnelor.dap.business.entity.model.State;

import java.util.List;

/**
 * 状态服务（bean "stateService"）。
 */
public interface StateService {
	/**
	 * 根据状态id获取状态列表；ids 为空时返回空列表。返回的顺序不定。
	 */
	List<State> listStateByIds(Integer... ids);
}
