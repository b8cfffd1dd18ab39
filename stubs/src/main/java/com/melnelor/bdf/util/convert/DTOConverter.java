/* Stand-in for the platform's base framework: converts lists of entities to DTOs with a converter class's single-object toDTO methods. */
package com.melnelor.bdf.util.convert;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * List conversion through a converter class.
 */
public class DTOConverter {

	/**
	 * Converts each element with the public static one-argument {@code toDTO} method of
	 * {@code converterClass} whose parameter type fits the element's runtime class (the most specific
	 * one when several fit). Returns a new list in the same order; a null element gives a null element,
	 * a null list gives null. An element no {@code toDTO} method takes is an IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked")
	public static <T, S> List<T> toDTO(List<S> list, Class<?> converterClass) {
		if (list == null) {
			return null;
		}
		List<T> result = new ArrayList<T>(list.size());
		for (S item : list) {
			if (item == null) {
				result.add(null);
				continue;
			}
			Method method = findToDTO(converterClass, item.getClass());
			try {
				result.add((T) method.invoke(null, item));
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return result;
	}

	private static Method findToDTO(Class<?> converterClass, Class<?> itemClass) {
		Method best = null;
		for (Method m : converterClass.getMethods()) {
			if (!m.getName().equals("toDTO") || !Modifier.isStatic(m.getModifiers())
					|| m.getParameterTypes().length != 1) {
				continue;
			}
			Class<?> type = m.getParameterTypes()[0];
			if (type.isAssignableFrom(itemClass)
					&& (best == null || best.getParameterTypes()[0].isAssignableFrom(type))) {
				best = m;
			}
		}
		if (best == null) {
			throw new IllegalArgumentException(converterClass.getName() + " has no toDTO method for "
					+ itemClass.getName());
		}
		return best;
	}
}
