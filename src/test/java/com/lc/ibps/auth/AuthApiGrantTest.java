/*
 * Tests the API grant services against the shared container. Saving and batch granting create
 * pending rows and notify the auditor. Audit and reject, by JSON or by ids, set the status and
 * notify the applicant, and deleting removes rows. isPermitted answers true only for an approved
 * grant whose app and URI match. Rows are read back with byGrantKey (a query by grantKey) and
 * reload (a get by id). Each test uses its own grantKey values, because the in-memory database is
 * shared with every other test class.
 */
package com.lc.ibps.auth;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.service.AuthApiGrantQueryService;
import com.lc.ibps.auth.service.AuthApiGrantService;
import com.lc.ibps.auth.service.AuthAppApiService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.components.jms.model.DefaultMsgVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * <pre> 
 * 描述：API授权申请、审核与删除、查询、权限判断
 * </pre>
 */
public class AuthApiGrantTest extends AuthTestSupport {

	private final AuthApiGrantService grantService = bean(AuthApiGrantService.class);
	private final AuthApiGrantQueryService grantQueryService = bean(AuthApiGrantQueryService.class);

	/**
	 * Parses the query's JSON array. When nothing matches, the test expects query to return null,
	 * and that null is passed on instead of an empty list.
	 */
	private List<AuthApiGrantPo> byGrantKey(String grantKey) {
		String json = grantQueryService.query(new QueryFilter().addFilter("grantKey", grantKey));
		return json == null ? null : AuthApiGrantPo.fromJsonArrayString(json);
	}

	/**
	 * Rows parsed before an audit are stale snapshots, so status, auditBy and cause must be read
	 * from a fresh get by id.
	 */
	private AuthApiGrantPo reload(AuthApiGrantPo po) {
		return AuthApiGrantPo.fromJsonString(grantQueryService.get(po.getId()));
	}

	@Test
	public void grantApplicationsArePending() {
		// Drains notices queued by earlier tests, so the list taken further down holds only the
		// messages sent by this test.
		notices();
		grantService.save("{\"grantKey\":\"grant-save\",\"appKey\":\"app\",\"apiKey\":\"api\",\"createBy\":\"u-grant\"}");
		assertEquals(ClientStatus.PEDDING.getValue(), byGrantKey("grant-save").get(0).getStatus());

		// 86400000 ms is one day after the epoch; a2 passes the same number as its expireTime, so
		// its stored date must come back equal.
		Date given = new Date(86400000L);
		grantService.grant("grant-batch", "[{\"appKey\":\"app\",\"apiKey\":\"a1\"},{\"appKey\":\"app\",\"apiKey\":\"a2\",\"expireTime\":86400000}]");
		List<AuthApiGrantPo> rows = byGrantKey("grant-batch");
		assertEquals(2, rows.size());
		// Computed after the grant, so a1, which gave no expireTime, is expected to default to
		// about two years from now; the tolerance below is 60000 ms, one minute.
		Date twoYears = DateUtil.addYears(new Date(), 2);
		for (AuthApiGrantPo po : rows) {
			assertEquals("client", po.getGrantType());
			assertEquals(ClientStatus.PEDDING.getValue(), po.getStatus());
			if ("a2".equals(po.getApiKey())) {
				assertEquals(given, po.getExpireTime());
			} else {
				assertTrue(Math.abs(twoYears.getTime() - po.getExpireTime().getTime()) < 60000);
			}
		}

		// Two notices are expected: one from the save and one from the batch grant. So the two-row
		// batch sends a single notice, and it goes to account admin, resolved to user id u-admin.
		List<DefaultMsgVo> sent = notices();
		assertEquals(2, sent.size());
		assertEquals("您有新的API授权申请需要审批！", sent.get(1).getContent());
		assertEquals(Arrays.asList("u-admin"), sent.get(1).getReceivers());
		// The account nobody is not in the user directory, and only u-admin is expected as a
		// receiver. The finally block clears the property so later tests see the default auditor
		// again.
		System.setProperty("auth.auditor.account", "nobody,admin");
		try {
			grantService.save("{\"grantKey\":\"grant-unknown\",\"appKey\":\"app\",\"apiKey\":\"api\"}");
		} finally {
			System.clearProperty("auth.auditor.account");
		}
		assertEquals(Arrays.asList("u-admin"), notices().get(0).getReceivers());

		assertRefused("授权标识为空", () -> grantService.grant("", "[]"));
		// A JSON object instead of an array raises no error and saves no rows, so the lookup gives
		// null.
		grantService.grant("grant-object", "{\"appKey\":\"app\"}");
		assertNull(byGrantKey("grant-object"));
	}

