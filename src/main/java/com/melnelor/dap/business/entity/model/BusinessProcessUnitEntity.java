/*
 * Maps one row of DAP_BUSINESSPROCESSUNIT, tying a business process, a business type and a unit
 * together by integer keys. It also carries a time limit plus two free-text strings, numberrule
 * and gistable. Annotations on the getters make JPA go through the accessors. Each insert takes
 * the next value of S_DAP_BUSINESSPROCESSUNIT as its id, one value per row.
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
 * The indexes on the three key columns let lookups start from the process, the type or the unit
 * side; no unique constraint is declared over them.
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESSPROCESSUNIT", indexes = { @Index(columnList = "FK_BUSINESSPROCESS_ID"),
        @Index(columnList = "FK_BUSINESSTYPE_ID"), @Index(columnList = "FK_UNIT_ID") })
@DataBase("model")
public class BusinessProcessUnitEntity implements Serializable, BusinessProcessUnit, AuditableEntity {

    private static final long serialVersionUID = -8468195711185750879L;
    // Every field is a wrapper left null until set, so an unset time limit reads as null rather
    // than 0.0.
    private Integer id;
    private Double timelimit;
    private String numberrule;
    private String gistable;
    private Integer unitid;
    private Integer businessprocessid;
    private Integer businesstypeid;

    public BusinessProcessUnitEntity() {
    }

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
    @SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSPROCESSUNIT", initialValue = 1,
            allocationSize = 1)
    @Column(name = "ID", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    // The 256-character length bounds only the column; neither this setter nor the gistable setter
    // checks its input.
    @Override
    @Column(name = "NUMBERRULE", length = 256)
    public String getNumberrule() {
        return numberrule;
    }

    public void setNumberrule(String numberrule) {
        this.numberrule = numberrule;
    }

    @Override
    @Column(name = "GISTABLE", length = 256)
    public String getGistable() {
        return gistable;
    }

    public void setGistable(String gistable) {
        this.gistable = gistable;
    }

    // The key setters store ids as given and do not verify that the referenced unit, process or
    // type exists.
    @Override
    @Column(name = "FK_UNIT_ID")
    public Integer getUnitid() {
        return unitid;
    }

    @Override
    public void setUnitid(Integer unitid) {
        this.unitid = unitid;
    }

    @Override
    @Column(name = "FK_BUSINESSPROCESS_ID")
    public Integer getBusinessprocessid() {
        return businessprocessid;
    }

    @Override
    public void setBusinessprocessid(Integer businessprocessid) {
        this.businessprocessid = businessprocessid;
    }

    @Override
    @Column(name = "FK_BUSINESSTYPE_ID")
    public Integer getBusinesstypeid() {
        return businesstypeid;
    }

    public void setBusinesstypeid(Integer businesstypeid) {
        this.businesstypeid = businesstypeid;
    }

    // Held as a Double, so a fractional value such as 2.5 is kept in memory as given.
    @Override
    @Column(name = "TIMELIMIT", precision = 10)
    public Double getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(Double timelimit) {
        this.timelimit = timelimit;
    }

}
