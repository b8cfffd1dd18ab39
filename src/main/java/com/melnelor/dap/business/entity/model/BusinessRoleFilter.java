package com.melnelor.dap.business.entity.model;

/**
 * Marker for a business role filter, implemented by BusinessRoleFilterEntity (read reflectively, so no members).
 */
public interface BusinessRoleFilter {
}
