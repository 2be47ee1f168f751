// Stand-in for the platform's ApiGrantType constants.
package com.lc.ibps.auth.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ApiGrantType {
	ROLE("role");

	private final String value;
}
