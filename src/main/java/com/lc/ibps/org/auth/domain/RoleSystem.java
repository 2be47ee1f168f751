/*
 * Domain object for role-subsystem rows, adding a bulk delete of every row held for one role.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class RoleSystem extends AbstractDomain<String, RoleSystemPo> {

	/**
	 * Cached per instance after the first AppUtil.getBean call.
	 */
	private RoleSystemDao roleSystemDao;

	private RoleSystemDao roleSystemDao() {
		if (roleSystemDao == null) {
			roleSystemDao = AppUtil.getBean(RoleSystemDao.class);
		}
		return roleSystemDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, RoleSystemPo> getInternalDao() {
		return roleSystemDao();
	}

	@Override
	protected IQueryDao<String, RoleSystemPo> getInternalQueryDao() {
		return roleSystemDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.role";
	}

	public void deleteByRoleId(String roleId) {
		// The bare roleId is the parameter for the DELETE on ROLE_ID_ registered in RoleSystemDao,
		// so every subsystem of that role is unlinked at once.
		delete("deleteByRoleId", new String[] {}, roleId);
	}
}
