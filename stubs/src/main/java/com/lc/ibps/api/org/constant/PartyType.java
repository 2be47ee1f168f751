// Stand-in for the platform's PartyType constants.
package com.lc.ibps.api.org.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum PartyType {
	ROLE("role"), EMPLOYEE("employee"), ORG("org");

	private final String value;
}
