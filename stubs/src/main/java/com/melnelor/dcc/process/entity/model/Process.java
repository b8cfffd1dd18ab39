/* Stand-in for the platform's process module: a process template (the workflow a business process runs). */
package com.melnelor.dcc.process.entity.model;

public interface Process {

	Integer getId();

	String getName();

	Integer getActiveRevisionId();
}
