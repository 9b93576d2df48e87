/* 平台替身（stand-in）：代替平台 api 包的第三方接入申请查询接口，方法即 DefaultAuthClientQueryService 所实现的。 */
package com.lc.ibps.api.auth.server;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * <pre> 
 * 描述：第三方接入申请查询接口，返回 JSON
 * </pre>
 */
public interface IAuthClientQueryService {

	String get(String id);

	String getByClientId(String clientId);

	String getByClientIdSecret(String clientId, String clientSecret);

	String query(QueryFilter filter);
}
