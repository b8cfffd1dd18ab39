/* Stand-in for the platform's base framework: global settings read from global.properties on the classpath. */
package com.melnelor.bdf.util.properties;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The platform's global settings, read once from the classpath file {@code global.properties} (UTF-8).
 * A missing file or key gives the caller's default.
 */
public class GlobalProperties {

	private static final String FILE = "global.properties";

	private static Properties properties;

	/** The value of {@code key}, or {@code defaultValue} when it is not set. */
	public static String getProperty(String key, String defaultValue) {
		return load().getProperty(key, defaultValue);
	}

	private static synchronized Properties load() {
		if (properties == null) {
			Properties p = new Properties();
			InputStream in = GlobalProperties.class.getClassLoader().getResourceAsStream(FILE);
			if (in != null) {
				try {
					try {
						p.load(new InputStreamReader(in, "UTF-8"));
					} finally {
						in.close();
					}
				} catch (IOException e) {
					throw new RuntimeException("cannot read " + FILE + ": " + e.getMessage(), e);
				}
			}
			properties = p;
		}
		return properties;
	}
}
