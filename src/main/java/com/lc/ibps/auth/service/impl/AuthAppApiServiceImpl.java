/*
 * Saves and deletes registered API records. Incoming JSON is turned into an AuthAppApi domain
 * object through the repository, which is checked by id and API key before it is saved. Deletion
 * goes through a data-less domain instance.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.service.AuthAppApiService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：服务接口实现
 * </pre>
 */
@Service("authAppApiService")
public class AuthAppApiServiceImpl  implements AuthAppApiService{
	@Resource
	private AuthAppApiRepository authAppApiRepository;

	@Override
	public void save(String jsonData) {
		AuthAppApi authAppApi = getDomain(jsonData, null);
		// Empty JSON makes save a no-op: nothing is checked or stored.
		if (BeanUtils.isEmpty(authAppApi)) {
			return;
		}

		// The repository's existence check on id and API key runs before save, so it sees the
		// state before this write.
		authAppApiRepository.exist(authAppApi.getData().getId(), authAppApi.getData().getApiKey());

		authAppApi.save();
	}

	@Override
	public void deleteByIds(String[] ids) {
		AuthAppApi authAppApi = authAppApiRepository.newInstance();
		authAppApi.deleteByIds(ids);
	}
	/**
	 * Returns null for empty input. A non-empty key replaces the parsed id; save passes null, so
	 * the JSON's own id is used.
	 */
	private AuthAppApi getDomain(String busData, String key) {
		if (BeanUtils.isEmpty(busData)) {
			return null;
		}

		AuthAppApiPo po = getFromJson(busData);
		if (StringUtil.isNotEmpty(key)) {
			po.setId(key);
		}
		AuthAppApi authAppApi = authAppApiRepository.newInstance(po);
		return authAppApi;
	}

	private AuthAppApiPo getFromJson(String busData) {
		return AuthAppApiPo.fromJsonString(busData);
	}
}
