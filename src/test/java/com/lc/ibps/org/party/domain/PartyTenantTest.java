/*
 * Checks tenants. Creating one for an organisation stamps the tenant id on that organisation and
 * on each organisation below it in the entity tree, and an expiry update changes only the expiry.
 * Initialisation marks the tenant initialised, creates an admin role it owns, and copies default
 * templates and desktop columns. The org helper writes both an org row and the party entity that
 * places it in the tree, and tenant returns the generated tenant id.
 */
package com.lc.ibps.org.party.domain;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.org.ContextTest;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyTenantPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyTenantRepository;

public class PartyTenantTest extends ContextTest {

	private PartyTenantRepository repository = context.getBean(PartyTenantRepository.class);

	private void entity(String id, String parentId, String type) {
		PartyEntityPo po = new PartyEntityPo();
		po.setId(id);
		po.setParentId(parentId);
		po.setPartyType(type);
		context.getBean(PartyEntityRepository.class).newInstance(po).create();
	}

	private void org(String id, String parentId) {
		PartyOrgPo po = new PartyOrgPo();
		po.setId(id);
		// The org po carries only the id; the parent is given to the entity, whose path defines
		// the tree.
		context.getBean(PartyOrgRepository.class).newInstance(po).create();
		entity(id, parentId, "org");
	}

	private String tenant(String orgId) {
		PartyTenantPo po = new PartyTenantPo();
		po.setName("租户");
		po.setOrgId(orgId);
		repository.newInstance(po).create();
		return po.getId();
	}

	@Test
	public void createStampsOrganisationsUnderItsPath() {
		org("o1", "0");
		org("o2", "o1");
		org("o3", "o2");
		// r is a role under o1 and x is an org outside o1's subtree; neither should get the tenant
		// id, so only o1, o2 and o3 match.
		entity("r", "o1", "role");
		org("x", "0");
		String id = tenant("o1");
		assertEquals(List.of("o1", "o2", "o3"), rows("SELECT ID_ FROM IBPS_PARTY_ORG WHERE TENANT_ID_=? ORDER BY 1", id));
		assertEquals(List.of("o1", "o2", "o3"), rows("SELECT ID_ FROM IBPS_PARTY_ENTITY WHERE TENANT_ID_=? ORDER BY 1", id));
	}

	@Test
	public void updateExpiredTimeChangesOnlyExpiry() {
		org("e1", "0");
		String id = tenant("e1");
		// 86400000 ms is one day after the epoch; the name and org id must come back unchanged.
		repository.newInstance().updateExpiredTime(id, new Date(86400000L));
		PartyTenantPo po = repository.get(id);
		assertEquals(List.of(86400000L, "租户", "e1"), List.of(po.getExpiredTime().getTime(), po.getName(), po.getOrgId()));
		// An unknown tenant id must throw OrgException rather than do nothing.
		assertThrows(OrgException.class, () -> repository.newInstance().updateExpiredTime("none", new Date()));
	}

	@Test
	public void initializedRunsScriptAndCopiesTemplatesAndColumns() {
		org("i1", "0");
		String id = tenant("i1");
		// Initialisation is expected to create a role aliased admin_ plus the tenant id and owned
		// by the tenant, one code-generation template, and the two default desktop columns.
		repository.newInstance().initialized(id);
		assertTrue(repository.get(id).getInitialized());
		String roleId = context.getBean(PartyRoleRepository.class).getRoleByRoleAlias("admin_" + id).getId();
		assertEquals(id, context.getBean(PartyEntityRepository.class).get(roleId).getTenantId());
		assertEquals(List.of("entity"), rows("SELECT NAME_ FROM IBPS_CODEGEN_TEMPLATE WHERE TENANT_ID_=?", id));
		assertEquals(List.of("待办事项", "通知公告"), rows("SELECT NAME_ FROM IBPS_DESKTOP_COLUMN WHERE TENANT_ID_=? ORDER BY 1", id));
	}
}
