/*
 * Registers one named DELETE for unique-account rows that no user row still references.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

@Repository
public class PartyUniqueDao extends JdbcDao<String, PartyUniquePo> {

	public PartyUniqueDao() {
		// Example: while a user row has account zhang, the zhang row stays; once no user row has
		// it, the row is deleted.
		sql("deleteByNolink", "DELETE FROM IBPS_PARTY_UNIQUE WHERE ACCOUNT_=:account AND NOT EXISTS (SELECT 1 FROM IBPS_PARTY_USER WHERE ACCOUNT_=:account)");
	}
}
