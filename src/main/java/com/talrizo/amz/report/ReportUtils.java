/*
 * Wraps the Marketplace Web Service client for a store's report workflow: submitting a report
 * request, reading the status of submitted requests, listing reports, and downloading report
 * bodies into files. Each public method builds a fresh client from four attributes of the store,
 * picks the endpoint from ConfigConstant.MARKETS by the store's marketplace id, sends one request,
 * and returns the service response. Service errors in the synchronous methods are printed in full
 * and rethrown as a plain Exception whose message is the error XML. Downloads go to
 * ConfigConstant.FILE_PATH plus the report id plus ".txt". In the asynchronous path,
 * getReportAsync opens all files, hands the requests to invokeGetReport to wait on, and closes the
 * files only after that returns.
 */
package com.talrizo.amz.report;

import com.amazonaws.mws.MarketplaceWebService;
import com.amazonaws.mws.MarketplaceWebServiceClient;
import com.amazonaws.mws.MarketplaceWebServiceConfig;
import com.amazonaws.mws.MarketplaceWebServiceException;
import com.amazonaws.mws.model.GetReportListRequest;
import com.amazonaws.mws.model.GetReportListResponse;
import com.amazonaws.mws.model.GetReportRequest;
import com.amazonaws.mws.model.GetReportRequestListRequest;
import com.amazonaws.mws.model.GetReportRequestListResponse;
import com.amazonaws.mws.model.GetReportResponse;
import com.amazonaws.mws.model.IdList;
import com.amazonaws.mws.model.RequestReportRequest;
import com.amazonaws.mws.model.RequestReportResponse;
import com.amazonaws.mws.model.TypeList;
import com.talrizo.constant.ConfigConstant;
import com.talrizo.entity.AmzStore;
import com.talrizo.entity.AmzStoreAttr;
import com.talrizo.utils.XMLGregorianCalendarUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;

/**
 * 报告工具类
 */
public class ReportUtils {

	/**
	 * Keys into store.getAttrMap(); every method calls getAttrvalue() on the looked-up entry, so
	 * the store must hold an entry for each of these four keys.
	 */
	public static final String AMZ_ACCESS_KEY_ID = "AWS Access Key ID";
	public static final String AMZ_SECRET_KEY = "Secrect Key";
	public static final String AMZ_SELLER_ID = "Seller ID";
	public static final String AMZ_MARKETPLACE_ID = "Marketplace ID";
	/**
	 * Sent as the MWS auth token only by getReportAsync; the other methods set no token.
	 */
	public static final String DEV_AUTH_TOKEN = "MWS_AUTH_TOKEN_PLACEHOLDER";
	
	/**
	 * Processing status values as the service reports them for a report request.
	 */
	public static final String PROCESSING_STATUS_SUBMITTED_ = "_SUBMITTED_";
	public static final String PROCESSING_STATUS_IN_PROGRESS_ = "_IN_PROGRESS_";
	public static final String PROCESSING_STATUS_CANCELLED_ = "_CANCELLED_";
	public static final String PROCESSING_STATUS_DONE_ = "_DONE_";
	public static final String PROCESSING_STATUS_DONE_NO_DATA_ = "_DONE_NO_DATA_";
	
