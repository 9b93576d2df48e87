/*
 * Repository for API grant domain objects. It wraps persistence objects in AuthApiGrant beans for
 * AbstractRepository and forwards the grant-key search to the injected query DAO. Only the query
 * DAO is referenced in this class.
 */
package com.lc.ibps.auth.repository.impl;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.dao.AuthApiGrantQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 *
 * <pre> 
 * 描述：API授权 Repository接口实现类
 * </pre>
 */
@Repository
public class AuthApiGrantRepositoryImpl extends AbstractRepository<String,AuthApiGrantPo,AuthApiGrant> implements AuthApiGrantRepository {
	
	@Resource
	private AuthApiGrantQueryDao authApiGrantQueryDao;

	/**
	 * Builds a domain object over a fresh, empty persistence object. The domain object comes from
	 * AppUtil.getBean rather than new, and setData then attaches the data.
	 */
	@Override
	public AuthApiGrant newInstance() {
		AuthApiGrantPo po = new AuthApiGrantPo();
		AuthApiGrant authApiGrant = AppUtil.getBean(AuthApiGrant.class);
		authApiGrant.setData(po);
		return authApiGrant;
	}

	/**
	 * Same as the no-argument form, but attaches the caller's persistence object as given.
	 */
	@Override
	public AuthApiGrant newInstance(AuthApiGrantPo po) {
		AuthApiGrant authApiGrant = AppUtil.getBean(AuthApiGrant.class);
		authApiGrant.setData(po);
		return authApiGrant;
	}
	
	/**
	 * Supplies the injected query DAO to the AbstractRepository contract.
	 */
	@Override
	protected IQueryDao<String,AuthApiGrantPo> getQueryDao() {
		return this.authApiGrantQueryDao;
	}

	/**
	 * Plain pass-through; null arguments and empty results come back exactly as the DAO gives
	 * them.
	 */
	@Override
	public List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey) {
		return authApiGrantQueryDao.findByGrantKeyAppKey(grantKey, appKey);
	}
}
