/*
 * Level row with a type and an Integer level; Lombok generates the accessors.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyLevelPo {

	private String id;
	private String type;
	private Integer level;
}
