/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import java.io.OutputStream;

/**
 * Asks for one report, whose text goes to the output stream.
 */
public class GetReportRequest {

	private String merchant;
	private String mwsAuthToken;
	private String reportId;
	private OutputStream reportOutputStream;

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getMWSAuthToken() {
		return mwsAuthToken;
	}

	public void setMWSAuthToken(String mwsAuthToken) {
		this.mwsAuthToken = mwsAuthToken;
	}

	public String getReportId() {
		return reportId;
	}

	public void setReportId(String reportId) {
		this.reportId = reportId;
	}

	public OutputStream getReportOutputStream() {
		return reportOutputStream;
	}

	public void setReportOutputStream(OutputStream reportOutputStream) {
		this.reportOutputStream = reportOutputStream;
	}
}
