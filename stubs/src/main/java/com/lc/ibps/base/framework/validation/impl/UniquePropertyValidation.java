// Stand-in for the platform's unique property validation: the columns whose values must be unique together.
package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.framework.table.model.Column;

import lombok.Getter;

@Getter
public class UniquePropertyValidation {

	private final Column[] columns;

	public UniquePropertyValidation(Class<?> domainClass, Column[] columns) {
		this.columns = columns;
	}
}
