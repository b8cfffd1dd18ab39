package com.melnelor.dap.business.entity.model;

/**
 * The resource strategies (data model, process, form, report, material) of a business, implemented by BusinessResourceStrategyEntity.
 */
public interface BusinessResourceStrategy {

	Integer getId();

	void setId(Integer id);

	Integer getBusinessId();

	void setBusinessId(Integer businessId);

	/**
	 * The five strategies are read-only here; only id and businessId have setters.
	 */
	Integer getDataModelStrategy();

	Integer getProcessStrategy();

	Integer getFormStrategy();

	Integer getReportStrategy();

	Integer getMaterialStrategy();
}
