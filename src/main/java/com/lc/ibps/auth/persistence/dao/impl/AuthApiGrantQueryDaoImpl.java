/*
 * Spring repository bean that carries out API grant queries on MyBatisQueryDaoImpl. It reports the
 * entity class name as its namespace and sends the grant-key search to a named statement.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre>
 * 描述：API授权 Dao 接口实现类
 * </pre>
 */
@Repository
public class AuthApiGrantQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthApiGrantPo> implements AuthApiGrantQueryDao {

	@Override
	public String getNamespace() {
		return AuthApiGrantPo.class.getName();
	}

	/**
	 * Returns a list, so several grants for one grant key and app key are all kept; which rows
	 * match is decided by the findByGrantKeyAppKey statement.
	 */
	@Override
	public List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey) {
		// Both arguments go in one chained call, each paired with its own name string, and are
		// passed through unchanged even when null.
		return this.findByKey("findByGrantKeyAppKey", b().a("grantKey", grantKey).a("appKey", appKey).p());
	}

}
