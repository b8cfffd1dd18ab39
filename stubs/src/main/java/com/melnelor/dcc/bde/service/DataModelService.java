/* Stand-in for the platform's business data engine: the data model service (bean dataModelService). */
package com.melnelor.dcc.bde.service;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.bde.entity.model.DataModel;
import com.melnelor.dcc.bde.entity.model.DataModelEntity;
import com.melnelor.dcc.bde.entity.model.DataObjectEntity;
import com.melnelor.dcc.bde.entity.model.DataObjectPropertyEntity;

@Component("dataModelService")
@Transactional(readOnly = true)
public class DataModelService {

	@Autowired
	private SessionFactory sessionFactory;

	/** the data model with that id, or null. */
	public DataModel getDataModel(Integer id) {
		if (id == null) {
			return null;
		}
		return sessionFactory.getCurrentSession().get(DataModelEntity.class, id);
	}

	/** the data model with that name, or null. */
	public DataModel getDataModel(String name) {
		if (name == null) {
			return null;
		}
		return (DataModel) sessionFactory.getCurrentSession().createCriteria(DataModelEntity.class)
				.add(Restrictions.eq("name", name)).setMaxResults(1).uniqueResult();
	}

	/**
	 * The WSDL types section of the model's business data objects: one complex type per object,
	 * one element per property, in sortNo order. logic 1 names them by their logical names,
	 * anything else by their physical names.
	 */
	@SuppressWarnings("unchecked")
	public String createBDOWSDLDefine(DataModel model, int logic) {
		boolean logical = logic == 1;
		Session session = sessionFactory.getCurrentSession();
		StringBuilder wsdl = new StringBuilder();
		wsdl.append("<wsdl:types xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\">\n");
		wsdl.append(" <xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"urn:datamodel:")
				.append(escape(model.getName())).append("\">\n");
		List<DataObjectEntity> objects = session.createCriteria(DataObjectEntity.class)
				.add(Restrictions.eq("dataModelId", model.getId()))
				.addOrder(Order.asc("sortNo")).addOrder(Order.asc("id")).list();
		for (DataObjectEntity object : objects) {
			wsdl.append("  <xsd:complexType name=\"")
					.append(escape(logical ? object.getLogicName() : object.getName())).append("\">\n");
			wsdl.append("   <xsd:sequence>\n");
			List<DataObjectPropertyEntity> properties = session.createCriteria(DataObjectPropertyEntity.class)
					.add(Restrictions.eq("dataObjectId", object.getId()))
					.addOrder(Order.asc("sortNo")).addOrder(Order.asc("id")).list();
			for (DataObjectPropertyEntity property : properties) {
				wsdl.append("    <xsd:element name=\"")
						.append(escape(logical ? property.getLogicName() : property.getName()))
						.append("\" type=\"xsd:").append(escape(property.getDataType())).append("\"/>\n");
			}
			wsdl.append("   </xsd:sequence>\n");
			wsdl.append("  </xsd:complexType>\n");
		}
		wsdl.append(" </xsd:schema>\n");
		wsdl.append("</wsdl:types>\n");
		return wsdl.toString();
	}

	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
