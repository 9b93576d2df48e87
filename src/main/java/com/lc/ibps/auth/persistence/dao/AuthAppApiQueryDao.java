/*
 * Read-side DAO contract for per-application API records, which adds a single-record lookup by API
 * key to the inherited queries.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * 
 * <pre>
 * 描述：应用下的API Dao 接口
 * </pre>
 */
public interface AuthAppApiQueryDao extends IQueryDao<String, AuthAppApiPo> {

	AuthAppApiPo getByApiKey(String apiKey);

}
