/*
 * Spring repository bean that carries out per-application API queries on MyBatisQueryDaoImpl. It
 * reports the entity class name as namespace and sends the API-key lookup to a named statement.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre>
 * 描述：应用下的API Dao 接口实现类
 * </pre>
 */
@Repository
public class AuthAppApiQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthAppApiPo> implements AuthAppApiQueryDao {

	@Override
	public String getNamespace() {
		return AuthAppApiPo.class.getName();
	}

	/**
	 * Backs both AuthAppApiRepositoryImpl.getByApiKey and its exist check, so changing the
	 * getByApiKey statement changes both.
	 */
	@Override
	public AuthAppApiPo getByApiKey(String apiKey) {
		return getByKey("getByApiKey", apiKey);
	}

}
