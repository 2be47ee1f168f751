/*
 * Domain object for party attribute values, with a delete of every value that belongs to one
 * party.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyAttrValue extends AbstractDomain<String, PartyAttrValuePo> {

	/**
	 * Fetched lazily through AppUtil.getBean and kept per instance; both DAO accessors return it.
	 */
	private PartyAttrValueDao partyAttrValueDao;

	private PartyAttrValueDao partyAttrValueDao() {
		if (partyAttrValueDao == null) {
			partyAttrValueDao = AppUtil.getBean(PartyAttrValueDao.class);
		}
		return partyAttrValueDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyAttrValuePo> getInternalDao() {
		return partyAttrValueDao();
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getInternalQueryDao() {
		return partyAttrValueDao();
	}

	@Override
	public String getInternalCacheName() {
		// Shares the ibps.party cache name with PartyOrg, PartyRel and PartyUserRole.
		return "ibps.party";
	}

	public void deleteByEntityId(String partyId) {
		// The bare partyId is the parameter for the DELETE registered by PartyAttrValueDao, which
		// removes all attribute values of that party.
		delete("deleteByEntityId", new String[] {}, partyId);
	}
}
