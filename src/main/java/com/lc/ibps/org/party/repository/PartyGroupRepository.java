/*
 * Repository for group rows, typed to the PartyGroup domain object and adding nothing to
 * AbstractRepository.
 */
package com.lc.ibps.org.party.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

@Repository
public class PartyGroupRepository extends AbstractRepository<String, PartyGroupPo, PartyGroup> {
}
