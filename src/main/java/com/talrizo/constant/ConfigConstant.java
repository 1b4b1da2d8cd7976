/*
 * Holds application-wide constants: the name and version strings, "1"/"0" flag values, a map from
 * marketplace ID to MWS endpoint, the report-type names used when requesting reports, and a file
 * path prefix. MARKETS is filled once by the static initializer when the class is first loaded, so
 * every reader sees the full set of entries from its first access. The report-type fields are
 * final compile-time constants whose values equal their own names, so they are inlined into code
 * that uses them. The other fields are non-final and can be reassigned at runtime, and every later
 * reader sees the change.
 */
package com.talrizo.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 配置常量
 */
public class ConfigConstant {

	
    /**
     * 应用程序名
     */
    public static String APP_NAME = "TALRIZO";
    /**
     * 应用程序版本
     */
    public static String APP_VERSION = "4.0";
    
    /**
     * Y
     */
    public static String YES = "1";
    
    /**
     * N
     */
    public static String NO = "0";
    
    /**
     * 市场ID与MWS服务地址的对应关系
     */
    public static Map<String, String> MARKETS = new HashMap<String, String>();
    static{
    	//美国
    	MARKETS.put("ATVPDKIKX0DER", "https://mws.amazonservices.com/");
    	//加拿大
    	MARKETS.put("A2EUQ1WTGCTBG2", "https://mws.amazonservices.ca/");
    	// This ID and the next two map to the same shared European endpoint. A HashMap lets many
    	// keys share one value, so callers find the host by marketplace ID alone and never need to
    	// know which regional grouping applies. Looking up an ID that is not put here makes get
    	// return null, so a caller passing an unlisted marketplace gets no URL at all rather than
    	// a default host, and must handle that null itself.
    	MARKETS.put("A1PA6795UKMFR9", "https://mws-eu.amazonservices.com/");
    	// Each key must be distinct: a second put with an ID already present replaces the earlier
    	// URL instead of adding an entry, so the map ends with one URL per ID however many lines
    	// name it. Because MARKETS is a public mutable HashMap, other code can also add or
    	// overwrite entries after loading. A HashMap does not keep insertion order, so code that
    	// iterates over the map must not rely on the order these puts appear in.
    	MARKETS.put("A1RKKUPIHCS9HS", "https://mws-eu.amazonservices.com/");
    	// Like the two entries above, this URL ends in a slash, so a caller appending a relative
    	// request path to the map value gets a well-formed address. Every endpoint value in this
    	// initializer keeps that trailing slash. A new entry should do the same, or callers that
    	// join strings directly would produce a host and path run together.
    	MARKETS.put("A13V1IB3VIYZZH", "https://mws-eu.amazonservices.com/");
    	//印度
    	MARKETS.put("A21TJRUUN4KGV", "https://mws.amazonservices.in/");
    	//意大利
    	MARKETS.put("APJ6JRA9NG5V4", "https://mws-eu.amazonservices.com/");
    	// The label above names only the line before it. This is a separate key that also resolves
    	// to the shared European host, so two IDs under one heading give two independent map
    	// entries. Removing or changing one of them leaves the other untouched, and both must stay
    	// if either marketplace is to resolve to a URL.
    	MARKETS.put("A1F83G8C2ARO7P", "https://mws-eu.amazonservices.com/");
    	//日本
    	MARKETS.put("A1VC38T7YXB528", "https://mws.amazonservices.jp/");
    	//中国
    	MARKETS.put("AAHKV2X7AFYLW", "https://mws.amazonservices.com.cn/");
    }
    
    
    /**
     * 项目中用到的Report TypeList
     */
    // 亚马逊物品相关
    // 库存报告
    public static final String _GET_FLAT_FILE_OPEN_LISTINGS_DATA_ = "_GET_FLAT_FILE_OPEN_LISTINGS_DATA_";
    /**
     * 物品清单中活跃应用程序
     */
    public static final String _GET_MERCHANT_LISTINGS_ALL_DATA_ = "_GET_MERCHANT_LISTINGS_ALL_DATA_";
    /**
     *亚马逊卖家平台上的清单信息，活动清单，禁用清单
     */
    public static final String _GET_MERCHANT_LISTINGS_DATA_ = "_GET_MERCHANT_LISTINGS_DATA_";
    /**
     * 亚马逊卖家平台上的商品清单信息，非活动清单，包含由于非常规原因eg:尺寸大于18磅，含非法词而被抑制的清单
     */
    public static final String _GET_MERCHANT_LISTINGS_INACTIVE_DATA_ = "_GET_MERCHANT_LISTINGS_INACTIVE_DATA_";
    /**
     *物品清单里处于活动状态的应用程序
     */
    public static final String _GET_MERCHANT_LISTINGS_DATA_BACK_COMPAT_ = "_GET_MERCHANT_LISTINGS_DATA_BACK_COMPAT_";
    /**
     *用户在亚马逊卖家中心上出售的物品的基本信息
     */
    public static final String _GET_MERCHANT_LISTINGS_DATA_LITE_ = "_GET_MERCHANT_LISTINGS_DATA_LITE_";
    /**
     *用户在亚马逊卖家中心上出售的物品的基本信息
     */
    public static final String _GET_MERCHANT_LISTINGS_DATA_LITER_ = "_GET_MERCHANT_LISTINGS_DATA_LITER_";
    /**
     *用户在亚马逊卖家平台上的已经删除清单数据，active->inactive->deleted(该报告仅有当天数据)
     */
    public static final String _GET_MERCHANT_CANCELLED_LISTINGS_DATA_ = "_GET_MERCHANT_CANCELLED_LISTINGS_DATA_";
    /**
     *亚马逊卖家平台上的在大于或等于前一天创建的订单报告（不包含24小时内的数据）
     * 在周中期（约为从美国太平洋时间星期三 12:00 AM 到到美国太平洋时间星期五 00:00 AM，间隔约60小时左右）将会返回3-4天的物品信息，
     * 周中期之外的信息将会返回大约2-3天的物品信息。
     */
    public static final String _GET_CONVERGED_FLAT_FILE_SOLD_LISTINGS_DATA_ = "_GET_CONVERGED_FLAT_FILE_SOLD_LISTINGS_DATA_";
    /**
     *亚马逊卖家中心上状态事defect的物品对象（报告仅返回当前信息）
     */
    public static final String _GET_MERCHANT_LISTINGS_DEFECT_DATA_ = "_GET_MERCHANT_LISTINGS_DEFECT_DATA_";
    /**
     *泛欧物品状态报告（由于欧洲报价模型于包含EFN在内的MFN物品。）
     */
    public static final String _GET_PAN_EU_OFFER_STATUS_ = "_GET_PAN_EU_OFFER_STATUS_";
    /**
     *多国家的物品的状态报告
     */
    public static final String _GET_MFN_PAN_EU_OFFER_STATUS_ = "_GET_MFN_PAN_EU_OFFER_STATUS_";
    
    
    
