package com.lc.ibps.auth.service;

/**
 * <pre> 
 * 描述：应用 服务接口
 * </pre>
 */
public interface AuthAppService {

	void save(String jsonData);

	void deleteByIds(String[] ids);
}
