/*
 * Registers the named SQL for role-resource rows. Both statements match the rows of one role
 * within one subsystem by :roleId and :systemId.
 */
package com.lc.ibps.org.auth.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

@Repository
public class RoleResourceDao extends JdbcDao<String, RoleResourcePo> {

	public RoleResourceDao() {
		sql("deleteByRoleIdSystemId", "DELETE FROM IBPS_ROLE_RESOURCE WHERE ROLE_ID_=:roleId AND SYSTEM_ID_=:systemId");
		sql("getResourceIds", "SELECT * FROM IBPS_ROLE_RESOURCE WHERE ROLE_ID_=:roleId AND SYSTEM_ID_=:systemId");
	}
}
