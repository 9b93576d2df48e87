/* 平台替身（stand-in）：代替平台的 DateUtil，只含本模块调用的成员。 */
package com.lc.ibps.base.core.util.time;

import java.util.Calendar;
import java.util.Date;

/**
 * <pre> 
 * 描述：日期工具
 * </pre>
 */
public class DateUtil {

	public static Date addYears(Date date, int years) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.YEAR, years);
		return calendar.getTime();
	}
}
