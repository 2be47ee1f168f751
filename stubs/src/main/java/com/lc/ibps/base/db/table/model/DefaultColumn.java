// Stand-in for the platform's column model: property name, column name and comment.
package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class DefaultColumn implements Column {

	private final String name;
	private final String column;
	private final String comment;
}
