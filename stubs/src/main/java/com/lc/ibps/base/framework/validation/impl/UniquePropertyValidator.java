// Stand-in for the platform's unique property validator: refuses a po whose unique columns equal another row's.
package com.lc.ibps.base.framework.validation.impl;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.framework.table.model.Column;

import lombok.Setter;

@Setter
public class UniquePropertyValidator {

	private UniquePropertyValidation validation;
	private AbstractRepository<?, ?, ?> repository;

	public void validate(Object po) {
		if (validation == null) {
			return;
		}
		BeanWrapper data = PropertyAccessorFactory.forBeanPropertyAccess(po);
		Map<String, Object> values = new LinkedHashMap<>();
		for (Column column : validation.getColumns()) {
			values.put(column.getColumn(), data.getPropertyValue(column.getName()));
		}
		for (Object row : repository.getQueryDao().findByColumns(values)) {
			if (!Objects.equals(PropertyAccessorFactory.forBeanPropertyAccess(row).getPropertyValue("id"), data.getPropertyValue("id"))) {
				throw new IllegalArgumentException(Arrays.stream(validation.getColumns()).map(Column::getComment)
						.collect(Collectors.joining("、")) + "已存在");
			}
		}
	}
}
