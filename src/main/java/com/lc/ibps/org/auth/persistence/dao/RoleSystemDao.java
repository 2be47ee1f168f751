/*
 * Registers named SQL for role-subsystem rows keyed by :roleId: one deletes all of a role's rows,
 * and the other reads them.
 */
package com.lc.ibps.org.auth.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

@Repository
public class RoleSystemDao extends JdbcDao<String, RoleSystemPo> {

	public RoleSystemDao() {
		sql("deleteByRoleId", "DELETE FROM IBPS_ROLE_SYSTEM WHERE ROLE_ID_=:roleId");
		sql("getByRoleId", "SELECT * FROM IBPS_ROLE_SYSTEM WHERE ROLE_ID_=:roleId");
	}
}
