/*
 * Holds one business record as plain get/set properties with no validation, and every field starts
 * null. Several fields tie it to other records by key: businessGroupId, businessTypeId,
 * businessModelId, referenceBusinessId and parentId are integers, while guid and realmGuid are
 * strings. Three Double fields (timeLimit, legalTimeLimit and validityCertificate) can carry
 * fractions such as 2.5. The Date field is held by reference, so a caller that mutates its Date
 * after calling setCreatedTime changes the value this object returns.
 */
package com.melnelor.dap.business.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object: Business (matter) as handed out by the public service.
 */
public class BusinessDTO implements Serializable {

	/**
	 * Explicit version id 1; without it the JVM would derive one from the class shape, and any
	 * field change would then make older streams fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Listed before id, but field order has no effect on the bean properties, which are found
	 * through the get/set methods.
	 */
	private Integer businessGroupId;
	private Integer id;
	private String businessName;
	private Boolean promise;
	/**
	 * timeLimit and legalTimeLimit are kept separately; nothing here makes one follow or bound the
	 * other.
	 */
	private Double timeLimit;
	private String numberRule;
	private String metaType;
	private Date createdTime;
	private Integer createdUserId;
	private String remark;
	private Integer sortNo;
	private Integer businessTypeId;
	private String shortName;
	private String guid;
	private Integer businessModelId;
	/**
	 * Named enabled here, while several sibling classes use enable, so the bean property name is
	 * "enabled".
	 */
	private Boolean enabled;
	private Integer referenceBusinessId;
	/**
	 * Plain Integer; nothing here compares it with id.
	 */
	private Integer parentId;
	private String realmGuid;
	private Double legalTimeLimit;
	private String businessCode;
	private Double validityCertificate;

	public Integer getBusinessGroupId() {
		return businessGroupId;
	}

	public void setBusinessGroupId(Integer businessGroupId) {
		this.businessGroupId = businessGroupId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public Boolean getPromise() {
		return promise;
	}

	public void setPromise(Boolean promise) {
		this.promise = promise;
	}

	public Double getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(Double timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getNumberRule() {
		return numberRule;
	}

	public void setNumberRule(String numberRule) {
		this.numberRule = numberRule;
	}

	public String getMetaType() {
		return metaType;
	}

	public void setMetaType(String metaType) {
		this.metaType = metaType;
	}

	/**
	 * Returns the same Date instance that was stored, not a copy, so changing it through this
	 * reference changes this object too.
	 */
	public Date getCreatedTime() {
		return createdTime;
	}

	/**
	 * Keeps the caller's Date instance; for example, calling setTime on that Date after this
	 * setter moves the value this object reports.
	 */
	public void setCreatedTime(Date createdTime) {
		this.createdTime = createdTime;
	}

	public Integer getCreatedUserId() {
		return createdUserId;
	}

	public void setCreatedUserId(Integer createdUserId) {
		this.createdUserId = createdUserId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public Integer getBusinessTypeId() {
		return businessTypeId;
	}

	public void setBusinessTypeId(Integer businessTypeId) {
		this.businessTypeId = businessTypeId;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public Integer getBusinessModelId() {
		return businessModelId;
	}

	public void setBusinessModelId(Integer businessModelId) {
		this.businessModelId = businessModelId;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Integer getReferenceBusinessId() {
		return referenceBusinessId;
	}

	public void setReferenceBusinessId(Integer referenceBusinessId) {
		this.referenceBusinessId = referenceBusinessId;
	}

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getRealmGuid() {
		return realmGuid;
	}

	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}

	public Double getLegalTimeLimit() {
		return legalTimeLimit;
	}

	public void setLegalTimeLimit(Double legalTimeLimit) {
		this.legalTimeLimit = legalTimeLimit;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public Double getValidityCertificate() {
		return validityCertificate;
	}

	public void setValidityCertificate(Double validityCertificate) {
		this.validityCertificate = validityCertificate;
	}
}
