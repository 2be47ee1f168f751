/*
 * Attribute id and value pair, without the owning party or a row id.
 */
package com.lc.ibps.org.party.persistence.vo;

import lombok.Data;

@Data
public class PartyAttrValueVo {

	private String attrId;
	private String value;
}
