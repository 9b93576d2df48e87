/*
 * Spring repository bean that gives MyBatisDaoImpl the write-side DAO for application records,
 * naming the entity class as its namespace.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;

import org.springframework.stereotype.Repository;

/**
 *
 * <pre> 
 * 描述：应用 Dao 接口实现类
 * </pre>
 */
@Repository
public class AuthAppDaoImpl extends MyBatisDaoImpl<String,AuthAppPo> implements AuthAppDao {

	/**
	 * Same namespace string as AuthAppQueryDaoImpl, since both return AuthAppPo's fully qualified
	 * name.
	 */
	@Override
    public String getNamespace() {
        return AuthAppPo.class.getName();
    }
	
}
