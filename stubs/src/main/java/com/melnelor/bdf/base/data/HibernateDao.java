/* Stand-in for the platform's base framework: the data access object over the Hibernate SessionFactory (criteria, native SQL, named queries, HQL updates). */
package com.melnelor.bdf.base.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.hibernate.Criteria;
import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.engine.spi.EntityKey;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;
import org.hibernate.query.NativeQuery;
import org.hibernate.query.Query;
import org.hibernate.query.QueryParameter;
import org.hibernate.query.internal.NativeQueryImpl;
import org.hibernate.transform.ResultTransformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.LinkedCaseInsensitiveMap;

/**
 * Data access over the one Hibernate SessionFactory (the {@code dbName} arguments and the database an
 * entity class names are not used: there is one database).
 * <ul>
 * <li>Each call joins the caller's Spring transaction; without one it runs in a transaction of its own
 * (PROPAGATION_REQUIRED), so its writes are committed when it returns.</li>
 * <li>Named parameters: a Collection or array value is bound as a parameter list ({@code in (:x)}),
 * any other value as a single value. Only the parameters the statement declares are bound.</li>
 * <li>Native SQL flushes the session first, so it sees the caller's pending writes.</li>
 * <li>Returned lists are new mutable lists. Map rows have case-insensitive keys (the column labels).</li>
 * </ul>
 */
@Component("baseDao")
@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
public class HibernateDao {

	/** One row as a map: column label (case-insensitive) -> value, in column order. */
	private static final ResultTransformer MAP_ROWS = new ResultTransformer() {
		private static final long serialVersionUID = 1L;

		@Override
		public Object transformTuple(Object[] tuple, String[] aliases) {
			Map<String, Object> row = new LinkedCaseInsensitiveMap<Object>(tuple.length);
			for (int i = 0; i < tuple.length; i++) {
				row.put(aliases[i], tuple[i]);
			}
			return row;
		}

		@Override
		public List transformList(List list) {
			return list;
		}
	};

	@Autowired
	private SessionFactory sessionFactory;

	@Autowired
	private PlatformTransactionManager transactionManager;

	private TransactionTemplate transactionTemplate;

	private interface Work<T> {
		T run(Session session);
	}

	@PostConstruct
	void init() {
		transactionTemplate = new TransactionTemplate(transactionManager);
	}

	/** Runs the work in the caller's transaction, or in a transaction of its own when there is none. */
	private <T> T execute(final Work<T> work) {
		if (TransactionSynchronizationManager.isActualTransactionActive()) {
			return work.run(sessionFactory.getCurrentSession());
		}
		return transactionTemplate.execute(status -> work.run(sessionFactory.getCurrentSession()));
	}

	/** The entity with that id, or null (also for a null id). */
	public Object get(final Class<?> entityClass, final Serializable id) {
		if (id == null) {
			return null;
		}
		return execute(session -> session.get(entityClass, id));
	}

	/** All rows of the entity. */
	public List criteria(Class<?> entityClass) {
		return criteria(entityClass, (List<Criterion>) null, null);
	}

	/** The entities matching the criterion (null = all), ordered by the orders in sequence. */
	public List criteria(final Class<?> entityClass, final Criterion criterion, final Order... orders) {
		return execute(session -> {
			Criteria c = session.createCriteria(entityClass);
			if (criterion != null) {
				c.add(criterion);
			}
			addOrders(c, orders);
			return new ArrayList(c.list());
		});
	}

	/** The entities matching all the criterions (null or empty = all). */
	public List criteria(Class<?> entityClass, List<Criterion> criterions) {
		return criteria(entityClass, criterions, null);
	}

	/** The entities matching all the criterions (null or empty = all), ordered by {@code order}. */
	public List criteria(final Class<?> entityClass, final List<Criterion> criterions, final Order order) {
		return execute(session -> {
			Criteria c = session.createCriteria(entityClass);
			if (criterions != null) {
				for (Criterion criterion : criterions) {
					c.add(criterion);
				}
			}
			addOrders(c, order);
			return new ArrayList(c.list());
		});
	}

	private static void addOrders(Criteria c, Order... orders) {
		if (orders != null) {
			for (Order order : orders) {
				if (order != null) {
					c.addOrder(order);
				}
			}
		}
	}

	/**
	 * Inserts a new entity (its generated id is set on it) or updates a stored one; returns the same
	 * instance. A detached entity whose row the session already holds is merged into that instance.
	 */
	public Object save(final Object entity) {
		return execute(session -> {
			Object loaded = loadedCopy(session, entity);
			if (loaded != null) {
				session.merge(entity);
			} else {
				session.saveOrUpdate(entity);
			}
			return entity;
		});
	}

	/** Deletes the entity's row; null does nothing. */
	public void delete(final Object entity) {
		if (entity == null) {
			return;
		}
		execute(session -> {
			Object loaded = loadedCopy(session, entity);
			session.delete(loaded != null ? loaded : entity);
			return null;
		});
	}

	/** The other instance of the same row that the session holds, or null. */
	private static Object loadedCopy(Session session, Object entity) {
		if (session.contains(entity)) {
			return null;
		}
		SessionImplementor si = session.unwrap(SessionImplementor.class);
		EntityPersister persister = si.getEntityPersister(null, entity);
		Serializable id = persister.getIdentifier(entity, si);
		if (id == null) {
			return null;
		}
		EntityKey key = si.generateEntityKey(id, persister);
		return si.getPersistenceContext().getEntity(key);
	}

