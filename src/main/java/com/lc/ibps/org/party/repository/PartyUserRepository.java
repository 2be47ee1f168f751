/*
 * Reads single users by id straight from PartyUserDao, fetched with AppUtil.getBean on each call.
 * It has no AbstractRepository base and no domain object.
 */
package com.lc.ibps.org.party.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

@Repository
public class PartyUserRepository {

	public PartyUserPo get(String id) {
		return AppUtil.getBean(PartyUserDao.class).get(id);
	}
}
