/* Stand-in for the platform's settings module: privilege descriptors kept in DCC_PRIVILEGEDESCRIPTOR. */
package com.melnelor.dcc.setting.service;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.setting.entity.model.PrivilegeDescriptorEntity;

@Component("privilegeDescriptorService")
@Transactional
public class PrivilegeDescriptorServiceImpl implements PrivilegeDescriptorService {

	@Autowired
	private SessionFactory sessionFactory;

	@Override
	public void deleteByGroupName(String groupName) {
		sessionFactory.getCurrentSession()
				.createQuery("delete from PrivilegeDescriptorEntity where groupName = :groupName")
				.setParameter("groupName", groupName).executeUpdate();
	}

	@Override
	public void deletePrivilegeDescriptor(String groupName, List<String> resourceIds, boolean keep) {
		Session session = sessionFactory.getCurrentSession();
		if (resourceIds == null || resourceIds.isEmpty()) {
			if (keep) {
				deleteByGroupName(groupName);
			}
			return;
		}
		session.createQuery("delete from PrivilegeDescriptorEntity where groupName = :groupName and resourceId "
				+ (keep ? "not in" : "in") + " (:resourceIds)")
				.setParameter("groupName", groupName)
				.setParameterList("resourceIds", resourceIds).executeUpdate();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void duplicatePrivilegeDescriptor(String sourceGroupName, String targetGroupName) {
		Session session = sessionFactory.getCurrentSession();
		List<PrivilegeDescriptorEntity> list = session
				.createQuery("from PrivilegeDescriptorEntity where groupName = :groupName order by id")
				.setParameter("groupName", sourceGroupName).list();
		for (PrivilegeDescriptorEntity source : list) {
			PrivilegeDescriptorEntity copy = new PrivilegeDescriptorEntity();
			copy.setGroupName(targetGroupName);
			copy.setResourceId(source.getResourceId());
			copy.setPrivilege(source.getPrivilege());
			session.save(copy);
		}
		session.flush();
	}
}
