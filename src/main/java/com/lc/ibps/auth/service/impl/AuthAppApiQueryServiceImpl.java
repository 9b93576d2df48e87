/*
 * Read-only access to registered APIs. A lookup by id returns the record as JSON. A filtered query
 * returns the list's toString form, and a full listing returns the list serialized with Jackson.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.service.AuthAppApiQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：服务接口实现
 * </pre>
 */
@Service("authAppApiQueryService")
public class AuthAppApiQueryServiceImpl  implements AuthAppApiQueryService{
	@Resource
	private AuthAppApiRepository authAppApiRepository;

	@Override
	public String get(String id) {
		AuthAppApiPo po = authAppApiRepository.get(id);
		// null stands for "not found", and the same null is returned for an empty record.
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String query(QueryFilter filter) {
		List<AuthAppApiPo> pos = authAppApiRepository.query(filter);
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String findAll() {
		List<AuthAppApiPo> pos = authAppApiRepository.findAll();
		// An empty table gives null rather than the JSON "[]".
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

}
