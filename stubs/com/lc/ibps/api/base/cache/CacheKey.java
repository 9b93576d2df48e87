/* 平台替身（stand-in）：代替平台的缓存键 CacheKey。 */
package com.lc.ibps.api.base.cache;

/**
 * <pre> 
 * 描述：缓存键
 * </pre>
 */
public class CacheKey {

	private final String defKey;

	public CacheKey(String defKey) {
		this.defKey = defKey;
	}

	public String getDefKey() {
		return defKey;
	}
}
