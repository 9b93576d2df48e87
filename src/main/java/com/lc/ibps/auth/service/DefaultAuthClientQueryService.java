/*
 * Read-only lookups of access-client records. Each method fetches from AuthClientRepository by
 * record id, by client id, by client id plus secret, or by a QueryFilter, and returns the result
 * as a string.
 */
package com.lc.ibps.auth.service;

import com.lc.ibps.api.auth.server.IAuthClientQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.util.BeanUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：IAuthClientQueryService接口实现
 * </pre>
 */
@Service
public class DefaultAuthClientQueryService implements IAuthClientQueryService {

	@Resource
	private AuthClientRepository authClientRepository;
	
	@Override
	public String get(String id) {
		AuthClientPo po=authClientRepository.get(id);
		// An absent or empty record gives null. Otherwise the string is the entity's toString
		// output.
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}
	
	@Override
	public String getByClientId(String clientId) {
		AuthClientPo po=authClientRepository.getByClientId(clientId);
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}
	
	@Override
	public String getByClientIdSecret(String clientId, String clientSecret) {
		AuthClientPo po=authClientRepository.getByClientIdSecret(clientId, clientSecret);
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}

	@Override
	public String query(QueryFilter filter) {
		List<AuthClientPo> pos=authClientRepository.query(filter);
		// A null list and an empty list both come back as null, so callers see the same value
		// whether or not records exist.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}
	
}
