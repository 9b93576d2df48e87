package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 *
 * <pre> 
 * 描述：OAuth2模型中仅有跳转功能的管理  Repository接口
 * </pre>
 */
public interface AuthClientRepository extends IRepository<String,AuthClientPo,AuthClient> {

	/**
	 * 通过KEY来判断是否存在，通过ID来排除修改时自身的KEY主键
	 * @param currentId 主键
	 * @param key 应用KEY
	 */
	void exist(String currentId, String key);

	/**
	 * Looks up by client ID alone; the implementation reuses the ID-and-secret query with a null
	 * secret.
	 */
	AuthClientPo getByClientId(String clientId);

	/**
	 * 根据客户ID以及密钥获取客户端
	 * @param clientId 客户ID
	 * @param clientSecret 密钥
	 */
	AuthClientPo getByClientIdSecret(String clientId, String clientSecret);
	
}
