/*
 * Copies a role row into a new party entity row. Id, name, alias, parent, path and party type
 * carry over, sn and tenantId stay null, and roleAlias and subSystemId are dropped.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

public class PartyEntityBuilder {

	public static PartyEntityPo buildPartyEntity(PartyRolePo rolePo) {
		PartyEntityPo entity = new PartyEntityPo();
		entity.setId(rolePo.getId());
		entity.setName(rolePo.getName());
		entity.setAlias(rolePo.getAlias());
		entity.setParentId(rolePo.getParentId());
		entity.setPath(rolePo.getPath());
		entity.setPartyType(rolePo.getPartyType());
		return entity;
	}
}
