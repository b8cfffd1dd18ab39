/* Stand-in for the platform's base framework: a realm (space, 域) the logged-in user belongs to, kept in the session content. */
package com.melnelor.bdf.base.session;

import java.io.Serializable;

/**
 * A realm of the logged-in user, identified by its guid.
 */
public class RealmDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String guid;

	public RealmDTO() {
	}

	public RealmDTO(String guid) {
		this.guid = guid;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
