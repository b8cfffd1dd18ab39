/*
 * Runs with the caching context and checks that cached business reads stay current: after a parent
 * is attached through /business/addChildBusiness, the child read through the service shows it, and
 * after the parent is deleted /business/get answers null and the child's parent id reads null
 * again.
 */
package com.melnelor.dap.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

import com.melnelor.dap.business.service.BusinessService;

/**
 * Businesses and child businesses with the business cache on: what /business/get serves after a business is deleted or given a parent.
 */
@ContextConfiguration("classpath:cachingContext.xml")
public class BusinessCacheJobsTest extends AbstractContextTest {
	@Autowired
	private BusinessService businessService;

	@Test
	public void cachedBusinessesAreDroppedWhenChanged() throws Exception {
		jdbc.update("INSERT INTO DAP_BUSINESS (ID, BUSINESSNAME, DISCRIMINATOR) VALUES (701, '规划许可', 'base'), (702, '土地登记', 'base')");
		// This first read caches 702 before it is changed.
		assertNull(businessService.getBusiness(702).getParentId());
		call("/business/addChildBusiness", "parentBusinessId", "701", "childBusinessIds", "702");
		assertEquals(Integer.valueOf(701), businessService.getBusiness(702).getParentId());
		call("/business/delete", "id", "701");
		assertEquals("null", call("/business/get", "id", "701"));
		assertNull(businessService.getBusiness(702).getParentId());
	}
}
