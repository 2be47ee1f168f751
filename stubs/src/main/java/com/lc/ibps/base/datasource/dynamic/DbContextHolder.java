// Stand-in for the platform's DbContextHolder: the connected database's product name.
package com.lc.ibps.base.datasource.dynamic;

import org.springframework.jdbc.core.ConnectionCallback;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.base.core.util.AppUtil;

public class DbContextHolder {

	public static String getDbType() {
		return AppUtil.getBean(JdbcTemplate.class)
				.execute((ConnectionCallback<String>) c -> c.getMetaData().getDatabaseProductName().toLowerCase());
	}
}
