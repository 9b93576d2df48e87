/*
 * Repository for per-application API domain objects. It wraps persistence objects in AuthAppApi
 * beans, forwards API-key lookups to the query DAO, and rejects an API key already held by another
 * record.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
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
 * 描述：应用下的API Repository接口实现类
 * </pre>
 */
@Repository
public class AuthAppApiRepositoryImpl extends AbstractRepository<String,AuthAppApiPo,AuthAppApi> implements AuthAppApiRepository {
	
	@Resource
	private AuthAppApiQueryDao authAppApiQueryDao;

	/**
	 * Creates an AuthAppApi through AppUtil.getBean and attaches a new, empty AuthAppApiPo with
	 * setData.
	 */
	@Override
	public AuthAppApi newInstance() {
		AuthAppApiPo po = new AuthAppApiPo();
		AuthAppApi authAppApi = AppUtil.getBean(AuthAppApi.class);
		authAppApi.setData(po);
		return authAppApi;
	}

	@Override
	public AuthAppApi newInstance(AuthAppApiPo po) {
		AuthAppApi authAppApi = AppUtil.getBean(AuthAppApi.class);
		authAppApi.setData(po);
		return authAppApi;
	}
	
	@Override
	protected IQueryDao<String,AuthAppApiPo> getQueryDao() {
		return this.authAppApiQueryDao;
	}

	@Override
	public AuthAppApiPo getByApiKey(String apiKey) {
		return authAppApiQueryDao.getByApiKey(apiKey);
	}

	/**
	 * Uniqueness check for saves. For example, a new record (id null) whose key is already stored
	 * throws, while editing record "a1" whose key is held by "a1" returns.
	 */
	@Override
	public void exist(String id, String apiKey) {
		AuthAppApiPo po = authAppApiQueryDao.getByApiKey(apiKey);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		// A match on the record's own id means the key is being kept during an update, so no
		// conflict is raised.
		if (po.getId().equals(id)) {
			return;
		}
		throw new BaseException("API已存在！");
	}
	
}
