package com.lc.ibps.auth.service;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre> 
 * 描述：应用 查询服务接口，返回 JSON
 * </pre>
 */
public interface AuthAppQueryService {

	String get(String id);

	String query(QueryFilter filter);

	String findAll();
}
