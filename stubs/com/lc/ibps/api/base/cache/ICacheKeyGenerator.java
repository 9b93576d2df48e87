/* 平台替身（stand-in）：代替平台的缓存键生成接口。 */
package com.lc.ibps.api.base.cache;

/**
 * <pre> 
 * 描述：缓存键生成接口
 * </pre>
 */
public interface ICacheKeyGenerator {

	CacheKey generate(String key);
}
