/*
 * Registers a named query that reads role rows whose ROLE_ALIAS_ equals :roleAlias.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

@Repository
public class PartyRoleQueryDao extends JdbcDao<String, PartyRolePo> {

	public PartyRoleQueryDao() {
		sql("getRoleByRoleAlias", "SELECT * FROM IBPS_PARTY_ROLE WHERE ROLE_ALIAS_=:roleAlias");
	}
}