	/**
	 * Further status labels, outside the service's own set; no method in this class sets or
	 * compares them.
	 */
	public static final String PROCESSING_STATUS_GOTREPORTID_ = "_GOTREPORTID_";
	public static final String PROCESSING_STATUS_IMPORT_ = "_IMPORT_";
	public static final String PROCESSING_STATUS_FINISH_ = "_FINISH_";
	
	
	/**
	 * Submit a report request to MarketplaceWebService 封装调用
	 */
	public static RequestReportResponse requestReport(String reportType, AmzStore store, String startDate, String endDate) throws Exception {

		String awsAccessKeyId = store.getAttrMap().get(AMZ_ACCESS_KEY_ID).getAttrvalue();
		String awsSecretAccessKey = store.getAttrMap().get(AMZ_SECRET_KEY).getAttrvalue();
		String appName = ConfigConstant.APP_NAME;
		String appVersion = ConfigConstant.APP_VERSION;
		
		MarketplaceWebServiceConfig config = new MarketplaceWebServiceConfig();
		// The marketplace id must be a key in ConfigConstant.MARKETS for the client to get a
		// service URL.
		config.setServiceURL(ConfigConstant.MARKETS.get(store.getAttrMap().get(AMZ_MARKETPLACE_ID).getAttrvalue()));
		MarketplaceWebService service = new MarketplaceWebServiceClient(awsAccessKeyId, awsSecretAccessKey, 
				appName, appVersion, config);
		String marketplaceId = store.getAttrMap().get(AMZ_MARKETPLACE_ID).getAttrvalue();
		String merchantId = store.getAttrMap().get(AMZ_SELLER_ID).getAttrvalue();
		// Requests always target exactly one marketplace, the store's own.
		IdList marketplaces = new IdList(Arrays.asList(marketplaceId));
		
		RequestReportRequest request = new RequestReportRequest().
				withMerchant(merchantId).withMarketplaceIdList(marketplaces)
				.withReportType(reportType)
				.withReportOptions("ShowSalesChannel=true");
		// The end date is only considered when a start date is given: with startDate empty and
		// endDate set, neither date is sent and the service applies its default range.
		if(StringUtils.isNotEmpty(startDate)){
			// The boolean flag is passed as true for the start bound and false for the end bound,
			// here and in the date-range getReportList overload.
			request.setStartDate(XMLGregorianCalendarUtils.getYesterday(startDate, true));
			if(StringUtils.isNotEmpty(endDate)){
				request.setEndDate(XMLGregorianCalendarUtils.getYesterday(endDate, false));
			}
		}
		try {
			return service.requestReport(request);
		} catch (MarketplaceWebServiceException ex) {
			System.out.println("Caught Exception: " + ex.getMessage() + "\n"
					+ "Response Status Code: " + ex.getStatusCode() + "\n"
					+ "Error Code: " + ex.getErrorCode() + "\n"
					+ "Error Type: " + ex.getErrorType() + "\n"
					+ "Request ID: " + ex.getRequestId() + "\n"
					+ "XML: " + ex.getXML() + "\n"
					+ "ResponseHeaderMetadata: " + ex.getResponseHeaderMetadata());
			// Callers receive only the response XML as the message; status code and error code are
			// printed but not carried in the new exception.
			throw new Exception(ex.getXML());
		}
		
	}
	
	/**
	 * 获取报告请求号的报告状态信息
	 */
	public static GetReportRequestListResponse getReportRequsetList(List<String> requestReportIds, AmzStore store) throws Exception{
		
		String awsAccessKeyId = store.getAttrMap().get(AMZ_ACCESS_KEY_ID).getAttrvalue();
		String awsSecretAccessKey = store.getAttrMap().get(AMZ_SECRET_KEY).getAttrvalue();
		String appName = ConfigConstant.APP_NAME;
		String appVersion = ConfigConstant.APP_VERSION;
		
		MarketplaceWebServiceConfig config = new MarketplaceWebServiceConfig();
		config.setServiceURL(ConfigConstant.MARKETS.get(store.getAttrMap().get(AMZ_MARKETPLACE_ID).getAttrvalue()));
		MarketplaceWebService service = new MarketplaceWebServiceClient(awsAccessKeyId, awsSecretAccessKey, 
				appName, appVersion, config);
		String merchantId = store.getAttrMap().get(AMZ_SELLER_ID).getAttrvalue();
		
		
		GetReportRequestListRequest request = new GetReportRequestListRequest();
		request.setMerchant(merchantId);
		// Selects requests by the ids returned from earlier requestReport calls; an empty list
		// sends no id filter.
		request.setReportRequestIdList(new IdList(requestReportIds));
		// Caps the number of request entries returned in one response at 100.
		request.setMaxCount(100);
		try {
			return service.getReportRequestList(request);
		} catch (MarketplaceWebServiceException ex) {
			System.out.println("Caught Exception: " + ex.getMessage() + "\n"
					+ "Response Status Code: " + ex.getStatusCode() + "\n"
					+ "Error Code: " + ex.getErrorCode() + "\n"
					+ "Error Type: " + ex.getErrorType() + "\n"
					+ "Request ID: " + ex.getRequestId() + "\n"
					+ "XML: " + ex.getXML() + "\n"
					+ "ResponseHeaderMetadata: " + ex.getResponseHeaderMetadata());
			throw new Exception(ex.getXML());
		}
		
		
	}
	
