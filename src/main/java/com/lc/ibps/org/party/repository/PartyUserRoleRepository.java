/*
 * Repository for user-role rows, with a lookup of one assignment.
 */
package com.lc.ibps.org.party.repository;

import java.util.Map;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

@Repository
public class PartyUserRoleRepository extends AbstractRepository<String, PartyUserRolePo, PartyUserRole> {

	public PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId) {
		// Reads the row for one user in one role; Map.of rejects either id being null.
		return getQueryDao().getByKey("getByUserIdAndRoleId", Map.of("userId", userId, "roleId", roleId));
	}
}
