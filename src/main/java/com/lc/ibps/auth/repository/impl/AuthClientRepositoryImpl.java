/*
 * Repository for client domain objects. It wraps persistence objects in AuthClient beans, checks
 * client-key uniqueness, and forwards id and secret lookups to the query DAO.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.dao.AuthClientQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 *
 * <pre> 
 * 描述：OAuth2模型中仅有跳转功能的管理  Repository接口实现类
 * </pre>
 */
@Repository
public class AuthClientRepositoryImpl extends AbstractRepository<String, AuthClientPo, AuthClient> implements AuthClientRepository {

	@Resource
	private AuthClientQueryDao authClientQueryDao;

	/**
	 * Creates an AuthClient through AppUtil.getBean and attaches a new, empty AuthClientPo.
	 */
	@Override
	public AuthClient newInstance() {
		AuthClientPo po = new AuthClientPo();
		AuthClient authClient = AppUtil.getBean(AuthClient.class);
		authClient.setData(po);
		return authClient;
	}

	@Override
	public AuthClient newInstance(AuthClientPo po) {
		AuthClient authClient = AppUtil.getBean(AuthClient.class);
		authClient.setData(po);
		return authClient;
	}

	@Override
	protected IQueryDao<String, AuthClientPo> getQueryDao() {
		return this.authClientQueryDao;
	}

	/**
	 * Finds the current holder of the key. Nothing found, or found on currentId itself, returns.
	 * Otherwise it throws, as when a new client (currentId null) reuses an existing key.
	 */
	@Override
	public void exist(String currentId, String key) {
		AuthClientPo po = authClientQueryDao.getByClientKey(key);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		if (po.getId().equals(currentId)) {
			return;
		}
		throw new BaseException("应用接入申请已存在！");

	}

	/**
	 * Reuses the id-and-secret lookup with a null secret; how a null secret limits the match is
	 * decided by the getByClientIdSecret statement, not here.
	 */
	@Override
	public AuthClientPo getByClientId(String clientId) {
		return authClientQueryDao.getByClientIdSecret(clientId, null);
	}

	/**
	 * Direct pass-through to the query DAO with both values unchanged.
	 */
	@Override
	public AuthClientPo getByClientIdSecret(String clientId, String clientSecret) {
		return authClientQueryDao.getByClientIdSecret(clientId, clientSecret);
	}
}