	/**
	 * Get a list of reports and their information   获取报告状态信息
	 */
	public static GetReportListResponse getReportList(List<String> requestReportIds, AmzStore store) throws Exception{
		
		String awsAccessKeyId = store.getAttrMap().get(AMZ_ACCESS_KEY_ID).getAttrvalue();
		String awsSecretAccessKey = store.getAttrMap().get(AMZ_SECRET_KEY).getAttrvalue();
		String appName = ConfigConstant.APP_NAME;
		String appVersion = ConfigConstant.APP_VERSION;
		
		MarketplaceWebServiceConfig config = new MarketplaceWebServiceConfig();
		config.setServiceURL(ConfigConstant.MARKETS.get(store.getAttrMap().get(AMZ_MARKETPLACE_ID).getAttrvalue()));
		MarketplaceWebService service = new MarketplaceWebServiceClient(awsAccessKeyId, awsSecretAccessKey, 
				appName, appVersion, config);
		String merchantId = store.getAttrMap().get(AMZ_SELLER_ID).getAttrvalue();
		
		
		GetReportListRequest request = new GetReportListRequest();
		request.setMerchant(merchantId);
		// Filters by report request ids; this two-argument overload differs from the date-range
		// one only by parameter count, so argument order decides which runs.
		request.setReportRequestIdList(new IdList(requestReportIds));
		try {
			return service.getReportList(request);
		} catch (MarketplaceWebServiceException ex) {
			System.out.println("Caught Exception: " + ex.getMessage() + "\n"
					+ "Response Status Code: " + ex.getStatusCode() + "\n"
					+ "Error Code: " + ex.getErrorCode() + "\n"
					+ "Error Type: " + ex.getErrorType() + "\n"
					+ "Request ID: " + ex.getRequestId() + "\n"
					+ "XML: " + ex.getXML() + "\n"
					+ "ResponseHeaderMetadata: " + ex.getResponseHeaderMetadata());
			throw new Exception(ex.getXML());
		}
		
		
	}

	/**
	 * Get a list of reports of the given types available within the given date range
	 */
	public static GetReportListResponse getReportList(List<String> reportTypes, AmzStore store, String fdays, String tdays) throws Exception{
		
		String awsAccessKeyId = store.getAttrMap().get(AMZ_ACCESS_KEY_ID).getAttrvalue();
		String awsSecretAccessKey = store.getAttrMap().get(AMZ_SECRET_KEY).getAttrvalue();
		String appName = ConfigConstant.APP_NAME;
		String appVersion = ConfigConstant.APP_VERSION;
		
		MarketplaceWebServiceConfig config = new MarketplaceWebServiceConfig();
		config.setServiceURL(ConfigConstant.MARKETS.get(store.getAttrMap().get(AMZ_MARKETPLACE_ID).getAttrvalue()));
		MarketplaceWebService service = new MarketplaceWebServiceClient(awsAccessKeyId, awsSecretAccessKey, 
				appName, appVersion, config);
		String merchantId = store.getAttrMap().get(AMZ_SELLER_ID).getAttrvalue();
		
		
		GetReportListRequest request = new GetReportListRequest();
		request.setMerchant(merchantId);
		
		// Filters by report types and by an availability window instead of by request ids.
		request.setReportTypeList(new TypeList(reportTypes));
		request.setAvailableFromDate(XMLGregorianCalendarUtils.getYesterday(fdays, true));
		request.setAvailableToDate(XMLGregorianCalendarUtils.getYesterday(tdays, false));
		// At most 90 reports come back in one response.
		request.setMaxCount(90);
		try {
			return service.getReportList(request);
		} catch (MarketplaceWebServiceException ex) {
			System.out.println("Caught Exception: " + ex.getMessage() + "\n"
					+ "Response Status Code: " + ex.getStatusCode() + "\n"
					+ "Error Code: " + ex.getErrorCode() + "\n"
					+ "Error Type: " + ex.getErrorType() + "\n"
					+ "Request ID: " + ex.getRequestId() + "\n"
					+ "XML: " + ex.getXML() + "\n"
					+ "ResponseHeaderMetadata: " + ex.getResponseHeaderMetadata());
			throw new Exception(ex.getXML());
		}
		
		
	}

