/* 平台替身（stand-in）：代替平台的查询条件 QueryFilter，携带 query 语句按字段相等过滤的值。 */
package com.lc.ibps.api.base.query;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre> 
 * 描述：查询条件：字段名 -> 值
 * </pre>
 */
public class QueryFilter {

	private final Map<String, Object> params = new HashMap<String, Object>();

	public QueryFilter addFilter(String field, Object value) {
		params.put(field, value);
		return this;
	}

	public Map<String, Object> getParams() {
		return params;
	}
}
