/*
 * Holds an API registered under an app, as a key and the URI it maps to, and builds one from a
 * JSON object string.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * <pre> 
 * 描述：应用下的API 实体对象
 * </pre>
 */
public class AuthAppApiPo extends AbstractPo<String> {

	/** API KEY */
	protected String apiKey;

	/** API URI */
	protected String apiUri;

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getApiUri() {
		return apiUri;
	}

	public void setApiUri(String apiUri) {
		this.apiUri = apiUri;
	}

	/**
	 * Empty JSON text yields null instead of a record, so check the result before use.
	 */
	public static AuthAppApiPo fromJsonString(String data) {
		if (JsonUtil.isEmpty(data)) {
			return null;
		}
		return JacksonUtil.getDTO(data, AuthAppApiPo.class);
	}
}
