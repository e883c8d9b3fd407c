package app.cloud;

/**
 * Addresses, paging figures and operation names of the store server and the cloud service.
 *
 * A store server URL is built as httpPrefix + user_ip + portSuffix + path (user_ip is the address the
 * cloud returns for the shop's phone number, kept in Hawk). The store server's port and the cloud URL
 * are settings: the system properties "byksellpad.server.port" and "byksellpad.cloud.url", read once
 * when this class loads, or {@link #pointAt(String, int)}. Both default to this machine.
 *
 * Several names stand for one value (the code uses them side by side); each alias is listed with the
 * name it follows. Operation names (the METHOD_NAME of a request) are their own values.
 */
public class ApiConstants {

    public static final String DEFAULT_SERVER_PORT = "8080";

    // ---- URL parts ----
    public static final String httpPrefix = "http://";
    public static final String HTTP_PREFIX = httpPrefix;
    public static final String serverPrefix = httpPrefix;

    /** ":port/" of the store server; follows the server port setting. */
    public static String portSuffix;
    public static String PORT_PATH;
    public static String serverSuffix;

    /** The cloud service's full URL; follows the cloud URL setting. */
    public static String zmCloudApiUrl;

    static {
        pointAt(System.getProperty("byksellpad.cloud.url"),
                Integer.parseInt(System.getProperty("byksellpad.server.port", DEFAULT_SERVER_PORT)));
    }

    /**
     * Points the app at a cloud service and at a store server port. A null cloud URL means the cloud
     * service on this machine at that same port.
     */
    public static void pointAt(String cloudUrl, int serverPort) {
        portSuffix = ":" + serverPort + "/bykSell/";
        PORT_PATH = portSuffix;
        serverSuffix = portSuffix;
        zmCloudApiUrl = cloudUrl != null ? cloudUrl : "http://127.0.0.1:" + serverPort + "/cloud/api";
    }

    // ---- store server paths ----
    public static final String sellQueryApi = "sellQuery";
    public static final String REPORT_PATH = sellQueryApi;
    public static final String sellManagerApi = "sellManager";
    public static final String SAVE_PATH = sellManagerApi;
    public static final String sellMinApi = "sellMin";
    public static final String sellOperApi = "sellOper";
    public static final String sellPosApi = "sellPos";
    public static final String sellWgoApi = "sellWgo";
    public static final String payApi = "pay";
    public static final String billManagerApi = "billManager";
    public static final String stockCheckApi = "stockCheck";
    public static final String stockOperateApi = "stockOperate";

    // ---- T_FROM of every request ----
    public static final String appName = "bykSellPad";
    public static final String DEFAULT_T_FROM = appName;

    // ---- paging ----
    public static final int initialPage = 1;
    public static final int startPage = initialPage;
    public static final int firstPageIndex = initialPage;
    public static final int pageStart = initialPage;
    public static final int defaultPageNo = initialPage;
    public static final int defaultPageNumber = initialPage;
    public static final int defaultPage = initialPage;
    public static final int DEFAULT_MODE = initialPage;
    public static final int DEFAULT_NUM = initialPage;
    public static final int DEFAULT_TYPE = initialPage;

    /** Rows per page of the table sync (getBaseData). */
    public static final int maxRows = 500;
    public static final int syncPageSize = maxRows;

    /** Rows per page of the lists and reports. */
    public static final int pageSize = 30;
    public static final int defaultPageSize = pageSize;
    public static final int billPageSize = pageSize;
    public static final int goodsPageSize = pageSize;
    public static final int listPageSize = pageSize;
    public static final int recordPageSize = pageSize;
    public static final int largePageSize = 100;
    /** Page count a wholesale bill query starts from, until a reply's TP lowers it. */
    public static final int PAGE_COUNT = 20;

    // ---- operations of the cloud service ----
    public static final String cloudUserManager = "cloudUserManager";
    public static final String fileUrlManager = "fileUrlManager";
    public static final String cloudProManager = "cloudProManager";
    public static final String cloudImgManager = "cloudImgManager";

    // ---- operations of the store server: login ----
    public static final String userLogin = "userLogin";
    public static final String userChgPsw = "userChgPsw";

