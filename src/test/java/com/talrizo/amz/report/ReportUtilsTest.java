/*
 * Checks ReportUtils end to end against a local HTTP server that is started for each test and
 * registered as the service URL of MARKET. Each test builds a store with four credential
 * attributes, drives requestReport, getReportRequsetList, getReportList, getReport or
 * getReportAsync, and checks what the server sends back or what lands on disk. The report helper
 * relies on the server moving a request one status step per status query, so a report id exists
 * only after the second query. MARKETS and FILE_PATH are static and shared by all tests, so the
 * teardown restores FILE_PATH.
 */
package com.talrizo.amz.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.amazonaws.mws.model.ReportInfo;
import com.amazonaws.mws.model.ReportRequestInfo;
import com.sun.net.httpserver.HttpServer;
import com.talrizo.constant.ConfigConstant;
import com.talrizo.entity.AmzStore;
import com.talrizo.entity.AmzStoreAttr;
import com.talrizo.utils.XMLGregorianCalendarUtils;

import standin.MwsStandInServer;

public class ReportUtilsTest {

	private static final String MARKET = "ATVPDKIKX0DER";
	private static final String LISTINGS = ConfigConstant._GET_MERCHANT_LISTINGS_DATA_;
	private static final String INVENTORY = ConfigConstant._GET_AFN_INVENTORY_DATA_;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	private AmzStore store = new AmzStore();

