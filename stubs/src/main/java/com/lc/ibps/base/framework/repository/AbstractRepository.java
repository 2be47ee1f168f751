// Stand-in for the platform's repository base class: reads through the query DAO, makes domain objects.
package com.lc.ibps.base.framework.repository;

import java.io.Serializable;

import org.springframework.core.GenericTypeResolver;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.dao.JdbcDao;

public abstract class AbstractRepository<PK extends Serializable, P, D extends AbstractDomain<PK, P>> {

	@SuppressWarnings("unchecked")
	private final Class<D> domainClass = (Class<D>) GenericTypeResolver.resolveTypeArguments(getClass(), AbstractRepository.class)[2];

	private IQueryDao<PK, P> queryDao;

	public IQueryDao<PK, P> getQueryDao() {
		if (queryDao == null) {
			queryDao = newInstance().getQueryDao();
		}
		return queryDao;
	}

	public P get(PK id) {
		return getQueryDao().get(id);
	}

	public void setForUpdate() {
		JdbcDao.FOR_UPDATE.set(true);
	}

	public void removeForUpdate() {
		JdbcDao.FOR_UPDATE.remove();
	}

	public D newInstance() {
		return AppUtil.getBean(domainClass);
	}

	public D newInstance(P po) {
		D domain = newInstance();
		domain.setData(po);
		return domain;
	}
}
