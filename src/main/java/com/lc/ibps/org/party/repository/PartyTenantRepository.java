/*
 * Repository for tenant rows, typed to the PartyTenant domain object and adding nothing to
 * AbstractRepository.
 */
package com.lc.ibps.org.party.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyTenant;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

@Repository
public class PartyTenantRepository extends AbstractRepository<String, PartyTenantPo, PartyTenant> {
}
