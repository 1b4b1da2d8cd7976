/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws;

import java.util.concurrent.Future;

import com.amazonaws.mws.model.GetReportListRequest;
import com.amazonaws.mws.model.GetReportListResponse;
import com.amazonaws.mws.model.GetReportRequest;
import com.amazonaws.mws.model.GetReportRequestListRequest;
import com.amazonaws.mws.model.GetReportRequestListResponse;
import com.amazonaws.mws.model.GetReportResponse;
import com.amazonaws.mws.model.RequestReportRequest;
import com.amazonaws.mws.model.RequestReportResponse;

/**
 * The MWS Reports operations.
 */
public interface MarketplaceWebService {

	RequestReportResponse requestReport(RequestReportRequest request) throws MarketplaceWebServiceException;

	GetReportRequestListResponse getReportRequestList(GetReportRequestListRequest request) throws MarketplaceWebServiceException;

	GetReportListResponse getReportList(GetReportListRequest request) throws MarketplaceWebServiceException;

	/**
	 * Copies the report into the request's output stream.
	 */
	GetReportResponse getReport(GetReportRequest request) throws MarketplaceWebServiceException;

	/**
	 * Runs getReport on the client's pool; a failure is the cause of Future.get()'s exception.
	 */
	Future<GetReportResponse> getReportAsync(GetReportRequest request);
}
