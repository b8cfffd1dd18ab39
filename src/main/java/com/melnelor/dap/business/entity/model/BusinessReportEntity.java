/*
 * Maps one row of DAP_BUSINESSREPORT, which attaches a report to a business. The row adds
 * ordering, enable and archive flags, an apply type, an audit state, a filter string and creation
 * metadata. JPA reads and writes it through the annotated getters and setters. The
 * S_DAP_BUSINESSREPORT sequence supplies one id per insert. The business and the report are
 * referenced only by integer keys, so loading a row loads neither of them.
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

@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESSREPORT", indexes = { @Index(columnList = "FK_BUSINESS_ID"),
        @Index(columnList = "FK_REPORT_ID") })
@DataBase("model")
public class BusinessReportEntity implements Serializable, BusinessReport, AuditableEntity {

    // Here enable is an Integer while archive is a Boolean, so code reading enable must compare
    // its value rather than test it as a flag. Both can be null and must be checked before
    // unboxing.
    private static final long serialVersionUID = -2819646554891448397L;
    private Integer id;
    private Date createdTime;
    private Integer createdUserId;
    private String relationapplycontent;
    private Integer sortNo;
    private Integer applytype;
    private Integer enable;
    private Integer businessId;
    private Integer reportId;
    private String filter;
    private String auditstate;
    private Boolean archive;

    public BusinessReportEntity() {
    }

    // allocationSize 1 means each saved row costs one sequence fetch; the sequence starts at 1.
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSREPORT", initialValue = 1, allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    // The returned Date is the stored instance, so changing it in place alters the entity.
    @Override
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATEDTIME", length = 7)
    public Date getCreatedTime() {
        return createdTime;
    }

    @Override
    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    @Override
    @Column(name = "CREATEDUSERID")
    public Integer getCreatedUserId() {
        return createdUserId;
    }

    @Override
    public void setCreatedUserId(Integer createdUserId) {
        this.createdUserId = createdUserId;
    }

    // The declared lengths, 100 here, 200 for auditstate and 1024 for filter, limit only the
    // columns; none of the setters trims or checks its string.
    @Override
    @Column(name = "RELATIONAPPLYCONTENT", length = 100)
    public String getRelationapplycontent() {
        return relationapplycontent;
    }

    @Override
    public void setRelationapplycontent(String relationapplycontent) {
        this.relationapplycontent = relationapplycontent;
    }

    @Override
    @Column(name = "AUDITSTATE", length = 200)
    public String getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(String auditstate) {
        this.auditstate = auditstate;
    }

    @Override
    @Column(name = "SORTNO")
    public Integer getSortNo() {
        return sortNo;
    }

    @Override
    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    // applytype and sortNo are stored exactly as passed; no range is enforced on either.
    @Override
    @Column(name = "APPLYTYPE")
    public Integer getApplytype() {
        return applytype;
    }

    @Override
    public void setApplytype(Integer applytype) {
        this.applytype = applytype;
    }

    @Override
    @Column(name = "ENABLE", precision = 1, scale = 0)
    public Integer getEnable() {
        return enable;
    }

    @Override
    public void setEnable(Integer enable) {
        this.enable = enable;
    }
    
    @Override
    @Column(name="FILTER",length=1024)
    public String getFilter() {
		return filter;
	}

    @Override
	public void setFilter(String filter) {
		this.filter = filter;
	}
    
    @Override
    @Column(name = "ARCHIVE", precision = 1, scale = 0)
	public Boolean getArchive() {
		return archive;
	}

	@Override
	public void setArchive(Boolean archive) {
		this.archive = archive;
	}

	// These keys are indexed on the table, and setting them does not check that the business or
	// report exists.
	@Override
	@Column(name = "FK_BUSINESS_ID")
    public Integer getBusinessId() {
        return businessId;
    }

    @Override
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }

    @Override
    @Column(name = "FK_REPORT_ID")
    public Integer getReportId() {
        return reportId;
    }

    @Override
    public void setReportId(Integer reportId) {
        this.reportId = reportId;
    }

	
}
