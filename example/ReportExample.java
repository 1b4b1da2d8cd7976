/*
 * Runs one full report cycle: it fills a store with credentials, requests two report types, polls
 * their statuses until each is done, lists the reports by request id and by type, then downloads
 * the first report and fetches every report asynchronously. Request ids from requestReport feed
 * the polling loop, and the loop's generated report ids feed getReport and getReportAsync, so the
 * steps must run in this order. The server URL and the download folder reach ReportUtils through
 * the static ConfigConstant.MARKETS and ConfigConstant.FILE_PATH.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.amazonaws.mws.model.GetReportListResponse;
import com.amazonaws.mws.model.GetReportResponse;
import com.amazonaws.mws.model.ReportInfo;
import com.amazonaws.mws.model.ReportRequestInfo;
import com.talrizo.amz.report.ReportUtils;
import com.talrizo.constant.ConfigConstant;
import com.talrizo.entity.AmzStore;
import com.talrizo.entity.AmzStoreAttr;

/**
 * Runs each ReportUtils job in turn against the MWS server at the URL given, and prints what came back.
 */
public class ReportExample {

	public static void main(String[] args) throws Exception {
		String marketplaceId = "ATVPDKIKX0DER";
		AmzStore store = new AmzStore();
		attr(store, ReportUtils.AMZ_ACCESS_KEY_ID, "example-access-key");
		attr(store, ReportUtils.AMZ_SECRET_KEY, "example-secret-key");
		attr(store, ReportUtils.AMZ_SELLER_ID, "EXAMPLESELLER");
		attr(store, ReportUtils.AMZ_MARKETPLACE_ID, marketplaceId);
		// args[0] must be present; mapping it to the marketplace id set on the store routes the
		// ReportUtils calls to that server, as ReportUtilsTest does with its local address.
		ConfigConstant.MARKETS.put(marketplaceId, args[0]);
		// Downloads are written under FILE_PATH, so the folder has to exist before getReport or
		// getReportAsync opens a file there.
		new File(ConfigConstant.FILE_PATH).mkdirs();

		List<String> types = Arrays.asList(ConfigConstant._GET_FLAT_FILE_OPEN_LISTINGS_DATA_,
				ConfigConstant._GET_AFN_INVENTORY_DATA_);
		List<String> requestIds = new ArrayList<String>();
		for (String type : types) {
			// Going by ReportUtilsTest, "6" and "0" ask for data from seven days ago at 00:00:00
			// to yesterday at 23:59:59; a null start would send no dates at all.
			ReportRequestInfo info = ReportUtils.requestReport(type, store, "6", "0").getRequestReportResult()
					.getReportRequestInfo();
			System.out.println("requestReport: " + info.getReportRequestId() + " " + info.getReportType() + " "
					+ info.getStartDate() + " - " + info.getEndDate() + " " + info.getReportProcessingStatus());
			requestIds.add(info.getReportRequestId());
		}

		List<String> reportIds = new ArrayList<String>();
		// The status list is fetched again until every request has the done status; reportIds is
		// cleared each round, so it holds only the generated ids of the latest answer and no
		// duplicates from earlier rounds.
		while (reportIds.size() < requestIds.size()) {
			reportIds.clear();
			for (ReportRequestInfo info : ReportUtils.getReportRequsetList(requestIds, store)
					.getGetReportRequestListResult().getReportRequestInfoList()) {
				System.out.println("getReportRequsetList: " + info.getReportRequestId() + " "
						+ info.getReportProcessingStatus() + " " + info.getGeneratedReportId());
				if (ReportUtils.PROCESSING_STATUS_DONE_.equals(info.getReportProcessingStatus())) {
					reportIds.add(info.getGeneratedReportId());
				}
			}
		}

		print("getReportList by request ids", ReportUtils.getReportList(requestIds, store));
		print("getReportList by type, yesterday to today", ReportUtils.getReportList(types, store, "0", "-1"));

		GetReportResponse report = ReportUtils.getReport(reportIds.get(0), store, types.get(0));
		System.out.println("getReport: todo/" + reportIds.get(0) + ".txt, MD5 "
				+ report.getGetReportResult().getMD5Checksum());

		ReportUtils.getReportAsync(reportIds, store);
		System.out.println("getReportAsync: " + reportIds + " into " + ConfigConstant.FILE_PATH);
	}

	private static void attr(AmzStore store, String name, String value) {
		AmzStoreAttr attr = new AmzStoreAttr();
		attr.setAttrvalue(value);
		store.getAttrMap().put(name, attr);
	}

	private static void print(String job, GetReportListResponse response) {
		for (ReportInfo info : response.getGetReportListResult().getReportInfoList()) {
			System.out.println(job + ": " + info.getReportId() + " " + info.getReportType() + " from request "
					+ info.getReportRequestId() + ", available " + info.getAvailableDate());
		}
	}
}
