/*
 * User row with account and name; Lombok generates the accessors.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyUserPo {

	private String id;
	private String account;
	private String name;
}
