/* Stand-in for the platform's base framework: what the HTTP session holds about the logged-in user (the user and the user's realms). */
package com.melnelor.bdf.base.session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

import com.melnelor.dcc.security.api.account.UserDTO;

/**
 * The session content of a logged-in user, kept in the HTTP session under the attribute
 * {@link #SESSION_KEY}. The sign-in stand-in ({@link LoginController}) puts an instance
 * there.
 */
public class SessionContent implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Name of the HTTP session attribute that holds the session content. */
	public static final String SESSION_KEY = "sessionContent";

	private UserDTO user;

	private List<RealmDTO> realmDTOS = new ArrayList<RealmDTO>();

	/**
	 * The user logged in on the session of the current request (bound to the thread by Spring), or
	 * null when there is no request, no session or nobody logged in.
	 */
	public static UserDTO getLoginUser() {
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		if (attributes == null) {
			return null;
		}
		Object content = attributes.getAttribute(SESSION_KEY, RequestAttributes.SCOPE_SESSION);
		return content instanceof SessionContent ? ((SessionContent) content).getUser() : null;
	}

	public UserDTO getUser() {
		return user;
	}

	public void setUser(UserDTO user) {
		this.user = user;
	}

	/** The user's realms, never null. */
	public List<RealmDTO> getRealmDTOS() {
		return realmDTOS;
	}

	public void setRealmDTOS(List<RealmDTO> realmDTOS) {
		this.realmDTOS = realmDTOS == null ? new ArrayList<RealmDTO>() : realmDTOS;
	}
}
