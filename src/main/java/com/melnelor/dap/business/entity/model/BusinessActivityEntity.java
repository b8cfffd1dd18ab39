/*
 * Maps one row of the DAP_BUSINESSACTIVITY table to a JPA entity whose state is reached only
 * through its getter and setter pairs. Because @Id and every @Column sit on getters, the
 * persistence provider reads and writes the fields through these accessors, so renaming or
 * removing an accessor changes the mapping. The state, role, business process and process revision
 * links are held as raw key columns, each indexed, with no entity relationships, so loading a row
 * joins, fetches and cascades nothing. With no @Inheritance given, the discriminator column
 * follows JPA's default single-table strategy and stores base for rows of this class.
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
 * 业务活动<br>
 * 带相对路径的文件名：com.melnelor.dap.business.entity.model.BusinessActivityEntity.java <br>
 *
 */
@Entity
@DiscriminatorColumn(name = "discriminator", discriminatorType = DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESSACTIVITY", indexes = { @Index(columnList = "FK_ROLE_GUID"),
		@Index(columnList = "FK_STATE_ID"), @Index(columnList = "FK_BUSINESSPROCESS_ID"),
		@Index(columnList = "FK_PROCESSREVISION_ID") })
@DataBase(value = "model")
public class BusinessActivityEntity implements Serializable, BusinessActivity, AuditableEntity {

	// Fixed so serialized instances stay readable across builds as long as the field set stays
	// compatible; change it only when the serialized form is meant to break.
	private static final long serialVersionUID = 5003011004098291228L;

	// Null on a new instance unless set by the id constructor or setId; the provider fills it from
	// the sequence when the row is inserted.
	private Integer id; // ID

	private String activityName; // ACTIVITYNAME

	private Double timeLimit; // TIMELIMIT

	private String wfActivityId; // WFACTIVITYID

	private Integer override; // OVERRIDE

	private Boolean timeSuspend; // TIMESUSPEND

	private Boolean activitySuspend; // ACTIVITYSUSPEND

	private Boolean activityTimeSuspend; // ACTIVITYTIMESUSPEND

	private Boolean activeTotalTime; // ACTIVETOTALTIME

	private Integer groupByDept; // GROUPBYDEPT

	private Boolean time; // TIME

	private Integer startActivity; // STARTACTIVITY

	private Boolean autoSubmit; // AUTOSUBMIT

	private Integer stateId; // FK_STATE_ID

	private String roleGuid; // FK_ROLE_GUID

	private Integer businessProcessId; // FK_BUSINESSPROCESS_ID

	private Integer processRevisionId; // FK_PROCESSREVISION_ID

	private Boolean printCAD; // PRINTCAD

	private String orgFilter; // ORGFILTER

	private String userSelectionType; // USERSELECTIONTYPE

	private String sqlSelectUser; // SQLSELECTUSER

	private String groupName; // groupName

	/**
	 * 构造器 构造一个空的 BusinessActivityEntity 实例.
	 */
	public BusinessActivityEntity() {
	}

	/**
	 * 构造器. 根据指定的id构造一个 BusinessActivityEntity 实例.
	 * 
	 * @param id
	 *            id
	 */
	public BusinessActivityEntity(Integer id) {
		// Only the key is set; every other field stays null.
		this.id = id;
	}

	// The sequence S_DAP_BUSINESSACTIVITY starts at 1. With allocationSize 1 it is queried once
	// per inserted row, so no block of ids is reserved in memory. Placing the @Id mapping on this
	// getter is what puts the whole entity in property access.
	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESSACTIVITY", initialValue = 1, allocationSize = 1)
	@Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	// Length 200 only shapes the generated column; a longer name is not checked here and is
	// limited only by the database column.
	@Override
	@Column(name = "ACTIVITYNAME", length = 200)
	public String getActivityName() {
		return activityName;
	}

	@Override
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	// Precision 10 is given without a scale. JPA applies precision and scale only to decimal
	// columns.
	@Override
	@Column(name = "TIMELIMIT", precision = 10)
	public Double getTimeLimit() {
		return timeLimit;
	}

	@Override
	public void setTimeLimit(Double timeLimit) {
		this.timeLimit = timeLimit;
	}

	@Override
	@Column(name = "WFACTIVITYID", length = 200)
	public String getWfActivityId() {
		return wfActivityId;
	}

	@Override
	public void setWfActivityId(String wfActivityId) {
		this.wfActivityId = wfActivityId;
	}

	@Override
	@Column(name = "OVERRIDE")
	public Integer getOverride() {
		return override;
	}

	@Override
	public void setOverride(Integer override) {
		this.override = override;
	}

