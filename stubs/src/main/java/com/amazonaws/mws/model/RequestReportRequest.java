/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Asks for a report of one type, optionally bounded by a start and an end date.
 */
public class RequestReportRequest {

	private String merchant;
	private IdList marketplaceIdList;
	private String reportType;
	private String reportOptions;
	private XMLGregorianCalendar startDate;
	private XMLGregorianCalendar endDate;

	public RequestReportRequest withMerchant(String merchant) {
		this.merchant = merchant;
		return this;
	}

	public RequestReportRequest withMarketplaceIdList(IdList marketplaceIdList) {
		this.marketplaceIdList = marketplaceIdList;
		return this;
	}

	public RequestReportRequest withReportType(String reportType) {
		this.reportType = reportType;
		return this;
	}

	public RequestReportRequest withReportOptions(String reportOptions) {
		this.reportOptions = reportOptions;
		return this;
	}

	public void setStartDate(XMLGregorianCalendar startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(XMLGregorianCalendar endDate) {
		this.endDate = endDate;
	}

	public String getMerchant() {
		return merchant;
	}

	public IdList getMarketplaceIdList() {
		return marketplaceIdList;
	}

	public String getReportType() {
		return reportType;
	}

	public String getReportOptions() {
		return reportOptions;
	}

	public XMLGregorianCalendar getStartDate() {
		return startDate;
	}

	public XMLGregorianCalendar getEndDate() {
		return endDate;
	}
}
