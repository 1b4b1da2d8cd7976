/*
 * Checks how getYesterday turns an offset string and a time-of-day flag into a date, comparing the
 * result with Calendar values computed at the same moment. A plain number counts days back from
 * yesterday and a $ prefix counts months back; true pins the time to 00:00:00, false to 23:59:59,
 * and null keeps the current time.
 */
package com.talrizo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.Test;

public class XMLGregorianCalendarUtilsTest {

	/**
	 * Counts back from the current moment, so the time of day is kept and callers compare only the
	 * parts they need.
	 */
	private static Calendar daysAgo(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return calendar;
	}

	private static void assertDay(Calendar expected, XMLGregorianCalendar actual) {
		assertEquals(expected.get(Calendar.YEAR), actual.getYear());
		// Calendar months start at 0, while XMLGregorianCalendar months start at 1.
		assertEquals(expected.get(Calendar.MONTH) + 1, actual.getMonth());
		assertEquals(expected.get(Calendar.DAY_OF_MONTH), actual.getDay());
	}

	private static void assertTime(int hour, int minute, int second, XMLGregorianCalendar actual) {
		assertEquals(hour, actual.getHour());
		assertEquals(minute, actual.getMinute());
		assertEquals(second, actual.getSecond());
	}

	@Test
	public void dayOffsetCountsBackFromYesterday() {
		// null and an empty string both act as an offset of 0, which gives yesterday; "2" goes two
		// days further back, to three days before today.
		assertDay(daysAgo(1), XMLGregorianCalendarUtils.getYesterday(null, true));
		assertDay(daysAgo(1), XMLGregorianCalendarUtils.getYesterday("", true));
		assertDay(daysAgo(3), XMLGregorianCalendarUtils.getYesterday("2", true));
	}

	@Test
	public void monthsBackWithTrueGivesFirstDayOfThatMonth() {
		Calendar expected = Calendar.getInstance();
		// Setting day 1 before stepping back the months keeps a 29th to 31st from rolling over in
		// a shorter month.
		expected.set(Calendar.DAY_OF_MONTH, 1);
		expected.add(Calendar.MONTH, -2);
		XMLGregorianCalendar date = XMLGregorianCalendarUtils.getYesterday("$2", true);
		assertDay(expected, date);
		assertTime(0, 0, 0, date);
	}

	@Test
	public void monthsBackWithFalseGivesLastDayOfThatMonth() {
		Calendar expected = Calendar.getInstance();
		expected.set(Calendar.DAY_OF_MONTH, 1);
		// The first of this month minus one day is the last day of the previous month, which "$1"
		// with false must give.
		expected.add(Calendar.DAY_OF_MONTH, -1);
		XMLGregorianCalendar date = XMLGregorianCalendarUtils.getYesterday("$1", false);
		assertDay(expected, date);
		assertTime(23, 59, 59, date);
	}

	@Test
	public void timeOfDayModes() {
		assertTime(0, 0, 0, XMLGregorianCalendarUtils.getYesterday("0", true));
		assertTime(23, 59, 59, XMLGregorianCalendarUtils.getYesterday("0", false));
		Calendar yesterdayNow = daysAgo(1);
		long millis = XMLGregorianCalendarUtils.getYesterday("0", null).toGregorianCalendar().getTimeInMillis();
		// null leaves the time of day as it is now, so the result is yesterday at this moment,
		// allowing five seconds between the two clock readings.
		assertTrue(Math.abs(millis - yesterdayNow.getTimeInMillis()) < 5000);
	}

	@Test(expected = NumberFormatException.class)
	public void bareDollarIsNotANumber() {
		// A $ with no digits after it cannot be parsed as a month count.
		XMLGregorianCalendarUtils.getYesterday("$", true);
	}
}
