/*
 * Domain logic for party groups and their user memberships, stored through PartyGroupDao and
 * PartyGroupQueryDao. The cascade methods write the group first, then rebuild its membership rows
 * from the PartyUserGroupPo list in the group's data and drop users that are not found. addUser
 * and removeUser change memberships directly from a comma-separated list of user ids.
 * deleteByIdsCascade clears memberships before it deletes the groups. Collaborators are looked up
 * lazily through AppUtil.getBean and cached on each instance.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：参与者群组领域业务类。
 * </pre>
 */

@Service
@Scope("prototype")
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {

	private PartyGroupDao partyGroupDao;
	private PartyGroupQueryDao partyGroupQueryDao;
	private PartyUserGroupRepository partyUserGroupRepository;
	private PartyGroupRepository partyGroupRepository;
	private PartyUserRepository partyUserRepository;

	private PartyGroupDao partyGroupDao() {
		if (partyGroupDao == null) {
			partyGroupDao = AppUtil.getBean(PartyGroupDao.class);
		}
		return partyGroupDao;
	}

	private PartyGroupQueryDao partyGroupQueryDao() {
		if (partyGroupQueryDao == null) {
			partyGroupQueryDao = AppUtil.getBean(PartyGroupQueryDao.class);
		}
		return partyGroupQueryDao;
	}

	private PartyUserGroupRepository partyUserGroupRepository() {
		if (partyUserGroupRepository == null) {
			partyUserGroupRepository = AppUtil.getBean(PartyUserGroupRepository.class);
		}
		return partyUserGroupRepository;
	}

	private PartyGroupRepository partyGroupRepository() {
		if (partyGroupRepository == null) {
			partyGroupRepository = AppUtil.getBean(PartyGroupRepository.class);
		}
		return partyGroupRepository;
	}

	private PartyUserRepository partyUserRepository() {
		if (partyUserRepository == null) {
			partyUserRepository = AppUtil.getBean(PartyUserRepository.class);
		}
		return partyUserRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return partyGroupQueryDao();
	}

	@Override
	protected IDao<String, PartyGroupPo> getInternalDao() {
		return partyGroupDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.group";
	}

	/**
	 * The group row is written first; updateGroupUsers then uses this.getId() for every membership
	 * row.
	 */
	public void saveCascade() {
		this.save();
		this.updateGroupUsers();
	}

	public void updateCascade() {
		this.update();
		this.updateGroupUsers();
	}

	/**
	 * 更新群组成员信息
	 */
	private void updateGroupUsers() {
		// A single PartyUserGroup instance is reused: it deletes the old rows, then loads each new
		// row through setData before calling create.
		PartyUserGroup partyUserGroup = partyUserGroupRepository().newInstance();
		// This is a full replace, so memberships missing from the list are removed, and an empty
		// list leaves the group with no members.
		partyUserGroup.deleteByGroupId(this.getId());// 保存前先清除
		if (BeanUtils.isNotEmpty(getData().getPartyUserGroupPoList())) {
			for (PartyUserGroupPo partyUserGroupPo : getData().getPartyUserGroupPoList()) {
				if (BeanUtils.isEmpty(partyUserRepository().get(partyUserGroupPo.getUserId()))) {// 用户不存在
					continue;
				}

				// The group id is overwritten, so each row belongs to this group whatever value it
				// held before.
				partyUserGroupPo.setGroupId(this.getId());
				partyUserGroup.setData(partyUserGroupPo);
				partyUserGroup.create();
			}
		}

	}

	public void deleteByIdsCascade(String[] ids) {
		// Membership rows are removed for every id first, and then a single deleteByIds call
		// removes the groups themselves.
		for (String id : ids) {
			PartyUserGroup partyUserGroup = partyUserGroupRepository().newInstance();
			partyUserGroup.deleteByGroupId(id);
		}

		this.deleteByIds(ids);
	}

	public void addUser(String id, String users) {
		PartyGroupPo partyGroupPo = partyGroupRepository().get(id);
		// An unknown group id makes the call a no-op.
		if (BeanUtils.isEmpty(partyGroupPo)) {
			return;
		}
		// Ids are split on commas with no trimming, so "a,b" gives "a" and "b", while "a, b" looks
		// up " b" exactly as given.
		String[] userIds = users.split(",");

		PartyUserGroupPo po = null;
		for (String userId : userIds) {
			// Unknown users are skipped, and so are users already linked to the group, so calling
			// addUser again does not duplicate rows.
			if (BeanUtils.isEmpty(partyUserRepository().get(userId))) {
				continue;
			}
			if (!BeanUtils.isEmpty(partyUserGroupRepository().getByUGId(userId, id))) {
				continue;
			}
			po = new PartyUserGroupPo();
			po.setGroupId(id);
			po.setUserId(userId);
			partyUserGroupRepository().newInstance(po).create();
		}
	}

	public void removeUser(String id, String users) {
		PartyGroupPo partyGroupPo = partyGroupRepository().get(id);
		if (BeanUtils.isEmpty(partyGroupPo)) {
			return;
		}
		String[] userIds = users.split(",");
		// Each listed user-group link is deleted without first checking that the user exists.
		for (String userId : userIds) {
			partyUserGroupRepository().newInstance().deleteByUGId(userId, id);
		}
	}
}