	@Before
	public void startStandIn() throws Exception {
		// Port 0 lets the system pick a free port, which is read back to build the URL.
		server = MwsStandInServer.start(0);
		ConfigConstant.MARKETS.put(MARKET, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		String[][] attrs = { { ReportUtils.AMZ_ACCESS_KEY_ID, "key" }, { ReportUtils.AMZ_SECRET_KEY, "secret" },
				{ ReportUtils.AMZ_SELLER_ID, "SELLER" }, { ReportUtils.AMZ_MARKETPLACE_ID, MARKET } };
		for (String[] attr : attrs) {
			store.getAttrMap().put(attr[0], new AmzStoreAttr());
			store.getAttrMap().get(attr[0]).setAttrvalue(attr[1]);
		}
		new File("todo").mkdirs();
	}

	@After
	public void stopStandIn() {
		server.stop(0);
		ConfigConstant.FILE_PATH = "todo/";
	}

	/**
	 * Each call is one status query for one request, and the server advances that request one step
	 * per query.
	 */
	private List<ReportRequestInfo> statuses(String requestId) throws Exception {
		return ReportUtils.getReportRequsetList(Collections.singletonList(requestId), store)
				.getGetReportRequestListResult().getReportRequestInfoList();
	}

	/** Requests a report and asks for its status until it is done; gives its request id and report id. */
	private String[] report(String type) throws Exception {
		String requestId = ReportUtils.requestReport(type, store, "1", "0").getRequestReportResult()
				.getReportRequestInfo().getReportRequestId();
		// The first query only moves the request to in progress; the second returns it done with
		// its generated report id, which is why the first answer is discarded.
		statuses(requestId);
		return new String[] { requestId, statuses(requestId).get(0).getGeneratedReportId() };
	}

	@Test
	public void requestReportSendsDatesOnlyWithAStartDate() throws Exception {
		ReportRequestInfo info = ReportUtils.requestReport(LISTINGS, store, "2", "0").getRequestReportResult()
				.getReportRequestInfo();
		assertEquals(LISTINGS, info.getReportType());
		assertEquals(ReportUtils.PROCESSING_STATUS_SUBMITTED_, info.getReportProcessingStatus());
		// "2" with true means three days before today at 00:00:00, and "0" with false means
		// yesterday at 23:59:59; the server echoes the dates it received.
		assertEquals(XMLGregorianCalendarUtils.getYesterday("2", true), info.getStartDate());
		assertEquals(XMLGregorianCalendarUtils.getYesterday("0", false), info.getEndDate());

		// With a null start no dates are sent, even though an end of "0" is given.
		info = ReportUtils.requestReport(LISTINGS, store, null, "0").getRequestReportResult().getReportRequestInfo();
		assertNull(info.getStartDate());
		assertNull(info.getEndDate());
	}

	@Test
	public void getReportRequsetListStepsTheStatusToDone() throws Exception {
		String requestId = ReportUtils.requestReport(LISTINGS, store, null, null).getRequestReportResult()
				.getReportRequestInfo().getReportRequestId();
		ReportRequestInfo info = statuses(requestId).get(0);
		assertEquals(ReportUtils.PROCESSING_STATUS_IN_PROGRESS_, info.getReportProcessingStatus());
		assertNull(info.getGeneratedReportId());
		info = statuses(requestId).get(0);
		assertEquals(ReportUtils.PROCESSING_STATUS_DONE_, info.getReportProcessingStatus());
		assertNotNull(info.getGeneratedReportId());
	}

	@Test
	public void getReportListByRequestIds() throws Exception {
		String[] listings = report(LISTINGS);
		// A second report of another type must not appear in the answer, which shows that the
		// request-id filter is applied.
		report(INVENTORY);
		List<ReportInfo> reports = ReportUtils.getReportList(Collections.singletonList(listings[0]), store)
				.getGetReportListResult().getReportInfoList();
		assertEquals(1, reports.size());
		assertEquals(listings[1], reports.get(0).getReportId());
		assertEquals(listings[0], reports.get(0).getReportRequestId());
	}

	@Test
	public void getReportListByTypesKeepsThoseTypesWithinTheDates() throws Exception {
		String[] listings = report(LISTINGS);
		report(INVENTORY);
		List<String> types = Collections.singletonList(LISTINGS);
		List<ReportInfo> reports = ReportUtils.getReportList(types, store, "0", "-1").getGetReportListResult()
				.getReportInfoList();
		assertEquals(1, reports.size());
		assertEquals(listings[1], reports.get(0).getReportId());
		// A report made just now falls inside the "0", "-1" window but outside "2", "0", so this
		// answer must be empty.
		assertTrue(ReportUtils.getReportList(types, store, "2", "0").getGetReportListResult().getReportInfoList()
				.isEmpty());
	}

	@Test
	public void getReportWritesTheReportAndItsChecksum() throws Exception {
		String reportId = report(LISTINGS)[1];
		String checksum = ReportUtils.getReport(reportId, store, LISTINGS).getGetReportResult().getMD5Checksum();
		byte[] written = Files.readAllBytes(new File("todo/" + reportId + ".txt").toPath());
		// The leading newline makes this match a data row rather than the header line, which
		// starts with report-type.
		assertTrue(new String(written, StandardCharsets.UTF_8).contains("\n" + LISTINGS + "\t" + MARKET + "\t"));
		// The checksum is the answer's Content-MD5 header, which must equal the base64 MD5 of the
		// exact bytes written to the file.
		assertEquals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(written)), checksum);
		try {
			ReportUtils.getReport("404", store, LISTINGS);
			fail();
		} catch (Exception e) {
			// An unknown id gives the service's error answer, and the exception message carries
			// its raw XML.
			assertTrue(e.getMessage().startsWith("<?xml"));
			assertTrue(e.getMessage().contains("<Code>InvalidReportId</Code>"));
		}
		// Any file at the path is removed and a directory is put in its place, so getReport cannot
		// open that path for writing.
		File blocked = new File("todo/" + report(LISTINGS)[1] + ".txt");
		blocked.delete();
		blocked.mkdir();
		try {
			// Dropping .txt from the directory name gives back the report id.
			ReportUtils.getReport(blocked.getName().replace(".txt", ""), store, LISTINGS);
			fail();
		} catch (FileNotFoundException e) {
			assertTrue(e.getMessage().contains(blocked.getPath()));
		} finally {
			blocked.delete();
		}
	}

	@Test
	public void getReportAsyncWritesEachReportPastABadId() throws Exception {
		ConfigConstant.FILE_PATH = folder.getRoot().getPath() + "/";
		String listings = report(LISTINGS)[1];
		String inventory = report(INVENTORY)[1];
		// "404" sits between two good ids, so the inventory file shows that a failed download does
		// not stop the ones after it.
		ReportUtils.getReportAsync(Arrays.asList(listings, "404", inventory), store);
		for (String reportId : new String[] { listings, inventory }) {
			assertTrue(new String(Files.readAllBytes(new File(folder.getRoot(), reportId + ".txt").toPath()),
					StandardCharsets.UTF_8).startsWith("report-type\t"));
		}
	}
}
