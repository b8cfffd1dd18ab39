package com.melnelor.dap.business.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Conditions appended to the start-tree SQL of dynamicsql/business.xml.
 * createFiter wraps the statement as "select * from (sql) t where 1=1", so each condition is
 * appended as " and t.COLUMN ...". The business type and matter type conditions read the
 * BUSINESSTYPEID and MATTERTYPE columns of the rows and take their values from the named
 * parameters "businessType" and "matterType".
 */
public class BusinessFiter {

	public static String createFiter(String sql) {
		// 1=1 lets every appended condition start with " and", even when no condition ends up
		// appended.
		return "select * from (" + sql + ") t where 1=1";
	}

	/**
	 * An empty or null array adds no condition.
	 */
	public static String appendBuisnesConditionVariable(String sql, Integer[] businessType, String[] matterType) {
		// The in-lists bind whole arrays through named parameters, so pair this with
		// appendBuisnesConditionParameter on the same arrays, or a placeholder is left without a
		// value.
		if (businessType != null && businessType.length > 0) {
			sql = sql + " and t.BUSINESSTYPEID in (:businessType)";
		}
		if (matterType != null && matterType.length > 0) {
			sql = sql + " and t.MATTERTYPE in (:matterType)";
		}
		return sql;
	}

	/**
	 * Puts the values under the names used by appendBuisnesConditionVariable, only for non-empty
	 * arrays, keeping the entries already in the map.
	 */
	public static Map<String, Object> appendBuisnesConditionParameter(Map<String, Object> args, Integer[] businessType, String[] matterType) {
		// A null map is replaced by a new one, so callers must use the returned map rather than
		// their argument.
		if (args == null) {
			args = new HashMap<String, Object>();
		}
		if (businessType != null && businessType.length > 0) {
			args.put("businessType", businessType);
		}
		if (matterType != null && matterType.length > 0) {
			args.put("matterType", matterType);
		}
		return args;
	}

	/**
	 * The business lists run without parameters and this module adds no standing condition to
	 * them, so the statement is returned as it is.
	 */
	public static String queryConditionFiter(String sql) {
		return sql;
	}
}
