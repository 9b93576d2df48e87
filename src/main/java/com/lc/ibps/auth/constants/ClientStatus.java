/*
 * Lists the three review states of access and API-grant applications, each carrying the lowercase
 * string stored for it.
 */
package com.lc.ibps.auth.constants;

/**
 * <pre> 
 * 描述：第三方接入申请、API授权申请的状态
 * </pre>
 */
public enum ClientStatus {
	/** 待审核 */
	PEDDING("pedding"),
	/** 审核通过，生效 */
	EFFECT("effect"),
	/** 审核不通过 */
	NOPASS("nopass");

	private final String value;

	ClientStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
