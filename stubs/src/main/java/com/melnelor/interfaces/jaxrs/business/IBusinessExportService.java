/* Stand-in for the platform's web service contracts: the REST (JAX-RS) interface of the business module's model export. */
package com.melnelor.interfaces.jaxrs.business;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * REST contract of the model export: {@code GET /business/exportModelDefine?id=&name=&logicDefi=}.
 */
@Path("/business")
public interface IBusinessExportService {

	/**
	 * The WSDL definition text of the data model with that id (or, when the id is null or 0, that name);
	 * {@code logicDefi} 1 = logical model, otherwise the physical definition.
	 */
	@GET
	@Path("/exportModelDefine")
	@Produces("text/xml;charset=UTF-8")
	String exportModelDefine(@QueryParam("id") Integer id, @QueryParam("name") String name,
			@QueryParam("logicDefi") Integer logicDefi);
}
