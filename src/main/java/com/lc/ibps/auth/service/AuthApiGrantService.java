package com.lc.ibps.auth.service;

/**
 * <pre> 
 * 描述：API授权 服务接口
 * </pre>
 */
public interface AuthApiGrantService {

	void save(String jsonData);

	/**
	 * 批量申请授权
	 * @param grantKey 授权标识
	 * @param jsonData 授权API的JSON数组
	 */
	void grant(String grantKey, String jsonData);

	void deleteByIds(String[] ids);

	void audit(String currentUserId, String jsonData);

	void audit(String currentUserId, String[] ids);

	void reject(String currentUserId, String jsonData, String cause);

	void reject(String currentUserId, String[] ids, String cause);
}
