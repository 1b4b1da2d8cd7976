/*
 * Part of stubs/, which replaces the MWS Reports client library that no registry serves.
 */
package com.amazonaws.mws;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.amazonaws.mws.model.GetReportListRequest;
import com.amazonaws.mws.model.GetReportListResponse;
import com.amazonaws.mws.model.GetReportRequest;
import com.amazonaws.mws.model.GetReportRequestListRequest;
import com.amazonaws.mws.model.GetReportRequestListResponse;
import com.amazonaws.mws.model.GetReportResponse;
import com.amazonaws.mws.model.IdList;
import com.amazonaws.mws.model.ReportInfo;
import com.amazonaws.mws.model.ReportRequestInfo;
import com.amazonaws.mws.model.RequestReportRequest;
import com.amazonaws.mws.model.RequestReportResponse;
import com.amazonaws.mws.model.ResponseHeaderMetadata;

/**
 * Sends each operation as an HTTP POST of MWS query parameters to the configured service URL and
 * reads the XML answer. Requests are not signed.
 */
public class MarketplaceWebServiceClient implements MarketplaceWebService {

	private static final DatatypeFactory DATES;
	static {
		try {
			DATES = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	private final String awsAccessKeyId;
	private final String userAgent;
	private final MarketplaceWebServiceConfig config;
	private final ExecutorService asyncPool;

	public MarketplaceWebServiceClient(String awsAccessKeyId, String awsSecretAccessKey, String applicationName,
			String applicationVersion, MarketplaceWebServiceConfig config) {
		this.awsAccessKeyId = awsAccessKeyId;
		this.userAgent = applicationName + "/" + applicationVersion;
		this.config = config;
		int threads = config.getMaxAsyncThreads();
		ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 10, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), task -> {
					Thread thread = new Thread(task);
					thread.setDaemon(true);
					return thread;
				});
		pool.allowCoreThreadTimeOut(true);
		this.asyncPool = pool;
	}

	public RequestReportResponse requestReport(RequestReportRequest request) throws MarketplaceWebServiceException {
		Map<String, String> params = params("RequestReport", request.getMerchant());
		putList(params, "MarketplaceIdList.Id.", ids(request.getMarketplaceIdList()));
		put(params, "ReportType", request.getReportType());
		put(params, "ReportOptions", request.getReportOptions());
		put(params, "StartDate", request.getStartDate());
		put(params, "EndDate", request.getEndDate());
		return new RequestReportResponse(requestInfos(answer(params)).get(0));
	}

	public GetReportRequestListResponse getReportRequestList(GetReportRequestListRequest request)
			throws MarketplaceWebServiceException {
		Map<String, String> params = params("GetReportRequestList", request.getMerchant());
		putList(params, "ReportRequestIdList.Id.", ids(request.getReportRequestIdList()));
		put(params, "MaxCount", request.getMaxCount());
		return new GetReportRequestListResponse(requestInfos(answer(params)));
	}

