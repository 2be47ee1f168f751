/*
 * Base for tests: builds one Spring context per test class over its own H2 database, with helpers
 * that query single columns and insert users.
 */
package com.lc.ibps.org;

import java.util.List;

import org.junit.BeforeClass;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public abstract class ContextTest {

	protected static AnnotationConfigApplicationContext context;
	protected static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() {
		// Each test class gets a new context, and the unique database name keeps its data apart
		// from other classes.
		context = new AnnotationConfigApplicationContext(OrgConfig.class);
		jdbc = context.getBean(JdbcTemplate.class);
	}

	protected static List<String> rows(String sql, Object... args) {
		// Each result row must have exactly one column, which is read as a String.
		return jdbc.queryForList(sql, String.class, args);
	}

	/** 宿主程序的用户，账号同 id */
	protected static void users(String... ids) {
		for (String id : ids) {
			// The name column also gets the id.
			jdbc.update("INSERT INTO IBPS_PARTY_USER (ID_, ACCOUNT_, NAME_) VALUES (?, ?, ?)", id, id, id);
		}
	}
}
