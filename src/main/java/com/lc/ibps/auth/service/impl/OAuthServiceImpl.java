/*
 * Keeps OAuth authorization codes, access tokens and refresh tokens in a shared cache, each mapped
 * to a username, plus one client id per access token, with expiry times taken from CacheUtil. Each
 * key is "oauth." plus a kind prefix and the token, run through the key generator, so the add,
 * check, get and remove calls for one kind meet only because they build the same prefix. Client
 * checks read the client record from the client query service and accept it only when its status
 * equals the effective status.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.auth.server.IAuthClientQueryService;
import com.lc.ibps.api.base.cache.CacheKey;
import com.lc.ibps.api.base.cache.ICache;
import com.lc.ibps.api.base.cache.ICacheKeyGenerator;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.service.OAuthService;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.components.cache.CacheUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * OAuth的service实现
 */
@Service("oauthServiceImpl")
public class OAuthServiceImpl implements OAuthService {

	@Resource
	private ICache<Object> cache;
	@Resource
	private ICacheKeyGenerator cacheKeyGenerator;
	@Resource
	private IAuthClientQueryService clientQueryService;

	/**
	 * Example: access token abc becomes "oauth.accessToken:abc" before generation, and the
	 * generator's default key is the real cache key.
	 */
	private String getCacheKey(String originKey) {
		CacheKey vo = cacheKeyGenerator.generate("oauth." + originKey);
		return vo.getDefKey();
	}

	@Override
	public void addAuthCode(String authCode, String username) {
		cache.add(getCacheKey("authCode:" + authCode), username, CacheUtil.getCodeExpire());
	}

	@Override
	public void removeAuthCode(String authCode) {
		cache.delByKey(getCacheKey("authCode:" + authCode));
	}

	@Override
	public void addAccessToken(String accessToken, String username) {
		cache.add(getCacheKey("accessToken:" + accessToken), username, CacheUtil.getTokenExpire());
	}

	@Override
	public void removeAccessToken(String accessToken) {
		cache.delByKey(getCacheKey("accessToken:" + accessToken));

	}

	@Override
	public void addClientId(String accessToken, String clientId) {
		// The client id sits under the token key plus ":clientId", so it uses the token timeout
		// and has its own remove call, apart from the username entry.
		cache.add(getCacheKey("accessToken:" + accessToken + ":clientId"), clientId, CacheUtil.getTokenExpire());
	}
	@Override
	public void removeClientId(String accessToken) {
		cache.delByKey(getCacheKey("accessToken:" + accessToken + ":clientId"));

	}

	@Override
	public void addRefreshToken(String refreshToken, String username) {
		// Refresh tokens use their own expiry, not the access token timeout.
		cache.add(getCacheKey("refreshToken:" + refreshToken), username, CacheUtil.getRefreshTokenExpire());

	}

	@Override
	public void removeRefreshToken(String refreshToken) {
		cache.delByKey(getCacheKey("refreshToken:" + refreshToken));

	}

	@Override
	public boolean checkAuthCode(String authCode) {
		// A code counts as valid only while its key is present in the cache.
		return cache.containKey(getCacheKey("authCode:" + authCode));
	}

	@Override
	public boolean checkAccessToken(String accessToken) {
		return cache.containKey(getCacheKey("accessToken:" + accessToken));
	}

	@Override
	public boolean checkRefreshToken(String refreshToken) {
		return cache.containKey(getCacheKey("refreshToken:" + refreshToken));
	}

	@Override
	public String getUsernameByAuthCode(String authCode) {
		// String.valueOf turns a null lookup result into the text "null", so callers always get a
		// string back.
		return String.valueOf(cache.getByKey(getCacheKey("authCode:" + authCode)));
	}

	@Override
	public String getUsernameByAccessToken(String accessToken) {
		return String.valueOf(cache.getByKey(getCacheKey("accessToken:" + accessToken)));
	}
	@Override
	public String getClientIdByAccessToken(String accessToken) {
		return String.valueOf(cache.getByKey(getCacheKey("accessToken:" + accessToken+":clientId")));
	}

	@Override
	public String getUsernameByRefreshToken(String refreshToken) {
		return String.valueOf(cache.getByKey(getCacheKey("refreshToken:" + refreshToken)));
	}

	@Override
	public long getExpireIn() {
		// Reports the same timeout that addAccessToken uses when it stores a token.
		return CacheUtil.getTokenExpire();
	}

	@Override
	public boolean checkClientId(String clientId) {
		// No record, or a record whose status is not the effective value, gives false.
		String data = clientQueryService.getByClientId(clientId);
		if (JsonUtil.isEmpty(data)) {
			return false;
		}
		AuthClientPo po = JsonUtil.getDTO2(data, AuthClientPo.class);
		if (ClientStatus.EFFECT.getValue().equals(po.getStatus())) {
			return true;
		}
		return false;
	}

	@Override
	public boolean checkClientSecret(String clientSecret) {
		// Looks the client up by secret alone, passing null as the client id.
		String data = clientQueryService.getByClientIdSecret(null, clientSecret);
		if (JsonUtil.isEmpty(data)) {
			return false;
		}
		AuthClientPo po = JsonUtil.getDTO2(data, AuthClientPo.class);
		if (ClientStatus.EFFECT.getValue().equals(po.getStatus())) {
			return true;
		}
		return false;
	}

	@Override
	public boolean checkClientIdSecret(String clientId, String clientSecret) {
		// Both the id and the secret go to the query, and the client query service does the
		// matching.
		String data = clientQueryService.getByClientIdSecret(clientId, clientSecret);
		if (JsonUtil.isEmpty(data)) {
			return false;
		}
		AuthClientPo po = JsonUtil.getDTO2(data, AuthClientPo.class);
		if (ClientStatus.EFFECT.getValue().equals(po.getStatus())) {
			return true;
		}
		return false;
	}
}
