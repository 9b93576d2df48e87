/*
 * Spring repository bean that gives MyBatisDaoImpl the write-side DAO for client records; its only
 * own logic is the namespace.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthClientDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

/**
 *
 * <pre> 
 * 描述：OAuth2模型中仅有跳转功能的管理  Dao 接口实现类
 * </pre>
 */
@Repository
public class AuthClientDaoImpl extends MyBatisDaoImpl<String,AuthClientPo> implements AuthClientDao {

	/**
	 * Returns AuthClientPo's fully qualified class name, the same value AuthClientQueryDaoImpl
	 * returns.
	 */
	@Override
    public String getNamespace() {
        return AuthClientPo.class.getName();
    }
	
}
