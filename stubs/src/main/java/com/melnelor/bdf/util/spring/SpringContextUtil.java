/* Stand-in for the platform's base framework: holds the Spring application context for code that Spring does not create. */
package com.melnelor.bdf.util.spring;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Keeps the application context (set by Spring, this class is a component) in a static field, so beans
 * can be looked up by name from objects created outside the container.
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		applicationContext = context;
	}

	/** The bean with that name. */
	public static Object getBean(String name) {
		return applicationContext.getBean(name);
	}
}
