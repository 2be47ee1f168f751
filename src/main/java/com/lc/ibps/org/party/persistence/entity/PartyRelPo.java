/*
 * Relation row between a main party and a sub party, with both types and biz held as strings.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyRelPo {

	private String id;
	private String mainPid;
	private String mainType;
	private String subPid;
	private String subType;
	private String biz;
}