	public GetReportListResponse getReportList(GetReportListRequest request) throws MarketplaceWebServiceException {
		Map<String, String> params = params("GetReportList", request.getMerchant());
		putList(params, "ReportRequestIdList.Id.", ids(request.getReportRequestIdList()));
		putList(params, "ReportTypeList.Type.",
				request.getReportTypeList() == null ? null : request.getReportTypeList().getType());
		put(params, "AvailableFromDate", request.getAvailableFromDate());
		put(params, "AvailableToDate", request.getAvailableToDate());
		put(params, "MaxCount", request.getMaxCount());
		NodeList nodes = answer(params).getElementsByTagName("ReportInfo");
		List<ReportInfo> reports = new ArrayList<ReportInfo>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			reports.add(new ReportInfo(text(e, "ReportId"), text(e, "ReportType"), text(e, "ReportRequestId"),
					date(e, "AvailableDate")));
		}
		return new GetReportListResponse(reports);
	}

	public GetReportResponse getReport(GetReportRequest request) throws MarketplaceWebServiceException {
		Map<String, String> params = params("GetReport", request.getMerchant());
		put(params, "ReportId", request.getReportId());
		put(params, "MWSAuthToken", request.getMWSAuthToken());
		HttpURLConnection connection = send(params);
		try (InputStream in = connection.getInputStream()) {
			OutputStream out = request.getReportOutputStream();
			copy(in, out);
			out.flush();
		} catch (IOException e) {
			throw new MarketplaceWebServiceException(e);
		}
		return new GetReportResponse(connection.getHeaderField("Content-MD5"), headerMetadata(connection));
	}

	public Future<GetReportResponse> getReportAsync(GetReportRequest request) {
		return asyncPool.submit(() -> getReport(request));
	}

	private Map<String, String> params(String action, String merchant) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		// Each call here carries only Action, AWSAccessKeyId and an optional Merchant, whereas the
		// MWS client library also adds Timestamp, Version, SignatureVersion, SignatureMethod and
		// Signature to every request.
		params.put("Action", action);
		params.put("AWSAccessKeyId", awsAccessKeyId);
		put(params, "Merchant", merchant);
		return params;
	}

	private static void put(Map<String, String> params, String name, Object value) {
		if (value instanceof XMLGregorianCalendar) {
			params.put(name, ((XMLGregorianCalendar) value).toXMLFormat());
		} else if (value != null) {
			params.put(name, value.toString());
		}
	}

	private static void putList(Map<String, String> params, String prefix, List<String> values) {
		for (int i = 0; values != null && i < values.size(); i++) {
			params.put(prefix + (i + 1), values.get(i));
		}
	}

	private static List<String> ids(IdList list) {
		return list == null ? null : list.getId();
	}

	/**
	 * Posts the parameters; an error answer becomes the exception, anything else is left to read.
	 */
	private HttpURLConnection send(Map<String, String> params) throws MarketplaceWebServiceException {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(config.getServiceURL()).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			connection.setRequestProperty("User-Agent", userAgent);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			// Any status under 400 is returned as it is and nothing is retried, whereas the MWS
			// client library retries internal-server-error and service-unavailable answers up to
			// its configured retry limit before failing.
			if (status < 400) {
				return connection;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getErrorStream()) {
				copy(in, body);
			}
			String xml = new String(body.toByteArray(), StandardCharsets.UTF_8);
			Element error = parse(new ByteArrayInputStream(body.toByteArray()));
			throw new MarketplaceWebServiceException(text(error, "Message"), status, text(error, "Code"),
					text(error, "Type"), text(error, "RequestID"), xml, headerMetadata(connection));
		} catch (IOException e) {
			throw new MarketplaceWebServiceException(e);
		}
	}

	private Element answer(Map<String, String> params) throws MarketplaceWebServiceException {
		try (InputStream in = send(params).getInputStream()) {
			return parse(in);
		} catch (IOException e) {
			throw new MarketplaceWebServiceException(e);
		}
	}

	private static Element parse(InputStream in) throws IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
	}

	private static List<ReportRequestInfo> requestInfos(Element root) {
		NodeList nodes = root.getElementsByTagName("ReportRequestInfo");
		List<ReportRequestInfo> infos = new ArrayList<ReportRequestInfo>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			infos.add(new ReportRequestInfo(text(e, "ReportRequestId"), text(e, "ReportType"), date(e, "StartDate"),
					date(e, "EndDate"), text(e, "ReportProcessingStatus"), text(e, "GeneratedReportId")));
		}
		return infos;
	}

	private static String text(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}

	private static XMLGregorianCalendar date(Element parent, String tag) {
		String text = text(parent, tag);
		return text == null ? null : DATES.newXMLGregorianCalendar(text);
	}

	private static ResponseHeaderMetadata headerMetadata(HttpURLConnection connection) {
		return new ResponseHeaderMetadata(connection.getHeaderField("x-mws-request-id"),
				connection.getHeaderField("x-mws-timestamp"));
	}
}
