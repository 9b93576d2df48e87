/*
 * Holds one API grant record that links an app key and an API key under a grant key, together with
 * its expiry, review status and reviewer fields, and rebuilds instances from JSON text. Everything
 * is plain get/set state on top of AbstractPo with a String id. The two static factories turn a
 * JSON object or a JSON array into these records through JacksonUtil.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;
import java.util.List;

/**
 * <pre> 
 * 描述：API授权 实体对象
 * </pre>
 */
public class AuthApiGrantPo extends AbstractPo<String> {

	/** 授权标识 */
	protected String grantKey;

	/** 授权类型 */
	protected String grantType;

	/** 应用KEY，auth_app中的appkey */
	protected String appKey;

	/** API KEY，auth_app_api中的apikey */
	protected String apiKey;

	/** 过期时间 */
	protected Date expireTime;

	/** 状态 */
	protected String status;

	/** 审核人 */
	protected String auditBy;

	/** 审核时间 */
	protected Date auditTime;

	/** 审核意见 */
	protected String cause;

	/** 申请人 */
	protected String createBy;

	public String getGrantKey() {
		return grantKey;
	}

	public void setGrantKey(String grantKey) {
		this.grantKey = grantKey;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status is a free String with no check here, so a ClientStatus must be passed as its
	 * getValue() string, such as "effect".
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getAuditBy() {
		return auditBy;
	}

	public void setAuditBy(String auditBy) {
		this.auditBy = auditBy;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	/**
	 * Returns null when JsonUtil.isEmpty reports the text empty, so callers must handle null
	 * rather than an empty record.
	 */
	public static AuthApiGrantPo fromJsonString(String data) {
		if (JsonUtil.isEmpty(data)) {
			return null;
		}
		return JacksonUtil.getDTO(data, AuthApiGrantPo.class);
	}

	/**
	 * Hands data straight to JacksonUtil.getDTOList, without the emptiness check that
	 * fromJsonString uses.
	 */
	public static List<AuthApiGrantPo> fromJsonArrayString(String data) {
		return JacksonUtil.getDTOList(data, AuthApiGrantPo.class);
	}
}
