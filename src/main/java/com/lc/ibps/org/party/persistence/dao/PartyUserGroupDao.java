/*
 * Registers named SQL for user-group rows: a delete by group, a delete of one user-group pair, and
 * a read of that pair.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

@Repository
public class PartyUserGroupDao extends JdbcDao<String, PartyUserGroupPo> {

	public PartyUserGroupDao() {
		sql("deleteByGroupId", "DELETE FROM IBPS_PARTY_USER_GROUP WHERE GROUP_ID_=:groupId");
		sql("deleteByUGId", "DELETE FROM IBPS_PARTY_USER_GROUP WHERE USER_ID_=:userId AND GROUP_ID_=:groupId");
		sql("getByUGId", "SELECT * FROM IBPS_PARTY_USER_GROUP WHERE USER_ID_=:userId AND GROUP_ID_=:groupId");
	}
}
