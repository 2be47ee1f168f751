/*
 * Builds the Spring context for the org module: a fresh in-memory H2 database, and a JdbcTemplate
 * and a transaction manager over that same DataSource. A component scan also registers the domain
 * classes.
 */
package com.lc.ibps.org;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScan.Filter;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import com.lc.ibps.base.framework.domain.AbstractDomain;

@Configuration
@EnableTransactionManagement
@ComponentScan(basePackages = "com.lc.ibps", includeFilters = @Filter(type = FilterType.ASSIGNABLE_TYPE, classes = AbstractDomain.class))
public class OrgConfig {

	@Bean
	public DataSource dataSource() {
		// A unique name gives each context its own database, so two contexts never see each
		// other's rows. The two scripts run in the order listed.
		return new EmbeddedDatabaseBuilder().generateUniqueName(true).setType(EmbeddedDatabaseType.H2)
				.addScripts("schema.sql", "stubs-schema.sql").build();
	}

	@Bean
	public JdbcTemplate jdbcTemplate(DataSource dataSource) {
		return new JdbcTemplate(dataSource);
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		return new DataSourceTransactionManager(dataSource);
	}
}
