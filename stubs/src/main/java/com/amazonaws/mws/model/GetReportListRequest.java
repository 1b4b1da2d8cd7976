/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Asks for the reports made from some requests, or of some types within a range of available dates.
 */
public class GetReportListRequest {

	private String merchant;
	private IdList reportRequestIdList;
	private TypeList reportTypeList;
	private XMLGregorianCalendar availableFromDate;
	private XMLGregorianCalendar availableToDate;
	private Integer maxCount;

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public IdList getReportRequestIdList() {
		return reportRequestIdList;
	}

	public void setReportRequestIdList(IdList reportRequestIdList) {
		this.reportRequestIdList = reportRequestIdList;
	}

	public TypeList getReportTypeList() {
		return reportTypeList;
	}

	public void setReportTypeList(TypeList reportTypeList) {
		this.reportTypeList = reportTypeList;
	}

	public XMLGregorianCalendar getAvailableFromDate() {
		return availableFromDate;
	}

	public void setAvailableFromDate(XMLGregorianCalendar availableFromDate) {
		this.availableFromDate = availableFromDate;
	}

	public XMLGregorianCalendar getAvailableToDate() {
		return availableToDate;
	}

	public void setAvailableToDate(XMLGregorianCalendar availableToDate) {
		this.availableToDate = availableToDate;
	}

	public Integer getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}
}
