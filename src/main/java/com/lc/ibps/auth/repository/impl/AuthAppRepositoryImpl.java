/*
 * Repository for application domain objects. It wraps persistence objects in AuthApp beans for
 * AbstractRepository and checks that an app key is held by at most the record being saved.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.dao.AuthAppQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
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
 * 描述：应用 Repository接口实现类
 * </pre>
 */
@Repository
public class AuthAppRepositoryImpl extends AbstractRepository<String,AuthAppPo,AuthApp> implements AuthAppRepository {
	@Resource
	private AuthAppQueryDao authAppQueryDao;

	/**
	 * Creates an AuthApp through AppUtil.getBean and attaches a new, empty AuthAppPo.
	 */
	@Override
	public AuthApp newInstance() {
		AuthAppPo po = new AuthAppPo();
		AuthApp authApp = AppUtil.getBean(AuthApp.class);
		authApp.setData(po);
		return authApp;
	}

	@Override
	public AuthApp newInstance(AuthAppPo po) {
		AuthApp authApp = AppUtil.getBean(AuthApp.class);
		authApp.setData(po);
		return authApp;
	}
	
	@Override
	protected IQueryDao<String,AuthAppPo> getQueryDao() {
		return this.authAppQueryDao;
	}

	/**
	 * Looks the key up once. An empty result or the caller's own id returns quietly; any other
	 * holder raises BaseException, so a null id with a taken key always throws.
	 */
	@Override
	public void exist(String id, String appKey) {
		AuthAppPo po = authAppQueryDao.getByAppKey(appKey);
		if (BeanUtils.isEmpty(po)) {
			return;
		}
		if (po.getId().equals(id)) {
			return;
		}
		throw new BaseException("应用已存在！");
		
	}
}
