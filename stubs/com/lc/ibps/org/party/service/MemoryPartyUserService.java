/* 平台替身（stand-in）：代替平台组织模块的用户目录，内存保存，由示例和测试填入。 */
package com.lc.ibps.org.party.service;

import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Service;

/**
 * <pre> 
 * 描述：内存用户目录：账号 -> 用户
 * </pre>
 */
@Service
public class MemoryPartyUserService implements IPartyUserService {

	private final Map<String, DefaultPartyUserPo> users = new ConcurrentHashMap<String, DefaultPartyUserPo>();

	public void add(DefaultPartyUserPo user) {
		users.put(user.getAccount(), user);
	}

	@Override
	public String getByAccountJson(String account) {
		DefaultPartyUserPo user = users.get(account);
		return user == null ? null : JacksonUtil.toJsonString(user);
	}
}
