/* 平台替身（stand-in）：代替平台的缓存键生成器，为键加上平台前缀。 */
package com.lc.ibps.components.cache;

import com.lc.ibps.api.base.cache.CacheKey;
import com.lc.ibps.api.base.cache.ICacheKeyGenerator;

import org.springframework.stereotype.Component;

/**
 * <pre> 
 * 描述：缓存键生成器
 * </pre>
 */
@Component
public class DefaultCacheKeyGenerator implements ICacheKeyGenerator {

	@Override
	public CacheKey generate(String key) {
		return new CacheKey("ibps:" + key);
	}
}
