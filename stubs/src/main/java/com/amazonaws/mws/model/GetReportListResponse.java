/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

import java.util.List;

/**
 * The answer to GetReportList: the reports found.
 */
public class GetReportListResponse {

	private final GetReportListResult getReportListResult;

	public GetReportListResponse(List<ReportInfo> reportInfoList) {
		this.getReportListResult = new GetReportListResult(reportInfoList);
	}

	public GetReportListResult getGetReportListResult() {
		return getReportListResult;
	}

	public static class GetReportListResult {

		private final List<ReportInfo> reportInfoList;

		GetReportListResult(List<ReportInfo> reportInfoList) {
			this.reportInfoList = reportInfoList;
		}

		public List<ReportInfo> getReportInfoList() {
			return reportInfoList;
		}
	}
}
