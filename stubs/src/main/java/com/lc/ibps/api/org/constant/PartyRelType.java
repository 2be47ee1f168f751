// Stand-in for the platform's PartyRelType constants.
package com.lc.ibps.api.org.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum PartyRelType {
	USER_ROLE("userRole");

	private final String value;
}
