/*
 * Maps one row of DAP_BUSINESSGROUP: a named group with a remark, a time limit, a sort number,
 * audit fields, and integer keys to a business group and a business type. The mapping annotations
 * are on the getters, so the persistence provider works through these accessors, and the keys are
 * held as plain integers with no loaded associations. The class fulfils the BusinessGroup and
 * AuditableEntity contracts, and toString gives a one-line dump for logging.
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
@Table(name = "DAP_BUSINESSGROUP", indexes = { @Index(columnList = "FK_BUSINESSGROUP_ID"),
        @Index(columnList = "FK_BUSINESSTYPE_ID") })
@DataBase("model")
public class BusinessGroupEntity implements Serializable, BusinessGroup, AuditableEntity {
    // Keep this unchanged so that earlier serialized instances still deserialize.
    private static final long serialVersionUID = 2460196425738972301L;

    private Integer id;
    private String groupname;
    private Date createdTime;
    private Integer createdUserId;
    private String remark;
    private Double timelimit;
    private Integer sortNo;
    private Integer businessgroupId;
    private Integer businesstypeId;
    private String realmGuid;
    private String guid;

    // The key comes from S_DAP_BUSINESSGROUP with allocationSize 1, so each insert takes one
    // sequence value directly, starting at 1. The id stays null on a new instance until persist or
    // setId.
    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSGROUP", initialValue = 1, allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    @Column(name = "GROUPNAME", length = 200)
    public String getGroupname() {
        return this.groupname;
    }

    // The setter is also declared by an implemented interface, so code holding only that type can
    // rename a group.
    @Override
    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    @Override
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATEDTIME", length = 7)
    public Date getCreatedTime() {
        return this.createdTime;
    }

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
    @Column(name = "REMARK", length = 2000)
    public String getRemark() {
        return this.remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    @Column(name = "TIMELIMIT", precision = 10)
    public Double getTimelimit() {
        return this.timelimit;
    }

    @Override
    public void setTimelimit(Double timelimit) {
        this.timelimit = timelimit;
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

    // FK_BUSINESSGROUP_ID and FK_BUSINESSTYPE_ID are bare Integer columns, indexed through @Table,
    // with no join performed. Keep the index column names in step with these @Column names.
    @Override
    @Column(name = "FK_BUSINESSGROUP_ID")
    public Integer getBusinessgroupId() {
        return this.businessgroupId;
    }

    @Override
    public void setBusinessgroupId(Integer businessgroupId) {
        this.businessgroupId = businessgroupId;
    }

    @Override
    @Column(name = "FK_BUSINESSTYPE_ID")
    public Integer getBusinesstypeId() {
        return this.businesstypeId;
    }

    @Override
    public void setBusinesstypeId(Integer businesstypeId) {
        this.businesstypeId = businesstypeId;
    }

    // Concatenates nine properties in a fixed order from id to businesstypeId; a null value prints
    // as the text "null". realmGuid and guid do not appear, so any property to be shown must be
    // added here by hand.
    @Override
    public String toString() {
        return "BusinessGroupEntity [id=" + id + ", groupname=" + groupname + ", createdTime=" + createdTime
                + ", createdUserId=" + createdUserId + ", remark=" + remark + ", timelimit=" + timelimit + ", sortNo="
                + sortNo + ", businessgroupId=" + businessgroupId + ", businesstypeId=" + businesstypeId + "]";
    }

    // There is no @Column, yet property access makes realmGuid and guid persistent under default
    // column names taken from the properties.
    public String getRealmGuid() {
        return realmGuid;
    }

    public void setRealmGuid(String realmGuid) {
        this.realmGuid = realmGuid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

}