    // 亚马逊订单相关
    /**
     *卖家中心上可以被发货的订单信息（报告仅返回当前信息）
     */
    public static final String _GET_FLAT_FILE_ACTIONABLE_ORDER_DATA_ = "_GET_FLAT_FILE_ACTIONABLE_ORDER_DATA_";
    /**
     * 亚马逊卖家平台上的订单信息（包括订单状态，订单类型）（报告仅返回当前信息）
     */
    public static final String _GET_FLAT_FILE_ORDERS_DATA_ = "_GET_FLAT_FILE_ORDERS_DATA_";
    /**
     *亚马逊卖家平台上的订单报告返回方式与_GET_FLAT_FILE_ORDERS_DATA_类似，在周中期（约为从美国太平洋时间星期三 12:00 AM 到到美国太平洋时间星期五 00:00 AM，间隔约60小时左右）
     *将会返回3-4天的订单信息，周中期之外的信息将会返回大约2-3天的订单信息。
     */
    public static final String _GET_CONVERGED_FLAT_FILE_ORDER_REPORT_DATA_ = "_GET_CONVERGED_FLAT_FILE_ORDER_REPORT_DATA_";
    /**
     *按最后更新时间获取的所有订单信息
     */
    public static final String _GET_FLAT_FILE_ALL_ORDERS_DATA_BY_LAST_UPDATE_ = "_GET_FLAT_FILE_ALL_ORDERS_DATA_BY_LAST_UPDATE_";
    /**
     * 所有已经创建订单的信息，包含2年前已完成/已取消的订单（报告仅当天信息）实时输出Amazon应用程序
     */
    public static final String _GET_FLAT_FILE_ALL_ORDERS_DATA_BY_ORDER_DATE_ = "_GET_FLAT_FILE_ALL_ORDERS_DATA_BY_ORDER_DATE_";
    /**
     *创建日期为过去2年的已发货或已取消的所有订单；使用此报告返回的订单数据将反映将在两天后生成的相同状态为Amazon的订单。
     *使用此类型报告的请求不适用于加拿大、墨西哥或巴西市场，也不适用于选择加入该服务的北美卖家。
     */
    public static final String _GET_FLAT_FILE_ARCHIVED_ORDERS_DATA_BY_ORDER_DATE_ = "_GET_FLAT_FILE_ARCHIVED_ORDERS_DATA_BY_ORDER_DATE_";
    /**
     *Amazon卖家平台上的处于pending状态的订单报告（返回最近7天的前一日不pending的订单）
     */
    public static final String _GET_FLAT_FILE_PENDING_ORDERS_DATA_ = "_GET_FLAT_FILE_PENDING_ORDERS_DATA_";
    /**
     * 	卖家中心平台上的处于pending状态的订单报告（在周中期（约为从美国太平洋时间星期三 12:00 AM 到到美国太平洋时间星期五 00:00 AM，
     * 	间隔约60小时左右）将会返回3-4天的订单信息，周中期之外的信息将会返回大约2-3天的订单信息）
     */
    public static final String _GET_CONVERGED_FLAT_FILE_PENDING_ORDERS_DATA_ = "_GET_CONVERGED_FLAT_FILE_PENDING_ORDERS_DATA_";
    
    
    // 亚马逊Feedback相关
    
