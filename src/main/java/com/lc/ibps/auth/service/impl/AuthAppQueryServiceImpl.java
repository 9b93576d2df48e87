/*
 * Read side for applications: each method loads entities through the repository and returns them
 * as one string, or null when nothing is found.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.auth.service.AuthAppQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 应用服务接口实现
 */
@Service("authAppQueryService")
public class AuthAppQueryServiceImpl implements AuthAppQueryService {
    @Resource
    private AuthAppRepository authAppRepository;

	
	@Override
	public String get(String id) {
		AuthAppPo po = authAppRepository.get(id);
		// A missing entity gives null rather than an empty JSON string.
		return BeanUtils.isEmpty(po)? null:po.toJsonString();
	}
	
	@Override
	public String query(QueryFilter filter) {
		List<AuthAppPo> pos = authAppRepository.query(filter);
		// The list is rendered by its own toString, not by JacksonUtil, so the text format comes
		// from the entity's toString.
		return BeanUtils.isEmpty(pos)? null:pos.toString();
	}
	
	@Override
	public String findAll() {
		List<AuthAppPo> pos = authAppRepository.findAll();
		// Serialises the whole list as one JSON array; an empty list gives null.
		return BeanUtils.isEmpty(pos)? null:JacksonUtil.toJsonString(pos);
	}

}
