/* Stand-in for the platform's realm module: chooses the realms to filter by and filters lists of realm-bound items. */
package com.melnelor.dcc.realm;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.melnelor.bdf.base.session.RealmDTO;

/**
 * Realm (space, 域) filtering of items that carry a realm guid ({@code getRealmGuid()}).
 */
public class RealmFilter {

	/**
	 * The realm guids to filter by: the requested ones when any are given, else the guids of the user's
	 * realms (an empty array when the user has none).
	 */
	public static String[] merge(String[] requestedRealmGuids, List<RealmDTO> userRealms) {
		if (requestedRealmGuids != null && requestedRealmGuids.length > 0) {
			return requestedRealmGuids;
		}
		List<String> guids = new ArrayList<String>();
		if (userRealms != null) {
			for (RealmDTO realm : userRealms) {
				guids.add(realm.getGuid());
			}
		}
		return guids.toArray(new String[guids.size()]);
	}

	/**
	 * A new list of the elements whose realm guid is among {@code realmGuids}, plus the elements without a
	 * realm (no {@code getRealmGuid()}, or a null/empty guid). With no realm given the list is returned
	 * as it is; a null list gives null.
	 */
	public static <T> List<T> filter(List<T> list, String... realmGuids) {
		if (list == null || realmGuids == null || realmGuids.length == 0) {
			return list;
		}
		List<String> realms = Arrays.asList(realmGuids);
		List<T> result = new ArrayList<T>();
		for (T item : list) {
			String guid = realmGuid(item);
			if (guid == null || guid.length() == 0 || realms.contains(guid)) {
				result.add(item);
			}
		}
		return result;
	}

	private static String realmGuid(Object item) {
		if (item == null) {
			return null;
		}
		try {
			Method getter = item.getClass().getMethod("getRealmGuid");
			Object value = getter.invoke(item);
			return value == null ? null : value.toString();
		} catch (NoSuchMethodException e) {
			return null;
		} catch (Exception e) {
			throw new RuntimeException("cannot read the realm of " + item + ": " + e.getMessage(), e);
		}
	}
}
