/* 平台替身（stand-in）：代替平台的 CacheUtil，三个过期秒数为配置项，带默认值。 */
package com.lc.ibps.components.cache;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * <pre> 
 * 描述：OAuth 缓存过期时间（秒）：
 * oauth.code.expire（默认 300）、oauth.token.expire（默认 7200）、oauth.refreshToken.expire（默认 2592000）
 * </pre>
 */
public class CacheUtil {

	public static int getCodeExpire() {
		return Integer.parseInt(AppUtil.getProperty("oauth.code.expire", "300"));
	}

	public static int getTokenExpire() {
		return Integer.parseInt(AppUtil.getProperty("oauth.token.expire", "7200"));
	}

	public static int getRefreshTokenExpire() {
		return Integer.parseInt(AppUtil.getProperty("oauth.refreshToken.expire", "2592000"));
	}
}
