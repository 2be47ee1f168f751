/*
 * Repository for role-subsystem rows, with a lookup of one row by role id.
 */
package com.lc.ibps.org.auth.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

@Repository
public class RoleSystemRepository extends AbstractRepository<String, RoleSystemPo, RoleSystem> {

	public RoleSystemPo getByRoleId(String roleId) {
		// Passes the bare roleId to the getByRoleId query that RoleSystemDao registers.
		return getQueryDao().getByKey("getByRoleId", roleId);
	}
}
