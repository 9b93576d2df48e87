/* 平台替身（stand-in）：代替平台的缓存组件（如 Redis），内存缓存，条目在给定秒数后过期。 */
package com.lc.ibps.components.cache;

import com.lc.ibps.api.base.cache.ICache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * <pre> 
 * 描述：内存缓存
 * </pre>
 */
@Component
public class MemoryCache implements ICache<Object> {

	private final Map<String, Entry> entries = new ConcurrentHashMap<String, Entry>();

	@Override
	public void add(String key, Object value, int timeout) {
		entries.put(key, new Entry(value, System.currentTimeMillis() + timeout * 1000L));
	}

	@Override
	public void delByKey(String key) {
		entries.remove(key);
	}

	@Override
	public boolean containKey(String key) {
		return getByKey(key) != null;
	}

	@Override
	public Object getByKey(String key) {
		Entry entry = entries.get(key);
		if (entry == null) {
			return null;
		}
		if (entry.expireAt <= System.currentTimeMillis()) {
			entries.remove(key);
			return null;
		}
		return entry.value;
	}

	private static class Entry {
		private final Object value;
		private final long expireAt;

		Entry(Object value, long expireAt) {
			this.value = value;
			this.expireAt = expireAt;
		}
	}
}
