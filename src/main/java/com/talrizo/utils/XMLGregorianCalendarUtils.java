/*
 * Builds an XMLGregorianCalendar relative to today's local date. It gives either a number of days
 * before yesterday or a whole month a given number of months back, with the time set to midnight,
 * end of day, or the current clock time. getYesterday creates a new DatatypeFactory on each call,
 * and main prints one sample result.
 */
package com.talrizo.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;

/**
 * XML日期格式处理
 */
public class XMLGregorianCalendarUtils {
	
	/**
	 * 获取若干天前的时间
	 * @param daybefore  若为数字，表示昨天再往前几天；若以$开头加数字，表示几个月之前的月份
	 * @param zero  true：时分秒为0；false：时分秒为23:59:59；null：取当前时分秒
	 * @return 计算得到的日期
	 */
	public static XMLGregorianCalendar getYesterday(String daybefore,Boolean zero) {
		// Null or empty input is treated as zero, which means yesterday.
		if(StringUtils.isEmpty(daybefore)) {
			daybefore = "0";
		}
        Calendar calendar = Calendar.getInstance();
        DatatypeFactory df = null;
		try {
			df = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		XMLGregorianCalendar xmlDate = df.newXMLGregorianCalendar(new GregorianCalendar(
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
						.get(Calendar.DAY_OF_MONTH)));

		// "$n" keeps today's day-of-month only long enough to be overwritten. For example, "$1"
		// with zero false sets the calendar to the first of this month, adds zero months, and
		// subtracts one day, giving the last day of the previous month.
		if(daybefore.startsWith("$")) {
			int monthnum = Integer.parseInt(daybefore.replace("$", ""));
			//设置为n个月前的年份和月份
			Calendar target = (Calendar) calendar.clone();
			target.add(Calendar.MONTH, -monthnum);
			xmlDate.setYear(target.get(Calendar.YEAR));
			xmlDate.setMonth(target.get(Calendar.MONTH) + 1);
			if(zero != null && zero) {
				//设置为n个月前的第一天
				xmlDate.setDay(1);
			}else {
				//设置为n个月前的最后一天
				calendar.set(Calendar.DAY_OF_MONTH, 1);
		        // 设置月份
				calendar.add(Calendar.MONTH, 1-monthnum);
		        // 从一个月第一天开始减去一天既是前一月的最后一天
				calendar.add(Calendar.DAY_OF_MONTH, -1);
				xmlDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
			}
		}else {
			// "2" subtracts three days, for example, so "0" means yesterday; non-numeric input
			// throws NumberFormatException.
			calendar.add(Calendar.DAY_OF_MONTH, -1 - Integer.parseInt(daybefore));
			xmlDate = df.newXMLGregorianCalendar(new GregorianCalendar(
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
							.get(Calendar.DAY_OF_MONTH)));
		}

        // A null zero also takes the last-day branch above, and then keeps the current clock time.
        if (zero == null) {
            xmlDate.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            xmlDate.setMinute(calendar.get(Calendar.MINUTE));
            xmlDate.setSecond(calendar.get(Calendar.SECOND));
        } else if (!zero){
            xmlDate.setHour(23);
            xmlDate.setMinute(59);
            xmlDate.setSecond(59);
        }
		return xmlDate;
	}
	
	public static void main(String[] args) {
		XMLGregorianCalendar date = getYesterday("0", true);
		System.out.println(date);
		
		System.out.println(date.getYear());
		System.out.println(date.getMonth());
		System.out.println(date.getDay());
	}

}
