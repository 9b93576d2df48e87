/*
 * Tests the client access services. An application starts pending and notifies the auditor. Audit
 * and reject, by JSON or by ids, set the status, audit fields and cause, and notify the applicant.
 * Resetting the secret changes which secret matches, and deleting removes the row. Lookups cover
 * id, clientId, clientId with secret, and query. Clients are created through applyClient, so each
 * key K has secret K-secret and applicant u-K.
 */
package com.lc.ibps.auth;

import com.lc.ibps.api.auth.server.IAuthClientQueryService;
import com.lc.ibps.api.auth.server.IAuthClientService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.components.jms.model.DefaultMsgVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * <pre> 
 * 描述：接入申请、审核、重置密钥与删除、查询
 * </pre>
 */
public class AuthClientTest extends AuthTestSupport {

	private final IAuthClientService clientService = bean(IAuthClientService.class);
	private final IAuthClientQueryService clientQueryService = bean(IAuthClientQueryService.class);

	private AuthClientPo reload(AuthClientPo po) {
		return AuthClientPo.fromJsonString(clientQueryService.get(po.getId()));
	}

	@Test
	public void applicationIsPendingAndAuditorsNotified() {
		// Drains earlier notices, so exactly one notice is expected from this application.
		notices();
		AuthClientPo po = applyClient("apply");
		assertEquals(ClientStatus.PEDDING.getValue(), po.getStatus());
		assertEquals("u-apply", po.getCreateBy());

		List<DefaultMsgVo> sent = notices();
		assertEquals(1, sent.size());
		assertEquals("您有新的接入申请需要审批！", sent.get(0).getContent());
		assertEquals(Collections.singletonList("u-admin"), sent.get(0).getReceivers());

		// Same list as in the grant test but in reverse order. The unknown account is still
		// expected to be skipped, wherever it stands.
		System.setProperty("auth.auditor.account", "admin,nobody");
		try {
			applyClient("apply-unknown");
		} finally {
			System.clearProperty("auth.auditor.account");
		}
		assertEquals(Collections.singletonList("u-admin"), notices().get(0).getReceivers());
	}

	@Test
	public void auditApprovesOrRejectsAndNotifiesApplicant() {
		// Five applicants, one per audit path below: approve by JSON, reject by JSON with a cause,
		// approve by ids, reject by ids, reject by JSON with an explicit cause.
		AuthClientPo approved = applyClient("audit-a");
		AuthClientPo rejected = applyClient("audit-b");
		AuthClientPo byIds = applyClient("audit-c");
		AuthClientPo rejectedByIds = applyClient("audit-d");
		AuthClientPo rejectedByJson = applyClient("audit-e");
		notices();

		clientService.audit("auditor", approved.toJsonString());
		rejected.setCause("资料不全");
		clientService.audit("auditor", rejected.toJsonString());
		clientService.audit("auditor", new String[] { byIds.getId() });
		clientService.reject("auditor", new String[] { rejectedByIds.getId() }, "不需要");
		clientService.reject("auditor", rejectedByJson.toJsonString(), "重复");

		approved = reload(approved);
		assertEquals(ClientStatus.EFFECT.getValue(), approved.getStatus());
		assertEquals("auditor", approved.getAuditBy());
		assertNotNull(approved.getAuditTime());
		// Approval with no cause is expected to store the cause text 审核通过！.
		assertEquals("审核通过！", approved.getCause());
		assertEquals(ClientStatus.NOPASS.getValue(), reload(rejected).getStatus());
		assertEquals("资料不全", reload(rejected).getCause());
		assertEquals(ClientStatus.EFFECT.getValue(), reload(byIds).getStatus());
		assertEquals("不需要", reload(rejectedByIds).getCause());
		assertEquals(ClientStatus.NOPASS.getValue(), reload(rejectedByJson).getStatus());

		// One notice per applicant, in call order. Index 2 shows that approval by ids also
		// notifies the applicant.
		List<DefaultMsgVo> sent = notices();
		assertEquals(5, sent.size());
		assertEquals(Arrays.asList("u-audit-a"), sent.get(0).getReceivers());
		assertEquals("您的接入申请已审批通过！", sent.get(0).getContent());
		assertEquals(Arrays.asList("u-audit-b"), sent.get(1).getReceivers());
		assertEquals("您的接入申请审核不通过！失败原因：资料不全", sent.get(1).getContent());
		assertEquals(Arrays.asList("u-audit-c"), sent.get(2).getReceivers());
		assertEquals("您的接入申请审核不通过！失败原因：不需要", sent.get(3).getContent());
		assertEquals("您的接入申请审核不通过！失败原因：重复", sent.get(4).getContent());
	}

	@Test
	public void secretIsResetAndClientDeleted() {
		AuthClientPo po = applyClient("reset");
		clientService.reset(po.getId(), "reset-new");
		// After reset, the old secret no longer matches, while the new one does.
		assertNull(clientQueryService.getByClientIdSecret("reset", "reset-secret"));
		assertNotNull(clientQueryService.getByClientIdSecret("reset", "reset-new"));

		clientService.deleteByIds(new String[] { po.getId() });
		assertNull(clientQueryService.get(po.getId()));
	}

	@Test
	public void clientIsLookedUp() {
		AuthClientPo po = applyClient("lookup");
		// The stored JSON must equal a round trip of the parsed row, so serialization is expected
		// to be stable field for field.
		assertEquals(po.toJsonString(), clientQueryService.get(po.getId()));
		assertEquals(po.getId(), AuthClientPo.fromJsonString(clientQueryService.getByClientIdSecret("lookup", "lookup-secret")).getId());
		// A null clientId is expected to still find the client by its secret alone.
		assertEquals(po.getId(), AuthClientPo.fromJsonString(clientQueryService.getByClientIdSecret(null, "lookup-secret")).getId());
		assertTrue(clientQueryService.query(new QueryFilter().addFilter("clientKey", "lookup")).contains(po.getId()));
		assertNull(clientQueryService.getByClientIdSecret("lookup", "wrong"));
		assertNull(clientQueryService.getByClientId("unknown"));
	}

	@Test
	public void refusals() {
		AuthClientPo po = applyClient("refused");
		assertRefused("应用接入申请已存在！", () -> applyClient("refused"));
		assertRefused("接入申请数据不完整！", () -> clientService.save(""));
		// An empty id array is refused with a message, not treated as a no-op.
		assertRefused("接入申请ID为空！", () -> clientService.audit("auditor", new String[0]));

		clientService.audit("auditor", po.toJsonString());
		// Once approved, a client can't be audited again or rejected; both raise BaseException.
		// reload gives the reject call the approved state.
		assertThrows(BaseException.class, () -> clientService.audit("auditor", new String[] { po.getId() }));
		assertThrows(BaseException.class, () -> clientService.reject("auditor", reload(po).toJsonString(), "迟了"));
	}
}
