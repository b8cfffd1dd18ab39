/* Stand-in for the platform's base framework: reads request JSON text into beans and lists of beans (Jackson). */
package com.melnelor.bdf.util.convert;

import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON text to beans; property names are the bean property names, unknown properties are ignored.
 */
public class JsonConverter {

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

	/** A new {@code beanClass} instance from a JSON object; null or empty text gives null. */
	public static <T> T convert(Class<T> beanClass, String json) {
		if (json == null || json.trim().length() == 0) {
			return null;
		}
		try {
			return MAPPER.readValue(json, beanClass);
		} catch (IOException e) {
			throw new IllegalArgumentException("invalid JSON for " + beanClass.getSimpleName() + ": " + e.getMessage(), e);
		}
	}

	/** A new list of {@code beanClass} instances from a JSON array; null or empty text gives null. */
	public static <T> List<T> convertList(Class<T> beanClass, String json) {
		if (json == null || json.trim().length() == 0) {
			return null;
		}
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, beanClass));
		} catch (IOException e) {
			throw new IllegalArgumentException("invalid JSON for a list of " + beanClass.getSimpleName() + ": " + e.getMessage(), e);
		}
	}
}
