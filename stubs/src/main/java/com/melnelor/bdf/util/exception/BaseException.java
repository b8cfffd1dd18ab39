/* Stand-in for the platform's base framework: the platform's general unchecked exception. */
package com.melnelor.bdf.util.exception;

/**
 * General unchecked exception of the platform.
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BaseException(String message) {
		super(message);
	}
}
