/*
 * Row linking a role in a subsystem to one resource id; Lombok generates the accessors.
 */
package com.lc.ibps.org.auth.persistence.entity;

import lombok.Data;

@Data
public class RoleResourcePo {

	private String id;
	private String roleId;
	private String systemId;
	private String resId;
}
