/*
 * Registers the named UPDATE that PartyOrg.updateTenantId uses, setting TENANT_ID_ of the org row
 * whose ID_ is :id.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

@Repository
public class PartyOrgDao extends JdbcDao<String, PartyOrgPo> {

	public PartyOrgDao() {
		sql("updateTenantId", "UPDATE IBPS_PARTY_ORG SET TENANT_ID_=:tenantId WHERE ID_=:id");
	}
}
