/* 平台替身（stand-in）：代替平台的缓存接口 ICache，只含本模块调用的成员。 */
package com.lc.ibps.api.base.cache;

/**
 * <pre> 
 * 描述：缓存接口，timeout 为秒
 * </pre>
 */
public interface ICache<T> {

	void add(String key, T value, int timeout);

	void delByKey(String key);

	boolean containKey(String key);

	T getByKey(String key);
}
