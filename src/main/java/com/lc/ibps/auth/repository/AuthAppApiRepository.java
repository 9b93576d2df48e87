/*
 * Repository contract for per-application API domain objects, which adds a lookup by API key and a
 * uniqueness check on that key.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.repository.IRepository;

/**
 *
 * <pre> 
 * 描述：应用下的API Repository接口
 * </pre>
 */
public interface AuthAppApiRepository extends IRepository<String,AuthAppApiPo,AuthAppApi> {
	
	AuthAppApiPo getByApiKey(String apiKey);
	
	/**
	 * Returns normally when the key is unused or held by the record with this id, and throws
	 * otherwise.
	 */
	void exist(String id, String apiKey);
}
