/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

/**
 * The answer to GetReport; the report itself has gone to the request's output stream.
 */
public class GetReportResponse {

	private final GetReportResult getReportResult;
	private final ResponseMetadata responseMetadata;
	private final ResponseHeaderMetadata responseHeaderMetadata;

	public GetReportResponse(String md5Checksum, ResponseHeaderMetadata responseHeaderMetadata) {
		this.getReportResult = new GetReportResult(md5Checksum);
		this.responseMetadata = new ResponseMetadata(responseHeaderMetadata.getRequestId());
		this.responseHeaderMetadata = responseHeaderMetadata;
	}

	public GetReportResult getGetReportResult() {
		return getReportResult;
	}

	public ResponseMetadata getResponseMetadata() {
		return responseMetadata;
	}

	public ResponseHeaderMetadata getResponseHeaderMetadata() {
		return responseHeaderMetadata;
	}

	public static class GetReportResult {

		private final String md5Checksum;

		GetReportResult(String md5Checksum) {
			this.md5Checksum = md5Checksum;
		}

		/**
		 * The base64 MD5 of the report, as the answer's Content-MD5 header gives it.
		 */
		public String getMD5Checksum() {
			return md5Checksum;
		}
	}

	public static class ResponseMetadata {

		private final String requestId;

		ResponseMetadata(String requestId) {
			this.requestId = requestId;
		}

		public String getRequestId() {
			return requestId;
		}
	}
}
