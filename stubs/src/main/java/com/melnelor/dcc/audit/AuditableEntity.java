/* Stand-in for the platform's audit module: marker for entities whose changes are audited. */
package com.melnelor.dcc.audit;

/**
 * Marker interface: changes of the entity are audited.
 */
public interface AuditableEntity {
}
