/*
 * Repository for party attribute values that uses only what AbstractRepository provides, typed to
 * the PartyAttrValue domain object.
 */
package com.lc.ibps.org.party.repository;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

@Repository
public class PartyAttrValueRepository extends AbstractRepository<String, PartyAttrValuePo, PartyAttrValue> {
}
