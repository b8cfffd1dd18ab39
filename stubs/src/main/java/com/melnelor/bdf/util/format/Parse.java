/* Stand-in for the platform's base framework: value parsing and bean-to-map helpers. */
package com.melnelor.bdf.util.format;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Value parsing and bean property helpers.
 */
public class Parse {

	/**
	 * A map from each element's {@code keyProperty} value (read through its getter, converted to
	 * {@code keyClass}) to the element, in list order; a later element with the same key wins.
	 */
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> getMap(Class<K> keyClass, Class<V> valueClass, List<?> list, String keyProperty) {
		Map<K, V> map = new LinkedHashMap<K, V>();
		if (list == null) {
			return map;
		}
		for (Object item : list) {
			Object key = readProperty(item, keyProperty);
			map.put((K) convertKey(key, keyClass), (V) item);
		}
		return map;
	}

	private static Object readProperty(Object bean, String property) {
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				if (pd.getName().equals(property) && pd.getReadMethod() != null) {
					return pd.getReadMethod().invoke(bean);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot read " + property + " of " + bean.getClass().getName() + ": " + e.getMessage(), e);
		}
		throw new IllegalArgumentException(bean.getClass().getName() + " has no property " + property);
	}

	private static Object convertKey(Object key, Class<?> keyClass) {
		if (key == null || keyClass.isInstance(key)) {
			return key;
		}
		if (keyClass == Integer.class) {
			return getInteger(key, 0);
		}
		if (keyClass == Long.class) {
			return key instanceof Number ? Long.valueOf(((Number) key).longValue()) : Long.valueOf(key.toString().trim());
		}
		if (keyClass == String.class) {
			return key.toString();
		}
		return keyClass.cast(key);
	}

	/**
	 * A Number's int value, a String parsed as an int; null or text that is not an integer gives
	 * {@code defaultValue}.
	 */
	public static Integer getInteger(Object value, int defaultValue) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value != null) {
			try {
				return Integer.valueOf(value.toString().trim());
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		return defaultValue;
	}

	/** As {@link #getInteger(Object, int)}; for a row (Object[]) its first column is read. */
	public static int getInt(Object value, int defaultValue) {
		if (value instanceof Object[]) {
			Object[] row = (Object[]) value;
			value = row.length == 0 ? null : row[0];
		}
		return getInteger(value, defaultValue);
	}

	/** {@code String.valueOf(value)}, or {@code defaultValue} for null. */
	public static String getString(Object value, String defaultValue) {
		return value == null ? defaultValue : String.valueOf(value);
	}

	/**
	 * Property name -> getter, for each readable property of a simple type (primitives and their
	 * wrappers, String, Number, Date, enums) of the class.
	 */
	public static Map<String, Method> getSimpleTypePropertyGetMethodMap(Class<?> beanClass) {
		Map<String, Method> map = new LinkedHashMap<String, Method>();
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(beanClass, Object.class).getPropertyDescriptors()) {
				Method getter = pd.getReadMethod();
				if (getter != null && isSimpleType(getter.getReturnType())) {
					map.put(pd.getName(), getter);
				}
			}
		} catch (IntrospectionException e) {
			throw new RuntimeException(e);
		}
		return map;
	}

	private static boolean isSimpleType(Class<?> type) {
		return type.isPrimitive() || type == String.class || type == Boolean.class || type == Character.class
				|| Number.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type) || type.isEnum();
	}

	/**
	 * A new mutable map: property name -> the value its getter returns on {@code bean}. With
	 * {@code skipNull} true, properties whose value is null are left out.
	 */
	public static Map<String, Object> getSimpleDataMap(Object bean, Map<String, Method> methodMap, boolean skipNull) {
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Method> entry : methodMap.entrySet()) {
			Object value;
			try {
				value = entry.getValue().invoke(bean);
			} catch (Exception e) {
				throw new RuntimeException("cannot read " + entry.getKey() + ": " + e.getMessage(), e);
			}
			if (value != null || !skipNull) {
				data.put(entry.getKey(), value);
			}
		}
		return data;
	}
}
