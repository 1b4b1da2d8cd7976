/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import java.util.List;

/**
 * The answer to GetReportRequestList: the report requests asked for.
 */
public class GetReportRequestListResponse {

	private final GetReportRequestListResult getReportRequestListResult;

	public GetReportRequestListResponse(List<ReportRequestInfo> reportRequestInfoList) {
		this.getReportRequestListResult = new GetReportRequestListResult(reportRequestInfoList);
	}

	public GetReportRequestListResult getGetReportRequestListResult() {
		return getReportRequestListResult;
	}

	public static class GetReportRequestListResult {

		private final List<ReportRequestInfo> reportRequestInfoList;

		GetReportRequestListResult(List<ReportRequestInfo> reportRequestInfoList) {
			this.reportRequestInfoList = reportRequestInfoList;
		}

		public List<ReportRequestInfo> getReportRequestInfoList() {
			return reportRequestInfoList;
		}
	}
}
