package com.lc.ibps.auth.service;

/**
 * <pre> 
 * 描述：应用下的API 服务接口
 * </pre>
 */
public interface AuthAppApiService {

	void save(String jsonData);

	void deleteByIds(String[] ids);
}
