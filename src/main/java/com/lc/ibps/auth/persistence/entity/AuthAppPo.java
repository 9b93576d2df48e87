/*
 * Holds an application identified by its app key, on AbstractPo with a String id.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre> 
 * 描述：应用 实体对象
 * </pre>
 */
public class AuthAppPo extends AbstractPo<String> {

	/** 应用KEY */
	protected String appKey;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * Yields null for empty JSON text; otherwise JacksonUtil maps the object onto this class.
	 */
	public static AuthAppPo fromJsonString(String data) {
		if (JsonUtil.isEmpty(data)) {
			return null;
		}
		return JacksonUtil.getDTO(data, AuthAppPo.class);
	}
}
