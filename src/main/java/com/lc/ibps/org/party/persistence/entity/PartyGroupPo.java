/*
 * Group row that also carries its membership rows in a list field.
 */
package com.lc.ibps.org.party.persistence.entity;

import java.util.List;

import lombok.Data;

@Data
public class PartyGroupPo {

	private String id;
	private String name;
	private List<PartyUserGroupPo> partyUserGroupPoList;
}