	/**
	 * Get a report
	 */
	public static GetReportResponse getReport(String reportId, AmzStore store, String reportType) throws Exception{
		
		String awsAccessKeyId = store.getAttrMap().get(AMZ_ACCESS_KEY_ID).getAttrvalue();
		String awsSecretAccessKey = store.getAttrMap().get(AMZ_SECRET_KEY).getAttrvalue();
		String appName = ConfigConstant.APP_NAME;
		String appVersion = ConfigConstant.APP_VERSION;
		
		MarketplaceWebServiceConfig config = new MarketplaceWebServiceConfig();
		// Sets the client's thread pool size for asynchronous calls; this method itself makes only
		// the blocking getReport call.
		config.setMaxAsyncThreads(35);
		config.setServiceURL(ConfigConstant.MARKETS.get(store.getAttrMap().get(AMZ_MARKETPLACE_ID).getAttrvalue()));
		MarketplaceWebService service = new MarketplaceWebServiceClient(awsAccessKeyId, awsSecretAccessKey, 
				appName, appVersion, config);
		String merchantId = store.getAttrMap().get(AMZ_SELLER_ID).getAttrvalue();
		
		
		GetReportRequest request = new GetReportRequest();
		request.setMerchant(merchantId);
		request.setReportId(reportId);
		
		OutputStream reportOs;
		try {
			// Opening the stream creates the file or truncates an existing one, so a repeated
			// download of id "123" overwrites FILE_PATH + "123.txt".
			reportOs = new FileOutputStream(ConfigConstant.FILE_PATH+reportId+".txt");
			request.setReportOutputStream(reportOs);
		} catch (FileNotFoundException e) {
			// If the file cannot be opened, the error is printed and thrown, and no request is sent.
			e.printStackTrace();
			throw e;
		}
		try {
			// The client writes the report body into the stream during this call, so the stream
			// must stay open until it returns.
			return service.getReport(request);
		} catch (MarketplaceWebServiceException ex) {
			System.out.println("Caught Exception: " + ex.getMessage() + "\n"
					+ "Response Status Code: " + ex.getStatusCode() + "\n"
					+ "Error Code: " + ex.getErrorCode() + "\n"
					+ "Error Type: " + ex.getErrorType() + "\n"
					+ "Request ID: " + ex.getRequestId() + "\n"
					+ "XML: " + ex.getXML() + "\n"
					+ "ResponseHeaderMetadata: " + ex.getResponseHeaderMetadata());
			throw new Exception(ex.getXML());
		} finally {
			// Runs on success and on failure, so the file handle is released in both cases; a
			// failed download can leave a partial or empty file.
			reportOs.close();
		}
		
		
	}
	
