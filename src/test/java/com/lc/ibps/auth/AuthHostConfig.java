/*
 * Spring configuration shared by the tests and the example. It builds an embedded H2 database from
 * the module's schema script, a MyBatis SqlSessionFactory that loads every mapper XML under the
 * persistence mapping path, and a SqlSessionTemplate on top of it. A component scan of com.lc.ibps
 * picks up the services and helper components of the module.
 */
package com.lc.ibps.auth;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

/**
 * <pre> 
 * 描述：宿主配置：内嵌 H2 数据库（按模块的建表脚本建成）、覆盖模块各 mapper 的 SqlSessionFactory、扫描 com.lc.ibps
 * </pre>
 */
@Configuration
@ComponentScan("com.lc.ibps")
public class AuthHostConfig {

	@Bean
	public DataSource dataSource() {
		// generateUniqueName gives each context a separate database, and schema.sql runs once each
		// time one is built.
		return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).generateUniqueName(true)
				.addScript("com/lc/ibps/auth/schema.sql").build();
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		// classpath*: gathers the mapper files from every classpath root, not only the first one
		// that holds the path.
		factory.setMapperLocations(new PathMatchingResourcePatternResolver()
				.getResources("classpath*:com/lc/ibps/auth/persistence/mapping/*.map.xml"));
		return factory.getObject();
	}

	@Bean
	public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		return new SqlSessionTemplate(sqlSessionFactory);
	}
}
