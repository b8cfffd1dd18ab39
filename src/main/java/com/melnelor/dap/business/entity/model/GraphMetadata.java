package com.melnelor.dap.business.entity.model;

/**
 * Graph metadata (data model and objects) of a business, implemented by GraphMetaDataEntity.
 */
public interface GraphMetadata {

	Integer getId();

	/**
	 * businessId has no setter, so the owning business cannot be changed through this interface.
	 */
	Integer getBusinessId();

	String getMetaDataName();

	void setMetaDataName(String metaDataName);

	String getDataModel();

	void setDataModel(String dataModel);

	String getDataObject();

	void setDataObject(String dataObject);

	String getDataObjectDetail();

	void setDataObjectDetail(String dataObjectDetail);

	String getMetaDataEnglishName();

	void setMetaDataEnglishName(String metaDataEnglishName);
}
