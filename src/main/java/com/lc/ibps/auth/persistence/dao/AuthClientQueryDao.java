/*
 * Read-side DAO contract for client records, which adds single-record lookups by client key and by
 * client id with secret.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * 
 * <pre>
 * 描述：OAuth2模型中仅有跳转功能的管理  Dao 接口
 * 管理client和某个应用的关联
 * 例如在auth该client对应app_key
 * </pre>
 */
public interface AuthClientQueryDao extends IQueryDao<String, AuthClientPo> {

	AuthClientPo getByClientKey(String key);

	AuthClientPo getByClientIdSecret(String clientId, String clientSecret);
}