	/** The maximum of the property among the rows matching the criterion (null = all), or null. */
	public Object max(final Class<?> entityClass, final String propertyName, final Criterion criterion) {
		return execute(session -> {
			Criteria c = session.createCriteria(entityClass).setProjection(Projections.max(propertyName));
			if (criterion != null) {
				c.add(criterion);
			}
			return c.uniqueResult();
		});
	}

	/** Runs an HQL bulk update/delete with named parameters; returns the row count. */
	public int executeHql(Class<?> entityClass, final String hql, final Map<String, ?> args) {
		return execute(session -> {
			Query q = session.createQuery(hql);
			bindNamed(q, args);
			return q.executeUpdate();
		});
	}

	/** Native SQL whose rows map to the entity class. */
	public List sql(Class<?> entityClass, String sql) {
		return sql(entityClass, sql, null);
	}

	/** Native SQL with named parameters whose rows map to the entity class. */
	public List sql(final Class<?> entityClass, final String sql, final Map<String, ?> args) {
		return execute(session -> {
			NativeQuery q = nativeQuery(session, sql).addEntity(entityClass);
			bindNamed(q, args);
			return new ArrayList(q.list());
		});
	}

	/** Native SQL returning scalars: the value for a single-column select, else Object[] per row. */
	public List sql(String dbName, String sql) {
		return sql(dbName, sql, null);
	}

	/** Native SQL with named parameters returning scalars (see {@link #sql(String, String)}). */
	public List sql(String dbName, final String sql, final Map<String, ?> args) {
		return execute(session -> {
			NativeQuery q = nativeQuery(session, sql);
			bindNamed(q, args);
			return new ArrayList(q.list());
		});
	}

	/** Native SQL with named parameters; one case-insensitive map (column label -> value) per row. */
	public List sqlAsMap(String dbName, final String sql, final Map<String, ?> args) {
		return execute(session -> {
			NativeQuery q = nativeQuery(session, sql);
			bindNamed(q, args);
			q.setResultTransformer(MAP_ROWS);
			return new ArrayList(q.list());
		});
	}

	/** The named query with positional parameters (in array order); rows as instances of the class. */
	public List queryByName(final Class<?> entityClass, final String queryName, final Object[] params) {
		return execute(session -> {
			Query q = namedQuery(session, queryName, entityClass);
			bindPositional(q, params);
			return new ArrayList(q.list());
		});
	}

	/** The named query with named parameters; rows as instances of the class. */
	public List queryByName(final Class<?> entityClass, final String queryName, final Map<String, ?> args) {
		return execute(session -> {
			Query q = namedQuery(session, queryName, entityClass);
			bindNamed(q, args);
			return new ArrayList(q.list());
		});
	}

	/** The named query with one named parameter; one case-insensitive map per row. */
	public List queryByNameAsEentityMap(String dbName, String queryName, String paramName, Object paramValue) {
		return queryByNameAsEentityMap(dbName, queryName, Collections.singletonMap(paramName, paramValue));
	}

	/** The named query with named parameters; one case-insensitive map (column alias -> value) per row. */
	public List queryByNameAsEentityMap(String dbName, final String queryName, final Map<String, ?> args) {
		return execute(session -> {
			Query q = namedQuery(session, queryName, null);
			bindNamed(q, args);
			q.setResultTransformer(MAP_ROWS);
			return new ArrayList(q.list());
		});
	}

	private static NativeQuery nativeQuery(Session session, String sql) {
		flushBeforeNative(session);
		return session.createNativeQuery(sql);
	}

	/**
	 * The named query; a native one (hbm {@code <sql-query>}) declaring no result gets {@code entityClass}
	 * (when given) as its result.
	 */
	private static Query namedQuery(Session session, String queryName, Class<?> entityClass) {
		Query q = session.getNamedQuery(queryName);
		if (q instanceof NativeQuery) {
			flushBeforeNative(session);
			if (entityClass != null && (!(q instanceof NativeQueryImpl)
					|| ((NativeQueryImpl) q).getQueryReturns() == null
					|| ((NativeQueryImpl) q).getQueryReturns().isEmpty())) {
				((NativeQuery) q).addEntity(entityClass);
			}
		}
		return q;
	}

	private static void flushBeforeNative(Session session) {
		if (session.getHibernateFlushMode() != FlushMode.MANUAL) {
			session.flush();
		}
	}

	/** Binds each named parameter the statement declares from {@code args}. */
	private static void bindNamed(Query q, Map<String, ?> args) {
		if (args == null) {
			return;
		}
		for (Object name : q.getParameterMetadata().getNamedParameterNames()) {
			String param = (String) name;
			if (args.containsKey(param)) {
				Object value = args.get(param);
				if (value instanceof Collection) {
					q.setParameterList(param, (Collection) value);
				} else if (value instanceof Object[]) {
					q.setParameterList(param, (Object[]) value);
				} else {
					q.setParameter(param, value);
				}
			}
		}
	}

	/** Binds the values to the statement's positional parameters, in order of position. */
	private static void bindPositional(Query q, Object[] params) {
		if (params == null) {
			return;
		}
		List<Integer> positions = new ArrayList<Integer>();
		for (Object p : q.getParameterMetadata().getPositionalParameters()) {
			positions.add(((QueryParameter) p).getPosition());
		}
		Collections.sort(positions);
		for (int i = 0; i < params.length && i < positions.size(); i++) {
			int position = positions.get(i);
			Object value = params[i];
			if (value instanceof Collection) {
				q.setParameterList(position, (Collection) value);
			} else if (value instanceof Object[]) {
				q.setParameterList(position, (Object[]) value);
			} else {
				q.setParameter(position, value);
			}
		}
	}
}
