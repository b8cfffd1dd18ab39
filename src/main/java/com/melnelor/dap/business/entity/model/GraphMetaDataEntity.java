/*
 * Maps one row of DAP_GRAPHMETADATA that ties a business id to a named metadata entry, with data
 * model, data object, data object detail and an English name as string columns. Because the id
 * mapping is on getId, the provider uses property access and every value passes through the
 * accessors. The business id is a plain indexed integer, not a relationship, so nothing here
 * confirms that the business exists.
 */
package com.melnelor.dap.business.entity.model;

import com.melnelor.bdf.base.data.DataBase;
import com.melnelor.dcc.audit.AuditableEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * With no inheritance strategy given, the single-table default applies, so this row stores "base"
 * as discriminator. The FK_BUSINESS_ID index supports fetching all metadata rows of one business.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue(value = "base")
@Table(name = "DAP_GRAPHMETADATA",
		indexes = { @Index(columnList = "FK_BUSINESS_ID") })
@DataBase("model")
public class GraphMetaDataEntity  implements Serializable,GraphMetadata,AuditableEntity {

	// Keep this value fixed so previously serialized instances still deserialize.
	private static final long serialVersionUID = 1144829943339603312L;
	private Integer id;
	private Integer businessId;
	private String metaDataName;
	private String dataModel;
	private String dataObject;
	private String dataObjectDetail;
	private String metaDataEnglishName;
	// JPA uses this no-argument constructor to build instances when it loads rows.
	public GraphMetaDataEntity(){
		
	}
	// Fills five values and leaves id and metaDataEnglishName null. For example, new
	// GraphMetaDataEntity(3, name, model, object, detail) gives businessId 3 and a null id until
	// persist draws one from S_DAP_GRAPHMETADATA. The English name stays null until
	// setMetaDataEnglishName is called.
	public GraphMetaDataEntity(Integer businessId, String metaDataName,
			String dataModel, String dataObject, String dataObjectDetail) {
		this.businessId = businessId;
		this.metaDataName = metaDataName;
		this.dataModel = dataModel;
		this.dataObject = dataObject;
		this.dataObjectDetail = dataObjectDetail;
	}
	// allocationSize 1 means each insert takes exactly one sequence value, and no ids are reserved
	// ahead.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_GRAPHMETADATA", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	@Column(name = "FK_BUSINESS_ID")
	public Integer getBusinessId() {
		return businessId;
	}
	public void setBusinessId(Integer businessId) {
		this.businessId = businessId;
	}
	@Override
	@Column(name = "METADATANAME",length=100)
	public String getMetaDataName() {
		return metaDataName;
	}
	@Override
	public void setMetaDataName(String metaDataName) {
		this.metaDataName = metaDataName;
	}
	@Override
	@Column(name = "DATAMODEL",length=100)
	public String getDataModel() {
		return dataModel;
	}
	@Override
	public void setDataModel(String dataModel) {
		this.dataModel = dataModel;
	}
	@Override
	@Column(name = "DATAOBJECT",length=100)
	public String getDataObject() {
		return dataObject;
	}
	@Override
	public void setDataObject(String dataObject) {
		this.dataObject = dataObject;
	}
	@Override
	@Column(name = "DATAOBJECTDETAIL",length=100)
	public String getDataObjectDetail() {
		return dataObjectDetail;
	}
	@Override
	public void setDataObjectDetail(String dataObjectDetail) {
		this.dataObjectDetail = dataObjectDetail;
	}
	// This column allows up to 200 characters, while metaDataName and the data columns above allow
	// only 100.
	@Override
	@Column(name = "METADATAENGLISHNAME",length=200)
	public String getMetaDataEnglishName() {
		return metaDataEnglishName;
	}
	@Override
	public void setMetaDataEnglishName(String metaDataEnglishName) {
		this.metaDataEnglishName = metaDataEnglishName;
	}
}
