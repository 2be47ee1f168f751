/*
 * Exercises roles end to end. Create stores the role and a party entity with the same name, alias
 * and path, plus a role-system row, except that subsystem "0" gets none; update renames both and
 * replaces that row. Delete removes the role's API grants, relations, attribute values and entity,
 * and user links are kept in two tables. copy duplicates a role with its resources and grants
 * under a new alias. The create helper writes a role, grant seeds an API grant, and systems reads
 * the role-system rows.
 */
package com.lc.ibps.org.party.domain;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import com.lc.ibps.org.ContextTest;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

public class PartyRoleTest extends ContextTest {

	private PartyRoleRepository repository = context.getBean(PartyRoleRepository.class);
	private PartyEntityRepository entities = context.getBean(PartyEntityRepository.class);

	/**
	 * The name is "角色" plus the alias, so entity name checks follow from the alias; the po is
	 * returned after create, which is expected to have written the generated id into it.
	 */
	private PartyRolePo create(String alias, String parentId, String subSystemId) {
		PartyRolePo po = new PartyRolePo();
		po.setName("角色" + alias);
		po.setRoleAlias(alias);
		po.setParentId(parentId);
		po.setSubSystemId(subSystemId);
		repository.newInstance(po).create();
		return po;
	}

	private List<String> systems(String roleId) {
		return rows("SELECT SYSTEM_ID_ FROM IBPS_ROLE_SYSTEM WHERE ROLE_ID_=?", roleId);
	}

	/**
	 * Seeds one API grant of type role keyed by the alias, so delete and copy can be checked
	 * against IBPS_AUTH_API_GRANT.
	 */
	private void grant(String alias) {
		jdbc.update("INSERT INTO IBPS_AUTH_API_GRANT (GRANT_TYPE_, GRANT_KEY_, API_) VALUES ('role', ?, '/api')", alias);
	}

	@Test
	public void createStoresEntityAndRoleSystem() {
		// Subsystem "0" is expected to give no role-system row, which the last assertion checks.
		PartyRolePo parent = create("p", "0", "0");
		PartyRolePo child = create("c", parent.getId(), "s1");
		PartyRolePo stored = repository.get(child.getId());
		assertEquals("role", stored.getPartyType());
		// The child's path is the parent id, then the child id, each followed by a dot: for ids
		// 100 and 101, "100.101.".
		assertEquals(parent.getId() + "." + child.getId() + ".", stored.getPath());
		PartyEntityPo entity = entities.get(child.getId());
		assertEquals(List.of("角色c", "c", stored.getPath()), List.of(entity.getName(), entity.getAlias(), entity.getPath()));
		assertEquals(List.of("s1"), systems(child.getId()));
		assertEquals(List.of(), systems(parent.getId()));
	}

	@Test
	public void updateRenamesEntityAndReplacesRoleSystem() {
		PartyRolePo po = create("u", "0", "s1");
		po.setName("新名");
		// Changing the subsystem from s1 to s2 must replace the role-system row, not add a second
		// one.
		po.setSubSystemId("s2");
		repository.newInstance(po).update();
		assertEquals("新名", repository.get(po.getId()).getName());
		assertEquals("新名", entities.get(po.getId()).getName());
		assertEquals(List.of("s2"), systems(po.getId()));
	}

	@Test
	public void deleteRemovesGrantsRelationsAttributesAndEntity() {
		users("d1");
		String id = create("del", "0", "0").getId();
		// Links user d1 so the role has a relation row for the delete to remove.
		repository.newInstance().addUser(new String[] { "d1" }, id);
		PartyAttrValueVo attr = new PartyAttrValueVo();
		// No attribute id is set; only the party id matters for the delete check.
		attr.setValue("v");
		entities.newInstance().addAttr(id, List.of(attr));
		grant("del");
		repository.newInstance().deleteByIds(new String[] { id });
		assertNull(repository.get(id));
		assertNull(entities.get(id));
		// The union must be empty: no grant keyed by alias del, no relation with the role as main
		// party, and no attribute value for it.
		assertEquals(List.of(), rows("SELECT ID_ FROM IBPS_AUTH_API_GRANT WHERE GRANT_KEY_='del' UNION SELECT ID_ FROM IBPS_PARTY_REL"
				+ " WHERE MAIN_PID_=?1 UNION SELECT ID_ FROM IBPS_PARTY_ATTR_VALUE WHERE PARTY_ID_=?1", id));
	}

	@Test
	public void addAndRemoveUsersTouchOnlyThatRole() {
		users("r1", "r2");
		String id = create("ur", "0", "0").getId();
		String other = create("other", "0", "0").getId();
		PartyRole role = repository.newInstance();
		// r1 is passed twice, yet only one link per user is expected in IBPS_PARTY_USER_ROLE and
		// in IBPS_PARTY_REL.
		role.addUser(new String[] { "r1", "r2", "r1" }, id);
		// The same user on a second role shows that removal must not reach other roles.
		role.addUser(new String[] { "r1" }, other);
		String users = "SELECT USER_ID_ FROM IBPS_PARTY_USER_ROLE WHERE ROLE_ID_=? ORDER BY 1";
		String related = "SELECT SUB_PID_ FROM IBPS_PARTY_REL WHERE MAIN_PID_=? AND BIZ_='userRole' ORDER BY 1";
		assertEquals(List.of("r1", "r2"), rows(users, id));
		assertEquals(List.of("r1", "r2"), rows(related, id));

		// r1 must leave both tables for this role only; its relation to the other role stays.
		role.removeUser(id, new String[] { "r1" });
		assertEquals(List.of("r2"), rows(users, id));
		assertEquals(List.of("r2"), rows(related, id));
		assertEquals(List.of("r1"), rows(related, other));
	}

	@Test
	public void copyTakesResourcesAndGrantsAndRefusesTakenAlias() {
		PartyRolePo old = create("old", "0", "s1");
		RoleResourceRepository resources = context.getBean(RoleResourceRepository.class);
		RoleResourcePo res = new RoleResourcePo();
		res.setRoleId(old.getId());
		res.setSystemId("s1");
		// Each call uses the po's current role and system, so the two calls give the old role
		// resource m1 in s1 and a1 in app.
		resources.newInstance(res).updateRoleRes(new String[] { "m1" });
		res.setSystemId("app");
		resources.newInstance(res).updateRoleRes(new String[] { "a1" });
		grant("old");

		// The copy is found by its new alias and must have its own id, its own entity alias, the
		// source's subsystem, the source's resources per system, and the API grants re-keyed to
		// "new".
		repository.newInstance().copy(old.getId(), "new");
		String id = repository.getRoleByRoleAlias("new").getId();
		assertNotEquals(old.getId(), id);
		assertEquals("new", entities.get(id).getAlias());
		assertEquals(List.of("s1"), systems(id));
		assertArrayEquals(new String[] { "m1" }, resources.getResourceIds(id, "s1"));
		assertArrayEquals(new String[] { "a1" }, resources.getResourceIds(id, "app"));
		assertEquals(List.of("/api"), rows("SELECT API_ FROM IBPS_AUTH_API_GRANT WHERE GRANT_KEY_='new'"));

		// Alias old is already taken, so copy must throw and leave exactly one role with that
		// alias; the count comes back as the string "1".
		assertThrows(RuntimeException.class, () -> repository.newInstance().copy(old.getId(), "old"));
		assertEquals(List.of("1"), rows("SELECT COUNT(*) FROM IBPS_PARTY_ROLE WHERE ROLE_ALIAS_='old'"));
	}
}
