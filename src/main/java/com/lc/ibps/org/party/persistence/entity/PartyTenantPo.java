/*
 * Tenant row linked to an organisation by orgId, with an expiry time and an initialized flag.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.Date;

import lombok.Data;

@Data
public class PartyTenantPo {

	private String id;
	private String name;
	private String orgId;
	private Date expiredTime;
	private Boolean initialized;
}
