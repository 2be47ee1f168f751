/*
 * Domain object for organisation rows, adding an update that writes only the tenant id of one org.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {

	/**
	 * Fetched lazily via AppUtil.getBean and cached per instance.
	 */
	private PartyOrgDao partyOrgDao;

	private PartyOrgDao partyOrgDao() {
		if (partyOrgDao == null) {
			partyOrgDao = AppUtil.getBean(PartyOrgDao.class);
		}
		return partyOrgDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyOrgPo> getInternalDao() {
		return partyOrgDao();
	}

	@Override
	protected IQueryDao<String, PartyOrgPo> getInternalQueryDao() {
		return partyOrgDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	public void updateTenantId(PartyOrgPo orgData) {
		// The given row becomes this object's data before the update runs.
		this.setData(orgData);
		// Uses the updateTenantId statement of PartyOrgDao. It sets TENANT_ID_ from the row's
		// tenantId where ID_ equals its id, so name is not written.
		this.update("updateTenantId", orgData.getId(), orgData);
	}
}
