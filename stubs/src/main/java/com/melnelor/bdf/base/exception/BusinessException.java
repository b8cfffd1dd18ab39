/* Stand-in for the platform's base framework: unchecked exception carrying a business rule's message. */
package com.melnelor.bdf.base.exception;

/**
 * A business rule was broken; the message is shown to the user.
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessException(String message) {
		super(message);
	}
}
