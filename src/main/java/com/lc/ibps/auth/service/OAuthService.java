/*
 * Declares storage and lookup for OAuth authorization codes and for access and refresh tokens
 * keyed to usernames, plus checks on client id and secret.
 */
package com.lc.ibps.auth.service;

/**
 * <pre> 
 * 描述：OAuth 授权码、令牌的存取及客户端校验
 * </pre>
 */
public interface OAuthService {

	void addAuthCode(String authCode, String username);

	void removeAuthCode(String authCode);

	void addAccessToken(String accessToken, String username);

	void removeAccessToken(String accessToken);

	/**
	 * Binds a client id to an access token, so that getClientIdByAccessToken can later read it
	 * back.
	 */
	void addClientId(String accessToken, String clientId);

	void removeClientId(String accessToken);

	void addRefreshToken(String refreshToken, String username);

	void removeRefreshToken(String refreshToken);

	boolean checkAuthCode(String authCode);

	boolean checkAccessToken(String accessToken);

	boolean checkRefreshToken(String refreshToken);

	String getUsernameByAuthCode(String authCode);

	String getUsernameByAccessToken(String accessToken);

	String getClientIdByAccessToken(String accessToken);

	String getUsernameByRefreshToken(String refreshToken);

	/**
	 * Returns the token lifetime as a long; the unit is left to implementations.
	 */
	long getExpireIn();

	boolean checkClientId(String clientId);

	boolean checkClientSecret(String clientSecret);

	boolean checkClientIdSecret(String clientId, String clientSecret);
}
