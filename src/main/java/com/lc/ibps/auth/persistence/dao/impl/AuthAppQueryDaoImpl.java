/*
 * Spring repository bean that carries out application queries on MyBatisQueryDaoImpl. It reports
 * the entity class name as namespace and sends the app-key lookup to a named statement.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre>
 * 描述：应用 Dao 接口实现类
 * </pre>
 */
@Repository
public class AuthAppQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthAppPo> implements AuthAppQueryDao {

	@Override
	public String getNamespace() {
		return AuthAppPo.class.getName();
	}

	/**
	 * Single-record lookup by the getByAppKey statement; AuthAppRepositoryImpl.exist relies on it
	 * to detect a taken key.
	 */
	@Override
	public AuthAppPo getByAppKey(String appKey) {
		return this.getByKey("getByAppKey", appKey);
	}

}
