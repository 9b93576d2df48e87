/*
 * Spring repository bean that carries out client queries on MyBatisQueryDaoImpl. It reports the
 * entity class name as namespace and maps two single-record lookups to named statements.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre>
 * 描述：OAuth2模型中仅有跳转功能的管理  Dao 接口实现类
 * </pre>
 */
@Repository
public class AuthClientQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthClientPo> implements AuthClientQueryDao {

	@Override
	public String getNamespace() {
		return AuthClientPo.class.getName();
	}

	/**
	 * Used by AuthClientRepositoryImpl.exist to find which record, if any, already holds a key.
	 */
	@Override
	public AuthClientPo getByClientKey(String key) {
		return this.getByKey("getByClientKey", key);
	}

	@Override
	public AuthClientPo getByClientIdSecret(String clientId, String clientSecret) {
		// The id and the secret go in one chained call with their names;
		// AuthClientRepositoryImpl.getByClientId calls this with a null secret.
		return this.getByKey("getByClientIdSecret", b().a("clientId", clientId).a("clientSecret", clientSecret).p());
	}

}
