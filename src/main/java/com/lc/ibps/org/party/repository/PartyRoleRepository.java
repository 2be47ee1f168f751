/*
 * Repository for roles, with a lookup by role alias.
 */
package com.lc.ibps.org.party.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

@Repository
public class PartyRoleRepository extends AbstractRepository<String, PartyRolePo, PartyRole> {

	public PartyRolePo getRoleByRoleAlias(String roleAlias) {
		// Passes the bare alias to the getRoleByRoleAlias key. That query matches ROLE_ALIAS_, not
		// the alias column.
		return getQueryDao().getByKey("getRoleByRoleAlias", roleAlias);
	}
}
