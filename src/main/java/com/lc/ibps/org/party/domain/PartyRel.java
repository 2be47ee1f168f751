/*
 * Domain object for party relation rows, with a delete of every relation that touches given
 * parties.
 */
package com.lc.ibps.org.party.domain;

import java.util.Map;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyRel extends AbstractDomain<String, PartyRelPo> {

	/**
	 * Fetched lazily via AppUtil.getBean and cached per instance.
	 */
	private PartyRelDao partyRelDao;

	private PartyRelDao partyRelDao() {
		if (partyRelDao == null) {
			partyRelDao = AppUtil.getBean(PartyRelDao.class);
		}
		return partyRelDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyRelPo> getInternalDao() {
		return partyRelDao();
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getInternalQueryDao() {
		return partyRelDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/** 删除主参与者为 mainPid 或从参与者为 subPid 的所有关系 */
	public void deleteByMainOrSubPid(String mainPid, String subPid) {
		// The DELETE in PartyRelDao joins its two tests with OR. With mainPid p1 and subPid p2 it
		// removes rows whose main is p1 plus rows whose sub is p2. Map.of rejects a null id, so
		// both ids must be given.
		delete("deleteByMainOrSubPid", new String[] {}, Map.of("mainPid", mainPid, "subPid", subPid));
	}
}
