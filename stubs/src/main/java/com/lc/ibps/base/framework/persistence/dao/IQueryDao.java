// Stand-in for the platform's read DAO interface.
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface IQueryDao<PK extends Serializable, P> {

	P get(PK id);

	List<P> findByKey(String sqlKey, Object param);

	P getByKey(String sqlKey, Object param);

	List<P> findByColumns(Map<String, Object> columnValues);
}
