/* 平台替身（stand-in）：代替平台的用户接口 User。 */
package com.lc.ibps.api.base.model;

/**
 * <pre> 
 * 描述：用户
 * </pre>
 */
public interface User {

	String getUserId();
}
