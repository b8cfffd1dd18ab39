package com.melnelor.dap.business.helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务树节点：业务分组（id "bp_"+分组id，type "group"，state "closed"）与业务（id "b_"+业务id，
 * type "business"，state "open"）。
 * parentid is an Object because a group node gets the raw Integer id of its parent group while a
 * business node gets the String node id of its group.
 */
public class TreeNode implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private Object parentid;
	private String state;
	private String type;
	/**
	 * Both collections start empty, never null; getChildren returns the live list, which is the
	 * only way to add children, as there is no setter.
	 */
	private Map<String, Object> attributes = new LinkedHashMap<String, Object>();
	private List<TreeNode> children = new ArrayList<TreeNode>();

	public TreeNode() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getParentid() {
		return parentid;
	}

	public void setParentid(Object parentid) {
		this.parentid = parentid;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	/**
	 * Copies the given map, so later puts never reach the caller's map and always succeed.
	 */
	public void setAttributes(Map<String, ?> attributes) {
		this.attributes = new LinkedHashMap<String, Object>();
		// A null argument leaves an empty map, not null.
		if (attributes != null)
			this.attributes.putAll(attributes);
	}

	public List<TreeNode> getChildren() {
		return children;
	}
}
