/*
 * Maps one business-definition row of DAP_BUSINESS to a JPA entity and exposes each column through
 * a getter/setter pair, most of which fulfil the Business and AuditableEntity contracts. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through these accessors, not through the fields. The links to the business type, business group,
 * referenced business and parent are kept as plain integer keys. Loading an entity therefore never
 * pulls in related rows.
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
@DiscriminatorColumn(name="discriminator",discriminatorType=DiscriminatorType.STRING)
@DiscriminatorValue("base")
@Table(name = "DAP_BUSINESS",
       indexes={@Index(columnList="FK_BUSINESSTYPE_ID"),
        		 @Index(columnList="FK_BUSINESSGROUP_ID"),
        		 @Index(columnList="FK_REFERENCEBUSINESS_ID")
      		})
@DataBase("model")
public class BusinessEntity implements Serializable,Business,AuditableEntity {

	// Keep this value unchanged when editing the class. Otherwise instances serialized earlier
	// fail to deserialize with an InvalidClassException.
	private static final long serialVersionUID = 5755963200463862320L;
	
	// The fields carry no mapping annotations; all column mapping lives on the getters, so
	// renaming a getter renames the persistent property.
	private Integer id;
	private String businessname;
	private Boolean promise;
	private Double timelimit;
	private String numberrule;
	private String metatype;
	private Date createdTime;
	private Integer createdUserId;
	private String remark;
	private Integer sortNo;
	private Integer businessgroupId;
	private Integer businesstypeId;
	private String shortname;
	private String guid;
	private String resourcename;
	private Integer businessModel;
	private Boolean enabled;//使用状态或者有效状态
	private Integer referenceBusinessId;//跳转业务
	private Integer parentId;//一个业务标记其父级别业务
	private String realmGuid;//空间编码
	private Double legalTimeLimit; //法定承诺时限
	private String businessCode;   //办件代码
	private Double validityCertificate; //证明有效期
	private String matterType;//事项类型
	// JPA needs this no-argument constructor to instantiate the entity when it loads rows.
	public BusinessEntity() {
	}

	
	// Builds an instance with only the key set. For example, new BusinessEntity(5) has id 5, and
	// every other property stays null until its setter is called.
	public BusinessEntity(Integer id) {
		this.id = id;
	}
	

	
	 // The key comes from the database sequence S_DAP_BUSINESS. With allocationSize 1, each insert
	 // takes exactly one fresh sequence value and no block is cached in memory, so ids follow the
	 // sequence itself, starting at 1. On a new instance the id stays null until persist, unless
	 // setId was called.
	 @Override
	   @Id
	    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	    @SequenceGenerator(name = "generator", sequenceName = "S_DAP_BUSINESS", initialValue = 1, allocationSize = 1)
	    @Column(name = "ID", unique = true, nullable = false)
	public Integer getId() {
		return this.id;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}

	
	 @Override
	 @Column(name = "BUSINESSNAME", length = 200)
	public String getBusinessname() {
		return this.businessname;
	}
	
	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}

	
	 @Override
	  @Column(name = "SHORTNAME",  length = 200)
	public String getShortname() {
		return this.shortname;
	}
	
	public void setShortname(String shortname) {
		this.shortname = shortname;
	}


	 @Override
	  @Column(name = "PROMISE")
	public Boolean getPromise() {
		return this.promise;
	}
	
	public void setPromise(Boolean promise) {
		this.promise = promise;
	}

	
	 @Override
	  @Column(name = "TIMELIMIT",  precision = 10)
	public Double getTimelimit() {
		return this.timelimit;
	}
	
	public void setTimelimit(Double timelimit) {
		this.timelimit = timelimit;
	}

	 @Override
	  @Column(name = "NUMBERRULE",  length = 200)
	public String getNumberrule() {
		return this.numberrule;
	}
	
	public void setNumberrule(String numberrule) {
		this.numberrule = numberrule;
	}

	 @Override
	  @Column(name = "METATYPE",  length = 200)
	public String getMetatype() {
		return this.metatype;
	}
	
	public void setMetatype(String metatype) {
		this.metatype = metatype;
	}

	
	 // TIMESTAMP keeps both the date and the time of day in CREATEDTIME, not just the date.
	 @Override
	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "CREATEDTIME",  length = 7)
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
	  @Column(name = "REMARK",  length = 2000)
	public String getRemark() {
		return this.remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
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

	// There is no @Column here. Under property access every getter is persistent by default, so
	// guid maps to a column named after the property; the same holds for getRealmGuid.
	@Override
	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
	@Override
	public String getRealmGuid() {
		return realmGuid;
	}

	public void setRealmGuid(String realmGuid) {
		this.realmGuid = realmGuid;
	}
	 // Without @Override this property belongs to the entity alone, not to an implemented
	 // interface. Its column is declared with length 100.
	 @Column(name = "RESOURCENAME",  length = 100)
	 public String getResourcename() {
		return resourcename;
	}
	 
	 public void setResourcename(String resourcename) {
		this.resourcename = resourcename;
	}
	
	 @Override
	 @Column(name = "BUSINESSMODEL")
	 public Integer getBusinessModel() {
		return businessModel;
	}
	 
	 public void setBusinessModel(Integer businessModel) {
		this.businessModel = businessModel;
	}
	 
	 // The foreign keys are bare Integer values, not associations, so the provider performs no
	 // join and no cascade for them. A null value is stored as NULL in the column.
	 @Override
	  @Column(name = "FK_BUSINESSGROUP_ID")
	 public Integer getBusinessgroupId() {
		return businessgroupId;
	}
	 
	 public void setBusinessgroupId(Integer businessgroupId) {
		this.businessgroupId = businessgroupId;
	}
	 
	 @Override
	  @Column(name = "FK_BUSINESSTYPE_ID")
	 public Integer getBusinesstypeId() {
		return businesstypeId;
	}
	 
	 public void setBusinesstypeId(Integer businesstypeId) {
		this.businesstypeId = businesstypeId;
	}
	 
	 @Override
	  @Column(name = "FK_REFERENCEBUSINESS_ID")
	  public Integer getReferenceBusinessId() {
		return referenceBusinessId;
	 }
	
	 
	 public void setReferenceBusinessId(Integer referenceBusinessId) {
		this.referenceBusinessId = referenceBusinessId;
	 }
	
	 @Override
	  @Column(name="ENABLED")
	 public Boolean getEnabled() {
		return enabled;
	 }
	
	 public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	 }

		// Precision 10 with scale 0 declares a whole number of up to ten digits, which matches the
		// Integer type.
		@Override
	    @Column(name="PARENTID",precision=10,scale=0)
	    public Integer  getParentId() {
	        return parentId;
	    }	
		@Override
		 public void setParentId(Integer parentId){
			this.parentId = parentId;
		}
		 
		@Override
		 @Column(name="LEGALTIMELIMIT",precision=10)
		public Double getLegalTimeLimit() {
			return legalTimeLimit;
		}
		
		public void setLegalTimeLimit(Double legalTimeLimit) {
			this.legalTimeLimit = legalTimeLimit;
		}
		
		@Override
		 @Column(name="BUSINESSCODE",length=100)
		public String getBusinessCode() {
			return businessCode;
		}
		
		public void setBusinessCode(String businessCode) {
			this.businessCode = businessCode;
		}
		@Override
		@Column(name = "VALIDITYCERTIFICATE", precision = 10)
		public Double getValidityCertificate() {
			return validityCertificate;
		}
		 
		 public void setValidityCertificate(Double validityCertificate) {
			this.validityCertificate = validityCertificate;
		}
		 // Like getResourcename, this carries no @Override and so is specific to this entity. Its
		 // column is declared with length 100.
		 @Column(name = "MATTERTYPE", length = 100)
		public String getMatterType() {
			return matterType;
		}
		 public void setMatterType(String matterType) {
			this.matterType = matterType;
		}
}
