/*
 * Repository for party entities, with a lookup by path prefix and type.
 */
package com.lc.ibps.org.party.repository;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

@Repository
public class PartyEntityRepository extends AbstractRepository<String, PartyEntityPo, PartyEntity> {

	/** 路径以 path 开头、类型为 partyType 的参与者 */
	public List<PartyEntityPo> findByPathPartyType(String path, String partyType) {
		// A % is appended so that LIKE matches a prefix. Path a/b with type org becomes a/b%,
		// which matches a/b/c and also a/bc.
		return getQueryDao().findByKey("findByPathPartyType", Map.of("path", path + "%", "partyType", partyType));
	}
}
