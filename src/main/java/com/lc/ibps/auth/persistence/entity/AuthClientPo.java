/*
 * Holds a third-party client access application: the client key, id and secret it is issued, a
 * review status with reviewer, time and remark, and the applicant. The fields are plain get/set
 * state on AbstractPo with a String id, and fromJsonString rebuilds one record from a JSON object.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * <pre> 
 * 描述：OAuth2模型中仅有跳转功能的管理（第三方接入申请） 实体对象
 * </pre>
 */
public class AuthClientPo extends AbstractPo<String> {

	/** 应用KEY */
	protected String clientKey;

	/** 客户ID */
	protected String clientId;

	/** 密钥 */
	protected String clientSecret;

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

	public String getClientKey() {
		return clientKey;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	/**
	 * The secret is stored as given; this class does no hashing or masking of it.
	 */
	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status is a plain String; pass a ClientStatus getValue() result such as "pedding", not the
	 * enum itself.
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
	 * Returns null on empty text.
	 */
	public static AuthClientPo fromJsonString(String data) {
		if (JsonUtil.isEmpty(data)) {
			return null;
		}
		return JacksonUtil.getDTO(data, AuthClientPo.class);
	}
}
