/* 平台替身（stand-in）：代替平台组织模块的用户服务接口。 */
package com.lc.ibps.api.org.service;

/**
 * <pre> 
 * 描述：用户服务
 * </pre>
 */
public interface IPartyUserService {

	/** 按账号取用户 JSON，没有时返回 null */
	String getByAccountJson(String account);
}
