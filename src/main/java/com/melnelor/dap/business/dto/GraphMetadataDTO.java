/*
 * Carries one graph metadata record of a business as a plain serializable bean. Each accessor only
 * reads or writes its own field, so nothing here checks or parses the values.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;

/**
 * Transfer object: Graph metadata of a business.
 */
public class GraphMetadataDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer businessId;
	/**
	 * metaDataName and metaDataEnglishName are two separate fields, and setting one leaves the
	 * other as it was.
	 */
	private String metaDataName;
	/**
	 * dataModel, dataObject and dataObjectDetail are kept as plain strings, and this bean neither
	 * parses nor checks their content.
	 */
	private String dataModel;
	private String dataObject;
	private String dataObjectDetail;
	private String metaDataEnglishName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getBusinessId() {
		return businessId;
	}

	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}

	public String getMetaDataName() {
		return metaDataName;
	}

	public void setMetaDataName(String metaDataName) {
		this.metaDataName = metaDataName;
	}

	public String getDataModel() {
		return dataModel;
	}

	public void setDataModel(String dataModel) {
		this.dataModel = dataModel;
	}

	public String getDataObject() {
		return dataObject;
	}

	public void setDataObject(String dataObject) {
		this.dataObject = dataObject;
	}

	public String getDataObjectDetail() {
		return dataObjectDetail;
	}

	public void setDataObjectDetail(String dataObjectDetail) {
		this.dataObjectDetail = dataObjectDetail;
	}

	public String getMetaDataEnglishName() {
		return metaDataEnglishName;
	}

	public void setMetaDataEnglishName(String metaDataEnglishName) {
		this.metaDataEnglishName = metaDataEnglishName;
	}
}
