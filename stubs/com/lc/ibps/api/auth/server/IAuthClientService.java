/* 平台替身（stand-in）：代替平台 api 包的第三方接入申请服务接口，方法即 DefaultAuthClientService 所实现的。 */
package com.lc.ibps.api.auth.server;

/**
 * <pre> 
 * 描述：第三方接入申请服务接口
 * </pre>
 */
public interface IAuthClientService {

	void save(String jsonData);

	void reset(String id, String clientSecret);

	void deleteByIds(String[] ids);

	void audit(String currentUserId, String jsonData);

	void audit(String currentUserId, String[] ids);

	void reject(String currentUserId, String jsonData, String cause);

	void reject(String currentUserId, String[] ids, String cause);
}
