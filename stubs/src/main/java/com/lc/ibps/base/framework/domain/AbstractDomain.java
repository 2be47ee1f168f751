// Stand-in for the platform's domain base class: holds the data po and writes it through the DAO.
package com.lc.ibps.base.framework.domain;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public abstract class AbstractDomain<PK extends Serializable, P> {

	private final Logger logger = LoggerFactory.getLogger(getClass());
	private P data;
	private boolean initialized;

	protected abstract void init();

	protected abstract IDao<PK, P> getInternalDao();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	public abstract String getInternalCacheName();

	public String getInternalType() {
		return getClass().getSimpleName();
	}

	public P getData() {
		return data;
	}

	public void setData(P data) {
		this.data = data;
	}

	protected Logger getLogger() {
		return logger;
	}

	private BeanWrapper wrapper() {
		return PropertyAccessorFactory.forBeanPropertyAccess(data);
	}

	@SuppressWarnings("unchecked")
	public PK getId() {
		return (PK) wrapper().getPropertyValue("id");
	}

	/** init() 在首次使用 DAO 前执行一次 */
	public IDao<PK, P> getDao() {
		if (!initialized) {
			initialized = true;
			init();
		}
		return getInternalDao();
	}

	public IQueryDao<PK, P> getQueryDao() {
		return getInternalQueryDao();
	}

	public void create() {
		if (BeanUtils.isEmpty(getId())) {
			wrapper().setPropertyValue("id", UniqueIdUtil.getId());
		}
		getDao().create(data);
	}

	public void update() {
		updateInternal();
	}

	protected void updateInternal() {
		getDao().update(data);
	}

	public void save() {
		if (BeanUtils.isEmpty(getId())) {
			create();
		} else {
			update();
		}
	}

	public void delete(PK id) {
		deleteInternal(id);
	}

	public void deleteByIds(PK[] ids) {
		for (PK id : ids) {
			deleteInternal(id);
		}
	}

	protected void deleteInternal(PK id) {
		getDao().delete(id);
	}

	public void update(String sqlKey, PK id, Object param) {
		getDao().updateByKey(sqlKey, param);
	}

	public void delete(String sqlKey, PK[] ids, Object param) {
		getDao().updateByKey(sqlKey, param);
	}
}
