/*
 * Row pairing a role with a subsystem. The two-argument constructor leaves id null, and Lombok
 * adds the no-argument one.
 */
package com.lc.ibps.org.auth.persistence.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RoleSystemPo {

	private String id;
	private String systemId;
	private String roleId;

	public RoleSystemPo(String systemId, String roleId) {
		this.systemId = systemId;
		this.roleId = roleId;
	}
}
