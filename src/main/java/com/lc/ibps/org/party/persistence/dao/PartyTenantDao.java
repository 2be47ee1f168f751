/*
 * Registers a named UPDATE that sets INITIALIZED_ to true on the tenant row whose ID_ is :id.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;

@Repository
public class PartyTenantDao extends JdbcDao<String, PartyTenantPo> {

	public PartyTenantDao() {
		sql("initialized", "UPDATE IBPS_PARTY_TENANT SET INITIALIZED_=TRUE WHERE ID_=:id");
	}
}
