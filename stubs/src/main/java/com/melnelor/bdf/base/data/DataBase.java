/* Stand-in for the platform's base framework: names the logical database an entity class lives in. */
package com.melnelor.bdf.base.data;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The logical database ("model") of an entity class. This stand-in has one database, so the value is
 * only recorded.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DataBase {
	String value();
}
