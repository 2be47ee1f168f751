/*
 * Builds the same OrgConfig context the tests use. It creates an org with its entity and a tenant,
 * two roles with members, a copy of a role and a group, then marks the tenant initialized. After
 * each step it reads back and prints the stored rows through the repositories.
 */
package com.lc.ibps.org;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.*;
import com.lc.ibps.org.party.repository.*;

/** 例子：宿主建上下文、放入用户，再跑几个作业并打印存下的数据 */
public class Example {

	public static void main(String[] args) {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(OrgConfig.class);
		// No column list is given, so the values rely on the columns being in the order ID_,
		// ACCOUNT_, NAME_, as in ContextTest.users; here the account differs from the id.
		context.getBean(org.springframework.jdbc.core.JdbcTemplate.class)
				.update("INSERT INTO IBPS_PARTY_USER VALUES ('u1', 'zhang', '张三'), ('u2', 'li', '李四')");

		PartyOrgPo org = new PartyOrgPo();
		org.setId("o1");
		context.getBean(PartyOrgRepository.class).newInstance(org).create();
		PartyEntityPo entity = new PartyEntityPo();
		// The entity reuses the org id o1, and the tenant below points at it through orgId.
		entity.setId("o1");
		entity.setPartyType("org");
		PartyEntityRepository entities = context.getBean(PartyEntityRepository.class);
		entities.newInstance(entity).create();
		PartyTenantRepository tenants = context.getBean(PartyTenantRepository.class);
		PartyTenantPo tenant = new PartyTenantPo();
		tenant.setOrgId("o1");
		tenants.newInstance(tenant).create();
		System.out.println("机构: " + entities.get("o1"));

		PartyRoleRepository roles = context.getBean(PartyRoleRepository.class);
		PartyUserRoleRepository userRoles = context.getBean(PartyUserRoleRepository.class);
		PartyRolePo role = null;
		// After the loop, role holds the manager row, which is the one copied below.
		for (String alias : new String[] { "clerk", "manager" }) {
			role = new PartyRolePo();
			role.setName(alias);
			role.setRoleAlias(alias);
			role.setSubSystemId("s1");
			roles.newInstance(role).create();
			// A new domain object is used for each call, and the role id is read only after
			// create.
			roles.newInstance().addUser(new String[] { "u1", "u2" }, role.getId());
			System.out.println("角色: " + roles.get(role.getId()) + "\n  用户: " + userRoles.getByUserIdAndRoleId("u2", role.getId()));
		}
		roles.newInstance().copy(role.getId(), "manager2");
		System.out.println("复制: " + roles.getRoleByRoleAlias("manager2"));

		PartyGroup group = context.getBean(PartyGroupRepository.class).newInstance(new PartyGroupPo());
		group.save();
		// Users are passed here as one comma-separated string, unlike the array given to roles.
		group.addUser(group.getId(), "u1,u2");
		System.out.println("群组成员: " + context.getBean(PartyUserGroupRepository.class).getByUGId("u1", group.getId()));

		tenants.newInstance().initialized(tenant.getId());
		// Looks up a role whose alias is admin_ followed by the tenant id.
		System.out.println("租户: " + tenants.get(tenant.getId()) + "\n  管理员: " + roles.getRoleByRoleAlias("admin_" + tenant.getId()));
		context.close();
	}
}
