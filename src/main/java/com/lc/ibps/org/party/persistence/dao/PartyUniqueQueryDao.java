/*
 * Query DAO for unique-account rows, with nothing added to the JdbcDao base.
 */
package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.JdbcDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

@Repository
public class PartyUniqueQueryDao extends JdbcDao<String, PartyUniquePo> {
}
