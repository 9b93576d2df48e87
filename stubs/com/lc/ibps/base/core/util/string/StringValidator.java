/* 平台替身（stand-in）：代替平台的 StringValidator，只含本模块调用的成员。 */
package com.lc.ibps.base.core.util.string;

import java.util.regex.Pattern;

/**
 * <pre> 
 * 描述：字符串正则校验
 * </pre>
 */
public class StringValidator {

	public static boolean valid(String regex, String value) {
		return value != null && Pattern.compile(regex).matcher(value).matches();
	}
}
