/*
 * Organisation row with a name and a tenant id; Lombok generates the accessors.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyOrgPo {

	private String id;
	private String name;
	private String tenantId;
}
