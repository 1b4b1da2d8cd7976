/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One report request as the service describes it; the generated report id comes once it is done.
 */
public class ReportRequestInfo {

	private final String reportRequestId;
	private final String reportType;
	private final XMLGregorianCalendar startDate;
	private final XMLGregorianCalendar endDate;
	private final String reportProcessingStatus;
	private final String generatedReportId;

	public ReportRequestInfo(String reportRequestId, String reportType, XMLGregorianCalendar startDate,
			XMLGregorianCalendar endDate, String reportProcessingStatus, String generatedReportId) {
		this.reportRequestId = reportRequestId;
		this.reportType = reportType;
		this.startDate = startDate;
		this.endDate = endDate;
		this.reportProcessingStatus = reportProcessingStatus;
		this.generatedReportId = generatedReportId;
	}

	public String getReportRequestId() {
		return reportRequestId;
	}

	public String getReportType() {
		return reportType;
	}

	public XMLGregorianCalendar getStartDate() {
		return startDate;
	}

	public XMLGregorianCalendar getEndDate() {
		return endDate;
	}

	public String getReportProcessingStatus() {
		return reportProcessingStatus;
	}

	public String getGeneratedReportId() {
		return generatedReportId;
	}
}
