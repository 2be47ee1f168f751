/*
 * Registers a named query for party entities whose PATH_ matches a LIKE pattern and whose
 * PARTY_TYPE_ equals :partyType.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

@Repository
public class PartyEntityQueryDao extends JdbcDao<String, PartyEntityPo> {

	public PartyEntityQueryDao() {
		sql("findByPathPartyType", "SELECT * FROM IBPS_PARTY_ENTITY WHERE PATH_ LIKE :path AND PARTY_TYPE_=:partyType");
	}
}
