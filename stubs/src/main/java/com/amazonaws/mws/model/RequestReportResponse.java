/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

/**
 * The answer to RequestReport: the new report request.
 */
public class RequestReportResponse {

	private final RequestReportResult requestReportResult;

	public RequestReportResponse(ReportRequestInfo reportRequestInfo) {
		this.requestReportResult = new RequestReportResult(reportRequestInfo);
	}

	public RequestReportResult getRequestReportResult() {
		return requestReportResult;
	}

	public static class RequestReportResult {

		private final ReportRequestInfo reportRequestInfo;

		RequestReportResult(ReportRequestInfo reportRequestInfo) {
			this.reportRequestInfo = reportRequestInfo;
		}

		public ReportRequestInfo getReportRequestInfo() {
			return reportRequestInfo;
		}
	}
}
