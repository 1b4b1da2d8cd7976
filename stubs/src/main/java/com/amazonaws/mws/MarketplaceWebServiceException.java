/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws;

import com.amazonaws.mws.model.ResponseHeaderMetadata;

/**
 * An error answer of the service, or a call that got no answer (status code -1, no XML).
 */
public class MarketplaceWebServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int statusCode;
	private final String errorCode;
	private final String errorType;
	private final String requestId;
	private final String xml;
	private final ResponseHeaderMetadata responseHeaderMetadata;

	public MarketplaceWebServiceException(String message, int statusCode, String errorCode, String errorType,
			String requestId, String xml, ResponseHeaderMetadata responseHeaderMetadata) {
		super(message);
		this.statusCode = statusCode;
		this.errorCode = errorCode;
		this.errorType = errorType;
		this.requestId = requestId;
		this.xml = xml;
		this.responseHeaderMetadata = responseHeaderMetadata;
	}

	public MarketplaceWebServiceException(Throwable cause) {
		this(cause.toString(), -1, null, null, null, null, null);
		initCause(cause);
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorType() {
		return errorType;
	}

	public String getRequestId() {
		return requestId;
	}

	public String getXML() {
		return xml;
	}

	public ResponseHeaderMetadata getResponseHeaderMetadata() {
		return responseHeaderMetadata;
	}
}
