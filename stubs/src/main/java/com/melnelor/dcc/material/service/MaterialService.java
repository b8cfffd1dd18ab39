/* Stand-in for the platform's material module: the material service (bean materialService). */
package com.melnelor.dcc.material.service;

import java.util.List;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import com.melnelor.dcc.material.entity.model.MaterialCategory;
import com.melnelor.dcc.material.entity.model.MaterialCategoryEntity;
import com.melnelor.dcc.material.entity.model.MaterialDirectory;
import com.melnelor.dcc.material.entity.model.MaterialDirectoryEntity;

@Component("materialService")
@Transactional
public class MaterialService {

	@Autowired
	private SessionFactory sessionFactory;

	/** the category with that id, or null. */
	@Transactional(readOnly = true)
	public MaterialCategory getMaterialCategory(Integer id) {
		if (id == null) {
			return null;
		}
		return sessionFactory.getCurrentSession().get(MaterialCategoryEntity.class, id);
	}

	/** the directories of the category, in sortNo (then id) order. */
	@SuppressWarnings("unchecked")
	@Transactional(readOnly = true)
	public List<MaterialDirectory> listMaterialDirectory(Integer materialCategoryId) {
		return sessionFactory.getCurrentSession().createCriteria(MaterialDirectoryEntity.class)
				.add(Restrictions.eq("materialCategoryId", materialCategoryId))
				.addOrder(Order.asc("sortNo")).addOrder(Order.asc("id")).list();
	}

	/**
	 * Saves a copy of the category (name and alias) and of each of its directories, linked to the
	 * copy; returns the copy with its new id. An unknown id gives null.
	 */
	public MaterialCategory copyMaterialCategory(Integer materialCategoryId) {
		MaterialCategory source = getMaterialCategory(materialCategoryId);
		if (source == null) {
			return null;
		}
		Session session = sessionFactory.getCurrentSession();
		MaterialCategoryEntity copy = new MaterialCategoryEntity();
		copy.setCategoryName(source.getCategoryName());
		copy.setAlias(source.getAlias());
		session.save(copy);
		for (MaterialDirectory directory : listMaterialDirectory(materialCategoryId)) {
			MaterialDirectoryEntity directoryCopy = new MaterialDirectoryEntity();
			directoryCopy.setDirectoryName(directory.getDirectoryName());
			directoryCopy.setSortNo(directory.getSortNo());
			directoryCopy.setMaterialCategoryId(copy.getId());
			session.save(directoryCopy);
		}
		return copy;
	}
}