    /**
     * 在卖家中心上的买家反馈信息，包括星级评分，反馈信息，总结信息（返回当前信息，以后续生成的报告将返回过去90天内添加的反馈，在日志页面第一次开发生成，生成后必须每60分钟进行一次下载）
     */
    public static final String _GET_SELLER_FEEDBACK_DATA_ = "_GET_SELLER_FEEDBACK_DATA_";
    
    
    
  
    // 亚马逊结算相关
    
    /**
     * 结算报告
     */
    public static final String _GET_V2_SETTLEMENT_REPORT_DATA_FLAT_FILE_ = "_GET_V2_SETTLEMENT_REPORT_DATA_FLAT_FILE_";
    /**
     * 结算报告（返回前九天的数据）
     */
    public static final String _GET_V2_SETTLEMENT_REPORT_DATA_FLAT_FILE_V2_ = "_GET_V2_SETTLEMENT_REPORT_DATA_FLAT_FILE_V2_";
    
    
    // Amazon订单，物品，运输，财务状态相关
    /**
     * 亚马逊配送产生的包裹信息
     */
    public static final String _GET_AMAZON_FULFILLED_SHIPMENTS_DATA_ = "_GET_AMAZON_FULFILLED_SHIPMENTS_DATA_";
    /**
     * 所有FBA 订单的列表
     */
    public static final String _GET_FBA_FULFILLMENT_CUSTOMER_SHIPMENT_SALES_DATA_ = "_GET_FBA_FULFILLMENT_CUSTOMER_SHIPMENT_SALES_DATA_";
    /**
     * 所有发货到买家的订单列表，包括优惠促销的信息
     */
    public static final String _GET_FBA_FULFILLMENT_CUSTOMER_SHIPMENT_PROMOTION_DATA_ = "_GET_FBA_FULFILLMENT_CUSTOMER_SHIPMENT_PROMOTION_DATA_";
    /**
     * FBA买家订单的税费信息
     */
    public static final String _GET_FBA_FULFILLMENT_CUSTOMER_TAXES_DATA_ = "_GET_FBA_FULFILLMENT_CUSTOMER_TAXES_DATA_";
    
  
    // Amazon库存物品报告相关
    /**
     * 亚马逊卖家平台上未运输物品的库存报告（当前的库存报告，请注意每个国家区别）（每间隔60分钟生成报告）
     */
    public static final String _GET_AFN_INVENTORY_DATA_ = "_GET_AFN_INVENTORY_DATA_";
    /**
     * 亚马逊卖家平台上未运输物品的库存报告（当前的库存报告，请注意每个国家区别）（每间隔180分钟生成报告）
     */
    public static final String _GET_AFN_INVENTORY_DATA_BY_COUNTRY_ = "_GET_AFN_INVENTORY_DATA_BY_COUNTRY_";
    /**
     * 亚马逊卖家平台上运输物品的库存报告（当前的库存报告，请注意每个国家区别）（每间隔1客户小时内从亚马逊履行更新可用的库存和预留。）
     */
    public static final String _GET_FBA_FULFILLMENT_CURRENT_INVENTORY_DATA_ = "_GET_FBA_FULFILLMENT_CURRENT_INVENTORY_DATA_";
    /**
     * 包含多国家区域内物品的库存信息，总的库存变化等信息
     */
    public static final String _GET_FBA_FULFILLMENT_MONTHLY_INVENTORY_DATA_ = "_GET_FBA_FULFILLMENT_MONTHLY_INVENTORY_DATA_";
    /**
     * 包含多国家的所有接收到的库存信息
     */
    public static final String _GET_FBA_FULFILLMENT_INVENTORY_RECEIPTS_DATA_ = "_GET_FBA_FULFILLMENT_INVENTORY_RECEIPTS_DATA_";
    /**
     * 包含当前在售的物品在Amazon亚马逊服务器中保留的数量信息（报告仅当前信息）实时输出Amazon应用程序
     */
    public static final String _GET_RESERVED_INVENTORY_DATA_ = "_GET_RESERVED_INVENTORY_DATA_";
    /**
     * 当前的库存信息（获取的信息大约有一个小时的延时）实时输出Amazon应用程序
     */
    public static final String _GET_FBA_FULFILLMENT_INVENTORY_SUMMARY_DATA_ = "_GET_FBA_FULFILLMENT_INVENTORY_SUMMARY_DATA_";
    /**
     * 物品的调整、盘点差异
     */
    public static final String _GET_FBA_FULFILLMENT_INVENTORY_ADJUSTMENTS_DATA_ = "_GET_FBA_FULFILLMENT_INVENTORY_ADJUSTMENTS_DATA_";
    /**
     * 返回14天之前的亚马逊物品的库存信息及健康信息（报告中的信息）
     */
    public static final String _GET_FBA_FULFILLMENT_INVENTORY_HEALTH_DATA_ = "_GET_FBA_FULFILLMENT_INVENTORY_HEALTH_DATA_";
    /**
     * 物品信息及库存没有被抑制的报告
     */
    public static final String _GET_FBA_MYI_UNSUPPRESSED_INVENTORY_DATA_ = "_GET_FBA_MYI_UNSUPPRESSED_INVENTORY_DATA_";
    /**
     * 亚马逊卖家平台上的所有物品和库存报告（报告仅返回当前信息）
     */
    public static final String _GET_FBA_MYI_ALL_INVENTORY_DATA_ = "_GET_FBA_MYI_ALL_INVENTORY_DATA_";
    /**
     * 补货推荐报告（没有数据不会返回header）
     */
    public static final String _GET_RESTOCK_INVENTORY_RECOMMENDATIONS_REPORT_ = "_GET_RESTOCK_INVENTORY_RECOMMENDATIONS_REPORT_";
    
