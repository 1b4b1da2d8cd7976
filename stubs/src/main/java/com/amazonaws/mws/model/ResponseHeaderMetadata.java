/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws.model;

/**
 * What the answer's headers tell of it: its request id and timestamp.
 */
public class ResponseHeaderMetadata {

	private final String requestId;
	private final String timestamp;

	public ResponseHeaderMetadata(String requestId, String timestamp) {
		this.requestId = requestId;
		this.timestamp = timestamp;
	}

	public String getRequestId() {
		return requestId;
	}

	public String toString() {
		return "requestId : " + requestId + ", timestamp : " + timestamp;
	}
}
