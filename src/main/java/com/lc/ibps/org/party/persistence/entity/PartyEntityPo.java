/*
 * Row for a party entity with parent, path, type, sequence number and tenant; Lombok generates the
 * accessors.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyEntityPo {

	private String id;
	private String name;
	private String alias;
	private String parentId;
	private String path;
	private String partyType;
	private Long sn;
	private String tenantId;
}
