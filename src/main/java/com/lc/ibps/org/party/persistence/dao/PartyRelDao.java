/*
 * Registers named SQL for relations: a delete of rows whose main or sub party matches, and a
 * lookup that needs main, sub and biz to match together.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

@Repository
public class PartyRelDao extends JdbcDao<String, PartyRelPo> {

	public PartyRelDao() {
		sql("deleteByMainOrSubPid", "DELETE FROM IBPS_PARTY_REL WHERE MAIN_PID_=:mainPid OR SUB_PID_=:subPid");
		sql("getByMainIdSubIdBiz", "SELECT * FROM IBPS_PARTY_REL WHERE MAIN_PID_=:mainPid AND SUB_PID_=:subPid AND BIZ_=:biz");
	}
}
