/*
 * Row recording an account; PartyUniqueDao deletes it once no user row holds the account.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyUniquePo {

	private String id;
	private String account;
}
