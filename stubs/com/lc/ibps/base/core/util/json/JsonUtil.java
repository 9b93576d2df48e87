/* 平台替身（stand-in）：代替平台的 JsonUtil，只含本模块调用的成员。 */
package com.lc.ibps.base.core.util.json;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * <pre> 
 * 描述：JSON 工具：空 JSON 为 null、空白、"null"、"{}" 或 "[]"
 * </pre>
 */
public class JsonUtil {

	public static boolean isEmpty(String json) {
		if (json == null) {
			return true;
		}
		String s = json.trim();
		return s.isEmpty() || "null".equals(s) || "{}".equals(s) || "[]".equals(s);
	}

	public static <T> T getDTO2(String json, Class<T> clazz) {
		return JacksonUtil.getDTO(json, clazz);
	}
}