    /**
     * 假定非标准化物品的库存信息
     */
    public static final String _GET_FBA_FULFILLMENT_INBOUND_NONCOMPLIANCE_DATA_ = "_GET_FBA_FULFILLMENT_INBOUND_NONCOMPLIANCE_DATA_";
    // 卖家中心库存滞留情况报告相关

    /**
     * 有问题的无库存物品情况
     */
    public static final String _GET_STRANDED_INVENTORY_UI_DATA_ = "_GET_STRANDED_INVENTORY_UI_DATA_";
    /**
     * 无库存物品情况
     */
    public static final String _GET_STRANDED_INVENTORY_LOADER_DATA_ = "_GET_STRANDED_INVENTORY_LOADER_DATA_";
    
    
    // 多国家区域多用户相关
    /**
     * 滞销物品仓储信息
     */
    public static final String _GET_FBA_INVENTORY_AGED_DATA_ = "_GET_FBA_INVENTORY_AGED_DATA_";
    /**
     * 滞销物品的亚马逊库存过剩数据
     */
    public static final String _GET_EXCESS_INVENTORY_DATA_ = "_GET_EXCESS_INVENTORY_DATA_";
    
    // 多国家区域物品物流相关
    
    /**
     * 亚马逊管理物品的中类对象的TSV（这个报告包含源自美国国际平台相关的信息，汇率是假定的）
     */
    public static final String _GET_FBA_ESTIMATED_FBA_FEES_TXT_DATA_ = "_GET_FBA_ESTIMATED_FBA_FEES_TXT_DATA_";
    /**
     * 亚马逊管理对象的赔偿报告
     */
    public static final String _GET_FBA_REIMBURSEMENTS_DATA_ = "_GET_FBA_REIMBURSEMENTS_DATA_";
    /**
     * 多国家区域信息仓储程序的退货物品报告
     */
    public static final String _GET_FBA_FULFILLMENT_CUSTOMER_RETURNS_DATA_ = "_GET_FBA_FULFILLMENT_CUSTOMER_RETURNS_DATA_";
    /**
     * 	代替多国家的订单物品的信息，物品信息及数量
     */
    public static final String _GET_FBA_FULFILLMENT_CUSTOMER_SHIPMENT_REPLACEMENT_DATA_ = "_GET_FBA_FULFILLMENT_CUSTOMER_SHIPMENT_REPLACEMENT_DATA_";
    /**
     * 推荐移除报告
     */
    public static final String _GET_FBA_RECOMMENDED_REMOVAL_DATA_ = "_GET_FBA_RECOMMENDED_REMOVAL_DATA_";

