/*
 * Runs party entities through their repository against the database that ContextTest provides,
 * then checks what was stored. It covers the dotted path built from the parent on create, and that
 * a create under an unknown parent throws OrgException and writes nothing. It also covers how
 * attribute values are replaced per party with blank values dropped, how updateSn and moveAsc set
 * and clear the sort number, and the tenant update. Each test builds its po with the entity helper
 * and reads results back through repository.get or the jdbc helper.
 */
package com.lc.ibps.org.party.domain;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.org.ContextTest;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

public class PartyEntityTest extends ContextTest {

	private PartyEntityRepository repository = context.getBean(PartyEntityRepository.class);

	private PartyEntityPo entity(String id, String parentId) {
		PartyEntityPo po = new PartyEntityPo();
		po.setId(id);
		po.setParentId(parentId);
		return po;
	}

	@Test
	public void createBuildsPathFromParent() {
		// No id is set, so create must assign a digit-only id; with parent "0" the path is that id
		// plus a dot, e.g. "123.", and the child c9 below it gets "123.c9.".
		PartyEntityPo root = entity(null, "0");
		repository.newInstance(root).create();
		assertTrue(root.getId().matches("\\d+"));
		assertEquals(root.getId() + ".", repository.get(root.getId()).getPath());

		repository.newInstance(entity("c9", root.getId())).create();
		assertEquals(root.getId() + ".c9.", repository.get("c9").getPath());
	}

	@Test
	public void createWithUnknownParentStoresNothing() {
		// Parent "missing" has no stored entity, so create must throw, and the lookup after it
		// shows nothing was written before the throw.
		assertThrows(OrgException.class, () -> repository.newInstance(entity("orphan", "missing")).create());
		assertNull(repository.get("orphan"));
	}

	@Test
	public void addAttrReplacesValuesAndSkipsBlank() {
		PartyAttrValueVo a = new PartyAttrValueVo();
		a.setAttrId("a");
		a.setValue("1");
		PartyAttrValueVo b = new PartyAttrValueVo();
		b.setAttrId("b");
		// A value that is only a space counts as blank, so attribute b must not be stored.
		b.setValue(" ");
		PartyEntity entity = repository.newInstance();
		entity.addAttr("p1", List.of(a));
		// The same vo is changed and passed again; the second addAttr must replace p1's earlier
		// row rather than add to it, leaving the single row a=2.
		a.setValue("2");
		entity.addAttr("p1", List.of(a, b));
		assertEquals(List.of(Map.of("ATTR_ID_", "a", "VALUE_", "2")),
				jdbc.queryForList("SELECT ATTR_ID_, VALUE_ FROM IBPS_PARTY_ATTR_VALUE WHERE PARTY_ID_='p1'"));
	}

	@Test
	public void updateSnAndMoveAsc() {
		// An empty parent id is accepted here; the test only needs a stored row to renumber.
		repository.newInstance(entity("sn1", "")).create();
		repository.newInstance().updateSn("sn1", 7);
		assertEquals(Long.valueOf(7), repository.get("sn1").getSn());
		// moveAsc is expected to clear the sort number back to null.
		repository.newInstance().moveAsc("sn1");
		assertNull(repository.get("sn1").getSn());
		// Renumbering an id that has no row must neither throw nor create that row.
		repository.newInstance().updateSn("nobody", 3);
		assertNull(repository.get("nobody"));
	}

	@Test
	public void updateTenantId() {
		repository.newInstance(entity("t1", null)).create();
		PartyEntityPo po = repository.get("t1");
		// updateTenantId receives the whole po read back from the store, with only the tenant id
		// changed.
		po.setTenantId("tenant");
		repository.newInstance().updateTenantId(po);
		assertEquals("tenant", repository.get("t1").getTenantId());
	}
}
