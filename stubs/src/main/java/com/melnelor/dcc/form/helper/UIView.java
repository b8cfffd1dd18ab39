/* Stand-in for the platform's form module: the view of a form revision, its controls keyed by control id. */
package com.melnelor.dcc.form.helper;

import java.util.LinkedHashMap;
import java.util.Map;

public class UIView {

	private Integer formId;
	private Integer formRevisionId;
	private Map<String, Control> controlMap = new LinkedHashMap<String, Control>();

	public UIView(Integer formId, Integer formRevisionId) {
		this.formId = formId;
		this.formRevisionId = formRevisionId;
	}

	public Integer getFormId() {
		return formId;
	}

	public Integer getFormRevisionId() {
		return formRevisionId;
	}

	/** Every control of the layout (element with an id), keyed by its id, in layout order. */
	public Map<String, Control> getControlMap() {
		return controlMap;
	}

	/** One control: the element's id, tag and name attribute. */
	public static class Control {
		private final String id;
		private final String tag;
		private final String name;

		public Control(String id, String tag, String name) {
			this.id = id;
			this.tag = tag;
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public String getTag() {
			return tag;
		}

		public String getName() {
			return name;
		}
	}
}
