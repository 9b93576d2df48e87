/* 平台替身（stand-in）：代替平台的异常基类 BaseException，只含本模块调用的成员。 */
package com.lc.ibps.base.core.exception;

/**
 * <pre> 
 * 描述：业务异常
 * </pre>
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BaseException(String message) {
		super(message);
	}
}
