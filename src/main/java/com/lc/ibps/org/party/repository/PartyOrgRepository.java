/*
 * Repository for org rows, typed to the PartyOrg domain object and adding nothing to
 * AbstractRepository.
 */
package com.lc.ibps.org.party.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

@Repository
public class PartyOrgRepository extends AbstractRepository<String, PartyOrgPo, PartyOrg> {
}
