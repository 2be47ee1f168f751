package com.lc.ibps.org;

import org.junit.BeforeClass;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** 每个测试类建一次上下文 */
public abstract class ContextTest {

	protected static AnnotationConfigApplicationContext context;
	protected static JdbcTemplate jdbc;

	@BeforeClass
	public static void start() {
		context = new AnnotationConfigApplicationContext(OrgConfig.class);
		jdbc = context.getBean(JdbcTemplate.class);
	}

	/** 宿主程序的用户行，账号同 id */
	protected static void users(String... ids) {
		for (String id : ids) {
			jdbc.update("INSERT INTO IBPS_PARTY_USER (ID_, ACCOUNT_, NAME_) VALUES (?, ?, ?)", id, id, id);
		}
	}
}
