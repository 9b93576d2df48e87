package com.lc.ibps.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre> 
 * 描述：API授权 查询服务接口，返回 JSON
 * </pre>
 */
public interface AuthApiGrantQueryService {

	String get(String id);

	String query(QueryFilter filter);

	String findAll();

	/**
	 * 判断客户端是否有权访问应用的API
	 * @param clientId 客户ID（授权标识）
	 * @param appKey 应用KEY
	 * @param apiUri 请求的API URI
	 * @return "true" 或 "false"
	 */
	String isPermitted(String clientId, String appKey, String apiUri);
}
