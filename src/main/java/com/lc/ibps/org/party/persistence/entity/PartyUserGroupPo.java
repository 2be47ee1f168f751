/*
 * Membership row linking one user to one group; Lombok generates the accessors.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyUserGroupPo {

	private String id;
	private String userId;
	private String groupId;
}
