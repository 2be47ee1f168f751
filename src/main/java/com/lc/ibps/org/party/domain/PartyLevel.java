/*
 * Domain logic for party levels, stored through PartyLevelDao and PartyLevelQueryDao under the
 * cache name "ibps.level". Its init adds a uniqueness check on the type and level columns to the
 * base DAO's unique property validator. The validator is given PartyLevelRepository to look up
 * existing rows.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;
import com.lc.ibps.org.party.repository.PartyLevelRepository;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre> 
 * 描述：参与者级别管理领域业务类。
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyLevel extends AbstractDomain<String,PartyLevelPo> {

	/**
	 * Filled on the first call of the accessor below through AppUtil.getBean, so code should use
	 * the accessor rather than this field.
	 */
	private PartyLevelDao partyLevelDao;
	private PartyLevelQueryDao partyLevelQueryDao;
	private PartyLevelRepository partyLevelRepository;

	private PartyLevelDao partyLevelDao(){
		if(partyLevelDao==null){
			partyLevelDao=AppUtil.getBean(PartyLevelDao.class);
		}
		return partyLevelDao;
	}

	private PartyLevelQueryDao partyLevelQueryDao(){
		if(partyLevelQueryDao==null){
			partyLevelQueryDao=AppUtil.getBean(PartyLevelQueryDao.class);
		}
		return partyLevelQueryDao;
	}

	private PartyLevelRepository partyLevelRepository(){
		if(partyLevelRepository==null){
			partyLevelRepository=AppUtil.getBean(PartyLevelRepository.class);
		}
		return partyLevelRepository;
	}

	@Override
	protected void init() {
		// 鉴别属性验证。
		Column c1 = new DefaultColumn("type", "type_", "参与者类型");
		Column c2 = new DefaultColumn("level", "level_", "等级值");
		// Type and level are passed together in one UniquePropertyValidation bound to this class,
		// rather than as two separate checks.
		UniquePropertyValidation validation = new UniquePropertyValidation(this.getClass(), new Column[]{c1, c2});
		// The validator from getDao() receives both the rule and the repository it queries for
		// existing levels, so both setters are needed before a save can be checked.
		getDao().uniquePropertyValidator().setValidation(validation);
		getDao().uniquePropertyValidator().setRepository(partyLevelRepository());
	}

	@Override
	protected IDao<String,PartyLevelPo> getInternalDao() {
		return partyLevelDao();
	}

	@Override
	protected IQueryDao<String,PartyLevelPo> getInternalQueryDao() {
		return partyLevelQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.level";
	}

}
