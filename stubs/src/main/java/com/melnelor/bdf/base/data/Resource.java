/* Stand-in for the platform's base framework: marker for entities that are resources of the platform. */
package com.melnelor.bdf.base.data;

/**
 * Marker interface: the entity is a platform resource.
 */
public interface Resource {
}
