/* Stand-in for the platform's base framework: dynamic SQL configuration, named SQL entries read from XML files under dynamicsql/ on the classpath. */
package com.melnelor.bdf.util.configuration;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One named SQL entry of a dynamic SQL file, read from the classpath resource
 * {@code <folder>/<fileName>} (e.g. {@code dynamicsql/business.xml}).
 *
 * <p>File format (plain XML, UTF-8):</p>
 * <pre>
 * &lt;?xml version="1.0" encoding="UTF-8"?&gt;
 * &lt;dynamicsql&gt;
 *   &lt;sql name="listStartBusinessActivity" db="model"&gt;
 *     &lt;base&gt;&lt;![CDATA[select a.* from DAP_BUSINESSACTIVITY a where a.STARTACTIVITY = 1]]&gt;&lt;/base&gt;
 *     &lt;part name="effectBusinessIds"&gt;&lt;![CDATA[ and a.FK_BUSINESS_ID in (:effectBusinessIds)]]&gt;&lt;/part&gt;
 *     &lt;part name="effectBusinessGroupIds"&gt;&lt;![CDATA[ and ... in (:effectBusinessGroupIds)]]&gt;&lt;/part&gt;
 *   &lt;/sql&gt;
 *   ...
 * &lt;/dynamicsql&gt;
 * </pre>
 * <ul>
 * <li>{@code <sql>}: one entry; attribute {@code name} (required, unique in the file) and {@code db}
 * (optional, the logical database, default {@code "model"}).</li>
 * <li>{@code <base>}: exactly one; the base SQL text (CDATA recommended for {@code <} and {@code >}).</li>
 * <li>{@code <part>}: zero or more, in document order; attribute {@code name}. A part's text is appended
 * (in document order, after the base text, each after one space) when its name is among the names given
 * to {@code getMixSqlStr}. Give a part the name of the SQL parameter it binds, so it appears only when
 * the caller supplies that parameter.</li>
 * </ul>
 * <p>The text of {@code <base>} and of each {@code <part>} is trimmed; otherwise it is taken as written.</p>
 * <ul>
 * <li>{@link #getSqlStr()}: the base text.</li>
 * <li>{@link #getMixSqlStr(java.util.Set)}: base text + each part whose name is in the set (null set = base only).</li>
 * <li>{@link #getMixSqlStr(java.util.Set, java.util.Set)}: base text + each part whose name is in either set.</li>
 * <li>{@link #getDbName()}: the {@code db} attribute, default {@code "model"}.</li>
 * <li>{@link #getParamNameList()}: the {@code :param} names of the base text, in order of first appearance
 * (quoted literals and {@code ::} casts are skipped).</li>
 * <li>{@link #getConfigInfo(String, String, String)}: the entry, or null when the file or entry is missing.
 * Files are read once and kept.</li>
 * </ul>
 */
public class DynamicSqlConfig {

	private static final String DEFAULT_DB = "model";

	/** A quoted literal (skipped) or a named parameter not preceded by another colon. */
	private static final Pattern PARAM = Pattern.compile("'[^']*'|(?<!:):([A-Za-z_][A-Za-z0-9_]*)");

	/** folder/fileName -> (entry name -> entry); an empty map for a missing file. */
	private static final Map<String, Map<String, DynamicSqlConfig>> FILES = new HashMap<String, Map<String, DynamicSqlConfig>>();

	private String name;
	private String dbName;
	private String sqlStr;
	/** part name -> part text, in document order. */
	private final List<String[]> parts = new ArrayList<String[]>();

	/**
	 * The entry {@code configName} of the classpath file {@code folder/fileName}, or null when the file
	 * or the entry does not exist.
	 */
	public static DynamicSqlConfig getConfigInfo(String folder, String fileName, String configName) {
		String path = folder + "/" + fileName;
		Map<String, DynamicSqlConfig> entries;
		synchronized (FILES) {
			entries = FILES.get(path);
			if (entries == null) {
				entries = load(path);
				FILES.put(path, entries);
			}
		}
		return entries.get(configName);
	}

	private static Map<String, DynamicSqlConfig> load(String path) {
		Map<String, DynamicSqlConfig> entries = new LinkedHashMap<String, DynamicSqlConfig>();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = DynamicSqlConfig.class.getClassLoader();
		}
		InputStream in = loader.getResourceAsStream(path);
		if (in == null) {
			return entries;
		}
		try {
			Document doc;
			try {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
			NodeList sqls = doc.getDocumentElement().getElementsByTagName("sql");
			for (int i = 0; i < sqls.getLength(); i++) {
				Element sql = (Element) sqls.item(i);
				DynamicSqlConfig config = new DynamicSqlConfig();
				config.name = sql.getAttribute("name");
				String db = sql.getAttribute("db");
				config.dbName = db.length() == 0 ? DEFAULT_DB : db;
				config.sqlStr = "";
				NodeList children = sql.getChildNodes();
				for (int j = 0; j < children.getLength(); j++) {
					Node child = children.item(j);
					if (child.getNodeType() != Node.ELEMENT_NODE) {
						continue;
					}
					Element e = (Element) child;
					if ("base".equals(e.getTagName())) {
						config.sqlStr = e.getTextContent().trim();
					} else if ("part".equals(e.getTagName())) {
						config.parts.add(new String[] { e.getAttribute("name"), e.getTextContent().trim() });
					}
				}
				entries.put(config.name, config);
			}
		} catch (Exception e) {
			throw new RuntimeException("cannot read the dynamic sql file [" + path + "]: " + e.getMessage(), e);
		}
		return entries;
	}

	/** Base text plus each part whose name is in {@code argNames} (null = base text only). */
	public String getMixSqlStr(Set<String> argNames) {
		return getMixSqlStr(argNames, null);
	}

	/** Base text plus each part whose name is in {@code conditionNames} or in {@code paramNames}. */
	public String getMixSqlStr(Set<String> conditionNames, Set<String> paramNames) {
		StringBuilder sb = new StringBuilder(sqlStr);
		for (String[] part : parts) {
			if ((conditionNames != null && conditionNames.contains(part[0]))
					|| (paramNames != null && paramNames.contains(part[0]))) {
				sb.append(' ').append(part[1]);
			}
		}
		return sb.toString();
	}

	/** The {@code :param} names of the base text, in order of first appearance. */
	public List<String> getParamNameList() {
		List<String> names = new ArrayList<String>();
		Matcher m = PARAM.matcher(sqlStr);
		while (m.find()) {
			String param = m.group(1);
			if (param != null && !names.contains(param)) {
				names.add(param);
			}
		}
		return names;
	}

	/** The base SQL text. */
	public String getSqlStr() {
		return sqlStr;
	}

	/** The logical database of the entry ({@code db} attribute, default "model"). */
	public String getDbName() {
		return dbName;
	}
}
