/*
 * Checks party groups and their membership rows in IBPS_PARTY_USER_GROUP. Cascade save and cascade
 * update keep only members whose user exists, and update replaces the member list; addUser,
 * removeUser and deleteByIdsCascade keep the table in step with the group. Users come from
 * ContextTest's users helper.
 */
package com.lc.ibps.org.party.domain;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import com.lc.ibps.org.ContextTest;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

public class PartyGroupTest extends ContextTest {

	private PartyGroupRepository repository = context.getBean(PartyGroupRepository.class);

	private List<String> members(String groupId) {
		// Sorted by user id so results can be compared with fixed lists.
		return jdbc.queryForList("SELECT USER_ID_ FROM IBPS_PARTY_USER_GROUP WHERE GROUP_ID_=? ORDER BY USER_ID_", String.class, groupId);
	}

	private PartyUserGroupPo member(String userId) {
		PartyUserGroupPo po = new PartyUserGroupPo();
		po.setUserId(userId);
		return po;
	}

	@Test
	public void saveAndUpdateCascadeWriteMembers() {
		users("g1", "g2");
		PartyGroupPo po = new PartyGroupPo();
		// ghost is never created as a user, so the cascade save must drop it and keep only g1.
		po.setPartyUserGroupPoList(List.of(member("g1"), member("ghost")));
		repository.newInstance(po).saveCascade();
		assertEquals(List.of("g1"), members(po.getId()));

		po.setName("组");
		// updateCascade must replace the member list, so g1 goes and only g2 remains.
		po.setPartyUserGroupPoList(List.of(member("g2")));
		repository.newInstance(po).updateCascade();
		assertEquals("组", repository.get(po.getId()).getName());
		assertEquals(List.of("g2"), members(po.getId()));
	}

	@Test
	public void addAndRemoveUsersThenDeleteCascade() {
		users("a1", "a2");
		PartyGroup group = repository.newInstance(new PartyGroupPo());
		group.save();
		String id = group.getId();
		// User ids arrive as one comma-separated string; ghost has no user row and is skipped.
		group.addUser(id, "a1,a2,ghost");
		// Adding a1 again must not create a second membership.
		group.addUser(id, "a1");
		// A group id with no stored group must get no members, as the assertion below checks.
		group.addUser("noGroup", "a1");
		assertEquals(List.of("a1", "a2"), members(id));
		assertEquals(List.of(), members("noGroup"));

		group.removeUser(id, "a1");
		assertEquals(List.of("a2"), members(id));

		// Cascade delete must remove the group row and all its memberships.
		group.deleteByIdsCascade(new String[] { id });
		assertNull(repository.get(id));
		assertEquals(List.of(), members(id));
	}
}
