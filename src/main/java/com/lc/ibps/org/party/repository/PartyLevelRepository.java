/*
 * Repository for level rows, typed to the PartyLevel domain object and adding nothing to
 * AbstractRepository.
 */
package com.lc.ibps.org.party.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

@Repository
public class PartyLevelRepository extends AbstractRepository<String, PartyLevelPo, PartyLevel> {
}
