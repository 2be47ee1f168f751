/*
 * Repository for user-group rows, with a lookup of one membership.
 */
package com.lc.ibps.org.party.repository;

import java.util.Map;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

@Repository
public class PartyUserGroupRepository extends AbstractRepository<String, PartyUserGroupPo, PartyUserGroup> {

	public PartyUserGroupPo getByUGId(String userId, String groupId) {
		// Reads the row for one user in one group; Map.of rejects either id being null.
		return getQueryDao().getByKey("getByUGId", Map.of("userId", userId, "groupId", groupId));
	}
}
