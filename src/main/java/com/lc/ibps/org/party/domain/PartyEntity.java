/*
 * Domain logic for party records stored through PartyEntityDao and PartyEntityQueryDao, built on
 * AbstractDomain's create and update. Its DAOs and repositories are fetched with AppUtil.getBean
 * on first use and cached in fields of this prototype-scoped instance. create fills in the id and
 * the dotted path before the base class writes the row, and addAttr replaces a party's attribute
 * values as a whole. moveAsc and updateSn reread a row with a locking read, change its sequence
 * number, load it through setData and call update.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：参与者领域业务类。
 * </pre>
 */
@Transactional
@Scope("prototype")
public class PartyEntity extends AbstractDomain<String, PartyEntityPo> {

	/**
	 * Null until the matching accessor below first looks the bean up, so code should go through
	 * the accessor rather than read the field.
	 */
	private PartyEntityDao partyEntityDao;
	private PartyEntityQueryDao partyEntityQueryDao;
	private PartyEntityRepository partyEntityRepository;
	private PartyAttrValueRepository partyAttrValueRepository;

	private PartyEntityDao partyEntityDao() {
		if (partyEntityDao == null) {
			partyEntityDao = AppUtil.getBean(PartyEntityDao.class);
		}
		return partyEntityDao;
	}

	private PartyEntityQueryDao partyEntityQueryDao() {
		if (partyEntityQueryDao == null) {
			partyEntityQueryDao = AppUtil.getBean(PartyEntityQueryDao.class);
		}
		return partyEntityQueryDao;
	}

	private PartyEntityRepository partyEntityRepository() {
		if (partyEntityRepository == null) {
			partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
		}
		return partyEntityRepository;
	}

	private PartyAttrValueRepository partyAttrValueRepository() {
		if (partyAttrValueRepository == null) {
			partyAttrValueRepository = AppUtil.getBean(PartyAttrValueRepository.class);
		}
		return partyAttrValueRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyEntityPo> getInternalDao() {
		return partyEntityDao();
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getInternalQueryDao() {
		return partyEntityQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public String getInternalType() {
		return "PartyEntity";
	}

	@Override
	public void create() {
		PartyEntityPo po = getData();
		// ensureDataIntegrityAtCreate changes and returns the same object that getData holds, so
		// super.create sees the new id and path.
		po = ensureDataIntegrityAtCreate(po);
		super.create();
	}

	
	/**
	 * Every existing value for the party is deleted first, so the list is the complete new set.
	 * Entries with a blank value are skipped and therefore end up removed, and an empty list
	 * clears all of the party's attributes.
	 */
	public void addAttr(String id, List<PartyAttrValueVo> attrValueVoList) {
		// 删除原来的属性
		partyAttrValueRepository().newInstance().deleteByEntityId(id);

		PartyAttrValuePo attrValue = null;
		// 保存新属性
		if (BeanUtils.isNotEmpty(attrValueVoList)) {
			for (PartyAttrValueVo attrValueVo : attrValueVoList) {
				if (StringUtil.isBlank(attrValueVo.getValue())) {
					continue;
				}
				attrValue = new PartyAttrValuePo();
				attrValue.setPartyID(id);
				attrValue.setAttrID(attrValueVo.getAttrId());
				attrValue.setValue(attrValueVo.getValue());

				partyAttrValueRepository().newInstance(attrValue).create();
			}
		}
	}

	/**
	 * 保障创建数据时完整性。
	 * 
	 * <pre>
	 * 1.path逻辑：父节点路径 + id + "."，无父节点时为 id + "."。
	 * 2.id构造：id为空生成ID。
	 * </pre>
	 * 
	 * @param po
	 */
	private PartyEntityPo ensureDataIntegrityAtCreate(PartyEntityPo po) {
		// 1.
		// 获取path。
		String path = "";
		String parentId = po.getParentId();
		// 2.
		// 基于parentId
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			// A parent id that is set and not "0" must resolve to a stored party, otherwise
			// creation stops with OrgException.
			PartyEntityPo parentPo = partyEntityRepository().get(parentId);
			if (BeanUtils.isEmpty(parentPo)) {
				throw new OrgException("父节点参与者不存在或已删除!");
			}
			path = parentPo.getPath();
		}

		// 3.
		// 基于id
		String id = po.getId();
		if (StringUtil.isEmpty(id)) {
			// A caller-supplied id is kept; only an empty one gets a generated id, which the path
			// below then uses.
			id = UniqueIdUtil.getId();
			po.setId(id);
		}
		// For parent path "100.200." and id "300", the path becomes "100.200.300."; a root party
		// with id "300" gets "300.".
		path = path + po.getId() + ".";
		po.setPath(path);

		return po;
	}

	/**
	 * 将参与者的序号置空并更新
	 */
	
	public void moveAsc(String partyOrgId) {
		// 以数据库锁方式读取
		partyEntityRepository().setForUpdate();
		PartyEntityPo partyEntityPo = partyEntityRepository().get(partyOrgId);
		// The lock mode is cleared right after the read, so later reads through the repository do
		// not keep using it.
		partyEntityRepository().removeForUpdate();
		
		// An unknown id is ignored without error, and nothing is updated.
		if(BeanUtils.isEmpty(partyEntityPo))
			return;
		// The sequence number is cleared to null rather than set to a new value.
		partyEntityPo.setSn(null);
		setData(partyEntityPo);
		update();
	}

	public void updateSn(String partyOrgId, int sn) {
		// 以数据库锁方式读取
		partyEntityRepository().setForUpdate();
		PartyEntityPo partyEntityPo = partyEntityRepository().get(partyOrgId);
		partyEntityRepository().removeForUpdate();
		
		if(BeanUtils.isEmpty(partyEntityPo))
			return;
		// The int is widened to the long that the entity stores.
		partyEntityPo.setSn((long)sn);
		setData(partyEntityPo);
		update();
	}

	public void updateTenantId(PartyEntityPo entityData) {
		this.setData(entityData);
		// Runs the named update statement "updateTenantId" with the entity's id. setData comes
		// first so that this domain object holds the same data that is written.
		this.update("updateTenantId", entityData.getId(), entityData);
		
	}
}
