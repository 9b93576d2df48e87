/*
 * Tests OAuthService. Auth codes, access tokens, refresh tokens and token-to-client mappings are
 * checked as stored and then removed, along with the expiry of 7200 seconds. Client checks are
 * expected to pass only for an approved client with matching credentials. Clients come from
 * applyClient and are approved or rejected through the client helper, using audit by JSON.
 */
package com.lc.ibps.auth;

import com.lc.ibps.api.auth.server.IAuthClientService;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.service.OAuthService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * <pre> 
 * 描述：授权码与令牌的存取、客户端校验
 * </pre>
 */
public class OAuthServiceTest extends AuthTestSupport {

	private final OAuthService oauthService = bean(OAuthService.class);
	private final IAuthClientService clientService = bean(IAuthClientService.class);

	@Test
	public void codesAndTokensAreStoredAndRemoved() {
		oauthService.addAuthCode("code", "zhangsan");
		oauthService.addAccessToken("access", "lisi");
		oauthService.addClientId("access", "client");
		oauthService.addRefreshToken("refresh", "wangwu");

		assertTrue(oauthService.checkAuthCode("code"));
		assertEquals("zhangsan", oauthService.getUsernameByAuthCode("code"));
		assertTrue(oauthService.checkAccessToken("access"));
		assertEquals("lisi", oauthService.getUsernameByAccessToken("access"));
		assertEquals("client", oauthService.getClientIdByAccessToken("access"));
		assertTrue(oauthService.checkRefreshToken("refresh"));
		assertEquals("wangwu", oauthService.getUsernameByRefreshToken("refresh"));
		// The expiry is expected to be 7200 seconds, two hours.
		assertEquals(7200L, oauthService.getExpireIn());

		oauthService.removeAuthCode("code");
		oauthService.removeAccessToken("access");
		oauthService.removeClientId("access");
		oauthService.removeRefreshToken("refresh");
		assertFalse(oauthService.checkAuthCode("code"));
		assertFalse(oauthService.checkAccessToken("access"));
		// After removal, the client lookup is expected to return the string "null" rather than a
		// null reference.
		assertEquals("null", oauthService.getClientIdByAccessToken("access"));
		assertFalse(oauthService.checkRefreshToken("refresh"));
	}

	/** 申请接入并按 cause 审核：null 为待审核，空串为通过，其他为驳回原因 */
	private void client(String key, String cause) {
		AuthClientPo po = applyClient(key);
		// With a null cause, no audit call is made, so the client stays pending.
		if (cause != null) {
			po.setCause(cause);
			clientService.audit("auditor", po.toJsonString());
		}
	}

	@Test
	public void approvedClientPassesChecks() {
		client("oauth", "");
		assertTrue(oauthService.checkClientId("oauth"));
		assertTrue(oauthService.checkClientSecret("oauth-secret"));
		assertTrue(oauthService.checkClientIdSecret("oauth", "oauth-secret"));
	}

	@Test
	public void otherClientsFailChecks() {
		client("oauth-pending", null);
		client("oauth-rejected", "不通过");
		assertFalse(oauthService.checkClientId("oauth-pending"));
		assertFalse(oauthService.checkClientSecret("oauth-pending-secret"));
		// A rejected client fails even when its id and secret are correct.
		assertFalse(oauthService.checkClientIdSecret("oauth-rejected", "oauth-rejected-secret"));
		assertFalse(oauthService.checkClientId("unknown"));
		client("oauth-ok", "");
		// Approved, but with a wrong secret, the check fails, so status alone is not enough.
		assertFalse(oauthService.checkClientIdSecret("oauth-ok", "wrong"));
	}
}
