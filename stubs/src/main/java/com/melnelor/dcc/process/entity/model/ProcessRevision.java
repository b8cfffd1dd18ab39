/* Stand-in for the platform's process module: one revision of a process template, deployed as a workflow process. */
package com.melnelor.dcc.process.entity.model;

public interface ProcessRevision {

	Integer getId();

	Integer getProcessId();

	Integer getRevisionid();

	String getWfprocessid();
}
