/*
 * Registers one named DELETE that clears every attribute value row of the party given as :partyId.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

@Repository
public class PartyAttrValueDao extends JdbcDao<String, PartyAttrValuePo> {

	public PartyAttrValueDao() {
		sql("deleteByEntityId", "DELETE FROM IBPS_PARTY_ATTR_VALUE WHERE PARTY_ID_=:partyId");
	}
}
