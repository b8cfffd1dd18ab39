package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The module starts on its own Spring XML: a group saved through /business/businessGroup/save is listed. */
public class BusinessGroupSaveListTest extends AbstractContextTest {

	@Test
	public void savedGroupIsListed() throws Exception {
		String saved = call("/business/businessGroup/save", "groupname", "A");
		assertTrue(saved, saved.contains("\"success\":true") && saved.contains("\"groupname\":\"A\""));
		String list = call("/business/businessGroup/list");
		assertTrue(list, list.startsWith("[") && list.contains("\"groupname\":\"A\""));
		assertEquals("null", call("/business/get", "id", "999"));
	}
}