    /**
     * 所有的请求的撤销/销毁/弃置订单
     */
    public static final String _GET_FBA_FULFILLMENT_REMOVAL_ORDER_DETAIL_DATA_ = "_GET_FBA_FULFILLMENT_REMOVAL_ORDER_DETAIL_DATA_";
    /**
     * 所有产生的用于撤销/销毁/弃置订单的运输单，包含描述信息，自提模式等（必须先创建运输单才会有运输单报告，这种报告返回实际已经开始运输的单数量较少）
     */
    public static final String _GET_FBA_FULFILLMENT_REMOVAL_SHIPMENT_DETAIL_DATA_ = "_GET_FBA_FULFILLMENT_REMOVAL_SHIPMENT_DETAIL_DATA_";
    
    //增值税相关
    
    /**
     * 多国家区域订单的销售税发票信息
     */
    public static final String _GET_FLAT_FILE_SALES_TAX_DATA_ = "_GET_FLAT_FILE_SALES_TAX_DATA_";
    /**
     * 欧洲区国家的订单增值税账户相关报告
     */
    public static final String _SC_VAT_TAX_REPORT_ = "_SC_VAT_TAX_REPORT_";
    /**
     * 欧洲区国家的订单增值税账户相关报告
     */
    public static final String _GET_VAT_TRANSACTION_DATA_ = "_GET_VAT_TRANSACTION_DATA_";
    
    /**
     * A relative path with a trailing slash, so a file name concatenated onto it lands inside that
     * directory. Java resolves relative paths against the process working directory, so the real
     * location depends on where the program is started. Unlike the report-type names, this field
     * is not final, so any code can point it elsewhere at runtime and every later reader picks up
     * the new value. Callers that build a path with plain string concatenation rely on the
     * trailing slash; a value set without it would merge the directory and file names.
     */
    public static String FILE_PATH = "todo/";
}
