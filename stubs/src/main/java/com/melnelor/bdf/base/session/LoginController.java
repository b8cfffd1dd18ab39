/* Stand-in for the platform's sign-in: signs a user of the directory in by login name alone (no password), so that the controllers find the logged-in user and realms in the session. */
package com.melnelor.bdf.base.session;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

import com.melnelor.bdf.base.controller.LoggedinController;
import com.melnelor.dcc.orup.adapter.ORUPAdapter;
import com.melnelor.dcc.security.api.account.UserDTO;

@Controller
public class LoginController extends LoggedinController {

	@Autowired
	private ORUPAdapter orupAdapter;

	/**
	 * /login?loginName=...[&amp;realm=guid...]: puts a {@link SessionContent} holding the user and the given
	 * realms into the HTTP session; an unknown login name is refused and leaves the session as it was.
	 */
	@RequestMapping("/login")
	public void login(HttpServletRequest request, HttpServletResponse response, @RequestParam String loginName,
			@RequestParam(required = false) String[] realm) {
		UserDTO user = orupAdapter.getUserByLoginName(loginName);
		if (user == null) {
			writeError(response, "用户不存在！" + loginName);
			return;
		}
		SessionContent content = new SessionContent();
		content.setUser(user);
		if (realm != null) {
			for (String guid : realm) {
				content.getRealmDTOS().add(new RealmDTO(guid));
			}
		}
		request.getSession().setAttribute(SessionContent.SESSION_KEY, content);
		writeOk(response, "登录成功！", user);
	}
}
