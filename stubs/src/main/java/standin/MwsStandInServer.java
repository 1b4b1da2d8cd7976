/*
 * Part of stubs/: a plain stand-in for the MWS Reports server, which can't be reached from here.
 * It keeps report requests and reports in memory and answers the four operations the client sends.
 * Start: MwsStandInServer <port>, on 127.0.0.1.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers MWS Reports calls from memory over HTTP on the loopback address: each posted form is
 * decoded, dispatched on its Action parameter, and answered with XML, or with the report text for
 * GetReport. Unlike the real service, it checks no request signature, and a report request moves
 * one status only when GetReportRequestList returns it, rather than with elapsed time, so it must
 * be listed twice to reach _DONE_.
 */
public class MwsStandInServer implements HttpHandler {

	private static class ReportRequest {
		String id, merchant, marketplaceId, reportType, startDate, endDate;
		String status = "_SUBMITTED_";
		Report report;
	}

	private static class Report {
		String id, merchant, reportType, requestId, text;
		Instant availableDate;
	}

	private final Map<String, ReportRequest> requests = new LinkedHashMap<String, ReportRequest>();
	private final Map<String, Report> reports = new LinkedHashMap<String, Report>();
	private long lastId = 50000;

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new MwsStandInServer());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("MWS stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = form(exchange.getRequestBody());
		String requestId = UUID.randomUUID().toString();
		exchange.getResponseHeaders().set("x-mws-request-id", requestId);
		exchange.getResponseHeaders().set("x-mws-timestamp", Instant.now().toString());
		String action = String.valueOf(params.get("Action"));
		String merchant = params.get("Merchant");
		List<String> requestIds = list(params, "ReportRequestIdList.Id.");
		// Without MaxCount every match is returned, and no value is rejected; the real service
		// returns 10 by default, rejects counts above 100 and pages the rest with NextToken, which
		// is never produced here.
		int maxCount = params.containsKey("MaxCount") ? Integer.parseInt(params.get("MaxCount")) : Integer.MAX_VALUE;
		StringBuilder result = new StringBuilder();
		int found = 0;
		if (action.equals("RequestReport")) {
			if (params.get("ReportType") == null) {
				error(exchange, requestId, "MissingParameter", "ReportType is required");
				return;
			}
			ReportRequest request = new ReportRequest();
			request.id = String.valueOf(++lastId);
			request.merchant = merchant;
			request.marketplaceId = params.get("MarketplaceIdList.Id.1");
			request.reportType = params.get("ReportType");
			request.startDate = params.get("StartDate");
			request.endDate = params.get("EndDate");
			requests.put(request.id, request);
			result.append(requestInfo(request));
		} else if (action.equals("GetReportRequestList")) {
			for (ReportRequest request : requests.values()) {
				if (found < maxCount && Objects.equals(merchant, request.merchant)
						&& (requestIds.isEmpty() || requestIds.contains(request.id))) {
					step(request);
					found++;
					result.append(requestInfo(request));
				}
			}
		} else if (action.equals("GetReportList")) {
			List<String> types = list(params, "ReportTypeList.Type.");
			Instant from = instant(params.get("AvailableFromDate"));
			Instant to = instant(params.get("AvailableToDate"));
			for (Report report : reports.values()) {
				if (found < maxCount && Objects.equals(merchant, report.merchant)
						&& (requestIds.isEmpty() || requestIds.contains(report.requestId))
						&& (types.isEmpty() || types.contains(report.reportType))
						&& (from == null || !report.availableDate.isBefore(from))
						&& (to == null || !report.availableDate.isAfter(to))) {
					result.append("<ReportInfo>").append(element("ReportId", report.id))
							.append(element("ReportType", report.reportType))
							.append(element("ReportRequestId", report.requestId))
							.append(element("AvailableDate", report.availableDate.toString())).append("</ReportInfo>");
					found++;
				}
			}
		} else if (action.equals("GetReport")) {
			Report report = reports.get(params.get("ReportId"));
			if (report == null || !Objects.equals(merchant, report.merchant)) {
				error(exchange, requestId, "InvalidReportId", "No report " + params.get("ReportId"));
				return;
			}
			byte[] body = report.text.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-MD5", md5(body));
			send(exchange, 200, "text/plain; charset=UTF-8", body);
			return;
		} else {
			error(exchange, requestId, "InvalidAction", "Unknown action " + action);
			return;
		}
		send(exchange, 200, "text/xml", ("<?xml version=\"1.0\"?><" + action + "Response><" + action + "Result>"
				+ result + "</" + action + "Result><ResponseMetadata>" + element("RequestId", requestId)
				+ "</ResponseMetadata></" + action + "Response>").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Moves a request one step towards _DONE_; on _DONE_ its report is made, available from now.
	 */
	private void step(ReportRequest request) {
		if (request.status.equals("_SUBMITTED_")) {
			request.status = "_IN_PROGRESS_";
		} else if (request.status.equals("_IN_PROGRESS_")) {
			request.status = "_DONE_";
			Report report = new Report();
			report.id = String.valueOf(++lastId);
			report.merchant = request.merchant;
			report.reportType = request.reportType;
			report.requestId = request.id;
			report.availableDate = Instant.now();
			// The real service fills a report with the seller's data; here the text is always one
			// header line followed by the request's own type, marketplace and dates.
			report.text = "report-type\tmarketplace-id\tstart-date\tend-date\n" + request.reportType + "\t"
					+ Objects.toString(request.marketplaceId, "") + "\t" + Objects.toString(request.startDate, "")
					+ "\t" + Objects.toString(request.endDate, "") + "\n";
			reports.put(report.id, report);
			request.report = report;
		}
	}

	private static String requestInfo(ReportRequest request) {
		return "<ReportRequestInfo>" + element("ReportRequestId", request.id)
				+ element("ReportType", request.reportType) + element("StartDate", request.startDate)
				+ element("EndDate", request.endDate) + element("ReportProcessingStatus", request.status)
				+ element("GeneratedReportId", request.report == null ? null : request.report.id)
				+ "</ReportRequestInfo>";
	}

	private static String element(String name, String value) {
		return value == null ? ""
				: "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
	}

	private static void error(HttpExchange exchange, String requestId, String code, String message)
			throws IOException {
		send(exchange, 400, "text/xml", ("<?xml version=\"1.0\"?><ErrorResponse><Error><Type>Sender</Type>"
				+ element("Code", code) + element("Message", message) + "</Error>" + element("RequestID", requestId)
				+ "</ErrorResponse>").getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : new String(body.toByteArray(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static List<String> list(Map<String, String> params, String prefix) {
		List<String> values = new ArrayList<String>();
		for (int i = 1; params.containsKey(prefix + i); i++) {
			values.add(params.get(prefix + i));
		}
		return values;
	}

	private static Instant instant(String xmlDateTime) {
		return xmlDateTime == null ? null : OffsetDateTime.parse(xmlDateTime).toInstant();
	}

	private static String md5(byte[] body) {
		try {
			return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