    // ---- reads ----
    public static final String getBaseData = "getBaseData";
    public static final String getBaseMrData = "getBaseMrData";
    public static final String getAutoCode = "getAutoCode";
    public static final String getMallInfo = "getMallInfo";
    public static final String getMallInfoDup = getMallInfo;
    public static final String getMallList = "getMallList";
    public static final String mallListAction = getMallList;
    public static final String getMallClsInfo = "getMallClsInfo";
    public static final String getUserInfo = "getUserInfo";
    public static final String getUserClsInfo = "getUserClsInfo";
    /** The permission rows of one employee group (OPER QX_LIST). */
    public static final String getUserClsQxInfo = "getUserClsQxInfo";
    public static final String getProInfo = "getProInfo";
    public static final String getProInfoDup = getProInfo;
    public static final String getProClsInfo = "getProClsInfo";
    public static final String getLastChgPro = "getLastChgPro";
    public static final String getSpStock = "getSpStock";
    public static final String getSpXlPh = "getSpXlPh";
    public static final String getGysInfo = "getGysInfo";
    public static final String getGysClsInfo = "getGysClsInfo";
    public static final String getGysZkDetail = "getGysZkDetail";
    public static final String getKhInfo = "getKhInfo";
    public static final String getKhClsInfo = "getKhClsInfo";
    public static final String getVipInfo = "getVipInfo";
    public static final String getVipClsInfo = "getVipClsInfo";
    public static final String getVipMoneyDetail = "getVipMoneyDetail";
    public static final String getVipXfDetail = "getVipXfDetail";
    public static final String getVipOwerCk = "getVipOwerCk";
    public static final String getKqInfo = "getKqInfo";
    public static final String getKqClsInfo = "getKqClsInfo";
    public static final String getCzRule = "getCzRule";
    public static final String czRule = getCzRule;
    public static final String getCxData = "getCxData";
    public static final String getExInfo = "getExInfo";
    public static final String getZjzhInfo = "getZjzhInfo";
    public static final String getJbData = "getJbData";
    public static final String getCkXmInfo = "getCkXmInfo";
    public static final String getOperLog = "getOperLog";
    public static final String getLsTradeData = "getLsTradeData";
    public static final String getPfTradeData = "getPfTradeData";
    public static final String getInTradeData = "getInTradeData";
    public static final String getInTradeDataAlt = getInTradeData;
    public static final String getInSpDetail = "getInSpDetail";
    public static final String getPageUrl2 = "getPageUrl2";
    public static final String getPageUrl3 = "getPageUrl3";
    public static final String getPageUrl4 = "getPageUrl4";
    public static final String getPageUrl5 = "getPageUrl5";
    public static final String getPageUrl6 = "getPageUrl6";
    public static final String getPageUrl7 = "getPageUrl7";
    public static final String getPageUrl8 = "getPageUrl8";
    public static final String getPageUrl9 = "getPageUrl9";
    public static final String gysListOper = "gysListOper";
    public static final String zkListAllOper = "zkListAllOper";
    public static final String stockQueryAction = "stockQueryAction";

    // ---- writes ----
    public static final String mallManager = "mallManager";
    public static final String userManager = "userManager";
    public static final String userClsManager = "userClsManager";
    /** Saves the permission rows of one employee group (QX_DETAIL). */
    public static final String userClsQxManager = "userClsQxManager";
    public static final String proInfoManager = "proInfoManager";
    public static final String proClsManager = "proClsManager";
    public static final String proGroup = "proGroup";
    public static final String proStockChg = "proStockChg";
    public static final String gysInfoManager = "gysInfoManager";
    public static final String gysClsManager = "gysClsManager";
    public static final String gysMoneyOper = "gysMoneyOper";
    public static final String khInfoManager = "khInfoManager";
    public static final String khClsManager = "khClsManager";
    public static final String khMoneyOper = "khMoneyOper";
    public static final String vipInfoManager = "vipInfoManager";
    public static final String vipClsManager = "vipClsManager";
    public static final String vipCzManager = "vipCzManager";
    public static final String vipCzRuleManager = "vipCzRuleManager";
    public static final String vipJfManager = "vipJfManager";
    public static final String kqInfoManager = "kqInfoManager";
    public static final String kqClsManager = "kqClsManager";
    public static final String kqVipInfo = "kqVipInfo";
    public static final String skZhManager = "skZhManager";
    /** Saves an expense item (EX_INFO, read back through getExInfo). */
    public static final String exInfoManager = "exInfoManager";
    public static final String cxMallManager = "cxMallManager";
    public static final String cxQcZk = "cxQcZk";
    public static final String cxQcMj = "cxQcMj";
    public static final String cxDpZk = "cxDpZk";
    public static final String cxDpMj = "cxDpMj";
    public static final String cxDpCx = "cxDpCx";
    public static final String cxDqZk = "cxDqZk";
    /** Saves a package (fixed-set) promotion. */
    public static final String cxGdTc = "cxGdTc";
    public static final String posGdJs = "posGdJs";
    public static final String gdDel = "gdDel";
    public static final String djDelZf = "djDelZf";
    public static final String inBillInfo = "inBillInfo";
    /** Saves a wholesale bill. */
    public static final String PF_SAVE_URL = "pfBillInfo";
    public static final String ckVipUse = "ckVipUse";
    public static final String ckXsSave = "ckXsSave";
    public static final String scanPay = "scanPay";
    public static final String payQuery = "payQuery";
    public static final String stockEditAction = "stockEditAction";
    public static final String stockCheckAction = "stockCheckAction";
    public static final String stockPendingAction = "stockPendingAction";
}
