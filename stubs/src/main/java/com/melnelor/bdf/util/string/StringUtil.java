/* Stand-in for the platform's base framework: string helpers. */
package com.melnelor.bdf.util.string;

/**
 * String helpers.
 */
public class StringUtil {

	/** True for null or "". */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** Not {@link #isEmpty(String)}. */
	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