	// Each Boolean flag in this class declares precision 1 and scale 0 for schema generation. A
	// null Boolean is stored as NULL, so readers must handle null apart from false.
	@Override
	@Column(name = "TIMESUSPEND", precision = 1, scale = 0)
	public Boolean getTimeSuspend() {
		return timeSuspend;
	}

	@Override
	public void setTimeSuspend(Boolean timeSuspend) {
		this.timeSuspend = timeSuspend;
	}

	@Override
	@Column(name = "ACTIVITYSUSPEND", precision = 1, scale = 0)
	public Boolean getActivitySuspend() {
		return activitySuspend;
	}

	@Override
	public void setActivitySuspend(Boolean activitySuspend) {
		this.activitySuspend = activitySuspend;
	}

	@Override
	@Column(name = "ACTIVITYTIMESUSPEND", precision = 1, scale = 0)
	public Boolean getActivityTimeSuspend() {
		return activityTimeSuspend;
	}

	@Override
	public void setActivityTimeSuspend(Boolean activityTimeSuspend) {
		this.activityTimeSuspend = activityTimeSuspend;
	}

	@Override
	@Column(name = "ACTIVETOTALTIME", precision = 1, scale = 0)
	public Boolean getActiveTotalTime() {
		return activeTotalTime;
	}

	@Override
	public void setActiveTotalTime(Boolean activeTotalTime) {
		this.activeTotalTime = activeTotalTime;
	}

	@Override
	@Column(name = "GROUPBYDEPT")
	public Integer getGroupByDept() {
		return groupByDept;
	}

	@Override
	public void setGroupByDept(Integer groupByDept) {
		this.groupByDept = groupByDept;
	}

	@Override
	@Column(name = "TIME", precision = 1, scale = 0)
	public Boolean getTime() {
		return time;
	}

	@Override
	public void setTime(Boolean time) {
		this.time = time;
	}

	@Override
	@Column(name = "STARTACTIVITY")
	public Integer getStartActivity() {
		return startActivity;
	}

	@Override
	public void setStartActivity(Integer startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	@Column(name = "AUTOSUBMIT", precision = 1, scale = 0)
	public Boolean getAutoSubmit() {
		return autoSubmit;
	}

	@Override
	public void setAutoSubmit(Boolean autoSubmit) {
		this.autoSubmit = autoSubmit;
	}

	// Foreign keys are mapped as plain values. The table-level indexes cover this column and the
	// role, process and revision keys, but no link to the referenced row is declared here.
	@Override
	@Column(name = "FK_STATE_ID")
	public Integer getStateId() {
		return stateId;
	}

	@Override
	public void setStateId(Integer stateId) {
		this.stateId = stateId;
	}

	// No length is given, so JPA's default of 255 applies to the generated column.
	@Override
	@Column(name = "FK_ROLE_GUID")
	public String getRoleGuid() {
		return roleGuid;
	}

	@Override
	public void setRoleGuid(String roleGuid) {
		this.roleGuid = roleGuid;
	}

	@Override
	@Column(name = "FK_BUSINESSPROCESS_ID")
	public Integer getBusinessProcessId() {
		return businessProcessId;
	}

	@Override
	public void setBusinessProcessId(Integer businessProcessId) {
		this.businessProcessId = businessProcessId;
	}

	@Override
	@Column(name = "FK_PROCESSREVISION_ID")
	public Integer getProcessRevisionId() {
		return processRevisionId;
	}

	@Override
	public void setProcessRevisionId(Integer processRevisionId) {
		this.processRevisionId = processRevisionId;
	}

	@Override
	@Column(name = "PRINTCAD", precision = 1, scale = 0)
	public Boolean getPrintCAD() {
		return printCAD;
	}

	@Override
	public void setPrintCAD(Boolean printCAD) {
		this.printCAD = printCAD;
	}

	@Override
	@Column(name = "ORGFILTER", length = 50)
	public String getOrgFilter() {
		return orgFilter;
	}

	@Override
	public void setOrgFilter(String orgFilter) {
		this.orgFilter = orgFilter;
	}

	// Up to 4000 characters are stored and returned unchanged; no code in this class parses or
	// runs the text.
	@Override
	@Column(name = "SQLSELECTUSER", length = 4000)
	public String getSqlSelectUser() {
		return sqlSelectUser;
	}

	@Override
	public void setSqlSelectUser(String sqlSelectUser) {
		this.sqlSelectUser = sqlSelectUser;
	}

	@Override
	@Column(name = "USERSELECTIONTYPE", length = 128)
	public String getUserSelectionType() {
		return userSelectionType;
	}

	@Override
	public void setUserSelectionType(String userSelectionType) {
		this.userSelectionType = userSelectionType;
	}

	@Override
	@Column(name = "groupName", length = 64)
	public String getGroupName() {
		return groupName;
	}

	@Override
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
