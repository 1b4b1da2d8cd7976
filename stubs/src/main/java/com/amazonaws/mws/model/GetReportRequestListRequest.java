/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

/**
 * Asks for the statuses of report requests.
 */
public class GetReportRequestListRequest {

	private String merchant;
	private IdList reportRequestIdList;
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

	public Integer getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(Integer maxCount) {
		this.maxCount = maxCount;
	}
}
