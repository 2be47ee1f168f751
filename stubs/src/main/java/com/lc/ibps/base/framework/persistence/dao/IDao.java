// Stand-in for the platform's write DAO interface.
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;

import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidator;

public interface IDao<PK extends Serializable, P> {

	void create(P po);

	void update(P po);

	void delete(PK id);

	void updateByKey(String sqlKey, Object param);

	UniquePropertyValidator uniquePropertyValidator();
}
