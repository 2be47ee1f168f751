/*
 * Registers a named UPDATE that sets TENANT_ID_ on the party entity row whose ID_ is :id.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

@Repository
public class PartyEntityDao extends JdbcDao<String, PartyEntityPo> {

	public PartyEntityDao() {
		sql("updateTenantId", "UPDATE IBPS_PARTY_ENTITY SET TENANT_ID_=:tenantId WHERE ID_=:id");
	}
}
