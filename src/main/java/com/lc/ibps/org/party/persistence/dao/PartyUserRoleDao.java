/*
 * Registers named SQL for user-role rows: a delete and a read, both matching one user and one role
 * together.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

@Repository
public class PartyUserRoleDao extends JdbcDao<String, PartyUserRolePo> {

	public PartyUserRoleDao() {
		sql("deleteByURID", "DELETE FROM IBPS_PARTY_USER_ROLE WHERE USER_ID_=:userId AND ROLE_ID_=:roleId");
		sql("getByUserIdAndRoleId", "SELECT * FROM IBPS_PARTY_USER_ROLE WHERE USER_ID_=:userId AND ROLE_ID_=:roleId");
	}
}