	/**
	 * Get reports in asynchronous manner
	 */
	public static void getReportAsync(List<String> reportIds, AmzStore store){
		
		// The client and its 35-thread async pool are built once and shared by all downloads in
		// this call.
		String awsAccessKeyId = store.getAttrMap().get(AMZ_ACCESS_KEY_ID).getAttrvalue();
		String awsSecretAccessKey = store.getAttrMap().get(AMZ_SECRET_KEY).getAttrvalue();
		String appName = ConfigConstant.APP_NAME;
		String appVersion = ConfigConstant.APP_VERSION;
		
		MarketplaceWebServiceConfig config = new MarketplaceWebServiceConfig();
		config.setMaxAsyncThreads(35);
		config.setServiceURL(ConfigConstant.MARKETS.get(store.getAttrMap().get(AMZ_MARKETPLACE_ID).getAttrvalue()));
		MarketplaceWebService service = new MarketplaceWebServiceClient(awsAccessKeyId, awsSecretAccessKey, 
				appName, appVersion, config);
		String merchantId = store.getAttrMap().get(AMZ_SELLER_ID).getAttrvalue();
		
		List<GetReportRequest> requests = new ArrayList<GetReportRequest>();
		GetReportRequest request;
		// A file that cannot be opened skips only its own report; the others are still downloaded below.
		for(String reportid : reportIds){
			try {
				request = new GetReportRequest();
				request.setMerchant(merchantId);
				// Only this download path attaches an auth token to its requests.
				request.setMWSAuthToken(DEV_AUTH_TOKEN);
				// A stream that opens successfully is owned by its request until the close loop
				// after invokeGetReport.
				OutputStream reportOs = new FileOutputStream(ConfigConstant.FILE_PATH+reportid+".txt");
				request.setReportOutputStream(reportOs);
				request.setReportId(reportid);
				requests.add(request);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		// Blocks until every future is done, so all writes into the streams have finished before
		// they are closed.
		invokeGetReport(service, requests);
		for (GetReportRequest done : requests) {
			try {
				// A failure closing one stream is printed and the loop moves on, so the remaining
				// streams are still closed.
				done.getReportOutputStream().close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Waits for each asynchronous report download and prints its result
	 * @param service
	 * @param requests
	 */
	public static void invokeGetReport(MarketplaceWebService service, List<GetReportRequest> requests) {
        // Futures are added in the same order as requests, keeping both lists index-aligned for
        // the lookup below.
        List<Future<GetReportResponse>> responses = new ArrayList<Future<GetReportResponse>>();

        for (GetReportRequest request : requests) {
            // All requests are submitted before any wait, so downloads run concurrently up to the
            // client's thread limit.
            responses.add(service.getReportAsync(request));
        }

        for (Future<GetReportResponse> future : responses) {
            // Spins with yield until this future completes, waiting on futures in submission order
            // regardless of which finishes first.
            while (!future.isDone()) {
                Thread.yield();
            }
            GetReportResponse response = null;
			try {
				response = future.get();
				// indexOf on the aligned list recovers the request that produced this future; with
				// requests A,B,C, the second future maps to index 1, request B.
				GetReportRequest originalRequest = requests.get(responses.indexOf(future));
				System.out.println("Result md5checksum : " + response.getGetReportResult().getMD5Checksum());
				System.out.println("Response request id: " + response.getResponseMetadata().getRequestId());
				System.out.println("Report: ");
				// Prints the stream object's string form, not the report content written to it.
				System.out.println(originalRequest.getReportOutputStream().toString());
				System.out.println(response.getResponseHeaderMetadata());
				System.out.println();
			} catch (Exception e) {
				// future.get wraps the task's failure, so the service exception is found as the
				// cause; other failures fall through to a stack trace, and either way the loop
				// goes on to the next future.
				if(e.getCause() instanceof MarketplaceWebServiceException) {
                	MarketplaceWebServiceException exception = (MarketplaceWebServiceException) e.getCause();
	                System.out.println("Caught Exception: " + exception.getMessage() + "\n"
	                		+ "Response Status Code: " + exception.getStatusCode() + "\n"
	                		+ "Error Code: " + exception.getErrorCode() + "\n"
	                		+ "Error Type: " + exception.getErrorType() + "\n"
	                		+ "Request ID: " + exception.getRequestId() + "\n"
	                		+ "XML: " + exception.getXML() + "\n"
	                		+ "ResponseHeaderMetadata: " + exception.getResponseHeaderMetadata());
					continue;
                }
				e.printStackTrace();
			}
        }
    }

	/**
	 * Standalone entry point that splits a string on tabs, keeping empty tokens, and prints how
	 * many tokens result.
	 */
	public static void main(String[] args) {
		String str = "";
		String[] s = StringUtils.splitPreserveAllTokens(str, "\t");
		System.out.println(s.length);
	}
}
