/*
 * Tests the app and app-API services: save without an id creates a row, save with an id updates
 * it, lookups by key, id and findAll, delete by ids, and refusal of a key that is taken. Query
 * results are read as JSON arrays through JacksonUtil.getDTOList. Lookups that find nothing are
 * expected to return null rather than empty JSON.
 */
package com.lc.ibps.auth;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.service.AuthAppApiQueryService;
import com.lc.ibps.auth.service.AuthAppApiService;
import com.lc.ibps.auth.service.AuthAppQueryService;
import com.lc.ibps.auth.service.AuthAppService;
import com.lc.ibps.base.core.util.JacksonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * <pre> 
 * 描述：应用、应用下的API
 * </pre>
 */
public class AuthAppTest extends AuthTestSupport {

	private final AuthAppService appService = bean(AuthAppService.class);
	private final AuthAppQueryService appQueryService = bean(AuthAppQueryService.class);
	private final AuthAppApiService apiService = bean(AuthAppApiService.class);
	private final AuthAppApiQueryService apiQueryService = bean(AuthAppApiQueryService.class);

	@Test
	public void appIsSavedUpdatedFoundAndDeleted() {
		appService.save("{\"appKey\":\"oa\"}");
		List<AuthAppPo> found = JacksonUtil.getDTOList(appQueryService.query(new QueryFilter().addFilter("appKey", "oa")), AuthAppPo.class);
		assertEquals(1, found.size());
		String id = found.get(0).getId();

		// Carrying the generated id makes this save an update of the same row rather than a new
		// app.
		appService.save("{\"id\":\"" + id + "\",\"appKey\":\"oa-new\"}");
		assertEquals("oa-new", AuthAppPo.fromJsonString(appQueryService.get(id)).getAppKey());
		// After the rename, nothing matches the old key, and the query is expected to return null.
		assertNull(appQueryService.query(new QueryFilter().addFilter("appKey", "oa")));
		assertTrue(appQueryService.findAll().contains(id));

		appService.deleteByIds(new String[] { id });
		assertNull(appQueryService.get(id));
	}

	@Test
	public void apiIsSavedUpdatedFoundAndDeleted() {
		apiService.save("{\"apiKey\":\"order-get\",\"apiUri\":\"/order/{id}\"}");
		List<AuthAppApiPo> found = JacksonUtil.getDTOList(apiQueryService.query(new QueryFilter().addFilter("apiKey", "order-get")), AuthAppApiPo.class);
		assertEquals(1, found.size());
		String id = found.get(0).getId();

		// Same apiKey and id with a new apiUri. This is an update, so the taken-key check does not
		// refuse it.
		apiService.save("{\"id\":\"" + id + "\",\"apiKey\":\"order-get\",\"apiUri\":\"/order/v2/{id}\"}");
		assertEquals("/order/v2/{id}", AuthAppApiPo.fromJsonString(apiQueryService.get(id)).getApiUri());
		assertTrue(apiQueryService.findAll().contains(id));

		apiService.deleteByIds(new String[] { id });
		assertNull(apiQueryService.get(id));
	}

	@Test
	public void takenKeysAreRefused() {
		appService.save("{\"appKey\":\"taken\"}");
		assertRefused("应用已存在！", () -> appService.save("{\"appKey\":\"taken\"}"));
		apiService.save("{\"apiKey\":\"taken\",\"apiUri\":\"/a\"}");
		assertRefused("API已存在！", () -> apiService.save("{\"apiKey\":\"taken\",\"apiUri\":\"/b\"}"));
	}
}
