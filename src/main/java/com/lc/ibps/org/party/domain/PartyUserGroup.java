/*
 * Domain object for user-group membership rows, with deletes by group and by one user-group pair.
 */
package com.lc.ibps.org.party.domain;

import java.util.Map;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyUserGroup extends AbstractDomain<String, PartyUserGroupPo> {

	/**
	 * Fetched lazily via AppUtil.getBean and cached per instance.
	 */
	private PartyUserGroupDao partyUserGroupDao;

	private PartyUserGroupDao partyUserGroupDao() {
		if (partyUserGroupDao == null) {
			partyUserGroupDao = AppUtil.getBean(PartyUserGroupDao.class);
		}
		return partyUserGroupDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyUserGroupPo> getInternalDao() {
		return partyUserGroupDao();
	}

	@Override
	protected IQueryDao<String, PartyUserGroupPo> getInternalQueryDao() {
		return partyUserGroupDao();
	}

	@Override
	public String getInternalCacheName() {
		// Uses ibps.group, whereas the other party domain objects here use ibps.party.
		return "ibps.group";
	}

	public void deleteByGroupId(String groupId) {
		// Removes every membership of the group, whatever the user.
		delete("deleteByGroupId", new String[] {}, groupId);
	}

	public void deleteByUGId(String userId, String groupId) {
		// Removes only the row that matches both ids; Map.of rejects either id being null.
		delete("deleteByUGId", new String[] {}, Map.of("userId", userId, "groupId", groupId));
	}
}
