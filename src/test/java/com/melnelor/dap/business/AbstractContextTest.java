package com.melnelor.dap.business;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.sql.DataSource;

import org.apache.cxf.transport.servlet.CXFServlet;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;


/**
 * Base of the tests: the module's own Spring XML on H2, MockMvc on its controllers, and the CXF servlet
 * for SOAP/REST calls. Before each test the module's DAP_* tables are emptied (the shipped states and the stand-ins' seed stay).
 * The pub service interface declares only what BusinessPubServiceImpl marks @Override; its other public
 * methods are called on the bean itself: {@code @Autowired BusinessPubServiceImpl pub} (it is not proxied).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class AbstractContextTest {
	@Autowired
	protected WebApplicationContext wac;
	@Autowired
	protected DataSource dataSource;
	protected JdbcTemplate jdbc;
	protected MockMvc mockMvc;
	private static CXFServlet cxfServlet;

	@Before
	public void setUpContext() throws Exception {
		jdbc = new JdbcTemplate(dataSource);
		jdbc.execute((java.sql.Connection c) -> {
			// The callback's connection is wrapped with suppressClose, so this query leaves it
			// open for the deletes. DAP_STATE is excluded so the shipped states survive every
			// test.
			List<String> tables = new JdbcTemplate(new org.springframework.jdbc.datasource.SingleConnectionDataSource(c, true))
					.queryForList("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC' AND TABLE_NAME LIKE 'DAP_%' AND TABLE_NAME <> 'DAP_STATE'", String.class);
			try (java.sql.Statement s = c.createStatement()) {
				// With integrity checks off, the tables can be emptied in any order despite the
				// foreign keys between them. They are switched back on before the connection is
				// released.
				s.execute("SET REFERENTIAL_INTEGRITY FALSE");
				for (String t : tables) {
					s.execute("DELETE FROM " + t);
				}
				s.execute("SET REFERENTIAL_INTEGRITY TRUE");
			}
			return null;
		});
		mockMvc = MockMvcBuilders.webAppContextSetup(wac).build();
	}

	/** An HTTP session in which the user of the directory is signed in through /login. */
	protected MockHttpSession login(String loginName) throws Exception {
		// Only the session is kept. The response of /login is not inspected.
		return (MockHttpSession) mockMvc.perform(MockMvcRequestBuilders.post("/login").param("loginName", loginName))
				.andReturn().getRequest().getSession();
	}

	/** GET (or POST) a controller URL with name/value pairs and return the body. */
	protected String call(String url, String... params) throws Exception {
		return call(null, url, params);
	}

	protected String call(MockHttpSession session, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url).characterEncoding("UTF-8");
		// Pairs are read as name, value. An unpaired last name is ignored, so three params give
		// one pair. A repeated name adds another value to the same parameter.
		for (int i = 0; i + 1 < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		if (session != null) {
			request.session(session);
		}
		return mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	/** A request through the CXF servlet, as a SOAP or REST client sends it: path below /services, e.g. "/BusinessWebService". */
	protected MockHttpServletResponse services(String method, String path, String query, String contentType, String body)
			throws Exception {
		// Created once, on first use, and reused by every later test.
		if (cxfServlet == null) {
			cxfServlet = new CXFServlet();
			cxfServlet.init(new MockServletConfig(wac.getServletContext(), "cxf"));
		}
		MockHttpServletRequest request = new MockHttpServletRequest(wac.getServletContext(), method, "/services" + path);
		// Servlet path and path info are set by hand because the mock request does not derive them
		// from the URI. CXF picks the endpoint from the path info.
		request.setServletPath("/services");
		request.setPathInfo(path);
		if (query != null) {
			request.setQueryString(query);
			// The query is also copied into parameters, since the mock does not parse the query
			// string. Values are URL-decoded, names are not. A pair without '=' gets an empty
			// value.
			for (String pair : query.split("&")) {
				String[] kv = pair.split("=", 2);
				request.addParameter(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		if (body != null) {
			request.setContentType(contentType);
			request.setContent(body.getBytes(StandardCharsets.UTF_8));
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		cxfServlet.service(request, response);
		return response;
	}

	/** A SOAP 1.1 call of one operation of the published BusinessWebService; returns the response envelope. */
	protected String soap(String operation, String... params) throws Exception {
		// Only the operation element is qualified with the d prefix; parameter elements are
		// unqualified. Values go in unescaped, so a caller must escape XML itself.
		StringBuilder body = new StringBuilder("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:d=\"http://www.vendor.example/dap\"><soap:Body><d:")
				.append(operation).append('>');
		for (int i = 0; i + 1 < params.length; i += 2) {
			body.append('<').append(params[i]).append('>').append(params[i + 1]).append("</").append(params[i]).append('>');
		}
		body.append("</d:").append(operation).append("></soap:Body></soap:Envelope>");
		return services("POST", "/BusinessWebService", null, "text/xml; charset=UTF-8", body.toString())
				.getContentAsString(StandardCharsets.UTF_8);
	}
}
