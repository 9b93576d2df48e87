/* 平台替身（stand-in）：代替平台组织模块的用户实体。 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;

/**
 * <pre> 
 * 描述：用户：用户ID、账号
 * </pre>
 */
public class DefaultPartyUserPo {

	private String userId;
	private String account;

	public DefaultPartyUserPo() {
	}

	public DefaultPartyUserPo(String userId, String account) {
		this.userId = userId;
		this.account = account;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public static DefaultPartyUserPo fromJsonString2(String json) {
		return JsonUtil.isEmpty(json) ? null : JacksonUtil.getDTO(json, DefaultPartyUserPo.class);
	}
}
