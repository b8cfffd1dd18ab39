/* Stand-in for the platform's base framework: static logging helpers over commons-logging. */
package com.melnelor.bdf.util.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static logging helpers; messages go to commons-logging at error level.
 */
public class Loggers {

	private static final Log LOG = LogFactory.getLog(Loggers.class);

	/** Logs the exception with its stack trace. */
	public static void error(Throwable t) {
		LOG.error(t.getMessage(), t);
	}

	/** Logs the text. */
	public static void error(String message) {
		LOG.error(message);
	}

	/** Logs the text under the logger of the source object's class. */
	public static void error(Object source, String message) {
		LogFactory.getLog(source.getClass()).error(message);
	}
}
