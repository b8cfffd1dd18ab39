package com.melnelor.dap.business.entity.model;

/**
 * A start relation between two business processes, implemented by BusinessProcessStartEntity.
 */
public interface BusinessProcessStart {

	/**
	 * The whole relation is read-only through this interface; it has no setters.
	 */
	Integer getId();

	Integer getBpid();

	Integer getBpidrelation();

	Integer getType();

	Integer getRtype();
}
