// Stand-in for the platform's table column model.
package com.lc.ibps.base.framework.table.model;

public interface Column {

	String getName();

	String getColumn();

	String getComment();
}
