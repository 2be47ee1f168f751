/*
 * Domain object for PartyUniquePo records that looks up its DAOs lazily and uses the "ibps.party"
 * cache name shared by the other party domains; its one extra operation deletes records by
 * account.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Scope("prototype")
public class PartyUnique extends AbstractDomain<String, PartyUniquePo>{
	
	/**
	 * Both DAOs start null and are fetched through AppUtil.getBean by their accessors on first
	 * use.
	 */
	private PartyUniqueDao partyUniqueDao;
	private PartyUniqueQueryDao partyUniqueQueryDao;
	
	private PartyUniqueDao partyUniqueDao(){
		if (partyUniqueDao == null) {
			partyUniqueDao = AppUtil.getBean(PartyUniqueDao.class);
		}
		
		return partyUniqueDao;
	}
	
	private PartyUniqueQueryDao partyUniqueQueryDao(){
		if (partyUniqueQueryDao == null) {
			partyUniqueQueryDao = AppUtil.getBean(PartyUniqueQueryDao.class);
		}
		
		return partyUniqueQueryDao;
	}
	
	@Override
	protected void init(){
		
	}
	
	@Override
	protected IDao<String, PartyUniquePo> getInternalDao() {
		return partyUniqueDao();
	}

	@Override
	protected IQueryDao<String, PartyUniquePo> getInternalQueryDao() {
		return partyUniqueQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * Runs the named "deleteByNolink" delete statement with the current data's account as its
	 * parameter, so setData must be called with a record carrying the account before this.
	 */
	public void deleteByNolink() {
		String account = getData().getAccount();
		delete("deleteByNolink", new String[] {}, account);
		
	}
	
}
