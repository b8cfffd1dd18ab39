/* Stand-in for the platform's base framework: base class of controllers for logged-in users; writes JSON answers and reads the session content. */
package com.melnelor.bdf.base.controller;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.melnelor.bdf.base.session.SessionContent;
import com.melnelor.dcc.security.api.account.UserDTO;

/**
 * Base class of the controllers. Answers are JSON (Jackson, UTF-8):
 * <ul>
 * <li>{@code writeJson}: the object itself;</li>
 * <li>{@code writeOk}: {@code {"success":true,"message":...,"data":...}} (data null when not given);</li>
 * <li>{@code writeError}: {@code {"success":false,"message":...}}.</li>
 * </ul>
 * The logged-in user is read from the {@link SessionContent} kept in the HTTP session under
 * {@link SessionContent#SESSION_KEY}.
 */
public abstract class LoggedinController {

	private static final String CONTENT_TYPE = "application/json;charset=UTF-8";

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);

	/** The session content of the request's HTTP session; an empty one when there is none. */
	protected SessionContent getSessionContent(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		Object content = session == null ? null : session.getAttribute(SessionContent.SESSION_KEY);
		return content instanceof SessionContent ? (SessionContent) content : new SessionContent();
	}

	/** The logged-in user of the request's session, or null. */
	protected UserDTO getUser(HttpServletRequest request) {
		return getSessionContent(request).getUser();
	}

	/** Writes {@code data} as JSON. */
	protected void writeJson(HttpServletResponse response, Object data) throws IOException {
		String json = MAPPER.writeValueAsString(data);
		response.setContentType(CONTENT_TYPE);
		response.setCharacterEncoding("UTF-8");
		response.getWriter().write(json);
		response.getWriter().flush();
	}

	/** Writes a success answer carrying the message. */
	protected void writeOk(HttpServletResponse response, String message) {
		writeOk(response, message, null);
	}

	/** Writes a success answer carrying the message and the data. */
	protected void writeOk(HttpServletResponse response, String message, Object data) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("success", Boolean.TRUE);
		result.put("message", message);
		result.put("data", data);
		write(response, result);
	}

	/** Writes a failure answer carrying the message. */
	protected void writeError(HttpServletResponse response, String message) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("success", Boolean.FALSE);
		result.put("message", message);
		write(response, result);
	}

	private void write(HttpServletResponse response, Object result) {
		try {
			writeJson(response, result);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
