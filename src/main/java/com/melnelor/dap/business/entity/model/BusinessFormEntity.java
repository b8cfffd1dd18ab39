/*
 * Maps one row of DAP_BUSINESSFORM, which pairs a business (FK_BUSINESS_ID) with a form
 * (FK_FORM_ID) and stores per-pair settings: a hide value, an apply type, filter text, an audit
 * state, a sort number and an enable flag. The mapping annotations are on the getters, so the
 * persistence provider accesses state through them. The two keys are plain integers with no loaded
 * association. The class meets the BusinessForm, Resource and AuditableEntity contracts through
 * these accessors.
 */
package com.melnelor.dap.business.entity.model;

import com.melnelor.bdf.base.data.DataBase;
import com.melnelor.bdf.base.data.Resource;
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
@Table(name = "DAP_BUSINESSFORM", indexes = { @Index(columnList = "FK_BUSINESS_ID"), @Index(columnList = "FK_FORM_ID")})
@DataBase("model")
public class BusinessFormEntity implements Serializable, BusinessForm, Resource, AuditableEntity {
    // Keep this value stable so that previously serialized instances can still be deserialized.
    private static final long serialVersionUID = 5075487003565115539L;

    private Integer id;
    private Date createdTime;
    private Integer hide;
    private Integer createdUserId;
    private String auditstate;
    private Integer sortNo;
    private Integer applytype;
    /**'有效状态'. */
    private Boolean enable;
    private String filter;
    private Integer businessId;
    private Integer formId;
    private String realmGuid;
    private String guid;

    
    // Ids come from the sequence S_DAP_BUSINESSFORM. With allocationSize 1, each insert consumes
    // one sequence value, so no block is held in memory. The id is null on a new instance until it
    // is persisted or set explicitly.
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSFORM", initialValue = 1, allocationSize = 1)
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
    
    // An implemented interface declares both the getter and this setter, so code that holds only
    // the interface type can stamp the creation time.
    @Override
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    
    // HIDE is mapped as a nullable Integer, not a boolean, so any integer value, or NULL,
    // round-trips unchanged.
    @Override
    @Column(name = "HIDE")
    public Integer getHide() {
        return this.hide;
    }
    
    @Override
    public void setHide(Integer hide) {
        this.hide = hide;
    }

    
    @Override
    @Column(name = "CREATEDUSERID")
    public Integer getCreatedUserId() {
        return this.createdUserId;
    }
    
    @Override
    public void setCreatedUserId(Integer createduserid) {
        this.createdUserId = createduserid;
    }

    
    @Override
    @Column(name = "AUDITSTATE", length = 200)
    public String getAuditstate() {
        return this.auditstate;
    }
    
    public void setAuditstate(String auditstate) {
        this.auditstate = auditstate;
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

    @Override
	@Column(name="APPLYTYPE")
    public Integer getApplytype() {
		return applytype;
	}

	@Override
    public void setApplytype(Integer applytype) {
		this.applytype = applytype;
	}

	

    
    // Precision 1 with scale 0 declares a one-digit numeric column for this Boolean. How true and
    // false become digits is left to the provider and database dialect.
    @Override
    @Column(name = "ENABLE",  precision = 1, scale = 0)
    public Boolean getEnable() {
        return this.enable;
    }
    
    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    
    // The filter text is declared with column length 1024.
    @Override
    @Column(name = "FILTER", length = 1024)
    public String getFilter() {
        return this.filter;
    }
    
    public void setFilter(String filter) {
        this.filter = filter;
    } 

    
    // Both foreign keys are bare Integer values, indexed through @Table. Changing either @Column
    // name also requires changing the matching index entry.
    @Override
    @Column(name = "FK_BUSINESS_ID")
    public Integer getBusinessId() {
        return this.businessId;
    }
    
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    
    @Override
    @Column(name = "FK_FORM_ID")
    public Integer getFormId() {
        return this.formId;
    }
    
    public void setFormId(Integer formId) {
        this.formId = formId;
    }


	// Neither realmGuid nor guid has @Override or @Column. Under property access both are still
	// persistent and map to columns named after the properties.
	public String getRealmGuid() {
		return realmGuid;
	}
    public void setRealmGuid(String realmGuid) {
		this.realmGuid=realmGuid;
	}
    
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

    
}
