/*
 * Assignment row linking one user to one role; Lombok generates the accessors.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyUserRolePo {

	private String id;
	private String userID;
	private String roleID;
}
