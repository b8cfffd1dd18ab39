/*
 * Maps one row of DAP_BUSINESSMATERIAL, which ties a business (FK_BUSINESS_ID) to a material
 * category (FK_MATERIALCATEGORY_ID) and carries a category name, an alias, a remark, a sort
 * number, an enable flag and audit fields. The annotations are on the getters, so the persistence
 * provider uses these accessors. Both keys are plain integers, so loading a row never fetches the
 * business or the category. The class fulfils the BusinessMaterial and AuditableEntity contracts.
 */
package com.melnelor.dap.business.entity.model;

import com.melnelor.bdf.base.data.DataBase;
import com.melnelor.dcc.audit.AuditableEntity;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** '数据模型实体类' . */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESSMATERIAL", indexes = { @Index(columnList = "FK_BUSINESS_ID"),
        @Index(columnList = "FK_MATERIALCATEGORY_ID") })
@DataBase("model")
public class BusinessMaterialEntity implements Serializable, BusinessMaterial, AuditableEntity {
    // Keep this stable so that previously serialized instances remain readable.
    private static final long serialVersionUID = -3707323507936271596L;

    private Integer id;
    private Date createdTime;
    private Integer createdUserId;
    private Integer sortNo;
    /** '有效状态'. */
    private Boolean enable;
    private String remark;
    private String categoryName;
    private String alias;
    private Integer businessId;
    private Integer materialCategoryId;

    // Ids are drawn one at a time from S_DAP_BUSINESSMATERIAL because allocationSize is 1. On a
    // new instance the id stays null until persist or setId.
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSMATERIAL", initialValue = 1, allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATEDTIME", length = 7)
    public Date getCreatedTime() {
        return this.createdTime;
    }

    @Override
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    @Column(name = "CREATEDUSERID")
    public Integer getCreatedUserId() {
        return this.createdUserId;
    }

    public void setCreatedUserId(Integer createduserid) {
        this.createdUserId = createduserid;
    }

    @Override
    @Column(name = "SORTNO")
    public Integer getSortNo() {
        return this.sortNo;
    }

    @Override
    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    // This Boolean is declared as a one-digit numeric column. The provider and dialect decide how
    // true, false and null are stored.
    @Override
    @Column(name = "ENABLE", precision = 1, scale = 0)
    public Boolean getEnable() {
        return this.enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    @Override
    @Column(name = "REMARK", length = 2000)
    public String getRemark() {
        return this.remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    // These are bare Integer foreign keys, indexed through @Table; the provider does no join or
    // cascade for them.
    @Override
    @Column(name = "FK_BUSINESS_ID")
    public Integer getBusinessId() {
        return this.businessId;
    }

    @Override
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    @Override
    @Column(name = "FK_MATERIALCATEGORY_ID")
    public Integer getMaterialCategoryId() {
        return this.materialCategoryId;
    }

    @Override
    public void setMaterialCategoryId(Integer materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    // The @Column has no length, so the JPA default of 255 applies when the schema is generated
    // from these mappings.
    @Override
    @Column(name = "CATEGORYNAME")
    public String getCategoryName() {
        return categoryName;
    }
    
    @Override
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    // The same default length of 255 applies to ALIAS.
    @Override
    @Column(name = "ALIAS")
    public String getAlias() {
        return alias;
    }
    
    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }
}
