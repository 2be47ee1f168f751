/*
 * Domain object for role-resource rows that can replace the resources of one role in one subsystem
 * with a given set.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class RoleResource extends AbstractDomain<String, RoleResourcePo> {

	/**
	 * Fetched lazily from AppUtil.getBean on first use and kept for the life of this prototype
	 * instance; both DAO accessors return it.
	 */
	private RoleResourceDao roleResourceDao;

	private RoleResourceDao roleResourceDao() {
		if (roleResourceDao == null) {
			roleResourceDao = AppUtil.getBean(RoleResourceDao.class);
		}
		return roleResourceDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, RoleResourcePo> getInternalDao() {
		return roleResourceDao();
	}

	@Override
	protected IQueryDao<String, RoleResourcePo> getInternalQueryDao() {
		return roleResourceDao();
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as RoleSystem.
		return "ibps.role";
	}

	/** 用 resIds 替换数据中角色、子系统的资源，写入新的行对象，不改动数据本身 */
	public void updateRoleRes(String[] resIds) {
		// Only roleId and systemId of the held data are used; its id and resId are ignored, and
		// the data must be set before this call.
		RoleResourcePo po = getData();
		// Must run before the inserts. The key is the DELETE that RoleResourceDao registers on
		// ROLE_ID_ and SYSTEM_ID_, and po is passed as its parameter source.
		delete("deleteByRoleIdSystemId", new String[] {}, po);
		// Example: role r1, system s1 and resIds {a, b} give rows (r1, s1, a) and (r1, s1, b). An
		// empty array leaves the pair with no rows, and a repeated id is inserted twice.
		for (String resId : resIds) {
			RoleResourcePo res = new RoleResourcePo();
			res.setId(UniqueIdUtil.getId());
			res.setRoleId(po.getRoleId());
			res.setSystemId(po.getSystemId());
			res.setResId(resId);
			getDao().create(res);
		}
	}
}
