/* 平台替身（stand-in）：代替平台的 StringUtil，只含本模块调用的成员。 */
package com.lc.ibps.base.core.util.string;

/**
 * <pre> 
 * 描述：字符串工具
 * </pre>
 */
public class StringUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
