/*
 * Row holding one attribute value of a party; Lombok generates the accessors.
 */
package com.lc.ibps.org.party.persistence.entity;

import lombok.Data;

@Data
public class PartyAttrValuePo {

	private String id;
	private String partyID;
	private String attrID;
	private String value;
}
