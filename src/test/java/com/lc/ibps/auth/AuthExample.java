/*
 * Runs the module end to end in its own container. It seeds two users: admin with id 1, who acts
 * as auditor, and zhangsan with id 2, who applies. It then registers an app and an API, applies
 * and approves client c1, grants and approves an API, prints two permission checks, stores an
 * access token through OAuthService, and prints every queued notice. Each step reads what the
 * previous one saved, so the order of calls matters.
 */
package com.lc.ibps.auth;

import com.lc.ibps.api.auth.server.IAuthClientQueryService;
import com.lc.ibps.api.auth.server.IAuthClientService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.service.AuthApiGrantQueryService;
import com.lc.ibps.auth.service.AuthApiGrantService;
import com.lc.ibps.auth.service.AuthAppApiService;
import com.lc.ibps.auth.service.AuthAppQueryService;
import com.lc.ibps.auth.service.AuthAppService;
import com.lc.ibps.auth.service.OAuthService;
import com.lc.ibps.components.jms.QueueJmsProducer;
import com.lc.ibps.components.jms.model.DefaultMsgVo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.service.MemoryPartyUserService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * <pre> 
 * 描述：示例：启动宿主容器，走一遍应用、接入申请、API授权、权限判断和令牌存取
 * </pre>
 */
public class AuthExample {

	public static void main(String[] args) {
		// try-with-resources closes this context on exit. The config gives each context its own H2
		// database, so this run shares no data with the test context.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AuthHostConfig.class)) {
			MemoryPartyUserService users = context.getBean(MemoryPartyUserService.class);
			// admin must exist in the directory so that auditor notices resolve to a user id, here
			// 1.
			users.add(new DefaultPartyUserPo("1", "admin"));
			users.add(new DefaultPartyUserPo("2", "zhangsan"));

			context.getBean(AuthAppService.class).save("{\"appKey\":\"crm\"}");
			context.getBean(AuthAppApiService.class).save("{\"apiKey\":\"user.get\",\"apiUri\":\"/api/user/{id}\"}");
			System.out.println("应用：" + context.getBean(AuthAppQueryService.class).findAll());

			IAuthClientService clientService = context.getBean(IAuthClientService.class);
			IAuthClientQueryService clientQueryService = context.getBean(IAuthClientQueryService.class);
			clientService.save("{\"clientKey\":\"crm-web\",\"clientId\":\"c1\",\"clientSecret\":\"s1\",\"createBy\":\"2\"}");
			String client = clientQueryService.getByClientId("c1");
			System.out.println("接入申请：" + client);
			// The JSON passed in carries no cause, so, as the tests show, the audit approves the
			// client.
			clientService.audit("1", client);
			System.out.println("审核后：" + clientQueryService.getByClientId("c1"));

			AuthApiGrantService grantService = context.getBean(AuthApiGrantService.class);
			AuthApiGrantQueryService grantQueryService = context.getBean(AuthApiGrantQueryService.class);
			// The grantKey is the clientId c1; isPermitted below is called with the same value.
			grantService.grant("c1", "[{\"appKey\":\"crm\",\"apiKey\":\"user.get\",\"createBy\":\"2\"}]");
			String grants = grantQueryService.query(new QueryFilter().addFilter("grantKey", "c1"));
			System.out.println("API授权申请：" + grants);
			// Takes the id of the only grant row so that it can be approved by id.
			String grantId = AuthApiGrantPo.fromJsonArrayString(grants).get(0).getId();
			grantService.audit("1", new String[] { grantId });
			System.out.println("审核后：" + grantQueryService.get(grantId));

			// Expected true, since /api/user/7 fits the approved /api/user/{id}. The second call
			// is expected false because no such API was registered.
			System.out.println("isPermitted(c1, crm, /api/user/7) = " + grantQueryService.isPermitted("c1", "crm", "/api/user/7"));
			System.out.println("isPermitted(c1, crm, /api/order/7) = " + grantQueryService.isPermitted("c1", "crm", "/api/order/7"));

			OAuthService oauthService = context.getBean(OAuthService.class);
			System.out.println("checkClientIdSecret(c1, s1) = " + oauthService.checkClientIdSecret("c1", "s1"));
			// Token t1 is mapped separately to a username and to a clientId; each getter below
			// reads one of the two mappings.
			oauthService.addAccessToken("t1", "zhangsan");
			oauthService.addClientId("t1", "c1");
			System.out.println("checkAccessToken(t1) = " + oauthService.checkAccessToken("t1") + "，用户 "
					+ oauthService.getUsernameByAccessToken("t1") + "，客户 " + oauthService.getClientIdByAccessToken("t1")
					+ "，有效期 " + oauthService.getExpireIn() + " 秒");

			QueueJmsProducer queue = context.getBean(QueueJmsProducer.class);
			// poll returns null once the queue is empty, and that ends the loop.
			for (DefaultMsgVo msg = queue.poll(); msg != null; msg = queue.poll()) {
				System.out.println("通知：" + msg);
			}
		}
	}
}
