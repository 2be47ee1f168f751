/*
 * Domain object for user-role assignment rows, with a delete of one user's assignment to one role.
 */
package com.lc.ibps.org.party.domain;

import java.util.Map;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyUserRole extends AbstractDomain<String, PartyUserRolePo> {

	/**
	 * Fetched lazily via AppUtil.getBean and cached per instance.
	 */
	private PartyUserRoleDao partyUserRoleDao;

	private PartyUserRoleDao partyUserRoleDao() {
		if (partyUserRoleDao == null) {
			partyUserRoleDao = AppUtil.getBean(PartyUserRoleDao.class);
		}
		return partyUserRoleDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyUserRolePo> getInternalDao() {
		return partyUserRoleDao();
	}

	@Override
	protected IQueryDao<String, PartyUserRolePo> getInternalQueryDao() {
		return partyUserRoleDao();
	}

	@Override
	public String getInternalCacheName() {
		// Uses the ibps.party cache name, not the ibps.role name used by the auth domain objects.
		return "ibps.party";
	}

	public void deleteByURID(String userId, String roleId) {
		// Both ids go into a Map.of, so neither may be null. The DELETE in PartyUserRoleDao needs
		// both USER_ID_ and ROLE_ID_ to match.
		delete("deleteByURID", new String[] {}, Map.of("userId", userId, "roleId", roleId));
	}
}
