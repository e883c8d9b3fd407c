/*
 * Stand-in for the two servers the app talks to and this project cannot have: the shop's store back
 * end (the sellQuery/sellManager/... paths) and the cloud service (zmCloudApiUrl). One small HTTP
 * server answers both on one port, and also the scan-pay payment service (the pay path: scanPay,
 * payQuery), where a payment stays unpaid until markPaid says the customer paid.
 *
 * Its tables live in memory, loaded from a JSON data file: an object whose keys are table names
 * (the sync TABLE_NAMEs such as MALL_INFO, USER_INFO, PRO_CLS_INFO, V_MALL_PRO_INFO, plus the cloud's
 * CLOUD_USER_INFO, CLOUD_FILE_INFO, CLOUD_PRO_INFO, CLOUD_IMG_INFO) and whose values are arrays of
 * rows with lower_snake keys, as the app's response beans read them. Every reply is computed from
 * the tables and the request; writes change the tables (not the file).
 *
 * A request is the app's envelope: {"METHOD_NAME": op, "JSON_STR": "<request bean JSON>", ...}; the
 * request bean uses UPPER_SNAKE keys, stored as lower-case row keys. A reply is {"result": "sucess"
 * or "fail", "msg": ..., "data": [rows], "total": [{"count": n, and the list's sums}]}; listed rows
 * carry RC/TR/TP (row number, total rows, total pages).
 *
 * Run: java server.StoreServer <data file> [port]   (port 8080 if left out)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StoreServer {

    /**
     * Operations answered by the generic kinds: op -> "query|TABLE[|REQ_KEY=column,...]" or
     * "write|TABLE|key column,...[|REQ_KEY=column,...]". A query filters the table by MALL_ID,
     * CLS_ID (prefix; the root "00" takes all), the other *_ID keys and STATE of the request, and
     * by SEARCH_STR over the ids and names; it pages by PAGE_SIZE and NOW_PAGE/PAGE_NO. An OPER
     * ending in _ID asks for the one row with that id. A write adds, edits or deletes (OPER ADD/EDIT/DEL) the row with the key.
     * REQ_KEY=column renames a request key that differs from its column.
     */
    static final Map<String, String> OPS = new HashMap<>();

    static {
        OPS.put("getMallInfo", "query|MALL_INFO");
        OPS.put("getMallList", "query|MALL_INFO");
        OPS.put("mallManager", "write|MALL_INFO|mall_id");
        OPS.put("getMallClsInfo", "query|MALL_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("getUserInfo", "query|USER_INFO");
        OPS.put("userManager", "write|USER_INFO|user_id");
        OPS.put("getUserClsInfo", "query|USER_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("userClsManager", "write|USER_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
        OPS.put("getUserClsQxInfo", "query|USER_CLS_QX_INFO|USER_CLS_ID=cls_id");
        OPS.put("getProClsInfo", "query|PRO_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("proClsManager", "write|PRO_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
        OPS.put("getProInfo", "query|V_MALL_PRO_INFO");
        OPS.put("getLastChgPro", "query|V_MALL_PRO_INFO");
        OPS.put("proInfoManager", "write|V_MALL_PRO_INFO|mall_id,pro_id|IMG_URL=pro_img_url");
        OPS.put("proGroup", "write|PRO_GROUP_INFO|pro_id,sub_pro_id");
        OPS.put("skZhManager", "write|SK_ZH_INFO|mall_id,zh_name");
        OPS.put("getZjzhInfo", "query|SK_ZH_INFO");
        OPS.put("getGysZkDetail", "query|KH_ZK_INFO");
        OPS.put("zkListAllOper", "query|ZK_INFO");
        OPS.put("cxMallManager", "write|T_CX_MALL_LIST|dh_id,mall_id");
        OPS.put("getVipInfo", "query|VIP_INFO");
        OPS.put("vipInfoManager", "write|VIP_INFO|vip_id");
        OPS.put("getVipClsInfo", "query|VIP_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("vipClsManager", "write|VIP_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
        OPS.put("getKqInfo", "query|KQ_INFO");
        OPS.put("kqInfoManager", "write|KQ_INFO|kq_id");
        OPS.put("getKqClsInfo", "query|KQ_CLS_INFO");
        OPS.put("kqClsManager", "write|KQ_CLS_INFO|cls_id");
        OPS.put("getCzRule", "query|VIP_CZ_RULE");
        OPS.put("vipCzRuleManager", "write|VIP_CZ_RULE|rule_id");
        OPS.put("getGysInfo", "query|GYS_INFO");
        OPS.put("gysListOper", "query|GYS_INFO");
        OPS.put("gysInfoManager", "write|GYS_INFO|gys_id");
        OPS.put("getGysClsInfo", "query|GYS_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("gysClsManager", "write|GYS_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
        OPS.put("getKhInfo", "query|KH_INFO");
        OPS.put("getExInfo", "query|EX_INFO");
        OPS.put("exInfoManager", "write|EX_INFO|mall_id,ex_name");
        OPS.put("khInfoManager", "write|KH_INFO|kh_id");
        OPS.put("getKhClsInfo", "query|KH_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("khClsManager", "write|KH_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
    }

    /** The promotion writes (one per type) -> the back office's code of the type (CX_TYPE). */
    static final Map<String, String> CX_TYPES = Map.of("cxQcZk", "QC_ZK", "cxQcMj", "QC_MJ", "cxDqZk", "DQ_ZK",
            "cxDpCx", "XS_TJ", "cxDpZk", "DP_ZK", "cxDpMj", "DP_MJ", "cxGdTc", "GD_TC");

    /** A type's code -> the T_TYPE stored in T_CX_MASTER, the name the till applies it by. */
    static final Map<String, String> CX_NAMES = Map.of("QC_ZK", "全场折扣", "QC_MJ", "全场满减", "DQ_ZK", "定期折扣",
            "XS_TJ", "限时特价", "DP_ZK", "单品折扣", "DP_MJ", "单品满减", "GD_TC", "固定套餐");

    /**
     * The sums a list's total row carries besides count, per table: key=column sums the column over
     * every row the list matches, not just the page (a row lacking it takes its class's, as the list
     * shows it); a key alone is the count again.
     */
    static final Map<String, String> TOTALS = Map.of(
            "VIP_INFO", "yf_now_money=yf_now_money",
            "KQ_INFO", "t_count,tMoney=kq_money",
            "GYS_INFO", "wl_money=wl_money",
            "KH_INFO", "wl_money=wl_money",
            "V_MALL_PRO_INFO", "stock=stock",
            "IN_TRADE", "t_count,t_money=pro_old_total_money,t_yh_money=yh_money,t_yf_money=yf_money",
            "PD_HZ_INFO", "tCyMoney=cy_money,tLoseNum=lose_count,tLoseMoney=lose_in_money");

    static final String OK = "sucess";
    static final String FAIL = "fail";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StoreServer <data file> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        int bound = new StoreServer().start(args[0], port);
        System.out.println("StoreServer: " + args[0] + " on 127.0.0.1:" + bound);
    }

    /** Loads the data file and listens on 127.0.0.1:port (0 = any free port); returns the port. */
    public int start(String dataFile, int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/cloud/img/", this::serveImage);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StoreServer");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** A copy of the rows a table holds now (for the tests that check what was stored). */
    public synchronized List<JsonObject> rowsOf(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(name)) {
            out.add(row.deepCopy());
        }
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try (InputStream in = ex.getRequestBody()) {
            JsonObject env = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String op = str(env, "METHOD_NAME");
            String json = str(env, "JSON_STR");
            JsonObject req = json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
            synchronized (this) {
                reply = answer(op, req, env, ex);
            }
        } catch (RuntimeException e) {
            reply = fail("请求格式错误: " + e.getMessage());
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String op, JsonObject req, JsonObject env, HttpExchange ex) {
        switch (op) {
            case "cloudUserManager":
                return cloudUserInfo(req, ex);
            case "fileUrlManager":
                return fileList(req);
            case "cloudImgManager":
                return "ADD".equals(str(req, "OPER")) ? addImage(req, ex) : query("CLOUD_IMG_INFO", req, null);
            case "cloudProManager":
                if (ex.getRequestURI().getPath().endsWith("/sellManager")) {
                    // posted to the store server (not the cloud), it writes the store categories (StoreFragment)
                    return logged(op, "MALL_CLS_INFO", req, env,
                            write("MALL_CLS_INFO", new String[]{"cls_id"}, req, env, renames("PCLS_ID=p_cls_id")));
                }
                return cloudProduct(req);
            case "userLogin":
                return login(req);
            case "userChgPsw":
                return changePassword(req);
            case "getBaseData":
                return baseData(req, env);
            case "getAutoCode":
                return autoCode(req);
            case "vipCzManager":
                return vipMove(req, env, "yf_now_money", "VIP_CZ_INFO");
            case "vipJfManager":
                return vipMove(req, env, "now_jf", "VIP_JF_INFO");
            case "getJbData":
                return str(req, "OPER").equals("JB_LIST") ? handoverList(req) : handover(req);
            case "kqVipInfo":
                return memberCoupons(req);
            case "getVipOwerCk":
                return ownedCards(req);
            case "ckVipUse":
                return useCard(req, env);
            case "getCkXmInfo":
                return cardItems(req);
            case "ckXsSave":
                return sellCard(req, env);
            case "getVipMoneyDetail":
                return vipMoneyDetail(req);
            case "getVipXfDetail":
                return vipBuyDetail(req);
            case "getSpXlPh":
                return productSales(req);
            case "getBaseMrData":
                return defaults(req);
            case "getOperLog":
                return operLog(req);
            case "getSpStock":
                return spStock(req);
            case "proStockChg":
                return stockChange(req, env);
            case "khMoneyOper":
                return moneyOper(req, env, "KH_INFO", "kh_id");
            case "gysMoneyOper":
                return moneyOper(req, env, "GYS_INFO", "gys_id");
            case "getCxData":
                return cxData(req);
            case "getVipInfo":
                return withNames(query("VIP_INFO", req, null), "VIP_CLS_INFO");
            case "getKqInfo":
                return withNames(query("KQ_INFO", req, null), "KQ_CLS_INFO");
            case "getPageUrl2":
                return tradeReport(req);
            case "getPageUrl8":
                return vipConsumeRank(req);
            case "getPageUrl3":
                return productReport(req);
            case "getPageUrl4":
                return mallPayReport(req);
            case "getPageUrl5":
                return orderPayReport(req);
            case "getPageUrl6":
                return memberMoves(req, "VIP_CZ_INFO");
            case "getPageUrl7":
                return memberMoves(req, "VIP_JF_INFO");
            case "getPageUrl9":
                return vipProductRank(req);
            case "posGdJs":
                return posTrade(req, env);
            case "getLsTradeData":
                return lsTradeData(req);
            case "gdDel":
                return hangDelete(req);
            case "scanPay":
                return scanPay(req);
            case "payQuery":
                return payQuery(req);
            case "pfBillInfo":
                return pfTrade(req, env);
            case "getPfTradeData":
                return pfTradeData(req);
            case "inBillInfo":
                return inTrade(req, env);
            case "getInTradeData":
                return inTradeData(req);
            case "getInSpDetail":
                return inSpDetail(req);
            case "getProInfo":
                return str(req, "OPER").equals("PRO_ID") ? withGroup(query("V_MALL_PRO_INFO", req, null)) : query("V_MALL_PRO_INFO", req, null);
            case "userClsQxManager":
                return logged(op, "USER_CLS_QX_INFO", req, env, groupRights(req));
            case "stockPendingAction":
                return stockPending(req);
            case "stockCheckAction":
                return stockCheck(req, env);
            case "stockEditAction":
                return stockEdit(req);
            case "stockQueryAction":
                return stockQuery(req);
            case "djDelZf":
                if (str(req, "CMD").equals("p_pf_del_zf")) {
                    return pfDelete(req);
                }
                if (str(req, "CMD").equals("p_in_del_zf")) {
                    return inDelete(req);
                }
                break;
            default:
        }
        if (CX_TYPES.containsKey(op)) {
            return cxWrite(CX_TYPES.get(op), req, env);
        }
        String spec = OPS.get(op);
        if (spec == null) {
            return fail("未知的操作: " + op);
        }
        String[] p = spec.split("\\|");
        if (p[0].equals("query")) {
            return query(p[1], req, p.length > 2 ? renames(p[2]) : null);
        }
        return logged(op, p[1], req, env, write(p[1], p[2].split(","), req, env, p.length > 3 ? renames(p[3]) : null));
    }

    /** A successful write is kept in OPER_LOG (what getOperLog lists): store, operation, table, user, time. */
    private JsonObject logged(String op, String name, JsonObject req, JsonObject env, JsonObject reply) {
        if (OK.equals(str(reply, "result"))) {
            String user = str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID");
            JsonObject userRow = find(table("USER_INFO"), "user_id", user);
            JsonObject log = new JsonObject();
            log.addProperty("mall_id", str(req, "MALL_ID").isEmpty() ? str(env, "MALL_ID") : str(req, "MALL_ID"));
            log.addProperty("oper_type", op);
            log.addProperty("oper", str(req, "OPER"));
            log.addProperty("user_memo", name + " " + reply.getAsJsonArray("data"));
            log.addProperty("chg_user_id", user);
            log.addProperty("chg_user_name", userRow == null ? "" : str(userRow, "user_name"));
            log.addProperty("chg_time", now());
            table("OPER_LOG").add(withMallName(log));
        }
        return reply;
    }

    /** OPER_LIST_All: the OPER_LOG rows of MALL_ID made between START_TIME and OVER_TIME, newest first. */
    private JsonObject operLog(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table("OPER_LOG")) {
            String t = str(row, "chg_time");
            if (matches(row, "mall_id", str(req, "MALL_ID")) && searchPasses(row, req)
                    && (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0)) {
                found.add(0, row);
            }
        }
        return page(found, req);
    }

    // ---- the cloud ----

    /**
     * cloudProManager on the cloud, OPER GET: the catalogue's product PRO_ID (CLOUD_PRO_INFO); the
     * cloud lists the products under msg (the app's ProductListResponse reads them there). None: fail.
     */
    private JsonObject cloudProduct(JsonObject req) {
        JsonArray found = new JsonArray();
        for (JsonObject p : table("CLOUD_PRO_INFO")) {
            if (str(p, "pro_id").equals(str(req, "PRO_ID").trim())) {
                found.add(p);
            }
        }
        if (found.size() == 0) {
            return fail("云端无此商品");
        }
        JsonObject reply = ok("", new JsonArray());
        reply.add("msg", found);
        return reply;
    }

    /** GET_USER_INFO: the shop registered under USER_PHONE; its store server is this machine. */
    private JsonObject cloudUserInfo(JsonObject req, HttpExchange ex) {
        JsonArray data = new JsonArray();
        for (JsonObject row : table("CLOUD_USER_INFO")) {
            if (str(row, "user_phone").equals(str(req, "USER_PHONE"))) {
                JsonObject r = row.deepCopy();
                r.addProperty("user_ip", ex.getLocalAddress().getAddress().getHostAddress());
                data.add(r);
            }
        }
        if (data.size() == 0) {
            return fail("手机号 " + str(req, "USER_PHONE") + " 未注册");
        }
        return ok("", data);
    }

    /** The versions of the file FILE_NAME, newest first, under "file_info". */
    private JsonObject fileList(JsonObject req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table("CLOUD_FILE_INFO")) {
            if (str(row, "file_name").equals(str(req, "FILE_NAME"))) {
                found.add(row);
            }
        }
        found.sort((a, b) -> str(b, "ver").compareTo(str(a, "ver")));
        JsonObject reply = ok("", new JsonArray());
        JsonArray files = new JsonArray();
        found.forEach(files::add);
        reply.add("file_info", files);
        return reply;
    }

    /** Keeps an uploaded picture (IMG_DATA, base64) and answers its URL under img_url. */
    private JsonObject addImage(JsonObject req, HttpExchange ex) {
        String id = UUID.randomUUID().toString().replace("-", "");
        images.put(id, Base64.getDecoder().decode(str(req, "IMG_DATA")));
        JsonObject row = new JsonObject();
        row.addProperty("img_id", id);
        row.addProperty("img_type", str(req, "IMG_TYPE"));
        row.addProperty("img_name", str(req, "FILE_NAME"));
        row.addProperty("img_url", "http://" + ex.getLocalAddress().getAddress().getHostAddress() + ":"
                + ex.getLocalAddress().getPort() + "/cloud/img/" + id);
        row.addProperty("chg_time", now());
        table("CLOUD_IMG_INFO").add(row);
        JsonArray data = new JsonArray();
        data.add(row);
        return ok("上传成功", data);
    }

    private void serveImage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] img;
        synchronized (this) {
            img = images.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (img == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, img.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(img);
        }
    }

    // ---- the store server ----

    /** USER_ID and USER_PSW checked against USER_INFO; a fresh token on success. */
    private JsonObject login(JsonObject req) {
        JsonObject user = find(table("USER_INFO"), "user_id", str(req, "USER_ID"));
        if (user == null || !str(user, "user_psw").equals(str(req, "USER_PSW"))) {
            return fail("用户名或密码错误");
        }
        if (str(user, "state").equals("停用")) {
            return fail("该用户已停用");
        }
        String mallId = str(req, "MALL_ID");
        user.addProperty("last_login_time", now());
        JsonObject reply = ok("登录成功", new JsonArray());
        reply.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonArray users = new JsonArray();
        users.add(user);
        reply.add("user_info", users);
        reply.add("user_reg_info", rows("USER_REG_INFO", mallId));
        reply.add("online_sk_zh_info", rows("ONLINE_SK_ZH_INFO", mallId));
        return reply;
    }

    private JsonObject changePassword(JsonObject req) {
        JsonObject user = find(table("USER_INFO"), "user_id", str(req, "USER_ID"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (!str(user, "user_psw").equals(str(req, "OLD_PSW"))) {
            return fail("原密码错误");
        }
        if (str(req, "NEW_PSW").isEmpty()) {
            return fail("新密码不能为空");
        }
        user.addProperty("user_psw", str(req, "NEW_PSW"));
        user.addProperty("chg_time", now());
        return ok("修改成功", new JsonArray());
    }

    /**
     * Rows of TABLE_NAME (of MALL_ID where rows have a mall) changed after LAST_CHG_TIME, oldest first; none of a table
     * the data lacks. USER_CLS_QX_INFO gives the asking user's (USER_ID) own group's permissions, which the app checks.
     * A promotion's rows (T_CX_*) also go to each store that takes part in it (T_CX_MALL_LIST).
     */
    private JsonObject baseData(JsonObject req, JsonObject env) {
        String name = str(req, "TABLE_NAME");
        String after = str(req, "LAST_CHG_TIME");
        JsonObject user = name.equals("USER_CLS_QX_INFO") ? find(table("USER_INFO"), "user_id", str(env, "USER_ID")) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(name)) {
            boolean joined = name.startsWith("T_CX_") && table("T_CX_MALL_LIST").stream().anyMatch(m ->
                    str(m, "dh_id").equals(str(row, "dh_id")) && str(m, "mall_id").equals(str(req, "MALL_ID")));
            if ((joined || matches(row, "mall_id", str(req, "MALL_ID"))) && str(row, "chg_time").compareTo(after) > 0
                    && (user == null || matches(row, "cls_id", str(user, "cls_id")))) {
                found.add(row);
            }
        }
        found.sort((a, b) -> str(a, "chg_time").compareTo(str(b, "chg_time")));
        return page(found, req);
    }

    /**
     * OPER GET_X_ID: the next free X_ID over every table with an x_id column: one above the highest
     * numeric id that starts with CLS_ID, else above the highest numeric id, else CLS_ID + "0001".
     * Answered in msg.
     */
    private JsonObject autoCode(JsonObject req) {
        String oper = str(req, "OPER");
        if (!oper.startsWith("GET_") || !oper.endsWith("_ID")) {
            return fail("无法生成编号: " + oper);
        }
        String column = oper.substring(4).toLowerCase(Locale.ROOT);
        String prefix = str(req, "CLS_ID");
        List<String> all = new ArrayList<>();
        for (List<JsonObject> rows : tables.values()) {
            for (JsonObject row : rows) {
                String id = str(row, column);
                if (id.matches("\\d+")) {
                    all.add(id);
                }
            }
        }
        List<String> ids = new ArrayList<>();
        for (String id : all) {
            if (id.startsWith(prefix)) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            ids = all;
        }
        String code;
        if (ids.isEmpty()) {
            code = prefix + "0001";
        } else {
            String max = ids.get(0);
            for (String id : ids) {
                if (id.length() > max.length() || (id.length() == max.length() && id.compareTo(max) > 0)) {
                    max = id;
                }
            }
            String next = new java.math.BigInteger(max).add(java.math.BigInteger.ONE).toString();
            code = "0".repeat(Math.max(0, max.length() - next.length())) + next;
        }
        return ok(code, new JsonArray());
    }

    /**
     * A member's recharge (column yf_now_money: CZ_MONEY plus the gift ZS_MONEY, and the points
     * zs_jf_value of the rule CZ_RULE_ID) or points change (now_jf: CZ_JF). OPER ADD adds, DESC
     * takes back (refused beyond what the member has). The movement is kept in log with its
     * time and what the member has after it (now_value); the reply is the member's new vip_name,
     * yf_now_money and now_jf, flat.
     */
    private JsonObject vipMove(JsonObject req, JsonObject env, String column, String log) {
        JsonObject vip = find(table("VIP_INFO"), "vip_id", str(req, "VIP_ID"));
        if (vip == null) {
            return fail("会员 " + str(req, "VIP_ID") + " 不存在");
        }
        boolean money = column.equals("yf_now_money");
        double amount = num(str(req, money ? "CZ_MONEY" : "CZ_JF"));
        if (amount <= 0) {
            return fail("金额不正确");
        }
        double points = 0;
        if (money) {
            amount += num(str(req, "ZS_MONEY"));
            JsonObject rule = find(table("VIP_CZ_RULE"), "rule_id", str(req, "CZ_RULE_ID"));
            points = rule == null || str(req, "CZ_RULE_ID").isEmpty() ? 0 : num(str(rule, "zs_jf_value"));
        }
        String oper = str(req, "OPER");
        if (!oper.equals("ADD") && !oper.equals("DESC")) {
            return fail("未知的操作类型: " + oper);
        }
        int sign = oper.equals("DESC") ? -1 : 1;
        double left = num(str(vip, column)) + sign * amount;
        if (left < 0) {
            return fail(money ? "会员余额不足" : "会员积分不足");
        }
        vip.addProperty(column, money ? String.format(Locale.ROOT, "%.2f", left) : plain(left));
        vip.addProperty("now_jf", plain(num(str(vip, "now_jf")) + sign * points));
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            row.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
        row.addProperty("chg_user_id", str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID"));
        row.addProperty("chg_time", now());
        row.addProperty("now_value", str(vip, column));
        table(log).add(row);
        JsonObject reply = ok("操作成功", new JsonArray());
        reply.addProperty("vip_name", str(vip, "vip_name"));
        reply.addProperty("yf_now_money", str(vip, "yf_now_money"));
        reply.addProperty("now_jf", str(vip, "now_jf"));
        return reply;
    }

    /**
     * The shift's rows of a table: at MALL_ID, by USER_ID (chg_user_id; anyone's when empty), timed
     * (timeColumn) from START_TIME to OVER_TIME; of the trades (LS_TRADE) only the settled ones.
     */
    private List<JsonObject> shiftRows(String table, String timeColumn, JsonObject req) {
        String user = str(req, "USER_ID");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : table(table)) {
            String at = str(r, timeColumn);
            if ((!table.equals("LS_TRADE") || str(r, "state").equals("已结账")) && matches(r, "mall_id", str(req, "MALL_ID"))
                    && (user.isEmpty() || str(r, "chg_user_id").equals(user))
                    && at.compareTo(str(req, "START_TIME")) >= 0 && at.compareTo(str(req, "OVER_TIME")) <= 0) {
                rows.add(r);
            }
        }
        return rows;
    }

    /**
     * JB_DETAIL: the shift of USER_ID at MALL_ID between START_TIME and OVER_TIME, from the stored
     * trades (LS_TRADE, LS_PAY_DETAIL; cash net of change, a return's payments given back) and
     * recharges (VIP_CZ_INFO): jb_master holds the totals, sr_detail the income by payment way.
     */
    private JsonObject handover(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String user = str(req, "USER_ID");
        Map<String, java.math.BigDecimal> byWay = new LinkedHashMap<>();
        java.math.BigDecimal trade = java.math.BigDecimal.ZERO;
        java.math.BigDecimal cash = java.math.BigDecimal.ZERO;
        int count = 0;
        for (JsonObject t : shiftRows("LS_TRADE", "yw_time", req)) {
            count++;
            java.math.BigDecimal due = decimal(str(t, "yf_money"));
            java.math.BigDecimal change = decimal(str(t, "in_money")).subtract(due).max(java.math.BigDecimal.ZERO);
            trade = trade.add(str(t, "inout_mark").equals("-1") ? due.negate() : due);
            for (JsonObject p : table("LS_PAY_DETAIL")) {
                if (str(p, "dh_id").equals(str(t, "dh_id"))) {
                    java.math.BigDecimal m = decimal(str(p, "pay_money"));
                    if (str(p, "pay_way").equals("现金")) {
                        m = m.subtract(change);
                        change = java.math.BigDecimal.ZERO;
                        cash = cash.add(m.multiply(sign(t)));
                    }
                    byWay.merge(str(p, "pay_way"), m.multiply(sign(t)), java.math.BigDecimal::add);
                }
            }
        }
        java.math.BigDecimal recharge = java.math.BigDecimal.ZERO;
        java.math.BigDecimal gift = java.math.BigDecimal.ZERO;
        for (JsonObject c : shiftRows("VIP_CZ_INFO", "chg_time", req)) {
            int sign = str(c, "oper").equals("DESC") ? -1 : 1;
            java.math.BigDecimal m = decimal(str(c, "cz_money")).multiply(java.math.BigDecimal.valueOf(sign));
            recharge = recharge.add(m);
            gift = gift.add(decimal(str(c, "zs_money")).multiply(java.math.BigDecimal.valueOf(sign)));
            if (str(c, "pay_way").equals("现金")) {
                cash = cash.add(m);
            }
            byWay.merge(str(c, "pay_way"), m, java.math.BigDecimal::add);
        }
        JsonObject master = new JsonObject();
        JsonObject mall = find(table("MALL_INFO"), "mall_id", str(req, "MALL_ID"));
        JsonObject userRow = find(table("USER_INFO"), "user_id", user);
        master.addProperty("mall_id", str(req, "MALL_ID"));
        master.addProperty("mall_name", mall == null ? "" : str(mall, "mall_name"));
        master.addProperty("user_id", user);
        master.addProperty("user_name", userRow == null ? "" : str(userRow, "user_name"));
        master.addProperty("start_time", from);
        master.addProperty("over_time", to);
        master.addProperty("dj_total_count", String.valueOf(count));
        master.addProperty("dj_total_money", trade.toPlainString());
        master.addProperty("trade_sr_money", trade.toPlainString());
        master.addProperty("cz_sr_money", recharge.toPlainString());
        master.addProperty("zs_money", gift.toPlainString());
        master.addProperty("total_sr_money", trade.add(recharge).toPlainString());
        master.addProperty("cash_money", cash.toPlainString());
        shiftFigures(master, req);
        JsonArray masters = new JsonArray();
        masters.add(master);
        JsonArray details = new JsonArray();
        for (Map.Entry<String, java.math.BigDecimal> e : byWay.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("pay_way", e.getKey());
            d.addProperty("ss_money", e.getValue().toPlainString());
            details.add(d);
        }
        JsonObject reply = ok("", new JsonArray());
        reply.add("jb_master", masters);
        reply.add("sr_detail", details);
        return reply;
    }

    /** GETED: the coupons (KQ_INFO) member VIP_ID has received and not yet used (no hx_time). */
    private JsonObject memberCoupons(JsonObject req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table("KQ_INFO")) {
            if (!str(req, "VIP_ID").isEmpty() && str(row, "vip_id").equals(str(req, "VIP_ID"))
                    && str(row, "hx_time").isEmpty()) {
                found.add(row);
            }
        }
        return withNames(page(found, req), "KQ_CLS_INFO");
    }

    /** CK_LIST: the count-card items (VIP_CK_INFO) member VIP_ID still has uses of. */
    private JsonObject ownedCards(JsonObject req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table("VIP_CK_INFO")) {
            if (str(row, "vip_id").equals(str(req, "VIP_ID")) && matches(row, "mall_id", str(req, "MALL_ID"))
                    && num(str(row, "xm_count")) > 0) {
                found.add(row);
            }
        }
        return page(found, req);
    }

    /** Uses XM_NUM of member VIP_ID's item XM_ID (refused beyond what is left); the use is kept in VIP_CK_USE. */
    private JsonObject useCard(JsonObject req, JsonObject env) {
        JsonObject item = null;
        for (JsonObject row : table("VIP_CK_INFO")) {
            if (str(row, "vip_id").equals(str(req, "VIP_ID")) && str(row, "xm_id").equals(str(req, "XM_ID"))) {
                item = row;
            }
        }
        double n = num(str(req, "XM_NUM"));
        if (item == null || n <= 0 || num(str(item, "xm_count")) < n) {
            return fail("次卡项目 " + str(req, "XM_ID") + " 次数不足");
        }
        item.addProperty("xm_count", plain(num(str(item, "xm_count")) - n));
        JsonObject use = new JsonObject();
        use.addProperty("vip_id", str(req, "VIP_ID"));
        use.addProperty("mall_id", str(req, "MALL_ID"));
        use.addProperty("xm_id", str(req, "XM_ID"));
        use.addProperty("xm_name", str(item, "xm_name"));
        use.addProperty("xm_num", plain(n));
        use.addProperty("chg_user_id", str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID"));
        use.addProperty("chg_time", now());
        table("VIP_CK_USE").add(use);
        JsonArray data = new JsonArray();
        data.add(item);
        return ok("使用成功", data);
    }

    /**
     * getCkXmInfo: the count-card items on sale (CK_XM_INFO: xm_id, xm_name, sale_price, tc_yn) of
     * MALL_ID matching SEARCH_STR; OPER CK_LIST the single items, CK_TC_LIST the packages (tc_yn
     * Y), CK_ID the item XM_ID of either kind.
     */
    private JsonObject cardItems(JsonObject req) {
        String oper = str(req, "OPER");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table("CK_XM_INFO")) {
            boolean pass = oper.equals("CK_ID") ? str(row, "xm_id").equals(str(req, "XM_ID"))
                    : str(row, "tc_yn").equals("Y") == oper.equals("CK_TC_LIST") && searchPasses(row, req);
            if (pass && matches(row, "mall_id", str(req, "MALL_ID"))) {
                found.add(row);
            }
        }
        return page(found, req);
    }

    /**
     * ckXsSave CK_XS: member VIP_ID buys XM_NUM uses of the count-card item XM_ID for PAY_MONEY by
     * PAY_WAY; the uses are added to the member's VIP_CK_INFO row (made when new) and the sale is
     * kept in VIP_CK_XS.
     */
    private JsonObject sellCard(JsonObject req, JsonObject env) {
        JsonObject item = find(table("CK_XM_INFO"), "xm_id", str(req, "XM_ID"));
        JsonObject vip = find(table("VIP_INFO"), "vip_id", str(req, "VIP_ID"));
        double n = num(str(req, "XM_NUM"));
        if (!str(req, "OPER").equals("CK_XS") || item == null || vip == null || n <= 0) {
            return fail("请选择会员和次卡项目");
        }
        JsonObject owned = null;
        for (JsonObject row : table("VIP_CK_INFO")) {
            if (str(row, "vip_id").equals(str(req, "VIP_ID")) && str(row, "xm_id").equals(str(req, "XM_ID"))) {
                owned = row;
            }
        }
        if (owned == null) {
            owned = new JsonObject();
            owned.addProperty("vip_id", str(req, "VIP_ID"));
            owned.addProperty("mall_id", str(req, "MALL_ID"));
            owned.addProperty("xm_id", str(item, "xm_id"));
            owned.addProperty("xm_name", str(item, "xm_name"));
            owned.addProperty("xm_count", "0");
            table("VIP_CK_INFO").add(owned);
        }
        owned.addProperty("xm_count", plain(num(str(owned, "xm_count")) + n));
        JsonObject sale = new JsonObject();
        for (String k : new String[]{"VIP_ID", "MALL_ID", "XM_ID", "XM_NUM", "PAY_MONEY", "PAY_WAY", "PAY_MEMO", "USER_MEMO"}) {
            sale.addProperty(k.toLowerCase(Locale.ROOT), str(req, k));
        }
        sale.addProperty("xm_name", str(item, "xm_name"));
        sale.addProperty("chg_user_id", str(req, "USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "USER_ID"));
        sale.addProperty("chg_time", now());
        table("VIP_CK_XS").add(sale);
        JsonArray data = new JsonArray();
        data.add(owned);
        return ok("购买成功", data);
    }

    /**
     * getVipMoneyDetail VIP_ID: the balance movements of member SEARCH_STR made between START_TIME
     * and OVER_TIME, newest first: recharges and refunds (VIP_CZ_INFO) and the member's card
     * payments in settled trades (LS_PAY_DETAIL 会员卡, as posGdJs takes them), each with its change
     * and the balance after it (counted back from the member's balance now).
     */
    private JsonObject vipMoneyDetail(JsonObject req) {
        String vipId = str(req, "SEARCH_STR");
        JsonObject vip = find(table("VIP_INFO"), "vip_id", vipId);
        List<JsonObject> moves = new ArrayList<>();
        for (JsonObject c : table("VIP_CZ_INFO")) {
            if (!str(c, "vip_id").equals(vipId)) {
                continue;
            }
            int sign = str(c, "oper").equals("DESC") ? -1 : 1;
            JsonObject rule = str(c, "cz_rule_id").isEmpty() ? null : find(table("VIP_CZ_RULE"), "rule_id", str(c, "cz_rule_id"));
            JsonObject r = new JsonObject();
            r.addProperty("t_memo", sign < 0 ? "充值退款" : "会员充值");
            r.addProperty("chg_time", str(c, "chg_time"));
            r.addProperty("chg_value", plain(sign * (num(str(c, "cz_money")) + num(str(c, "zs_money")))));
            r.addProperty("ss_money", plain(sign * num(str(c, "cz_money"))));
            r.addProperty("zs_money", plain(sign * num(str(c, "zs_money"))));
            r.addProperty("zs_jf_value", rule == null ? "0" : str(rule, "zs_jf_value"));
            r.addProperty("dh_id", str(c, "dh_id"));
            r.addProperty("pay_way", str(c, "pay_way"));
            r.addProperty("pay_memo", str(c, "user_memo"));
            r.addProperty("mall_id", str(c, "mall_id"));
            r.addProperty("chg_user_id", str(c, "chg_user_id"));
            moves.add(r);
        }
        for (JsonObject t : table("LS_TRADE")) {
            if (!str(t, "state").equals("已结账")) {
                continue;
            }
            for (JsonObject p : table("LS_PAY_DETAIL")) {
                if (str(p, "dh_id").equals(str(t, "dh_id")) && memberCardPay(p) != null && str(p, "vip_id").equals(vipId)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("t_memo", memberCardCharge(p) > 0 ? "会员消费" : "消费退货");
                    r.addProperty("chg_time", str(t, "yw_time"));
                    r.addProperty("chg_value", plain(-memberCardCharge(p)));
                    r.addProperty("ss_money", "0");
                    r.addProperty("zs_money", "0");
                    r.addProperty("zs_jf_value", "0");
                    r.addProperty("dh_id", str(t, "dh_id"));
                    r.addProperty("pay_way", "会员卡");
                    r.addProperty("pay_memo", str(t, "user_memo"));
                    r.addProperty("mall_id", str(t, "mall_id"));
                    r.addProperty("chg_user_id", str(t, "chg_user_id"));
                    moves.add(r);
                }
            }
        }
        moves.sort((a, b) -> str(a, "chg_time").compareTo(str(b, "chg_time")));
        double balance = vip == null ? 0 : num(str(vip, "yf_now_money"));
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        List<JsonObject> found = new ArrayList<>();
        for (int i = moves.size() - 1; i >= 0; i--) {
            JsonObject r = withMallName(moves.get(i));
            r.addProperty("now_value", String.format(Locale.ROOT, "%.2f", balance));
            balance -= num(str(r, "chg_value"));
            JsonObject user = find(table("USER_INFO"), "user_id", str(r, "chg_user_id"));
            r.addProperty("chg_user_name", user == null ? "" : str(user, "user_name"));
            r.addProperty("vip_id", vipId);
            r.addProperty("vip_name", vip == null ? "" : str(vip, "vip_name"));
            String at = str(r, "chg_time");
            if (matches(r, "mall_id", str(req, "MALL_ID")) && (from.isEmpty() || at.compareTo(from) >= 0)
                    && (to.isEmpty() || at.compareTo(to) <= 0)) {
                found.add(r);
            }
        }
        return page(found, req);
    }

    /**
     * getVipXfDetail VIP_ID: the product lines (LS_TRADE_DETAIL) of member SEARCH_STR's settled
     * retail trades made between START_TIME and OVER_TIME, newest first, with the trade's time,
     * store, cashier and type; their sum (returns negative) under vip_info as tTotalMoney.
     */
    private JsonObject vipBuyDetail(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : table("LS_TRADE")) {
            String at = str(t, "yw_time");
            if (!str(t, "vip_id").equals(str(req, "SEARCH_STR")) || !str(t, "state").equals("已结账")
                    || !matches(t, "mall_id", str(req, "MALL_ID")) || (!from.isEmpty() && at.compareTo(from) < 0)
                    || (!to.isEmpty() && at.compareTo(to) > 0)) {
                continue;
            }
            boolean back = str(t, "inout_mark").equals("-1");
            for (JsonObject line : table("LS_TRADE_DETAIL")) {
                if (str(line, "dh_id").equals(str(t, "dh_id"))) {
                    JsonObject r = line.deepCopy();
                    r.addProperty("yw_time", at);
                    r.addProperty("mall_name", str(t, "mall_name"));
                    r.addProperty("chg_user_name", str(t, "chg_user_name"));
                    r.addProperty("t_type", back ? "零售退货" : "零售开单");
                    r.addProperty("pro_zked_price", str(line, "pro_price"));
                    r.addProperty("pro_zked_total_price", str(line, "pro_total_price"));
                    java.math.BigDecimal m = decimal(str(line, "pro_total_price"));
                    sum = sum.add(back ? m.negate() : m);
                    found.add(r);
                }
            }
        }
        found.sort((a, b) -> str(b, "yw_time").compareTo(str(a, "yw_time")));
        JsonObject reply = page(found, req);
        JsonObject total = new JsonObject();
        total.addProperty("tTotalMoney", sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        JsonArray vipInfo = new JsonArray();
        vipInfo.add(total);
        reply.add("vip_info", vipInfo);
        return reply;
    }

    /**
     * getSpXlPh LS (商品销量排行): the products sold in the settled retail trades (LS_TRADE_DETAIL
     * of LS_TRADE) of MALL_ID made between START_TIME and OVER_TIME, lines matching SEARCH_STR;
     * per product its quantity (t_num, pro_num), gifts (t_zs_num) and money (t_money,
     * pro_zked_total_price), returns counting negative; most money first. Under total the number
     * of products (t_count) and the sums.
     */
    private JsonObject productSales(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        Map<String, JsonObject> byPro = new LinkedHashMap<>();
        java.math.BigDecimal[] sums = {java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO};
        for (JsonObject t : table("LS_TRADE")) {
            String at = str(t, "yw_time");
            if (!str(t, "state").equals("已结账") || !matches(t, "mall_id", str(req, "MALL_ID"))
                    || (!from.isEmpty() && at.compareTo(from) < 0) || (!to.isEmpty() && at.compareTo(to) > 0)) {
                continue;
            }
            java.math.BigDecimal sign = str(t, "inout_mark").equals("-1") ? java.math.BigDecimal.ONE.negate() : java.math.BigDecimal.ONE;
            for (JsonObject line : table("LS_TRADE_DETAIL")) {
                if (!str(line, "dh_id").equals(str(t, "dh_id")) || !searchPasses(line, req)) {
                    continue;
                }
                JsonObject p = byPro.get(str(line, "pro_id"));
                if (p == null) {
                    p = new JsonObject();
                    for (String k : new String[]{"pro_id", "pro_name", "pro_unit", "in_price"}) {
                        p.addProperty(k, str(line, k));
                    }
                    p.addProperty("t_num", "0");
                    p.addProperty("t_zs_num", "0");
                    p.addProperty("t_money", "0");
                    byPro.put(str(line, "pro_id"), p);
                }
                java.math.BigDecimal[] add = {decimal(str(line, "pro_num")).multiply(sign),
                        decimal(str(line, "zs_num")).multiply(sign), decimal(str(line, "pro_total_price")).multiply(sign)};
                String[] keys = {"t_num", "t_zs_num", "t_money"};
                for (int i = 0; i < keys.length; i++) {
                    p.addProperty(keys[i], decimal(str(p, keys[i])).add(add[i]).stripTrailingZeros().toPlainString());
                    sums[i] = sums[i].add(add[i]);
                }
                p.addProperty("pro_num", str(p, "t_num"));
                p.addProperty("zs_num", str(p, "t_zs_num"));
                p.addProperty("pro_zked_total_price", str(p, "t_money"));
            }
        }
        List<JsonObject> found = new ArrayList<>(byPro.values());
        found.sort((a, b) -> decimal(str(b, "t_money")).compareTo(decimal(str(a, "t_money"))));
        JsonObject reply = page(found, req);
        JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
        total.addProperty("t_count", String.valueOf(found.size()));
        total.addProperty("t_num", sums[0].stripTrailingZeros().toPlainString());
        total.addProperty("t_zs_num", sums[1].stripTrailingZeros().toPlainString());
        total.addProperty("t_money", sums[2].setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return reply;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 80.0 as "80", 1.5 as "1.5". */
    private static String plain(double d) {
        return java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * OPER NOW_STOCK: the products of MALL_ID (V_MALL_PRO_INFO) with their stock, and under total
     * the count, stock and its purchase and sale value; STOCK_DETAIL: the stock movements
     * (stockDetail); PD_HZ: the stocktake summaries (PD_HZ_INFO).
     */
    private JsonObject spStock(JsonObject req) {
        String oper = str(req, "OPER");
        if (oper.equals("STOCK_DETAIL")) {
            return stockDetail(req);
        }
        if (!oper.equals("NOW_STOCK")) {
            return query("PD_HZ_INFO", req, null);
        }
        java.math.BigDecimal stock = java.math.BigDecimal.ZERO;
        java.math.BigDecimal in = java.math.BigDecimal.ZERO;
        java.math.BigDecimal sale = java.math.BigDecimal.ZERO;
        int count = 0;
        for (JsonObject row : table("V_MALL_PRO_INFO")) {
            if (filtersPass(row, req, null) && searchPasses(row, req)) {
                java.math.BigDecimal n = new java.math.BigDecimal(str(row, "stock").isEmpty() ? "0" : str(row, "stock"));
                stock = stock.add(n);
                in = in.add(n.multiply(new java.math.BigDecimal(str(row, "in_price").isEmpty() ? "0" : str(row, "in_price"))));
                sale = sale.add(n.multiply(new java.math.BigDecimal(str(row, "sale_price").isEmpty() ? "0" : str(row, "sale_price"))));
                count++;
            }
        }
        JsonObject reply = query("V_MALL_PRO_INFO", req, null);
        JsonObject total = new JsonObject();
        total.addProperty("count", String.valueOf(count));
        total.addProperty("stock", stock.toPlainString());
        total.addProperty("total_in_money", in.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        total.addProperty("total_sale_money", sale.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        JsonArray totals = new JsonArray();
        totals.add(total);
        reply.add("total", totals);
        return reply;
    }

    /**
     * Sets the stock (NOW_STOCK) and its bounds (LOW_STOCK, MAX_STOCK) of PRO_ID in the store whose
     * warehouse is CK_ID (the mall id and "01"), and keeps the change in STOCK_CHG_INFO.
     */
    private JsonObject stockChange(JsonObject req, JsonObject env) {
        String ck = str(req, "CK_ID");
        String mallId = ck.length() > 2 ? ck.substring(0, ck.length() - 2) : ck;
        JsonObject row = null;
        for (JsonObject r : table("V_MALL_PRO_INFO")) {
            if (str(r, "pro_id").equals(str(req, "PRO_ID")) && str(r, "mall_id").equals(mallId)) {
                row = r;
            }
        }
        if (row == null) {
            return fail("商品 " + str(req, "PRO_ID") + " 不存在");
        }
        JsonObject chg = new JsonObject();
        chg.addProperty("mall_id", mallId);
        chg.addProperty("pro_id", str(row, "pro_id"));
        chg.addProperty("pro_name", str(row, "pro_name"));
        chg.addProperty("t_type", "库存调整");
        chg.addProperty("stock", str(row, "stock"));
        chg.addProperty("now_value", str(req, "NOW_STOCK"));
        chg.addProperty("user_memo", str(req, "USER_MEMO"));
        chg.addProperty("chg_user_id", str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID"));
        chg.addProperty("chg_time", now());
        table("STOCK_CHG_INFO").add(chg);
        row.addProperty("stock", str(req, "NOW_STOCK"));
        if (!str(req, "LOW_STOCK").isEmpty()) {
            row.addProperty("low_stock", str(req, "LOW_STOCK"));
        }
        if (!str(req, "MAX_STOCK").isEmpty()) {
            row.addProperty("max_stock", str(req, "MAX_STOCK"));
        }
        row.addProperty("chg_time", now());
        JsonArray data = new JsonArray();
        data.add(row);
        return ok("调整成功", data);
    }

    /**
     * A customer's (KH_INFO) or supplier's (GYS_INFO) account: OPER JS settles PAY_MONEY plus the
     * discount YH_MONEY off the open balance wl_money; ADD_MONEY adds PAY_MONEY to it. Each is kept
     * in ZK_INFO, a customer's in KH_ZK_INFO (the ZK_LIST_ALL details, under the keys PaymentList reads).
     */
    private JsonObject moneyOper(JsonObject req, JsonObject env, String name, String idColumn) {
        String id = str(req, "GYS_ID");   // the customer settlement, too, sends its customer's id in GYS_ID
        JsonObject row = find(table(name), idColumn, id);
        if (row == null) {
            return fail("往来单位 " + id + " 不存在");
        }
        java.math.BigDecimal pay;
        java.math.BigDecimal yh;
        try {
            pay = new java.math.BigDecimal(str(req, "PAY_MONEY").isEmpty() ? "0" : str(req, "PAY_MONEY"));
            yh = new java.math.BigDecimal(str(req, "YH_MONEY").isEmpty() ? "0" : str(req, "YH_MONEY"));
        } catch (NumberFormatException e) {
            return fail("金额不正确");
        }
        java.math.BigDecimal open = new java.math.BigDecimal(str(row, "wl_money").isEmpty() ? "0" : str(row, "wl_money"));
        String oper = str(req, "OPER");
        if (oper.equals("JS")) {
            open = open.subtract(pay).subtract(yh);
        } else if (oper.equals("ADD_MONEY")) {
            open = open.add(pay);
        } else {
            return fail("未知的操作类型: " + oper);
        }
        row.addProperty("wl_money", open.toPlainString());
        JsonObject zk = new JsonObject();
        zk.addProperty("mall_id", str(req, "MALL_ID"));
        zk.addProperty(idColumn, id);
        zk.addProperty(idColumn.replace("_id", "_name"), str(row, idColumn.replace("_id", "_name")));
        zk.addProperty("oper", oper);
        zk.addProperty("pay_way", str(req, "PAY_WAY"));
        zk.addProperty("pay_time", str(req, "PAY_TIME").isEmpty() ? now() : str(req, "PAY_TIME"));
        zk.addProperty("pay_money", pay.toPlainString());
        zk.addProperty("yh_money", yh.toPlainString());
        zk.addProperty("pay_memo", str(req, "PAY_MEMO"));
        zk.addProperty("wl_money", open.toPlainString());
        zk.addProperty("gys_name", str(row, idColumn.replace("_id", "_name")));
        zk.addProperty("t_memo", oper.equals("JS") ? "账款结算" : "增加账款");
        zk.addProperty("chg_value", (oper.equals("JS") ? pay.negate() : pay).toPlainString());
        zk.addProperty("now_value", open.toPlainString());
        zk.addProperty("chg_user_id", str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID"));
        JsonObject user = find(table("USER_INFO"), "user_id", str(zk, "chg_user_id"));
        zk.addProperty("chg_user_name", user == null ? "" : str(user, "user_name"));
        zk.addProperty("chg_time", now());
        table(name.equals("KH_INFO") ? "KH_ZK_INFO" : "ZK_INFO").add(zk);
        JsonArray data = new JsonArray();
        data.add(row);
        return ok("操作成功", data);
    }

    /** The store's defaults: its first supplier (gys_info) and first VIP category (vip_cls_info). */
    private JsonObject defaults(JsonObject req) {
        JsonObject reply = ok("", new JsonArray());
        for (String name : new String[]{"GYS_INFO", "VIP_CLS_INFO"}) {
            JsonArray first = new JsonArray();
            JsonArray all = rows(name, str(req, "MALL_ID"));
            if (all.size() > 0) {
                first.add(all.get(0));
            }
            reply.add(name.toLowerCase(Locale.ROOT), first);
        }
        return reply;
    }

    // ---- promotions ----

    /**
     * A promotion of one type into T_CX_MASTER (key dh_id), under the type's name in t_type and its
     * VIP_ONLY_YN as vip_yn (what the till reads), with its detail rows (cxDetails). ADD without
     * DH_ID gets a new one; DEL (only under the promotion's own type) also drops its stores
     * (T_CX_MALL_LIST) and detail rows.
     */
    private JsonObject cxWrite(String type, JsonObject req, JsonObject env) {
        JsonObject r = req.deepCopy();
        if (str(r, "OPER").equals("ADD") && str(r, "DH_ID").isEmpty()) {
            String dhId = newBillId("CX", "T_CX_MASTER");
            r.addProperty("DH_ID", dhId);
        }
        JsonObject detail = null;
        if (!str(r, "OPER").equals("DEL")) {
            r.addProperty("T_TYPE", CX_NAMES.get(type));
            r.addProperty("VIP_YN", str(r, "VIP_ONLY_YN"));
            detail = r.deepCopy();
            for (String k : new ArrayList<>(r.keySet())) {
                if (k.contains("_SUB_TIME") && str(r, k).matches("\\d\\d:\\d\\d:\\d\\d")) {
                    r.addProperty(k, "1900-01-01 " + str(r, k)); // a time of day is kept as a datetime
                }
            }
        } else {
            JsonObject old = find(table("T_CX_MASTER"), "dh_id", str(r, "DH_ID"));
            if (old != null && !str(old, "t_type").equals(CX_NAMES.get(type))) {
                return fail("促销单 " + str(r, "DH_ID") + " 不是 " + type + " 促销");
            }
            table("T_CX_MALL_LIST").removeIf(m -> str(m, "dh_id").equals(str(r, "DH_ID")));
        }
        JsonObject reply = write("T_CX_MASTER", new String[]{"dh_id"}, r, env, null);
        if (OK.equals(str(reply, "result"))) {
            cxDetails(type, str(r, "DH_ID"), detail);
        }
        return reply;
    }

    /**
     * The rows the till's sync reads for a promotion (T_CX_DETIAL_ + its type, XS_TJ's in
     * T_CX_DETIAL_DP_CX): one per product of its PRO_LIST (the product's fields over the
     * promotion's), else one of the promotion's fields, times of day as sent. A 固定套餐 also gets
     * each package as the till's grid sells it (T_CX_DETIAL_GD_TC_PRO: pro_id tc_id, pro_name
     * tc_name, sale_price the sum of cx_price × cf_num). The old rows go first; DEL (detail null)
     * leaves none.
     */
    private void cxDetails(String type, String dhId, JsonObject detail) {
        String name = "T_CX_DETIAL_" + (type.equals("XS_TJ") ? "DP_CX" : type);
        table(name).removeIf(d -> str(d, "dh_id").equals(dhId));
        table("T_CX_DETIAL_GD_TC_PRO").removeIf(d -> str(d, "dh_id").equals(dhId));
        if (detail == null) {
            return;
        }
        JsonArray items = str(detail, "PRO_LIST").isEmpty() ? new JsonArray()
                : JsonParser.parseString(str(detail, "PRO_LIST")).getAsJsonArray();
        if (items.isEmpty()) {
            items.add(new JsonObject());
        }
        Map<String, JsonObject> packages = new LinkedHashMap<>();
        for (JsonElement item : items) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> e : detail.entrySet()) {
                if (!e.getKey().equals("OPER") && !e.getKey().equals("PRO_LIST")) {
                    row.add(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
                }
            }
            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty()) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            row.addProperty("chg_time", now());
            table(name).add(row);
            if (type.equals("GD_TC")) {
                JsonObject pack = packages.computeIfAbsent(str(row, "tc_id"), id -> new JsonObject());
                double sum = num(str(pack, "sale_price")) + num(str(row, "cx_price")) * num(str(row, "cf_num"));
                pack.addProperty("dh_id", dhId);
                pack.addProperty("pro_id", str(row, "tc_id"));
                pack.addProperty("pro_name", str(row, "tc_name"));
                pack.addProperty("sale_price", String.format(Locale.ROOT, "%.2f", sum));
                pack.addProperty("chg_time", now());
            }
        }
        table("T_CX_DETIAL_GD_TC_PRO").addAll(packages.values());
    }

    /**
     * OPER CX_MALL: the stores of promotion SEARCH_STR, with their names. DH_ID: that promotion
     * with the name of its product (pro_id), its products (PRO_LIST) under cx_pro. CX_LIST: the
     * promotions of CX_TYPE created between START_TIME and OVER_TIME, in STATE (促销中/未开始/已结束
     * by their times, 已作废 as stored).
     */
    private JsonObject cxData(JsonObject req) {
        String oper = str(req, "OPER");
        String dhId = str(req, "SEARCH_STR").isEmpty() ? str(req, "DH_ID") : str(req, "SEARCH_STR");
        List<JsonObject> found = new ArrayList<>();
        if (oper.equals("CX_MALL")) {
            for (JsonObject m : table("T_CX_MALL_LIST")) {
                if (str(m, "dh_id").equals(dhId)) {
                    found.add(withMallName(m));
                }
            }
            return page(found, req);
        }
        if (oper.endsWith("_ID")) {
            JsonObject row = find(table("T_CX_MASTER"), "dh_id", dhId);
            if (row == null) {
                return fail("促销单 " + dhId + " 不存在");
            }
            JsonArray data = new JsonArray();
            JsonObject shown = row.deepCopy();
            JsonObject pro = find(table("V_MALL_PRO_INFO"), "pro_id", str(row, "pro_id"));
            if (pro != null && str(row, "pro_name").isEmpty()) {
                shown.addProperty("pro_name", str(pro, "pro_name"));
            }
            data.add(shown);
            JsonObject reply = ok("", data);
            String pros = str(row, "pro_list");
            reply.add("cx_pro", pros.isEmpty() ? new JsonArray() : JsonParser.parseString(pros).getAsJsonArray());
            return reply;
        }
        String now = now();
        String state = str(req, "STATE");
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        JsonObject filters = new JsonObject();
        filters.addProperty("MALL_ID", str(req, "MALL_ID"));
        for (JsonObject row : table("T_CX_MASTER")) {
            String rowState = str(row, "state").contains("作废") ? "已作废"
                    : now.compareTo(str(row, "start_time")) < 0 ? "未开始"
                    : now.compareTo(str(row, "over_time")) > 0 ? "已结束" : "促销中";
            String made = str(row, "creat_time");
            if (str(row, "t_type").equals(CX_NAMES.get(str(req, "CX_TYPE"))) && filtersPass(row, filters, null)
                    && searchPasses(row, req) && (state.isEmpty() || state.equals("全部") || state.equals(rowState))
                    && (from.isEmpty() || made.compareTo(from) >= 0) && (to.isEmpty() || made.compareTo(to) <= 0)) {
                JsonObject listed = withMallName(row);
                listed.addProperty("t_type", str(req, "CX_TYPE")); // the back office lists it under its code
                found.add(listed);
            }
        }
        return page(found, req);
    }

    /**
     * A listed row as the server's views join it: with the names of its gys_id (GYS_INFO) and of its
     * cls_id (in the table's category table: GYS_INFO -> GYS_CLS_INFO, V_MALL_PRO_INFO -> PRO_CLS_INFO)
     * under gys_name and cls_name, and of its mall_id (MALL_INFO) under mall_name, where the row has none.
     */
    private JsonObject withJoinedNames(String name, JsonObject row) {
        JsonObject r = row.deepCopy();
        JsonObject gys = str(row, "gys_id").isEmpty() || !str(row, "gys_name").isEmpty() ? null
                : find(table("GYS_INFO"), "gys_id", str(row, "gys_id"));
        if (gys != null) {
            r.addProperty("gys_name", str(gys, "gys_name"));
        }
        String clsTable = name.equals("V_MALL_PRO_INFO") ? "PRO_CLS_INFO" : name.replace("_INFO", "_CLS_INFO");
        JsonObject cls = str(row, "cls_id").isEmpty() || !str(row, "cls_name").isEmpty() || !tables.containsKey(clsTable)
                ? null : find(table(clsTable), "cls_id", str(row, "cls_id"));
        if (cls != null) {
            r.addProperty("cls_name", str(cls, "cls_name"));
        }
        JsonObject mall = str(row, "mall_id").isEmpty() || !str(row, "mall_name").isEmpty() ? null
                : find(table("MALL_INFO"), "mall_id", str(row, "mall_id"));
        if (mall != null) {
            r.addProperty("mall_name", str(mall, "mall_name"));
        }
        return r;
    }

    /**
     * Members and cards as listed: each row with its class's columns it lacks (cls_name, and a
     * card class's kq_money, zk_value, times ...), the name of its store (vip_mall_id, else
     * mall_id) under mall_name and of its salesman (yw_user_id) under yw_user_name.
     */
    private JsonObject withNames(JsonObject reply, String classTable) {
        for (JsonElement e : reply.getAsJsonArray("data")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject cls = find(table(classTable), "cls_id", str(r, "cls_id"));
            if (cls != null) {
                for (Map.Entry<String, JsonElement> c : cls.entrySet()) {
                    if (!r.has(c.getKey()) && !c.getKey().equals("p_cls_id")) {
                        r.add(c.getKey(), c.getValue());
                    }
                }
            }
            JsonObject mall = find(table("MALL_INFO"), "mall_id",
                    str(r, "vip_mall_id").isEmpty() ? str(r, "mall_id") : str(r, "vip_mall_id"));
            r.addProperty("mall_name", mall == null ? "" : str(mall, "mall_name"));
            JsonObject user = find(table("USER_INFO"), "user_id", str(r, "yw_user_id"));
            if (user != null) {
                r.addProperty("yw_user_name", str(user, "user_name"));
            }
        }
        return reply;
    }

    /**
     * getPageUrl2 (零售单据明细), OPER TRADE_LIST_ALL: the retail trades (LS_TRADE) of MALL_ID made
     * (yw_time) between START_TIME and OVER_TIME, in STATE, of DJ_TYPE (零售开单, or 零售退货 for
     * inout_mark -1; 全部 or empty for any), matching SEARCH_STR; newest first, each with its type,
     * its profit from its lines (LS_TRADE_DETAIL: total - in_price x pro_num) and no commission,
     * and under total the sums of list price, discount, due, profit and commission (a return's
     * negative).
     */
    private JsonObject tradeReport(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String state = str(req, "STATE");
        String type = str(req, "DJ_TYPE");
        java.math.BigDecimal[] sums = new java.math.BigDecimal[5];
        java.util.Arrays.fill(sums, java.math.BigDecimal.ZERO);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : table("LS_TRADE")) {
            JsonObject r = head.deepCopy();
            r.addProperty("t_type", str(head, "inout_mark").equals("-1") ? "零售退货" : "零售开单");
            String made = str(head, "yw_time");
            if (!matches(head, "mall_id", str(req, "MALL_ID")) || !searchPasses(head, req)
                    || (!from.isEmpty() && made.compareTo(from) < 0) || (!to.isEmpty() && made.compareTo(to) > 0)
                    || !(state.isEmpty() || state.equals("全部") || state.equals(str(head, "state")))
                    || !(type.isEmpty() || type.equals("全部") || type.equals(str(r, "t_type")))) {
                continue;
            }
            java.math.BigDecimal profit = java.math.BigDecimal.ZERO;
            for (JsonObject line : table("LS_TRADE_DETAIL")) {
                if (str(line, "dh_id").equals(str(head, "dh_id"))) {
                    profit = profit.add(decimal(str(line, "pro_total_price"))
                            .subtract(decimal(str(line, "in_price")).multiply(decimal(str(line, "pro_num")))));
                }
            }
            r.addProperty("t_ml_money", profit.toPlainString());
            r.addProperty("t_tc_money", "0");
            String[] cols = {"pro_old_total_money", "yh_money", "yf_money", "t_ml_money", "t_tc_money"};
            for (int i = 0; i < cols.length; i++) {
                sums[i] = sums[i].add(decimal(str(r, cols[i])).multiply(sign(head)));
            }
            found.add(r);
        }
        found.sort((a, b) -> str(b, "yw_time").compareTo(str(a, "yw_time")));
        JsonObject reply = page(found, req);
        JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
        String[] keys = {"t_money", "t_yh_money", "t_yf_money", "t_ml_money", "t_tc_money"};
        for (int i = 0; i < keys.length; i++) {
            total.addProperty(keys[i], sums[i].setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        return reply;
    }

    /**
     * getPageUrl8 (会员消费排行), OPER VIP_LIST: the members of MALL_ID matching SEARCH_STR with what
     * they spent (ss_money) in settled retail trades (LS_TRADE) made between START_TIME and
     * OVER_TIME: the due money (returns count negative), or with XF_TYPE 余额付款 only the payments
     * (LS_PAY_DETAIL) from the balance (pay_way 会员卡, as posGdJs takes them); with their last
     * trade's time and store. Members who spent nothing only with ALL_VIP_YN Y. Highest first; the
     * sum under total.
     */
    private JsonObject vipConsumeRank(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        boolean balance = str(req, "XF_TYPE").equals("余额付款");
        java.math.BigDecimal all = java.math.BigDecimal.ZERO;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject vip : table("VIP_INFO")) {
            if (!matches(vip, "mall_id", str(req, "MALL_ID")) || !searchPasses(vip, req)) {
                continue;
            }
            java.math.BigDecimal spent = java.math.BigDecimal.ZERO;
            JsonObject last = null;
            for (JsonObject head : table("LS_TRADE")) {
                String made = str(head, "yw_time");
                if (!str(head, "vip_id").equals(str(vip, "vip_id")) || !str(head, "state").equals("已结账")
                        || (!from.isEmpty() && made.compareTo(from) < 0) || (!to.isEmpty() && made.compareTo(to) > 0)) {
                    continue;
                }
                java.math.BigDecimal sign = str(head, "inout_mark").equals("-1") ? java.math.BigDecimal.ONE.negate() : java.math.BigDecimal.ONE;
                if (!balance) {
                    spent = spent.add(decimal(str(head, "yf_money")).multiply(sign));
                }
                for (JsonObject pay : table("LS_PAY_DETAIL")) {
                    if (balance && str(pay, "dh_id").equals(str(head, "dh_id")) && str(pay, "pay_way").equals("会员卡")) {
                        spent = spent.add(decimal(str(pay, "pay_money")).multiply(sign));
                    }
                }
                if (last == null || made.compareTo(str(last, "yw_time")) > 0) {
                    last = head;
                }
            }
            if (last == null && !str(req, "ALL_VIP_YN").equals("Y")) {
                continue;
            }
            JsonObject r = withMallName(vip);
            r.addProperty("ss_money", spent.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            r.addProperty("last_xf_time", last == null ? "" : str(last, "yw_time"));
            r.addProperty("last_xf_mall_name", last == null ? "" : str(last, "mall_name"));
            all = all.add(spent);
            found.add(r);
        }
        found.sort((a, b) -> decimal(str(b, "ss_money")).compareTo(decimal(str(a, "ss_money"))));
        JsonObject reply = page(found, req);
        reply.getAsJsonArray("total").get(0).getAsJsonObject()
                .addProperty("ss_money", all.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return reply;
    }

    // ---- the back office's other retail reports (ReportFragment) ----

    /** Money as the reports show it: two decimals. */
    private static String money(java.math.BigDecimal d) {
        return d.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** -1 for a return (inout_mark -1), else 1. */
    private static java.math.BigDecimal sign(JsonObject head) {
        return java.math.BigDecimal.valueOf(str(head, "inout_mark").equals("-1") ? -1 : 1);
    }

    /**
     * The retail trades (LS_TRADE) of MALL_ID made (yw_time) between START_TIME and OVER_TIME, in
     * state (empty or 全部: any), of DJ_TYPE where it names a trade type (零售开单, 零售退货);
     * oldest first.
     */
    private List<JsonObject> tradesOf(JsonObject req, String state) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String type = str(req, "DJ_TYPE");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : table("LS_TRADE")) {
            String made = str(head, "yw_time");
            String tType = sign(head).signum() < 0 ? "零售退货" : "零售开单";
            if (matches(head, "mall_id", str(req, "MALL_ID"))
                    && (from.isEmpty() || made.compareTo(from) >= 0) && (to.isEmpty() || made.compareTo(to) <= 0)
                    && (state.isEmpty() || state.equals("全部") || state.equals(str(head, "state")))
                    && (!type.startsWith("零售") || type.equals(tType))) {
                found.add(head);
            }
        }
        found.sort((a, b) -> str(a, "yw_time").compareTo(str(b, "yw_time")));
        return found;
    }

    /**
     * A trade line (LS_TRADE_DETAIL) as the reports show it: with its trade's state, type, time,
     * member, salesman and store, its product's name, pinyin, unit and category (V_MALL_PRO_INFO,
     * PRO_CLS_INFO), its list price (old_price, else the product's sale_price) and sold price, their
     * totals, its cost (in_price x pro_num) and profit; quantities and money negative for a return.
     */
    private JsonObject soldLine(JsonObject head, JsonObject line) {
        JsonObject r = line.deepCopy();
        java.math.BigDecimal sign = sign(head);
        JsonObject pro = storeProduct(str(line, "pro_id"), str(head, "mall_id"));
        JsonObject cls = pro == null ? null : find(table("PRO_CLS_INFO"), "cls_id", str(pro, "cls_id"));
        JsonObject vip = str(head, "vip_id").isEmpty() ? null : find(table("VIP_INFO"), "vip_id", str(head, "vip_id"));
        java.math.BigDecimal num = decimal(str(line, "pro_num"));
        java.math.BigDecimal zs = decimal(str(line, "zs_num"));
        java.math.BigDecimal total = decimal(str(line, "pro_total_price"));
        String oldPrice = !str(line, "old_price").isEmpty() ? str(line, "old_price") : pro == null ? "" : str(pro, "sale_price");
        java.math.BigDecimal cost = decimal(str(line, "in_price")).multiply(num);
        r.addProperty("state", str(head, "state"));
        r.addProperty("t_type", sign.signum() < 0 ? "零售退货" : "零售开单");
        r.addProperty("yw_time", str(head, "yw_time"));
        r.addProperty("vip_id", str(head, "vip_id"));
        r.addProperty("vip_name", vip == null ? "" : str(vip, "vip_name"));
        r.addProperty("yw_user_name", str(head, "yw_user_name"));
        r.addProperty("mall_name", str(head, "mall_name"));
        if (pro != null && str(r, "pro_name").isEmpty()) {
            r.addProperty("pro_name", str(pro, "pro_name"));
        }
        r.addProperty("pym", pro == null ? "" : str(pro, "pym"));
        r.addProperty("pro_unit", pro == null ? "" : str(pro, "unit"));
        r.addProperty("cls_name", cls == null ? "" : str(cls, "cls_name"));
        r.addProperty("pro_num", num.multiply(sign).stripTrailingZeros().toPlainString());
        r.addProperty("zs_num", zs.multiply(sign).stripTrailingZeros().toPlainString());
        r.addProperty("pro_old_price", oldPrice);
        r.addProperty("pro_old_total_price", money(decimal(oldPrice).multiply(num.add(zs)).multiply(sign)));
        r.addProperty("pro_zked_price", num.signum() == 0 ? "0.00" : money(total.divide(num, 2, java.math.RoundingMode.HALF_UP)));
        r.addProperty("pro_zked_total_price", money(total.multiply(sign)));
        r.addProperty("in_total_price", money(cost.multiply(sign)));
        r.addProperty("mlr_money", money(total.subtract(cost).multiply(sign)));
        return r;
    }

    /**
     * getPageUrl3 (零售商品明细; 零售商品汇总 asks the same), OPER SP_LIST_ALL: the lines of the
     * trades tradesOf picks in STATE, as soldLine shows them, matching SEARCH_STR; newest first,
     * under total the sums of quantity, gifts, list and sold money and profit.
     */
    private JsonObject productReport(JsonObject req) {
        String[] cols = {"pro_num", "zs_num", "pro_old_total_price", "pro_zked_total_price", "mlr_money"};
        java.math.BigDecimal[] sums = new java.math.BigDecimal[cols.length];
        java.util.Arrays.fill(sums, java.math.BigDecimal.ZERO);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : tradesOf(req, str(req, "STATE"))) {
            for (JsonObject line : table("LS_TRADE_DETAIL")) {
                if (!str(line, "dh_id").equals(str(head, "dh_id"))) {
                    continue;
                }
                JsonObject r = soldLine(head, line);
                if (searchPasses(r, req)) {
                    for (int i = 0; i < cols.length; i++) {
                        sums[i] = sums[i].add(decimal(str(r, cols[i])));
                    }
                    found.add(0, r);
                }
            }
        }
        JsonObject reply = page(found, req);
        JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
        String[] keys = {"t_num", "t_zs_num", "pro_old_total_price", "pro_zked_total_price", "mlr_money"};
        for (int i = 0; i < keys.length; i++) {
            total.addProperty(keys[i], i < 2 ? sums[i].stripTrailingZeros().toPlainString() : money(sums[i]));
        }
        return reply;
    }

    /** What a trade took in by payment way (LS_PAY_DETAIL, cash net of the change given); negative for a return. */
    private Map<String, java.math.BigDecimal> takenByWay(JsonObject head) {
        Map<String, java.math.BigDecimal> byWay = new LinkedHashMap<>();
        java.math.BigDecimal change = decimal(str(head, "in_money")).subtract(decimal(str(head, "yf_money")))
                .max(java.math.BigDecimal.ZERO);
        for (JsonObject p : table("LS_PAY_DETAIL")) {
            if (str(p, "dh_id").equals(str(head, "dh_id"))) {
                java.math.BigDecimal m = decimal(str(p, "pay_money"));
                if (str(p, "pay_way").equals("现金")) {
                    m = m.subtract(change);
                    change = java.math.BigDecimal.ZERO;
                }
                byWay.merge(str(p, "pay_way"), m.multiply(sign(head)), java.math.BigDecimal::add);
            }
        }
        return byWay;
    }

    /** Payment ways and amounts as "way:amount", space-separated. */
    private static String waysText(Map<String, java.math.BigDecimal> byWay) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, java.math.BigDecimal> e : byWay.entrySet()) {
            sb.append(sb.length() == 0 ? "" : " ").append(e.getKey()).append(':').append(money(e.getValue()));
        }
        return sb.toString();
    }

    /**
     * getPageUrl4 (门店收款汇总), OPER MALL_LIST: per store and day (yw_time), what the settled
     * retail trades of MALL_ID made between START_TIME and OVER_TIME took in (takenByWay) under
     * ss_money and each way's part under pay_way_all, the stores matching SEARCH_STR (id or name);
     * newest day first. Under total one entry per payment way (pay_way, ss_money), the first also
     * with the count of trades (dj_count) and their sum (tMoney).
     */
    private JsonObject mallPayReport(JsonObject req) {
        String s = str(req, "SEARCH_STR");
        boolean exact = str(req, "MH_YN").equals("N");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Map<String, Map<String, java.math.BigDecimal>> rowWays = new HashMap<>();
        Map<String, java.math.BigDecimal> allWays = new LinkedHashMap<>();
        java.math.BigDecimal all = java.math.BigDecimal.ZERO;
        int count = 0;
        for (JsonObject head : tradesOf(req, "已结账")) {
            String id = str(head, "mall_id");
            String name = str(head, "mall_name");
            if (!s.isEmpty() && !(exact ? id.equals(s) || name.equals(s) : id.contains(s) || name.contains(s))) {
                continue;
            }
            String day = str(head, "yw_time").length() > 10 ? str(head, "yw_time").substring(0, 10) : str(head, "yw_time");
            JsonObject r = rows.computeIfAbsent(day + "|" + id, k -> new JsonObject());
            r.addProperty("yw_time", day);
            r.addProperty("mall_id", id);
            r.addProperty("mall_name", name);
            Map<String, java.math.BigDecimal> ways = rowWays.computeIfAbsent(day + "|" + id, k -> new LinkedHashMap<>());
            for (Map.Entry<String, java.math.BigDecimal> e : takenByWay(head).entrySet()) {
                ways.merge(e.getKey(), e.getValue(), java.math.BigDecimal::add);
                allWays.merge(e.getKey(), e.getValue(), java.math.BigDecimal::add);
                all = all.add(e.getValue());
            }
            count++;
        }
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : rows.entrySet()) {
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (java.math.BigDecimal m : rowWays.get(e.getKey()).values()) {
                sum = sum.add(m);
            }
            e.getValue().addProperty("ss_money", money(sum));
            e.getValue().addProperty("pay_way_all", waysText(rowWays.get(e.getKey())));
            found.add(0, e.getValue());
        }
        JsonObject reply = page(found, req);
        JsonArray totals = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("dj_count", String.valueOf(count));
        first.addProperty("tMoney", money(all));
        totals.add(first);
        for (Map.Entry<String, java.math.BigDecimal> e : allWays.entrySet()) {
            JsonObject t = first.has("pay_way") ? new JsonObject() : first;
            t.addProperty("pay_way", e.getKey());
            t.addProperty("ss_money", money(e.getValue()));
            if (t != first) {
                totals.add(t);
            }
        }
        reply.add("total", totals);
        return reply;
    }

    /**
     * getPageUrl5 (单据收款明细), OPER MALL_LIST: the settled retail trades tradesOf picks (MALL_ID,
     * the times, DJ_TYPE), matching SEARCH_STR; newest first, each with its type, its due money
     * (negative for a return) under total_money, what it took in by way under pay_way_all and its
     * member's name; under total the sums of list price, discount and due.
     */
    private JsonObject orderPayReport(JsonObject req) {
        String[] cols = {"pro_old_total_money", "yh_money", "yf_money"};
        java.math.BigDecimal[] sums = new java.math.BigDecimal[cols.length];
        java.util.Arrays.fill(sums, java.math.BigDecimal.ZERO);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : tradesOf(req, "已结账")) {
            JsonObject r = head.deepCopy();
            JsonObject vip = str(head, "vip_id").isEmpty() ? null : find(table("VIP_INFO"), "vip_id", str(head, "vip_id"));
            r.addProperty("t_type", sign(head).signum() < 0 ? "零售退货" : "零售开单");
            r.addProperty("vip_name", vip == null ? "" : str(vip, "vip_name"));
            r.addProperty("total_money", money(decimal(str(head, "yf_money")).multiply(sign(head))));
            r.addProperty("pay_way_all", waysText(takenByWay(head)));
            if (searchPasses(r, req)) {
                for (int i = 0; i < cols.length; i++) {
                    sums[i] = sums[i].add(decimal(str(head, cols[i])).multiply(sign(head)));
                }
                found.add(0, r);
            }
        }
        JsonObject reply = page(found, req);
        JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
        for (int i = 0; i < cols.length; i++) {
            total.addProperty(cols[i], money(sums[i]));
        }
        return reply;
    }

    /**
     * getPageUrl6 (会员余额明细, from VIP_CZ_INFO) and getPageUrl7 (会员积分明细, from VIP_JF_INFO),
     * OPER VIP_LIST: the members' moves at MALL_ID made (chg_time) between START_TIME and
     * OVER_TIME, of DJ_TYPE (会员充值/积分增加 for ADD, 会员退款/积分扣减 for DESC; 全部 any),
     * matching SEARCH_STR; newest first, each with its type (t_memo), member name, change
     * (chg_value, negative when taken back), what the member had after it (now_value, as stored)
     * and its operator. A balance move also shows its gift (zs_money), what was paid (ss_money)
     * and the points of its recharge rule (zs_jf_value); under total their sums, t_cz_money the
     * balance added (paid and gift).
     */
    private JsonObject memberMoves(JsonObject req, String log) {
        boolean money = log.equals("VIP_CZ_INFO");
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String type = str(req, "DJ_TYPE");
        java.math.BigDecimal[] sums = new java.math.BigDecimal[4];
        java.util.Arrays.fill(sums, java.math.BigDecimal.ZERO);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : table(log)) {
            String at = str(m, "chg_time");
            boolean back = str(m, "oper").equals("DESC");
            String memo = money ? (back ? "会员退款" : "会员充值") : (back ? "积分扣减" : "积分增加");
            if (!matches(m, "mall_id", str(req, "MALL_ID")) || (!from.isEmpty() && at.compareTo(from) < 0)
                    || (!to.isEmpty() && at.compareTo(to) > 0) || !(type.isEmpty() || type.equals("全部") || type.equals(memo))) {
                continue;
            }
            JsonObject r = m.deepCopy();
            java.math.BigDecimal sign = java.math.BigDecimal.valueOf(back ? -1 : 1);
            JsonObject vip = find(table("VIP_INFO"), "vip_id", str(m, "vip_id"));
            JsonObject user = find(table("USER_INFO"), "user_id", str(m, "chg_user_id"));
            r.addProperty("t_memo", memo);
            r.addProperty("vip_name", vip == null ? "" : str(vip, "vip_name"));
            r.addProperty("chg_user_name", user == null ? "" : str(user, "user_name"));
            java.math.BigDecimal[] moved = new java.math.BigDecimal[4];
            if (money) {
                JsonObject rule = str(m, "cz_rule_id").isEmpty() ? null : find(table("VIP_CZ_RULE"), "rule_id", str(m, "cz_rule_id"));
                moved[2] = decimal(str(m, "cz_money")).multiply(sign);
                moved[1] = decimal(str(m, "zs_money")).multiply(sign);
                moved[0] = moved[2].add(moved[1]);
                moved[3] = rule == null ? java.math.BigDecimal.ZERO : decimal(str(rule, "zs_jf_value")).multiply(sign);
                r.addProperty("chg_value", money(moved[0]));
                r.addProperty("zs_money", money(moved[1]));
                r.addProperty("ss_money", money(moved[2]));
                r.addProperty("zs_jf_value", moved[3].stripTrailingZeros().toPlainString());
                r.addProperty("pay_memo", str(m, "user_memo"));
            } else {
                r.addProperty("chg_value", decimal(str(m, "cz_jf")).multiply(sign).stripTrailingZeros().toPlainString());
            }
            if (!searchPasses(r, req)) {
                continue;
            }
            for (int i = 0; money && i < sums.length; i++) {
                sums[i] = sums[i].add(moved[i]);
            }
            found.add(0, r);
        }
        found.sort((a, b) -> str(b, "chg_time").compareTo(str(a, "chg_time")));
        JsonObject reply = page(found, req);
        if (money) {
            JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
            total.addProperty("t_cz_money", money(sums[0]));
            total.addProperty("t_zs_money", money(sums[1]));
            total.addProperty("t_ss_money", money(sums[2]));
            total.addProperty("t_zs_jf", sums[3].stripTrailingZeros().toPlainString());
        }
        return reply;
    }

    /**
     * getPageUrl9 (会员商品排行), OPER VIP_LIST: per member of MALL_ID and product, what the member
     * bought in settled retail trades made between START_TIME and OVER_TIME (soldLine: quantity,
     * gifts, list and sold money, profit; returns negative), matching SEARCH_STR; members who bought
     * nothing only with ALL_VIP_YN Y (one row without a product). Highest sold money first; under
     * total the sums (t_count the quantity).
     */
    private JsonObject vipProductRank(JsonObject req) {
        JsonObject anyStore = req.deepCopy();
        anyStore.remove("MALL_ID");
        List<JsonObject> trades = tradesOf(anyStore, "已结账");
        String[] cols = {"t_num", "t_zs_num", "t_old_money", "t_money", "mlr_money"};
        String[] lineCols = {"pro_num", "zs_num", "pro_old_total_price", "pro_zked_total_price", "mlr_money"};
        java.math.BigDecimal[] sums = new java.math.BigDecimal[cols.length];
        java.util.Arrays.fill(sums, java.math.BigDecimal.ZERO);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject vip : table("VIP_INFO")) {
            if (!matches(vip, "mall_id", str(req, "MALL_ID"))) {
                continue;
            }
            Map<String, JsonObject> byPro = new LinkedHashMap<>();
            for (JsonObject head : trades) {
                for (JsonObject line : table("LS_TRADE_DETAIL")) {
                    if (!str(head, "vip_id").equals(str(vip, "vip_id")) || !str(line, "dh_id").equals(str(head, "dh_id"))) {
                        continue;
                    }
                    JsonObject l = soldLine(head, line);
                    JsonObject r = byPro.computeIfAbsent(str(l, "pro_id"), k -> new JsonObject());
                    for (String k : new String[]{"pro_id", "pro_name", "pym", "pro_unit"}) {
                        r.addProperty(k, str(l, k));
                    }
                    for (int i = 0; i < cols.length; i++) {
                        r.addProperty(cols[i], decimal(str(r, cols[i])).add(decimal(str(l, lineCols[i]))).toPlainString());
                    }
                }
            }
            if (byPro.isEmpty() && str(req, "ALL_VIP_YN").equals("Y")) {
                JsonObject none = new JsonObject();
                for (String k : new String[]{"pro_id", "pro_name", "pym", "pro_unit"}) {
                    none.addProperty(k, "");
                }
                byPro.put("", none);
            }
            for (JsonObject r : byPro.values()) {
                r.addProperty("vip_id", str(vip, "vip_id"));
                r.addProperty("vip_name", str(vip, "vip_name"));
                for (int i = 0; i < cols.length; i++) {
                    java.math.BigDecimal v = decimal(str(r, cols[i]));
                    r.addProperty(cols[i], i < 2 ? v.stripTrailingZeros().toPlainString() : money(v));
                }
                if (searchPasses(r, req)) {
                    for (int i = 0; i < cols.length; i++) {
                        sums[i] = sums[i].add(decimal(str(r, cols[i])));
                    }
                    found.add(r);
                }
            }
        }
        found.sort((a, b) -> decimal(str(b, "t_money")).compareTo(decimal(str(a, "t_money"))));
        JsonObject reply = page(found, req);
        JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
        String[] keys = {"t_count", "t_zs_num", "t_old_money", "t_money", "t_mlr_money"};
        for (int i = 0; i < keys.length; i++) {
            total.addProperty(keys[i], i < 2 ? sums[i].stripTrailingZeros().toPlainString() : money(sums[i]));
        }
        return reply;
    }

    /**
     * getJbData JB_LIST (员工交班对账): per store and cashier (chg_user_id) with settled retail trades
     * (LS_TRADE) or recharges (VIP_CZ_INFO) at MALL_ID between START_TIME and OVER_TIME, matching
     * SEARCH_STR: the shift's whole income (sr_money: handover's total_sr_money); under total its
     * sum (tSr) and the count of rows (tCount).
     */
    private JsonObject handoverList(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        Map<String, String[]> shifts = new LinkedHashMap<>();
        for (JsonObject t : table("LS_TRADE")) {
            String at = str(t, "yw_time");
            if (str(t, "state").equals("已结账") && matches(t, "mall_id", str(req, "MALL_ID"))
                    && at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
                shifts.put(str(t, "mall_id") + "|" + str(t, "chg_user_id"), new String[]{str(t, "mall_id"), str(t, "chg_user_id")});
            }
        }
        for (JsonObject c : table("VIP_CZ_INFO")) {
            String at = str(c, "chg_time");
            if (matches(c, "mall_id", str(req, "MALL_ID")) && at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
                shifts.put(str(c, "mall_id") + "|" + str(c, "chg_user_id"), new String[]{str(c, "mall_id"), str(c, "chg_user_id")});
            }
        }
        java.math.BigDecimal all = java.math.BigDecimal.ZERO;
        List<JsonObject> found = new ArrayList<>();
        for (String[] shift : shifts.values()) {
            JsonObject one = new JsonObject();
            one.addProperty("MALL_ID", shift[0]);
            one.addProperty("USER_ID", shift[1]);
            one.addProperty("START_TIME", from);
            one.addProperty("OVER_TIME", to);
            JsonObject master = handover(one).getAsJsonArray("jb_master").get(0).getAsJsonObject();
            JsonObject r = new JsonObject();
            for (String k : new String[]{"mall_id", "mall_name", "user_id", "user_name"}) {
                r.addProperty(k, str(master, k));
            }
            r.addProperty("sr_money", money(decimal(str(master, "total_sr_money"))));
            if (searchPasses(r, req)) {
                all = all.add(decimal(str(master, "total_sr_money")));
                found.add(r);
            }
        }
        JsonObject reply = page(found, req);
        JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
        total.addProperty("tSr", money(all));
        total.addProperty("tCount", String.valueOf(found.size()));
        return reply;
    }

    /**
     * The shift's further figures (JB_DETAIL, for the back office's 交班对账 panel), over the same
     * trades and recharges as handover: sales and returns (count, money), first and last trade
     * time, the average trade, members' spending, recharges and refunds (cz_money with the gift,
     * cz_ss_money what was paid) and the members who joined at the store (VIP_INFO creat_time).
     */
    private void shiftFigures(JsonObject master, JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        int[] counts = new int[5]; // sales, returns, members' trades, recharges, refunds
        java.math.BigDecimal[] sums = new java.math.BigDecimal[7]; // sales, returns, members', recharged, paid, refunded, paid back
        java.util.Arrays.fill(sums, java.math.BigDecimal.ZERO);
        String first = "";
        String last = "";
        for (JsonObject t : shiftRows("LS_TRADE", "yw_time", req)) {
            String at = str(t, "yw_time");
            java.math.BigDecimal due = decimal(str(t, "yf_money"));
            int i = sign(t).signum() < 0 ? 1 : 0;
            counts[i]++;
            sums[i] = sums[i].add(due);
            if (!str(t, "vip_id").isEmpty()) {
                counts[2]++;
                sums[2] = sums[2].add(due.multiply(sign(t)));
            }
            first = first.isEmpty() || at.compareTo(first) < 0 ? at : first;
            last = at.compareTo(last) > 0 ? at : last;
        }
        for (JsonObject c : shiftRows("VIP_CZ_INFO", "chg_time", req)) {
            int i = str(c, "oper").equals("DESC") ? 1 : 0;
            counts[3 + i]++;
            sums[3 + 2 * i] = sums[3 + 2 * i].add(decimal(str(c, "cz_money")).add(decimal(str(c, "zs_money"))));
            sums[4 + 2 * i] = sums[4 + 2 * i].add(decimal(str(c, "cz_money")));
        }
        int joined = 0;
        for (JsonObject v : table("VIP_INFO")) {
            String at = str(v, "creat_time");
            if (matches(v, "mall_id", str(req, "MALL_ID")) && at.compareTo(from) >= 0 && at.compareTo(to) <= 0) {
                joined++;
            }
        }
        int trades = counts[0] + counts[1];
        java.math.BigDecimal net = sums[0].subtract(sums[1]);
        master.addProperty("pos_dj_count", String.valueOf(counts[0]));
        master.addProperty("pos_dj_money", money(sums[0]));
        master.addProperty("pot_dj_count", String.valueOf(counts[1]));
        master.addProperty("pot_dj_money", money(sums[1]));
        master.addProperty("start_dh_time", first);
        master.addProperty("over_dh_time", last);
        master.addProperty("kdj", trades == 0 ? "0.00" : money(net.divide(java.math.BigDecimal.valueOf(trades), 2, java.math.RoundingMode.HALF_UP)));
        master.addProperty("vip_xf_count", String.valueOf(counts[2]));
        master.addProperty("vip_xf_money", money(sums[2]));
        master.addProperty("cz_count", String.valueOf(counts[3]));
        master.addProperty("cz_money", money(sums[3]));
        master.addProperty("cz_ss_money", money(sums[4]));
        master.addProperty("cz_tk_count", String.valueOf(counts[4]));
        master.addProperty("cz_tk_money", money(sums[5]));
        master.addProperty("cz_st_money", money(sums[6]));
        master.addProperty("new_vip_count", String.valueOf(joined));
    }

    /** A copy of the row with the name of its mall_id (MALL_INFO) under mall_name. */
    private JsonObject withMallName(JsonObject row) {
        JsonObject r = row.deepCopy();
        JsonObject mall = find(table("MALL_INFO"), "mall_id", str(row, "mall_id"));
        r.addProperty("mall_name", mall == null ? "" : str(mall, "mall_name"));
        return r;
    }

    // ---- retail trades ----

    /**
     * posGdJs: OPER pos_save hangs the order (state 挂单中), pos_check sells and pot_check takes a
     * return (state 已结账). The header goes to LS_TRADE, the lines (TRADE_DETAIL) to
     * LS_TRADE_DETAIL and the payments (PAY_DETAIL) to LS_PAY_DETAIL under one dh_id; DH_ID names a
     * hung order being settled or hung again. A checkout moves the stock of the store (CK_ID is the
     * store id + "01") by -inout_mark x (pro_num + zs_num). A payment by 会员卡 takes pay_money x
     * inout_mark from the balance (yf_now_money) of its member vip_id (refused beyond the balance);
     * a settled trade moves its member's points (movePoints). Answers dh_id, zl_money (paid - due)
     * and under vip_info the sale's member as it now stands.
     */
    private JsonObject posTrade(JsonObject req, JsonObject env) {
        String oper = str(req, "OPER");
        boolean hang = oper.equals("pos_save");
        if (!hang && !oper.equals("pos_check") && !oper.equals("pot_check")) {
            return fail("未知的操作类型: " + oper);
        }
        JsonArray lines = JsonParser.parseString(str(req, "TRADE_DETAIL").isEmpty() ? "[]" : str(req, "TRADE_DETAIL")).getAsJsonArray();
        JsonArray pays = JsonParser.parseString(str(req, "PAY_DETAIL").isEmpty() ? "[]" : str(req, "PAY_DETAIL")).getAsJsonArray();
        if (lines.size() == 0) {
            return fail("没有商品");
        }
        for (JsonElement e : pays) {
            JsonObject card = memberCardPay(e.getAsJsonObject());
            if (card != null && num(str(card, "yf_now_money")) < memberCardCharge(e.getAsJsonObject()) - 0.001) {
                return fail("会员余额不足");
            }
        }
        String ckId = str(req, "CK_ID");
        String mallId = ckId.length() > 2 ? ckId.substring(0, ckId.length() - 2) : ckId;
        JsonObject head = openBill("LS_TRADE", "LS", str(req, "DH_ID"), "挂单中");
        if (head == null) {
            return fail("单据 " + str(req, "DH_ID") + " 已结账");
        }
        final String dh = str(head, "dh_id");
        table("LS_TRADE_DETAIL").removeIf(r -> str(r, "dh_id").equals(dh));
        String user = str(req, "USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "USER_ID");
        JsonObject userRow = find(table("USER_INFO"), "user_id", user);
        JsonObject mall = find(table("MALL_INFO"), "mall_id", mallId);
        java.math.BigDecimal old = java.math.BigDecimal.ZERO;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        String vipId = "";
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("dh_id", dh);
            JsonObject pro = storeProduct(str(line, "pro_id"), mallId);
            for (String k : new String[]{"pro_name", "sale_price", "vip_price", "in_price", "sale_zk_yn", "stock"}) {
                if (pro != null && !line.has(k)) {
                    line.add(k, pro.get(k));
                }
            }
            line.addProperty("pro_old_price", str(line, "old_price"));
            line.addProperty("unit_num", "1");
            java.math.BigDecimal num = decimal(str(line, "pro_num"));
            if (!line.has("pro_total_price")) {
                line.addProperty("pro_total_price", decimal(str(line, "pro_price")).multiply(num).toPlainString());
            }
            java.math.BigDecimal sum = decimal(str(line, "pro_total_price"));
            total = total.add(sum);
            old = old.add(decimal(str(line, "old_price")).multiply(num.add(decimal(str(line, "zs_num")))));
            vipId = str(line, "vip_id");
            if (!hang && pro != null) {
                moveStock(pro, moved(line).negate());
            }
            table("LS_TRADE_DETAIL").add(line);
        }
        java.math.BigDecimal paid = java.math.BigDecimal.ZERO;
        table("LS_PAY_DETAIL").removeIf(r -> str(r, "dh_id").equals(dh));
        for (JsonElement e : pays) {
            JsonObject pay = e.getAsJsonObject().deepCopy();
            pay.addProperty("dh_id", dh);
            paid = paid.add(decimal(str(pay, "pay_money")));
            table("LS_PAY_DETAIL").add(pay);
            JsonObject card = memberCardPay(pay);
            if (card != null) {
                card.addProperty("yf_now_money", String.format(Locale.ROOT, "%.2f", num(str(card, "yf_now_money")) - memberCardCharge(pay)));
            }
        }
        String due = str(req, "DJ_YF_MONEY").isEmpty() ? total.toPlainString() : str(req, "DJ_YF_MONEY");
        head.addProperty("mall_id", mallId);
        head.addProperty("mall_name", mall == null ? "" : str(mall, "mall_name"));
        head.addProperty("ck_id", ckId);
        head.addProperty("inout_mark", str(req, "IN_OUT_MARK"));
        head.addProperty("vip_id", vipId == null ? "" : vipId);
        head.addProperty("yf_money", due);
        head.addProperty("pro_old_total_money", old.toPlainString());
        head.addProperty("yh_money", old.subtract(decimal(due)).max(java.math.BigDecimal.ZERO).toPlainString());
        head.addProperty("in_money", paid.toPlainString());
        head.addProperty("pay_way", pays.size() == 0 ? "" : str(pays.get(0).getAsJsonObject(), "pay_way"));
        head.addProperty("user_memo", str(req, "USER_MEMO"));
        head.addProperty("state", hang ? "挂单中" : "已结账");
        head.addProperty("yw_user_id", user);
        head.addProperty("yw_user_name", userRow == null ? "" : str(userRow, "user_name"));
        head.addProperty("chg_user_id", user);
        head.addProperty("chg_user_name", userRow == null ? "" : str(userRow, "user_name"));
        head.addProperty("yw_time", now());
        head.addProperty("chg_time", now());
        if (!hang) {
            movePoints(head);
        }
        JsonObject reply = ok(hang ? "挂单成功" : "结账成功", new JsonArray());
        reply.addProperty("dh_id", dh);
        reply.addProperty("zl_money", hang ? "0" : paid.subtract(decimal(due)).toPlainString());
        JsonArray vipInfo = new JsonArray();
        JsonObject vip = vipId == null || vipId.isEmpty() ? null : find(table("VIP_INFO"), "vip_id", vipId);
        if (vip != null) {
            JsonObject v = new JsonObject();
            v.addProperty("vip_id", vipId);
            v.addProperty("vip_name", str(vip, "vip_name"));
            v.addProperty("vip_yf_now_money", str(vip, "yf_now_money"));
            v.addProperty("vip_now_jf", str(vip, "now_jf"));
            vipInfo.add(v);
        }
        reply.add("vip_info", vipInfo);
        return reply;
    }

    /**
     * A settled trade's member earns points by the points rule stored with the member's level
     * (VIP_CLS_INFO of the member's cls_id): 积分方式 (jf_way) 按总金额 a point per 门店消费 (jf_way_money)
     * of the due money, 按档案值 each product's points value (V_MALL_PRO_INFO jf_value, unless its
     * jf_yn is 否) per unit sold; 积分取整 (jf_qz_yn 是) keeps whole points. A return takes them back.
     */
    private void movePoints(JsonObject head) {
        JsonObject vip = str(head, "vip_id").isEmpty() ? null : find(table("VIP_INFO"), "vip_id", str(head, "vip_id"));
        JsonObject rule = vip == null ? null : find(table("VIP_CLS_INFO"), "cls_id", str(vip, "cls_id"));
        if (rule == null) {
            return;
        }
        double points = 0;
        if (str(rule, "jf_way").equals("按总金额") && num(str(rule, "jf_way_money")) > 0) {
            points = num(str(head, "yf_money")) / num(str(rule, "jf_way_money"));
        } else if (str(rule, "jf_way").equals("按档案值")) {
            for (JsonObject line : table("LS_TRADE_DETAIL")) {
                JsonObject pro = storeProduct(str(line, "pro_id"), str(head, "mall_id"));
                if (str(line, "dh_id").equals(str(head, "dh_id")) && pro != null && !str(pro, "jf_yn").equals("否")) {
                    points += num(str(pro, "jf_value")) * num(str(line, "pro_num"));
                }
            }
        }
        points = str(rule, "jf_qz_yn").equals("是") ? Math.floor(points) : points;
        vip.addProperty("now_jf", plain(num(str(vip, "now_jf")) + sign(head).intValue() * points));
    }

    /** The member whose card a retail payment row is (pay_way 会员卡 with its vip_id), or null. */
    private JsonObject memberCardPay(JsonObject pay) {
        return str(pay, "pay_way").equals("会员卡") && !str(pay, "vip_id").isEmpty()
                ? find(table("VIP_INFO"), "vip_id", str(pay, "vip_id")) : null;
    }

    /** What a 会员卡 payment row takes from the balance: pay_money x inout_mark (a return gives back). */
    private static double memberCardCharge(JsonObject pay) {
        return num(str(pay, "pay_money")) * (str(pay, "inout_mark").equals("-1") ? -1 : 1);
    }

    /**
     * getLsTradeData: OPER TRADE_LIST lists the trades of MALL_ID in STATE made between START_TIME
     * and OVER_TIME (days or times), newest first; OPER DH_ID answers the trade SEARCH_STR with its
     * lines under detail and its member under vip.
     */
    private JsonObject lsTradeData(JsonObject req) {
        if (str(req, "OPER").equals("DH_ID")) {
            JsonObject head = find(table("LS_TRADE"), "dh_id", str(req, "SEARCH_STR"));
            if (head == null) {
                return fail("单据 " + str(req, "SEARCH_STR") + " 不存在");
            }
            return billWithLines(head, "LS_TRADE_DETAIL", "vip",
                    str(head, "vip_id").isEmpty() ? null : find(table("VIP_INFO"), "vip_id", str(head, "vip_id")));
        }
        return page(billsBetween("LS_TRADE", req, head -> matches(head, "state", str(req, "STATE"))), req);
    }

    /** A bill with its lines (detailTable rows of its dh_id) under detail and its party (if any) under partyKey. */
    private JsonObject billWithLines(JsonObject head, String detailTable, String partyKey, JsonObject party) {
        JsonArray data = new JsonArray();
        data.add(head);
        JsonObject reply = ok("", data);
        JsonArray detail = new JsonArray();
        for (JsonObject line : table(detailTable)) {
            if (str(line, "dh_id").equals(str(head, "dh_id"))) {
                detail.add(line);
            }
        }
        reply.add("detail", detail);
        JsonArray parties = new JsonArray();
        if (party != null) {
            parties.add(party);
        }
        reply.add(partyKey, parties);
        return reply;
    }

    /**
     * The bills of the table at MALL_ID matching SEARCH_STR and the filter, made (yw_time) between
     * START_TIME and OVER_TIME (a day or a time), newest first.
     */
    private List<JsonObject> billsBetween(String table, JsonObject req, java.util.function.Predicate<JsonObject> filter) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : table(table)) {
            String t = str(head, "yw_time");
            if (matches(head, "mall_id", str(req, "MALL_ID")) && filter.test(head)
                    && searchPasses(head, req) && (from.isEmpty() || t.compareTo(from) >= 0)
                    && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0)) {
                found.add(0, head);
            }
        }
        return found;
    }

    /** gdDel: drops the hung order DH_ID with its lines. */
    private JsonObject hangDelete(JsonObject req) {
        JsonObject head = find(table("LS_TRADE"), "dh_id", str(req, "DH_ID"));
        if (head == null || !str(head, "state").equals("挂单中")) {
            return fail("挂单 " + str(req, "DH_ID") + " 不存在");
        }
        table("LS_TRADE").remove(head);
        table("LS_TRADE_DETAIL").removeIf(r -> str(r, "dh_id").equals(str(head, "dh_id")));
        JsonArray data = new JsonArray();
        data.add(head);
        return ok("删除成功", data);
    }

    // ---- wholesale bills ----

    /**
     * pfBillInfo: OPER pf_save keeps the bill as a draft (state 草稿单), pf_check books it (已出库
     * for a sale, 已入库 for a return, by the lines' inout_mark). The header goes to PF_TRADE and the
     * lines (TRADE_DETAIL) to PF_TRADE_DETAIL under one dh_id; DH_ID names a draft being saved or
     * booked again. Booking moves the stock of the store (CK_ID is the store id + "01") by
     * -inout_mark x (pro_num + zs_num) x unit_num. Answers dh_id.
     */
    private JsonObject pfTrade(JsonObject req, JsonObject env) {
        String oper = str(req, "OPER");
        boolean draft = oper.equals("pf_save");
        if (!draft && !oper.equals("pf_check")) {
            return fail("未知的操作类型: " + oper);
        }
        JsonArray lines = JsonParser.parseString(str(req, "TRADE_DETAIL").isEmpty() ? "[]" : str(req, "TRADE_DETAIL")).getAsJsonArray();
        if (lines.size() == 0) {
            return fail("没有商品");
        }
        String ckId = str(req, "CK_ID");
        String mallId = ckId.length() > 2 ? ckId.substring(0, ckId.length() - 2) : ckId;
        JsonObject head = openBill("PF_TRADE", "PF", str(req, "DH_ID"), "草稿单");
        if (head == null) {
            return fail("单据 " + str(req, "DH_ID") + " 已审核");
        }
        final String dh = str(head, "dh_id");
        table("PF_TRADE_DETAIL").removeIf(r -> str(r, "dh_id").equals(dh));
        String mark = str(lines.get(0).getAsJsonObject(), "inout_mark");
        java.math.BigDecimal old = java.math.BigDecimal.ZERO;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("dh_id", dh);
            JsonObject pro = storeProduct(str(line, "pro_id"), mallId);
            for (String k : new String[]{"pro_name", "sale_price", "in_price", "stock"}) {
                if (pro != null && !line.has(k)) {
                    line.add(k, pro.get(k));
                }
            }
            java.math.BigDecimal num = decimal(str(line, "pro_num"));
            line.addProperty("pro_old_price", str(line, "old_price"));
            line.addProperty("pro_total_price", decimal(str(line, "pro_price")).multiply(num).toPlainString());
            total = total.add(decimal(str(line, "pro_total_price")));
            old = old.add(decimal(str(line, "old_price")).multiply(num.add(decimal(str(line, "zs_num")))));
            if (!draft && pro != null) {
                moveStock(pro, moved(line).negate());
            }
            table("PF_TRADE_DETAIL").add(line);
        }
        String user = str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID");
        JsonObject userRow = find(table("USER_INFO"), "user_id", user);
        JsonObject kh = find(table("KH_INFO"), "kh_id", str(req, "KH_ID"));
        boolean sale = !mark.equals("-1");
        head.addProperty("mall_id", mallId);
        head.addProperty("ck_id", ckId);
        head.addProperty("kh_id", str(req, "KH_ID"));
        head.addProperty("kh_name", kh == null ? "" : str(kh, "kh_name"));
        head.addProperty("t_type", sale ? "批发销售" : "批发退货");
        head.addProperty("inout_mark", mark);
        head.addProperty("state", draft ? "草稿单" : sale ? "已出库" : "已入库");
        head.addProperty("pro_old_total_money", old.toPlainString());
        head.addProperty("yf_money", total.toPlainString());
        head.addProperty("yh_money", old.subtract(total).max(java.math.BigDecimal.ZERO).toPlainString());
        for (String k : new String[]{"PAY_WAY", "PAY_MONEY", "PAY_WAY1", "PAY_WAY1_MONEY", "QT_FY_NAME", "QT_FY_MONEY", "USER_MEMO", "KH_ADR"}) {
            head.addProperty(k.toLowerCase(Locale.ROOT), str(req, k));
        }
        head.addProperty("yw_user_id", user);
        head.addProperty("chg_user_id", user);
        head.addProperty("chg_user_name", userRow == null ? "" : str(userRow, "user_name"));
        head.addProperty("yw_time", now());
        head.addProperty("chg_time", now());
        JsonObject reply = ok(draft ? "保存成功" : "审核成功", new JsonArray());
        reply.addProperty("dh_id", dh);
        return reply;
    }

    /**
     * getPfTradeData: OPER DH_ID answers the bill SEARCH_STR (or DH_ID) with its lines under detail
     * and its customer under gys; otherwise the bills of MALL_ID in STATE (全部: any) made between
     * START_TIME and OVER_TIME, newest first.
     */
    private JsonObject pfTradeData(JsonObject req) {
        if (str(req, "OPER").equals("DH_ID")) {
            String dhId = str(req, "DH_ID").isEmpty() ? str(req, "SEARCH_STR") : str(req, "DH_ID");
            JsonObject head = find(table("PF_TRADE"), "dh_id", dhId);
            if (head == null) {
                return fail("单据 " + dhId + " 不存在");
            }
            return billWithLines(head, "PF_TRADE_DETAIL", "gys", find(table("KH_INFO"), "kh_id", str(head, "kh_id")));
        }
        String state = str(req, "STATE").equals("全部") ? "" : str(req, "STATE");
        return page(billsBetween("PF_TRADE", req, head -> matches(head, "state", state)), req);
    }

    /** djDelZf CMD p_pf_del_zf, as the bill list words it: a draft DH_ID is deleted with its lines; a booked bill is voided (已作废) and its stock moved back. */
    private JsonObject pfDelete(JsonObject req) {
        return deleteOrVoid("PF_TRADE", "PF_TRADE_DETAIL", java.math.BigDecimal.ONE, req);
    }

    // ---- the payment service (scan-pay) ----

    /** Payment codes the customer has confirmed (a test's own call), so the service answers paid. */
    private final java.util.Set<String> paidCodes = new java.util.HashSet<>();

    /** Marks the payment made with this payment code as paid by the customer. */
    public synchronized void markPaid(String payCode) {
        paidCodes.add(payCode);
        for (JsonObject pay : table("PAY_INFO")) {
            if (str(pay, "pay_code").equals(payCode)) {
                pay.addProperty("state", "已支付");
            }
        }
    }

    /**
     * scanPay: a payment of PAY_MONEY with the customer's PAY_CODE into PAY_INFO under a new
     * pay_dh_id; pay_way by the code (10-15 微信支付, 25-30 支付宝, else 云闪付). Answers "sucess" once
     * the payment is marked paid, else "PAYING" (the till then asks payQuery).
     */
    private JsonObject scanPay(JsonObject req) {
        String code = str(req, "PAY_CODE");
        if (code.isEmpty() || decimal(str(req, "PAY_MONEY")).signum() <= 0) {
            return fail("付款码或金额不正确");
        }
        int prefix = intOf(code.substring(0, Math.min(2, code.length())), 0);
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_dh_id", "PAY" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        pay.addProperty("pay_code", code);
        pay.addProperty("pay_money", str(req, "PAY_MONEY"));
        pay.addProperty("mall_id", str(req, "MALL_ID"));
        pay.addProperty("pay_zh_type", str(req, "PAY_ZH_TYPE"));
        pay.addProperty("dj_type", str(req, "DJ_TYPE"));
        pay.addProperty("pay_way", prefix >= 10 && prefix <= 15 ? "微信支付" : prefix >= 25 && prefix <= 30 ? "支付宝" : "云闪付");
        pay.addProperty("state", paidCodes.contains(code) ? "已支付" : "支付中");
        pay.addProperty("chg_time", now());
        table("PAY_INFO").add(pay);
        return payState(pay);
    }

    /** payQuery: the state of the payment PAY_DH_ID. */
    private JsonObject payQuery(JsonObject req) {
        JsonObject pay = find(table("PAY_INFO"), "pay_dh_id", str(req, "PAY_DH_ID"));
        return pay == null ? fail("支付单 " + str(req, "PAY_DH_ID") + " 不存在") : payState(pay);
    }

    private static JsonObject payState(JsonObject pay) {
        JsonObject reply = ok(str(pay, "state"), new JsonArray());
        if (!str(pay, "state").equals("已支付")) {
            reply.addProperty("result", "PAYING");
        }
        reply.addProperty("pay_dh_id", str(pay, "pay_dh_id"));
        reply.addProperty("pay_way", str(pay, "pay_way"));
        return reply;
    }

    // ---- purchase bills ----

    /**
     * inBillInfo: OPER in_save/it_save keeps a purchase (in) or return to the supplier (it) as a
     * draft (草稿单); in_check/it_check books it (已入库 / 已出库). The header goes to IN_TRADE and the
     * lines (TRADE_DETAIL) to IN_TRADE_DETAIL under one dh_id; DH_ID names a draft saved or booked
     * again. Booking moves the stock of the store (CK_ID is the store id + "01") by inout_mark x
     * (pro_num + zs_num) x unit_num, and a purchase keeps its prices as the supplier's last prices
     * (T_GYS_PRO_PRICE). Answers dh_id.
     */
    private JsonObject inTrade(JsonObject req, JsonObject env) {
        String oper = str(req, "OPER");
        if (!oper.matches("i[nt]_(save|check)")) {
            return fail("未知的操作类型: " + oper);
        }
        boolean draft = oper.endsWith("_save");
        boolean in = oper.startsWith("in");
        JsonArray lines = JsonParser.parseString(str(req, "TRADE_DETAIL").isEmpty() ? "[]" : str(req, "TRADE_DETAIL")).getAsJsonArray();
        JsonObject gys = find(table("GYS_INFO"), "gys_id", str(req, "GYS_ID"));
        if (lines.size() == 0 || gys == null) {
            return fail(gys == null ? "供应商不存在" : "没有商品");
        }
        String ckId = str(req, "CK_ID");
        String mallId = ckId.length() > 2 ? ckId.substring(0, ckId.length() - 2) : ckId;
        JsonObject head = openBill("IN_TRADE", in ? "CG" : "CT", str(req, "DH_ID"), "草稿单");
        if (head == null) {
            return fail("单据 " + str(req, "DH_ID") + " 已审核");
        }
        final String dh = str(head, "dh_id");
        table("IN_TRADE_DETAIL").removeIf(r -> str(r, "dh_id").equals(dh));
        java.math.BigDecimal old = java.math.BigDecimal.ZERO;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("dh_id", dh);
            java.math.BigDecimal num = decimal(str(line, "pro_num"));
            line.addProperty("pro_old_price", str(line, "old_price"));
            line.addProperty("pro_total_price", decimal(str(line, "pro_price")).multiply(num).toPlainString());
            total = total.add(decimal(str(line, "pro_total_price")));
            old = old.add(decimal(str(line, "old_price")).multiply(num));
            JsonObject pro = storeProduct(str(line, "pro_id"), mallId);
            if (pro != null) {
                line.add("stock", pro.get("stock"));
                if (!draft) {
                    moveStock(pro, moved(line));
                }
            }
            if (!draft && in) {
                JsonObject price = null;
                for (JsonObject r : table("T_GYS_PRO_PRICE")) {
                    if (str(r, "gys_id").equals(str(req, "GYS_ID")) && str(r, "pro_id").equals(str(line, "pro_id"))) {
                        price = r;
                    }
                }
                if (price == null) {
                    price = new JsonObject();
                    price.addProperty("gys_id", str(req, "GYS_ID"));
                    price.addProperty("pro_id", str(line, "pro_id"));
                    table("T_GYS_PRO_PRICE").add(price);
                }
                price.addProperty("in_price", str(line, "pro_price"));
                price.addProperty("chg_time", now());
            }
            table("IN_TRADE_DETAIL").add(line);
        }
        String user = str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID");
        JsonObject userRow = find(table("USER_INFO"), "user_id", user);
        JsonObject mall = find(table("MALL_INFO"), "mall_id", mallId);
        java.math.BigDecimal due = total.add(decimal(str(req, "QT_FY_MONEY")));
        head.addProperty("mall_id", mallId);
        head.addProperty("mall_name", mall == null ? "" : str(mall, "mall_name"));
        head.addProperty("ck_id", ckId);
        head.addProperty("gys_id", str(gys, "gys_id"));
        head.addProperty("gys_name", str(gys, "gys_name"));
        head.addProperty("gys_address", str(req, "GYS_ADR"));
        head.addProperty("t_type", in ? "采购进货" : "采购退货");
        head.addProperty("state", draft ? "草稿单" : in ? "已入库" : "已出库");
        head.addProperty("pro_old_total_money", old.toPlainString());
        head.addProperty("yf_money", due.toPlainString());
        head.addProperty("yh_money", old.subtract(total).max(java.math.BigDecimal.ZERO).toPlainString());
        for (String k : new String[]{"PAY_WAY", "PAY_MONEY", "PAY_WAY1", "PAY_WAY1_MONEY", "QT_FY_NAME", "QT_FY_MONEY", "USER_MEMO"}) {
            head.addProperty(k.toLowerCase(Locale.ROOT), str(req, k));
        }
        String userName = userRow == null ? "" : str(userRow, "user_name");
        if (!head.has("creat_time")) {
            head.addProperty("creat_user_name", userName);
            head.addProperty("creat_time", now());
        }
        head.addProperty("yw_user_name", userName);
        head.addProperty("chg_user_id", user);
        head.addProperty("chg_user_name", userName);
        head.addProperty("yw_time", now());
        head.addProperty("chg_time", now());
        JsonObject reply = ok(draft ? "保存成功" : "审核成功", new JsonArray());
        reply.addProperty("dh_id", dh);
        return reply;
    }

    private void moveStock(JsonObject pro, java.math.BigDecimal by) {
        pro.addProperty("stock", decimal(str(pro, "stock")).add(by).stripTrailingZeros().toPlainString());
        pro.addProperty("chg_time", now());
    }

    /**
     * getInTradeData: OPER DH_ID answers the bill SEARCH_STR with its lines under detail and its
     * supplier under gys; otherwise (TRADE_LIST_ALL) the bills of MALL_ID in STATE and of DJ_TYPE
     * (全部: any) made between START_TIME and OVER_TIME, newest first.
     */
    private JsonObject inTradeData(JsonObject req) {
        if (str(req, "OPER").equals("DH_ID")) {
            JsonObject head = find(table("IN_TRADE"), "dh_id", str(req, "SEARCH_STR"));
            if (head == null) {
                return fail("单据 " + str(req, "SEARCH_STR") + " 不存在");
            }
            return billWithLines(head, "IN_TRADE_DETAIL", "gys", find(table("GYS_INFO"), "gys_id", str(head, "gys_id")));
        }
        String state = str(req, "STATE").equals("全部") ? "" : str(req, "STATE");
        String type = str(req, "DJ_TYPE").equals("全部") ? "" : str(req, "DJ_TYPE");
        return page(billsBetween("IN_TRADE", req, head -> matches(head, "state", state) && matches(head, "t_type", type)), req, "IN_TRADE");
    }

    /**
     * A product's answer (OPER PRO_ID) with its combo components (PRO_GROUP_INFO rows of its pro_id,
     * which proGroup writes) under group_detail, each with the component's name, unit and stock.
     */
    private JsonObject withGroup(JsonObject reply) {
        JsonArray detail = new JsonArray();
        for (JsonElement e : reply.getAsJsonArray("data")) {
            JsonObject pro = e.getAsJsonObject();
            for (JsonObject g : table("PRO_GROUP_INFO")) {
                if (!str(g, "pro_id").equals(str(pro, "pro_id"))) {
                    continue;
                }
                JsonObject row = g.deepCopy();
                JsonObject p = storeProduct(str(g, "sub_pro_id"), str(pro, "mall_id"));
                if (p != null) {
                    row.addProperty("pro_name", str(p, "pro_name"));
                    row.addProperty("unit", str(p, "unit"));
                    row.addProperty("stock", str(p, "stock"));
                }
                detail.add(row);
            }
        }
        reply.add("group_detail", detail);
        return reply;
    }

    /**
     * userClsQxManager: the permissions of the staff group CLS_ID become the rows of QX_DETAIL (a
     * JSON list of USER_CLS_QX_INFO rows, qx_name each); the group's earlier rows go.
     */
    private JsonObject groupRights(JsonObject req) {
        String cls = str(req, "CLS_ID");
        if (cls.isEmpty()) {
            return fail("缺少 CLS_ID");
        }
        JsonArray given = JsonParser.parseString(str(req, "QX_DETAIL").isEmpty() ? "[]" : str(req, "QX_DETAIL")).getAsJsonArray();
        table("USER_CLS_QX_INFO").removeIf(r -> str(r, "cls_id").equals(cls));
        JsonArray data = new JsonArray();
        for (JsonElement e : given) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("cls_id", cls);
            row.addProperty("chg_time", now());
            table("USER_CLS_QX_INFO").add(row);
            data.add(row);
        }
        return ok("保存成功", data);
    }

    /**
     * getInSpDetail SP_LIST_ALL: the lines (IN_TRADE_DETAIL) of the purchase bills (IN_TRADE) of
     * MALL_ID in STATE and of DJ_TYPE (全部: any) made between START_TIME and OVER_TIME, newest
     * first, SEARCH_STR over the lines' barcodes and names; each line with its bill's state
     * (dj_state), type, times, supplier, staff and store, its unit, category, list-price total and
     * discounted price and total. Under total the sums of pro_num, zs_num and of both totals.
     */
    private JsonObject inSpDetail(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String state = str(req, "STATE").equals("全部") ? "" : str(req, "STATE");
        String type = str(req, "DJ_TYPE").equals("全部") ? "" : str(req, "DJ_TYPE");
        java.math.BigDecimal num = java.math.BigDecimal.ZERO;
        java.math.BigDecimal zs = java.math.BigDecimal.ZERO;
        java.math.BigDecimal old = java.math.BigDecimal.ZERO;
        java.math.BigDecimal zked = java.math.BigDecimal.ZERO;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : table("IN_TRADE")) {
            String t = str(head, "yw_time");
            if (!matches(head, "mall_id", str(req, "MALL_ID")) || !matches(head, "state", state)
                    || !matches(head, "t_type", type) || (!from.isEmpty() && t.compareTo(from) < 0)
                    || (!to.isEmpty() && t.compareTo(to) > 0)) {
                continue;
            }
            for (JsonObject line : table("IN_TRADE_DETAIL")) {
                if (!str(line, "dh_id").equals(str(head, "dh_id")) || !searchPasses(line, req)) {
                    continue;
                }
                JsonObject row = line.deepCopy();
                for (String k : new String[]{"t_type", "yw_time", "gys_id", "gys_name", "yw_user_name", "mall_name",
                        "creat_user_name", "creat_time", "chg_time", "t_from"}) {
                    row.addProperty(k, str(head, k));
                }
                row.addProperty("dj_state", str(head, "state"));
                row.addProperty("chg_user", str(head, "chg_user_name"));
                row.addProperty("unit_name", str(line, "pro_unit"));
                JsonObject pro = find(table("V_MALL_PRO_INFO"), "pro_id", str(line, "pro_id"));
                JsonObject cls = pro == null ? null : find(table("PRO_CLS_INFO"), "cls_id", str(pro, "cls_id"));
                row.addProperty("cls_name", cls == null ? "" : str(cls, "cls_name"));
                java.math.BigDecimal n = decimal(str(line, "pro_num"));
                java.math.BigDecimal lineOld = decimal(str(line, "old_price")).multiply(n);
                java.math.BigDecimal lineZked = decimal(str(line, "pro_price")).multiply(n);
                row.addProperty("pro_total_price", plain(lineOld.doubleValue()));
                row.addProperty("pro_zked_price", str(line, "pro_price"));
                row.addProperty("pro_zked_total_price", plain(lineZked.doubleValue()));
                num = num.add(n);
                zs = zs.add(decimal(str(line, "zs_num")));
                old = old.add(lineOld);
                zked = zked.add(lineZked);
                found.add(0, row);
            }
        }
        JsonObject reply = page(found, req);
        JsonObject total = new JsonObject();
        total.addProperty("pro_num", plain(num.doubleValue()));
        total.addProperty("zs_num", plain(zs.doubleValue()));
        total.addProperty("pro_old_total_price", plain(old.doubleValue()));
        total.addProperty("pro_zked_total_price", plain(zked.doubleValue()));
        JsonArray totals = new JsonArray();
        totals.add(total);
        reply.add("total", totals);
        return reply;
    }

    /**
     * getSpStock STOCK_DETAIL: the stock movements of MALL_ID made between START_TIME and OVER_TIME,
     * newest first, SEARCH_STR over bill, barcode and name: the adjustments (STOCK_CHG_INFO) and the
     * lines of the booked purchases and returns (IN_TRADE, IN_TRADE_DETAIL). Each with its change
     * (chg_value), the stock after it (now_value), its reason (oper_memo), bill, staff, and the
     * product's unit and stock bounds.
     */
    private JsonObject stockDetail(JsonObject req) {
        List<JsonObject> moves = new ArrayList<>();
        for (JsonObject chg : table("STOCK_CHG_INFO")) {
            JsonObject m = chg.deepCopy();
            m.addProperty("chg_value", plain(decimal(str(chg, "now_value")).subtract(decimal(str(chg, "stock"))).doubleValue()));
            m.addProperty("oper_memo", str(chg, "t_type"));
            JsonObject user = find(table("USER_INFO"), "user_id", str(chg, "chg_user_id"));
            m.addProperty("chg_user_name", user == null ? "" : str(user, "user_name"));
            moves.add(m);
        }
        for (JsonObject head : table("IN_TRADE")) {
            if (!str(head, "state").equals("已入库") && !str(head, "state").equals("已出库")) {
                continue;
            }
            for (JsonObject line : table("IN_TRADE_DETAIL")) {
                if (!str(line, "dh_id").equals(str(head, "dh_id"))) {
                    continue;
                }
                java.math.BigDecimal by = moved(line);
                JsonObject m = new JsonObject();
                m.addProperty("mall_id", str(head, "mall_id"));
                m.addProperty("pro_id", str(line, "pro_id"));
                m.addProperty("pro_name", str(line, "pro_name"));
                m.addProperty("dh_id", str(head, "dh_id"));
                m.addProperty("t_type", str(head, "t_type"));
                m.addProperty("oper_memo", str(head, "state"));
                m.addProperty("chg_value", plain(by.doubleValue()));
                m.addProperty("now_value", plain(decimal(str(line, "stock")).add(by).doubleValue()));
                m.addProperty("user_memo", str(head, "user_memo"));
                m.addProperty("chg_user_name", str(head, "yw_user_name"));
                m.addProperty("chg_time", str(head, "yw_time"));
                m.addProperty("t_from", str(head, "t_from"));
                moves.add(m);
            }
        }
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : moves) {
            String t = str(m, "chg_time");
            if (matches(m, "mall_id", str(req, "MALL_ID")) && searchPasses(m, req)
                    && (from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0)) {
                JsonObject p = storeProduct(str(m, "pro_id"), str(m, "mall_id"));
                if (p != null) {
                    m.addProperty("pro_unit", str(p, "unit"));
                    m.addProperty("max_stock", str(p, "max_stock"));
                    m.addProperty("low_stock", str(p, "low_stock"));
                }
                found.add(m);
            }
        }
        found.sort((a, b) -> str(b, "chg_time").compareTo(str(a, "chg_time")));
        return page(found, req);
    }

    /** djDelZf CMD p_in_del_zf: a draft DH_ID is deleted with its lines; a booked bill is voided (已作废) and its stock moved back. */
    private JsonObject inDelete(JsonObject req) {
        return deleteOrVoid("IN_TRADE", "IN_TRADE_DETAIL", java.math.BigDecimal.ONE.negate(), req);
    }

    /**
     * Deletes the draft DH_ID of the table with its lines, or voids (已作废) the booked one and moves
     * its lines' stock back: back x moved(line), back being 1 where booking took moved(line) off.
     */
    private JsonObject deleteOrVoid(String table, String detailTable, java.math.BigDecimal back, JsonObject req) {
        JsonObject head = find(table(table), "dh_id", str(req, "DH_ID"));
        if (head == null || str(head, "state").equals("已作废")) {
            return fail("单据 " + str(req, "DH_ID") + " 不存在或已作废");
        }
        String dh = str(head, "dh_id");
        if (str(head, "state").equals("草稿单")) {
            table(table).remove(head);
            table(detailTable).removeIf(r -> str(r, "dh_id").equals(dh));
        } else {
            for (JsonObject line : table(detailTable)) {
                JsonObject pro = str(line, "dh_id").equals(dh) ? storeProduct(str(line, "pro_id"), str(head, "mall_id")) : null;
                if (pro != null) {
                    moveStock(pro, moved(line).multiply(back));
                }
            }
            head.addProperty("state", "已作废");
            head.addProperty("chg_time", now());
        }
        JsonArray data = new JsonArray();
        data.add(head);
        return ok("操作成功", data);
    }

    private static java.math.BigDecimal decimal(String s) {
        try {
            return new java.math.BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    // ---- stocktake: count bills in PD_MASTER (dh_id, mall_id, state, creat_time ...), their lines in PD_DETAIL ----

    private static boolean pdOpen(JsonObject bill) {
        return str(bill, "state").equals("盘点中") || str(bill, "state").equals("草稿单");
    }

    /** The bill DH_ID if open, else the open bill of the store CK_ID (store id + "01"), or null. */
    private JsonObject pdBill(JsonObject req) {
        JsonObject bill = find(table("PD_MASTER"), "dh_id", str(req, "DH_ID"));
        if (bill != null && pdOpen(bill)) {
            return bill;
        }
        String mallId = str(req, "CK_ID").replaceAll("01$", "");
        for (JsonObject row : table("PD_MASTER")) {
            if (str(row, "mall_id").equals(mallId) && pdOpen(row)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The bill dhId of the table, to be written again while its state is open; a new bill (numbered
     * by newBillId) when dhId is empty or unknown; null when the bill is no longer open.
     */
    private JsonObject openBill(String table, String prefix, String dhId, String open) {
        JsonObject head = dhId.isEmpty() ? null : find(table(table), "dh_id", dhId);
        if (head != null) {
            return str(head, "state").equals(open) ? head : null;
        }
        head = new JsonObject();
        head.addProperty("dh_id", newBillId(prefix, table));
        table(table).add(head);
        return head;
    }

    /** What a bill line moves in stock units: inout_mark x (pro_num + zs_num) x unit_num (1 when empty). */
    private static java.math.BigDecimal moved(JsonObject line) {
        java.math.BigDecimal unit = str(line, "unit_num").isEmpty() ? java.math.BigDecimal.ONE : decimal(str(line, "unit_num"));
        return decimal(str(line, "pro_num")).add(decimal(str(line, "zs_num"))).multiply(unit).multiply(decimal(str(line, "inout_mark")));
    }

    /** The store's row of a product (V_MALL_PRO_INFO by pro_id and mall_id), or null. */
    private JsonObject storeProduct(String proId, String mallId) {
        JsonObject pro = null;
        for (JsonObject p : table("V_MALL_PRO_INFO")) {
            if (str(p, "pro_id").equals(proId) && matches(p, "mall_id", mallId)) {
                pro = p;
            }
        }
        return pro;
    }

    /** A new bill number: prefix and the time to the second, with a count added while the table holds it. */
    private String newBillId(String prefix, String table) {
        String id = prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String dhId = id;
        for (int n = 1; find(table(table), "dh_id", dhId) != null; n++) {
            dhId = id + n;
        }
        return dhId;
    }

    private List<JsonObject> pdLines(String dhId) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject row : table("PD_DETAIL")) {
            if (str(row, "dh_id").equals(dhId)) {
                lines.add(row);
            }
        }
        return lines;
    }

    /** t_count, t_lr_num and t_cy_sale_money of the lines of dhId. */
    private JsonObject pdTotal(String dhId) {
        java.math.BigDecimal num = java.math.BigDecimal.ZERO;
        java.math.BigDecimal money = java.math.BigDecimal.ZERO;
        List<JsonObject> lines = pdLines(dhId);
        for (JsonObject line : lines) {
            num = num.add(decimal(str(line, "lr_num")));
            money = money.add(decimal(str(line, "cy_sale_money")));
        }
        JsonObject t = new JsonObject();
        t.addProperty("t_count", String.valueOf(lines.size()));
        t.addProperty("t_lr_num", num.stripTrailingZeros().toPlainString());
        t.addProperty("t_cy_sale_money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return t;
    }

    /** PDING: the open bill (master), a page of its lines (data) and its totals (cart_total). */
    private JsonObject stockPending(JsonObject req) {
        JsonObject bill = pdBill(req);
        JsonObject reply = page(bill == null ? new ArrayList<>() : pdLines(str(bill, "dh_id")), req);
        JsonArray master = new JsonArray();
        JsonArray total = new JsonArray();
        if (bill != null) {
            master.add(bill);
            total.add(pdTotal(str(bill, "dh_id")));
        }
        reply.add("master", master);
        reply.add("cart_total", total);
        return reply;
    }

    /**
     * CREAT opens a 盘点中 bill for the store CK_ID (refused while one is open); CANCEL (已取消) and
     * SAVE (草稿单) change the open bill's state; CHECK (已处理) sets the store's stock of each counted
     * product to its count, and with ZERO_YN "Y" the stock of every uncounted product to 0.
     */
    private JsonObject stockCheck(JsonObject req, JsonObject env) {
        String oper = str(req, "OPER");
        String mallId = str(req, "CK_ID").replaceAll("01$", "");
        String user = str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID");
        JsonObject bill = pdBill(req);
        JsonObject reply = ok("操作成功", new JsonArray());
        if (oper.equals("CREAT")) {
            if (bill != null) {
                return fail("已有盘点中的单据 " + str(bill, "dh_id"));
            }
            JsonObject mall = find(table("MALL_INFO"), "mall_id", mallId);
            JsonObject u = find(table("USER_INFO"), "user_id", user);
            bill = new JsonObject();
            bill.addProperty("dh_id", "PD" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                    + String.format(Locale.ROOT, "%03d", table("PD_MASTER").size() + 1));
            bill.addProperty("mall_id", mallId);
            bill.addProperty("mall_name", mall == null ? "" : str(mall, "mall_name"));
            bill.addProperty("chg_user_id", user);
            bill.addProperty("chg_user_name", u == null ? "" : str(u, "user_name"));
            bill.addProperty("creat_memo", str(req, "CREAT_MEMO"));
            bill.addProperty("creat_time", now());
            bill.addProperty("state", "盘点中");
            table("PD_MASTER").add(bill);
            reply.addProperty("dh_id", str(bill, "dh_id"));
            return reply;
        }
        if (bill == null) {
            return fail("没有盘点中的单据");
        }
        if (oper.equals("CANCEL")) {
            bill.addProperty("state", "已取消");
            bill.addProperty("cancel_memo", str(req, "CANCEL_MEMO"));
        } else if (oper.equals("SAVE")) {
            bill.addProperty("state", "草稿单");
        } else if (oper.equals("CHECK")) {
            List<JsonObject> lines = pdLines(str(bill, "dh_id"));
            for (JsonObject pro : table("V_MALL_PRO_INFO")) {
                if (!str(pro, "mall_id").equals(str(bill, "mall_id"))) {
                    continue;
                }
                JsonObject line = find(lines, "pro_id", str(pro, "pro_id"));
                if (line != null) {
                    pro.addProperty("stock", str(line, "lr_num"));
                } else if (str(req, "ZERO_YN").equals("Y")) {
                    pro.addProperty("stock", "0");
                }
            }
            bill.addProperty("state", "已处理");
            bill.addProperty("cycl_memo", str(req, "CYCL_MEMO"));
            bill.addProperty("cycl_time", now());
        } else {
            return fail("未知的操作类型: " + oper);
        }
        reply.addProperty("dh_id", str(bill, "dh_id"));
        return reply;
    }

    /**
     * ADD adds LR_NUM to the line of PRO_ID in the open bill (a new line starts from the store's
     * current stock), EDIT sets it, DEL removes the line, CLEAR all lines. A line's cy_num is
     * lr_num - stock and cy_sale_money cy_num x sale_price. The reply carries the bill's totals and
     * the line under pded_data.
     */
    private JsonObject stockEdit(JsonObject req) {
        String oper = str(req, "OPER");
        JsonObject bill = pdBill(req);
        if (bill == null) {
            return fail("请先发起盘点");
        }
        String dhId = str(bill, "dh_id");
        JsonObject line = null;
        for (JsonObject row : pdLines(dhId)) {
            if (str(row, "pro_id").equals(str(req, "PRO_ID"))) {
                line = row;
            }
        }
        JsonArray pded = new JsonArray();
        if (oper.equals("CLEAR")) {
            table("PD_DETAIL").removeIf(row -> str(row, "dh_id").equals(dhId));
        } else if (oper.equals("DEL")) {
            table("PD_DETAIL").remove(line);
        } else if (oper.equals("ADD") || oper.equals("EDIT")) {
            if (line == null) {
                JsonObject pro = null;
                for (JsonObject p : table("V_MALL_PRO_INFO")) {
                    if (str(p, "pro_id").equals(str(req, "PRO_ID")) && str(p, "mall_id").equals(str(bill, "mall_id"))) {
                        pro = p;
                    }
                }
                if (pro == null) {
                    return fail("商品 " + str(req, "PRO_ID") + " 不存在");
                }
                line = new JsonObject();
                line.addProperty("dh_id", dhId);
                line.addProperty("pro_id", str(pro, "pro_id"));
                line.addProperty("pro_name", str(pro, "pro_name"));
                line.addProperty("unit", str(pro, "unit"));
                line.addProperty("sale_price", str(pro, "sale_price"));
                line.addProperty("stock", str(pro, "stock"));
                line.addProperty("lr_num", "0");
                table("PD_DETAIL").add(line);
            }
            java.math.BigDecimal n = decimal(str(req, "LR_NUM"));
            if (oper.equals("ADD")) {
                n = n.add(decimal(str(line, "lr_num")));
            }
            java.math.BigDecimal cy = n.subtract(decimal(str(line, "stock")));
            line.addProperty("lr_num", n.stripTrailingZeros().toPlainString());
            line.addProperty("cy_num", cy.stripTrailingZeros().toPlainString());
            line.addProperty("cy_sale_money", cy.multiply(decimal(str(line, "sale_price")))
                    .setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            line.addProperty("chg_time", now());
            pded.add(line);
        } else {
            return fail("未知的操作类型: " + oper);
        }
        JsonObject reply = ok("操作成功", new JsonArray());
        for (Map.Entry<String, JsonElement> e : pdTotal(dhId).entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        reply.add("pded_data", pded);
        return reply;
    }

    /**
     * TRADE_LIST: the count bills of MALL_ID in STATE (全部: any) created between START_TIME and
     * OVER_TIME whose id or store matches SEARCH_STR, newest first; DH_ID: the lines of the bill
     * (detail, paged) and its totals (data: fail_count lines, fail_num counted, fail_sale_money difference value).
     */
    private JsonObject stockQuery(JsonObject req) {
        if (str(req, "OPER").equals("DH_ID")) {
            String dhId = str(req, "DH_ID");
            JsonObject reply = page(pdLines(dhId), req);
            reply.add("detail", reply.get("data"));
            java.math.BigDecimal num = java.math.BigDecimal.ZERO;
            java.math.BigDecimal money = java.math.BigDecimal.ZERO;
            for (JsonObject line : pdLines(dhId)) {
                num = num.add(decimal(str(line, "lr_num")));
                money = money.add(decimal(str(line, "cy_sale_money")));
            }
            JsonObject t = new JsonObject();
            t.addProperty("fail_count", String.valueOf(pdLines(dhId).size()));
            t.addProperty("fail_num", num.stripTrailingZeros().toPlainString());
            t.addProperty("fail_sale_money", money.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            JsonArray data = new JsonArray();
            data.add(t);
            reply.add("data", data);
            return reply;
        }
        String state = str(req, "STATE");
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String search = str(req, "SEARCH_STR");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject bill : table("PD_MASTER")) {
            String day = str(bill, "creat_time");
            if (matches(bill, "mall_id", str(req, "MALL_ID")) && (state.isEmpty() || state.equals("全部") || state.equals(str(bill, "state")))
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.substring(0, Math.min(day.length(), to.length())).compareTo(to) <= 0)
                    && (search.isEmpty() || str(bill, "dh_id").contains(search) || str(bill, "mall_name").contains(search))) {
                found.add(bill);
            }
        }
        found.sort((a, b) -> str(b, "creat_time").compareTo(str(a, "creat_time")));
        return page(found, req);
    }

    // ---- the generic kinds ----

    private JsonObject query(String name, JsonObject req, Map<String, String> renames) {
        List<JsonObject> found = new ArrayList<>();
        String oper = str(req, "OPER");
        if (oper.equals("ALL") && (name.equals("GYS_CLS_INFO") || name.equals("KH_CLS_INFO") || name.equals("MALL_CLS_INFO")
                || name.equals("PRO_CLS_INFO") || name.equals("USER_CLS_INFO") || name.equals("VIP_CLS_INFO"))) {
            req = req.deepCopy(); // the supplier/customer/store/product/staff/member-level screens rebuild their whole tree (root "00" included) from ALL
            req.remove("CLS_ID");
        }
        if (oper.equals("MALL_LIST")) {
            req = req.deepCopy(); // the store pickers list every store; MALL_ID is only the asking user's own
            req.remove("MALL_ID");
        }
        for (JsonObject row : table(name)) {
            if (filtersPass(row, req, renames) && searchPasses(row, req)) {
                found.add(name.endsWith("_CLS_INFO") ? row : withJoinedNames(name, row));
            }
        }
        String id = str(req, oper).isEmpty() ? str(req, "SEARCH_STR") : str(req, oper);
        if (oper.endsWith("_ID") && id.isEmpty()) { // an empty id asks for no row
            found.clear();
        }
        if (oper.equals("CLS_ID")) { // CLS_ID "00" passes every row: only the asked category itself (none for a root not stored)
            found.removeIf(r -> !str(r, "cls_id").equals(id));
        }
        if (oper.endsWith("_ID") && found.size() > 1) {
            found = found.subList(0, 1);
        }
        return page(found, req, name);
    }

    private boolean filtersPass(JsonObject row, JsonObject req, Map<String, String> renames) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            String key = e.getKey();
            if (!(key.endsWith("_ID") || key.equals("STATE")) || key.startsWith("CHG_") || key.startsWith("CREAT_")
                    || e.getValue().isJsonNull()) {
                continue;
            }
            String column = renames != null && renames.containsKey(key) ? renames.get(key) : key.toLowerCase(Locale.ROOT);
            String want = e.getValue().getAsString();
            if (key.equals("CLS_ID") && row.has("cls_id")) { // a group's own rights (USER_CLS_ID) match exactly
                if (!want.equals("00") && !str(row, "cls_id").startsWith(want)) {
                    return false;
                }
            } else if (!matches(row, column, want)) {
                return false;
            }
        }
        return true;
    }

    /** SEARCH_STR over the row's ids, names, pinyin and phone: contained, or equal when MH_YN is N. */
    private boolean searchPasses(JsonObject row, JsonObject req) {
        String s = str(req, "SEARCH_STR").toLowerCase(Locale.ROOT);
        if (s.isEmpty()) {
            return true;
        }
        boolean exact = str(req, "MH_YN").equals("N");
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            String k = e.getKey();
            if ((k.endsWith("_id") || k.endsWith("_name") || k.equals("pym") || k.equals("phone"))
                    && !k.equals("mall_id") && !k.equals("area_id") && !k.startsWith("chg_") && !k.startsWith("creat_")) {
                String v = e.getValue().isJsonNull() ? "" : e.getValue().getAsString().toLowerCase(Locale.ROOT);
                if (exact ? v.equals(s) : v.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject write(String name, String[] keys, JsonObject req, JsonObject env, Map<String, String> renames) {
        String oper = str(req, "OPER");
        JsonObject given = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getKey().equals("OPER") || e.getValue().isJsonNull()) {
                continue;
            }
            String column = renames != null && renames.containsKey(e.getKey()) ? renames.get(e.getKey())
                    : e.getKey().toLowerCase(Locale.ROOT);
            given.add(column, e.getValue());
        }
        if (oper.equals("ADD") && name.endsWith("_CLS_INFO") && !str(given, "p_cls_id").isEmpty()
                && str(given, "cls_id").equals(str(given, "p_cls_id"))) {
            // a new sub-category is sent with its parent's id: it gets the parent's next free child id
            String parent = str(given, "p_cls_id");
            int n = 1;
            while (find(table(name), "cls_id", parent + String.format(Locale.ROOT, "%02d", n)) != null) {
                n++;
            }
            given.addProperty("cls_id", parent + String.format(Locale.ROOT, "%02d", n));
        }
        for (String k : keys) {
            if (str(given, k).isEmpty()) {
                return fail("缺少 " + k.toUpperCase(Locale.ROOT));
            }
        }
        List<JsonObject> rows = table(name);
        JsonObject row = null;
        for (JsonObject r : rows) {
            boolean same = true;
            for (String k : keys) {
                same &= str(r, k).equals(str(given, k));
            }
            if (same) {
                row = r;
                break;
            }
        }
        String user = str(given, "chg_user_id").isEmpty() ? str(env, "USER_ID") : str(given, "chg_user_id");
        JsonObject userRow = find(table("USER_INFO"), "user_id", user);
        String userName = userRow == null ? "" : str(userRow, "user_name");
        switch (oper) {
            case "ADD":
                if (row != null) {
                    return fail("编号已存在");
                }
                row = given;
                row.addProperty("creat_user_id", user);
                row.addProperty("creat_user_name", userName);
                row.addProperty("creat_time", now());
                rows.add(row);
                break;
            case "EDIT":
                if (row == null) {
                    return fail("记录不存在");
                }
                for (Map.Entry<String, JsonElement> e : given.entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                break;
            case "DEL":
                if (row == null) {
                    return fail("记录不存在");
                }
                rows.remove(row);
                JsonArray data = new JsonArray();
                data.add(row);
                return ok("删除成功", data);
            default:
                return fail("未知的操作类型: " + oper);
        }
        row.addProperty("chg_user_id", user);
        row.addProperty("chg_user_name", userName);
        row.addProperty("chg_time", now());
        JsonArray data = new JsonArray();
        data.add(row);
        return ok("保存成功", data);
    }

    /** One page of rows (PAGE_SIZE, NOW_PAGE or PAGE_NO; all rows when no size), each with RC/TR/TP. */
    private JsonObject page(List<JsonObject> rows, JsonObject req) {
        int total = rows.size();
        int size = intOf(str(req, "PAGE_SIZE"), total);
        int no = intOf(str(req, "NOW_PAGE"), intOf(str(req, "PAGE_NO"), 1));
        if (size <= 0) {
            size = Math.max(total, 1);
        }
        int pages = (total + size - 1) / size;
        JsonArray data = new JsonArray();
        for (int i = (no - 1) * size; i >= 0 && i < Math.min(total, no * size); i++) {
            JsonObject r = rows.get(i).deepCopy();
            r.addProperty("RC", String.valueOf(i + 1));
            r.addProperty("TR", String.valueOf(total));
            r.addProperty("TP", String.valueOf(pages));
            data.add(r);
        }
        JsonObject reply = ok("", data);
        JsonObject count = new JsonObject();
        count.addProperty("count", String.valueOf(total));
        JsonArray totals = new JsonArray();
        totals.add(count);
        reply.add("total", totals);
        return reply;
    }

    /** One page of the table's rows, its total row with the sums TOTALS names for the table. */
    private JsonObject page(List<JsonObject> rows, JsonObject req, String name) {
        JsonObject reply = page(rows, req);
        JsonObject total = reply.getAsJsonArray("total").get(0).getAsJsonObject();
        List<JsonObject> classes = tables.getOrDefault(name.replace("_INFO", "_CLS_INFO"), List.of());
        for (String key : TOTALS.containsKey(name) ? TOTALS.get(name).split(",") : new String[0]) {
            String column = key.substring(key.indexOf('=') + 1);
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (JsonObject r : rows) {
                JsonObject from = r.has(column) || str(r, "cls_id").isEmpty() ? r : find(classes, "cls_id", str(r, "cls_id"));
                sum = sum.add(!key.contains("=") ? java.math.BigDecimal.ONE : decimal(from == null ? "" : str(from, column)));
            }
            total.addProperty(key.split("=")[0], sum.toPlainString());
        }
        return reply;
    }

    // ---- helpers ----

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonArray rows(String name, String mallId) {
        JsonArray out = new JsonArray();
        for (JsonObject row : table(name)) {
            if (matches(row, "mall_id", mallId)) {
                out.add(row);
            }
        }
        return out;
    }

    /** True when want is empty, the row lacks the column, or the column equals want. */
    private static boolean matches(JsonObject row, String column, String want) {
        return want.isEmpty() || !row.has(column) || str(row, column).equals(want);
    }

    private static JsonObject find(List<JsonObject> rows, String column, String value) {
        for (JsonObject r : rows) {
            if (str(r, column).equals(value)) {
                return r;
            }
        }
        return null;
    }

    private static Map<String, String> renames(String spec) {
        Map<String, String> m = new HashMap<>();
        for (String pair : spec.split(",")) {
            String[] kv = pair.split("=");
            m.put(kv[0], kv[1]);
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static JsonObject ok(String msg, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", OK);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", FAIL);
        o.addProperty("msg", msg);
        o.add("data", new JsonArray());
        return o;
    }
}
