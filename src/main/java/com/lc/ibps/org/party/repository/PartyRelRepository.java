/*
 * Repository for party relations, with a lookup of the relation between two parties for one
 * relation kind.
 */
package com.lc.ibps.org.party.repository;

import java.util.Map;

import org.springframework.stereotype.Repository;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

@Repository
public class PartyRelRepository extends AbstractRepository<String, PartyRelPo, PartyRel> {

	public PartyRelPo getByMainIdSubIdBiz(String mainPid, String subPid, PartyRelType biz) {
		// biz is converted with getValue, the same way PartyRelBuilder stores it. Map.of rejects a
		// null mainPid or subPid.
		return getQueryDao().getByKey("getByMainIdSubIdBiz", Map.of("mainPid", mainPid, "subPid", subPid, "biz", biz.getValue()));
	}
}
