package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

/**
 *
 * <pre> 
 * 描述：API授权 Repository接口
 * </pre>
 */
public interface AuthApiGrantRepository extends IRepository<String,AuthApiGrantPo,AuthApiGrant> {
	
	/**
	 * 根据grant_key查询授权API
	 * @param grantKey 授权码
	 * @param appKey 第三方应用的appkey
	 */
	List<AuthApiGrantPo> findByGrantKeyAppKey(String grantKey, String appKey);
}