	@Test
	public void auditApprovesOrRejectsAndDeletes() {
		// Only a and b carry createBy, so only their applicants can be checked as notice receivers
		// further down.
		grantService.grant("grant-audit", "[{\"apiKey\":\"a\",\"createBy\":\"u-a\"},{\"apiKey\":\"b\",\"createBy\":\"u-b\"},{\"apiKey\":\"c\"},{\"apiKey\":\"d\"},{\"apiKey\":\"e\"}]");
		List<AuthApiGrantPo> rows = byGrantKey("grant-audit");
		// Query order is not fixed, so rows are sorted by apiKey; indexes 0 to 4 then stand for a
		// to e.
		rows.sort((x, y) -> x.getApiKey().compareTo(y.getApiKey()));
		notices();

		// Audit by JSON with no cause approves (EFFECT). With a cause set, as for b next, the same
		// call rejects (NOPASS) and the cause goes into the notice text.
		grantService.audit("auditor", rows.get(0).toJsonString());
		rows.get(1).setCause("无此需要");
		grantService.audit("auditor", rows.get(1).toJsonString());
		grantService.audit("auditor", new String[] { rows.get(2).getId() });
		grantService.reject("auditor", rows.get(3).toJsonString(), "过期");
		grantService.reject("auditor", new String[] { rows.get(4).getId() }, "重复");

		assertEquals(ClientStatus.EFFECT.getValue(), reload(rows.get(0)).getStatus());
		assertEquals("auditor", reload(rows.get(0)).getAuditBy());
		assertEquals(ClientStatus.NOPASS.getValue(), reload(rows.get(1)).getStatus());
		assertEquals(ClientStatus.EFFECT.getValue(), reload(rows.get(2)).getStatus());
		assertEquals("过期", reload(rows.get(3)).getCause());
		assertEquals(ClientStatus.NOPASS.getValue(), reload(rows.get(4)).getStatus());

		List<DefaultMsgVo> sent = notices();
		assertEquals(Arrays.asList("u-a"), sent.get(0).getReceivers());
		assertEquals("您的API授权申请已审批通过！", sent.get(0).getContent());
		assertEquals(Arrays.asList("u-b"), sent.get(1).getReceivers());
		assertEquals("您的API授权申请审核不通过！失败原因：无此需要", sent.get(1).getContent());

		// A row that is already approved can't be audited again; a BaseException is expected.
		assertThrows(BaseException.class, () -> grantService.audit("auditor", new String[] { rows.get(0).getId() }));

		grantService.deleteByIds(new String[] { rows.get(0).getId(), rows.get(1).getId() });
		// Two of the five rows are deleted, so three remain under this grantKey.
		assertEquals(3, byGrantKey("grant-audit").size());
	}

	@Test
	public void grantsAreLookedUp() {
		grantService.save("{\"grantKey\":\"grant-lookup\",\"appKey\":\"app\",\"apiKey\":\"api\"}");
		AuthApiGrantPo po = byGrantKey("grant-lookup").get(0);
		assertEquals("api", AuthApiGrantPo.fromJsonString(grantQueryService.get(po.getId())).getApiKey());
		assertTrue(grantQueryService.findAll().contains(po.getId()));
		assertNull(grantQueryService.get("unknown"));
	}

	@Test
	public void permissionFollowsApprovedGrantsAndUriSegments() {
		// The registered URI has one {id} placeholder, and the checks below show it matches
		// exactly one path segment: /api/user/7 passes, /api/user/7/roles does not.
		bean(AuthAppApiService.class).save("{\"apiKey\":\"user-get\",\"apiUri\":\"/api/user/{id}\"}");
		grantService.grant("permit", "[{\"appKey\":\"crm\",\"apiKey\":\"user-get\"}]");
		// Same app and API under a second grantKey that is never audited, so its pending grant
		// must not permit access.
		grantService.grant("permit-pending", "[{\"appKey\":\"crm\",\"apiKey\":\"user-get\"}]");
		grantService.audit("auditor", new String[] { byGrantKey("permit").get(0).getId() });

		assertEquals("true", grantQueryService.isPermitted("permit", "crm", "/api/user/7"));
		assertEquals("false", grantQueryService.isPermitted("permit-pending", "crm", "/api/user/7"));
		assertEquals("false", grantQueryService.isPermitted("permit", "erp", "/api/user/7"));
		assertEquals("false", grantQueryService.isPermitted("permit", "crm", "/api/order/7"));
		assertEquals("false", grantQueryService.isPermitted("permit", "crm", "/api/user/7/roles"));
	}
}
