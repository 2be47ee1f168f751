/*
 * Role row. roleAlias is the column that PartyRoleRepository looks roles up by, and subSystemId
 * ties the role to a subsystem.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyRolePo {

	private String id;
	private String name;
	private String roleAlias;
	private String alias;
	private String parentId;
	private String path;
	private String partyType;
	private String subSystemId;
}
