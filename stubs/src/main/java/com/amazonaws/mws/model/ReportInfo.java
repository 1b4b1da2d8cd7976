/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One report that can be downloaded.
 */
public class ReportInfo {

	private final String reportId;
	private final String reportType;
	private final String reportRequestId;
	private final XMLGregorianCalendar availableDate;

	public ReportInfo(String reportId, String reportType, String reportRequestId, XMLGregorianCalendar availableDate) {
		this.reportId = reportId;
		this.reportType = reportType;
		this.reportRequestId = reportRequestId;
		this.availableDate = availableDate;
	}

	public String getReportId() {
		return reportId;
	}

	public String getReportType() {
		return reportType;
	}

	public String getReportRequestId() {
		return reportRequestId;
	}

	public XMLGregorianCalendar getAvailableDate() {
		return availableDate;
	}
}
