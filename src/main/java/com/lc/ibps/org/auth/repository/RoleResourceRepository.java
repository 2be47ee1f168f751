/*
 * Repository that reads the resource ids granted to one role in one subsystem.
 */
package com.lc.ibps.org.auth.repository;

import java.util.Map;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

@Repository
public class RoleResourceRepository extends AbstractRepository<String, RoleResourcePo, RoleResource> {

	public String[] getResourceIds(String roleId, String systemId) {
		// Rows come from the getResourceIds query and only resId is kept. No rows gives an empty
		// array, and Map.of rejects a null roleId or systemId.
		return getQueryDao().findByKey("getResourceIds", Map.of("roleId", roleId, "systemId", systemId)).stream()
				.map(RoleResourcePo::getResId).toArray(String[]::new);
	}
}
