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
 * or "fail", "msg": ..., "data": [rows], "total": [{"count": n}]}; listed rows carry RC/TR/TP (row
 * number, total rows, total pages).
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
        OPS.put("getUserInfo", "query|USER_INFO");
        OPS.put("userManager", "write|USER_INFO|user_id");
        OPS.put("getUserClsInfo", "query|USER_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("userClsManager", "write|USER_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
        OPS.put("getUserClsQxInfo", "query|USER_CLS_QX_INFO|USER_CLS_ID=cls_id");
        OPS.put("getProClsInfo", "query|PRO_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("proClsManager", "write|PRO_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
        OPS.put("getProInfo", "query|V_MALL_PRO_INFO");
        OPS.put("getLastChgPro", "query|V_MALL_PRO_INFO");
        OPS.put("proInfoManager", "write|V_MALL_PRO_INFO|mall_id,pro_id");
        OPS.put("skZhManager", "write|SK_ZH_INFO|mall_id,zh_name");
        OPS.put("getZjzhInfo", "query|SK_ZH_INFO");
        OPS.put("getGysZkDetail", "query|ZK_INFO");
        OPS.put("zkListAllOper", "query|ZK_INFO");
        OPS.put("cloudProManager", "query|CLOUD_PRO_INFO");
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
        OPS.put("khInfoManager", "write|KH_INFO|kh_id");
        OPS.put("getKhClsInfo", "query|KH_CLS_INFO|PCLS_ID=p_cls_id");
        OPS.put("khClsManager", "write|KH_CLS_INFO|cls_id|PCLS_ID=p_cls_id");
    }

    /** The promotion writes (one per type) -> the T_TYPE they store in T_CX_MASTER. */
    static final Map<String, String> CX_TYPES = Map.of("cxQcZk", "QC_ZK", "cxQcMj", "QC_MJ", "cxDqZk", "DQ_ZK",
            "cxDpCx", "XS_TJ", "cxDpZk", "DP_ZK", "cxDpMj", "DP_MJ", "cxGdTc", "GD_TC");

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
            case "userLogin":
                return login(req);
            case "userChgPsw":
                return changePassword(req);
            case "getBaseData":
                return baseData(req);
            case "getAutoCode":
                return autoCode(req);
            case "vipCzManager":
                return vipMove(req, env, "yf_now_money", "VIP_CZ_INFO");
            case "vipJfManager":
                return vipMove(req, env, "now_jf", "VIP_JF_INFO");
            case "getJbData":
                return handover(req);
            case "kqVipInfo":
                return memberCoupons(req);
            case "getVipOwerCk":
                return ownedCards(req);
            case "ckVipUse":
                return useCard(req, env);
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

    /** Rows of TABLE_NAME (of MALL_ID where rows have a mall) changed after LAST_CHG_TIME, oldest first; none of a table the data lacks. */
    private JsonObject baseData(JsonObject req) {
        String name = str(req, "TABLE_NAME");
        String after = str(req, "LAST_CHG_TIME");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(name)) {
            if (matches(row, "mall_id", str(req, "MALL_ID")) && str(row, "chg_time").compareTo(after) > 0) {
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
     * time; the reply is the member's new vip_name, yf_now_money and now_jf, flat.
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
        table(log).add(row);
        JsonObject reply = ok("操作成功", new JsonArray());
        reply.addProperty("vip_name", str(vip, "vip_name"));
        reply.addProperty("yf_now_money", str(vip, "yf_now_money"));
        reply.addProperty("now_jf", str(vip, "now_jf"));
        return reply;
    }

    /**
     * JB_DETAIL: the shift of USER_ID at MALL_ID between START_TIME and OVER_TIME, from the stored
     * trades (LS_TRADE, LS_PAY_DETAIL; cash net of change) and recharges (VIP_CZ_INFO): jb_master
     * holds the totals, sr_detail the income by payment way.
     */
    private JsonObject handover(JsonObject req) {
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String user = str(req, "USER_ID");
        Map<String, java.math.BigDecimal> byWay = new LinkedHashMap<>();
        java.math.BigDecimal trade = java.math.BigDecimal.ZERO;
        java.math.BigDecimal cash = java.math.BigDecimal.ZERO;
        int count = 0;
        for (JsonObject t : table("LS_TRADE")) {
            String at = str(t, "yw_time");
            if (!str(t, "state").equals("已结账") || !matches(t, "mall_id", str(req, "MALL_ID"))
                    || !(user.isEmpty() || str(t, "chg_user_id").equals(user)) || at.compareTo(from) < 0 || at.compareTo(to) > 0) {
                continue;
            }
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
                        cash = cash.add(m);
                    }
                    byWay.merge(str(p, "pay_way"), m, java.math.BigDecimal::add);
                }
            }
        }
        java.math.BigDecimal recharge = java.math.BigDecimal.ZERO;
        java.math.BigDecimal gift = java.math.BigDecimal.ZERO;
        for (JsonObject c : table("VIP_CZ_INFO")) {
            String at = str(c, "chg_time");
            if (!matches(c, "mall_id", str(req, "MALL_ID")) || !(user.isEmpty() || str(c, "chg_user_id").equals(user))
                    || at.compareTo(from) < 0 || at.compareTo(to) > 0) {
                continue;
            }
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
     * the count, stock and its purchase and sale value; STOCK_DETAIL: the stock changes
     * (STOCK_CHG_INFO); PD_HZ: the stocktake summaries (PD_HZ_INFO).
     */
    private JsonObject spStock(JsonObject req) {
        String oper = str(req, "OPER");
        if (!oper.equals("NOW_STOCK")) {
            return query(oper.equals("STOCK_DETAIL") ? "STOCK_CHG_INFO" : "PD_HZ_INFO", req, null);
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
     * in ZK_INFO (the ZK_LIST_ALL detail).
     */
    private JsonObject moneyOper(JsonObject req, JsonObject env, String name, String idColumn) {
        String id = str(req, idColumn.toUpperCase(Locale.ROOT));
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
        zk.addProperty("chg_user_id", str(req, "CHG_USER_ID").isEmpty() ? str(env, "USER_ID") : str(req, "CHG_USER_ID"));
        zk.addProperty("chg_time", now());
        table("ZK_INFO").add(zk);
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
     * A promotion of one type into T_CX_MASTER (key dh_id). ADD without DH_ID gets a new one; DEL
     * (only under the promotion's own type) also drops its stores (T_CX_MALL_LIST).
     */
    private JsonObject cxWrite(String type, JsonObject req, JsonObject env) {
        JsonObject r = req.deepCopy();
        if (str(r, "OPER").equals("ADD") && str(r, "DH_ID").isEmpty()) {
            String id = "CX" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String dhId = id;
            for (int n = 1; find(table("T_CX_MASTER"), "dh_id", dhId) != null; n++) {
                dhId = id + n;
            }
            r.addProperty("DH_ID", dhId);
        }
        if (!str(r, "OPER").equals("DEL")) {
            r.addProperty("T_TYPE", type);
            for (String k : new ArrayList<>(r.keySet())) {
                if (k.contains("_SUB_TIME") && str(r, k).matches("\\d\\d:\\d\\d:\\d\\d")) {
                    r.addProperty(k, "1900-01-01 " + str(r, k)); // a time of day is kept as a datetime
                }
            }
        } else {
            JsonObject old = find(table("T_CX_MASTER"), "dh_id", str(r, "DH_ID"));
            if (old != null && !str(old, "t_type").equals(type)) {
                return fail("促销单 " + str(r, "DH_ID") + " 不是 " + type + " 促销");
            }
            table("T_CX_MALL_LIST").removeIf(m -> str(m, "dh_id").equals(str(r, "DH_ID")));
        }
        return write("T_CX_MASTER", new String[]{"dh_id"}, r, env, null);
    }

    /**
     * OPER CX_MALL: the stores of promotion SEARCH_STR, with their names. DH_ID: that promotion,
     * its products (PRO_LIST) under cx_pro. CX_LIST: the promotions of CX_TYPE created between
     * START_TIME and OVER_TIME, in STATE (促销中/未开始/已结束 by their times, 已作废 as stored).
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
            data.add(row);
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
            if (str(row, "t_type").equals(str(req, "CX_TYPE")) && filtersPass(row, filters, null) && searchPasses(row, req)
                    && (state.isEmpty() || state.equals("全部") || state.equals(rowState))
                    && (from.isEmpty() || made.compareTo(from) >= 0) && (to.isEmpty() || made.compareTo(to) <= 0)) {
                found.add(withMallName(row));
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
     * and under total the sums of list price, discount, due, profit and commission.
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
                sums[i] = sums[i].add(decimal(str(r, cols[i])));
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
     * (LS_PAY_DETAIL) whose pay_way names 余额; with their last trade's time and store. Members who
     * spent nothing only with ALL_VIP_YN Y. Highest first; the sum under total.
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
                    if (balance && str(pay, "dh_id").equals(str(head, "dh_id")) && str(pay, "pay_way").contains("余额")) {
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
     * store id + "01") by -inout_mark x (pro_num + zs_num). Answers dh_id and zl_money (paid - due).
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
        String ckId = str(req, "CK_ID");
        String mallId = ckId.length() > 2 ? ckId.substring(0, ckId.length() - 2) : ckId;
        String dhId = str(req, "DH_ID");
        JsonObject head = dhId.isEmpty() ? null : find(table("LS_TRADE"), "dh_id", dhId);
        if (head != null && !str(head, "state").equals("挂单中")) {
            return fail("单据 " + dhId + " 已结账");
        }
        if (head == null) {
            String id = "LS" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            dhId = id;
            for (int n = 1; find(table("LS_TRADE"), "dh_id", dhId) != null; n++) {
                dhId = id + n;
            }
            head = new JsonObject();
            head.addProperty("dh_id", dhId);
            table("LS_TRADE").add(head);
        }
        final String dh = dhId;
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
            JsonObject pro = null;
            for (JsonObject p : table("V_MALL_PRO_INFO")) {
                if (str(p, "pro_id").equals(str(line, "pro_id")) && matches(p, "mall_id", mallId)) {
                    pro = p;
                }
            }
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
                java.math.BigDecimal moved = num.add(decimal(str(line, "zs_num"))).multiply(decimal(str(line, "inout_mark")));
                pro.addProperty("stock", decimal(str(pro, "stock")).subtract(moved).stripTrailingZeros().toPlainString());
                pro.addProperty("chg_time", now());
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
        JsonObject reply = ok(hang ? "挂单成功" : "结账成功", new JsonArray());
        reply.addProperty("dh_id", dh);
        reply.addProperty("zl_money", hang ? "0" : paid.subtract(decimal(due)).toPlainString());
        reply.add("vip_info", new JsonArray());
        return reply;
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
            JsonArray data = new JsonArray();
            data.add(head);
            JsonObject reply = ok("", data);
            JsonArray detail = new JsonArray();
            for (JsonObject line : table("LS_TRADE_DETAIL")) {
                if (str(line, "dh_id").equals(str(head, "dh_id"))) {
                    detail.add(line);
                }
            }
            reply.add("detail", detail);
            JsonArray vip = new JsonArray();
            JsonObject v = find(table("VIP_INFO"), "vip_id", str(head, "vip_id"));
            if (v != null && !str(head, "vip_id").isEmpty()) {
                vip.add(v);
            }
            reply.add("vip", vip);
            return reply;
        }
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : table("LS_TRADE")) {
            String t = str(head, "yw_time");
            if (matches(head, "mall_id", str(req, "MALL_ID")) && matches(head, "state", str(req, "STATE"))
                    && searchPasses(head, req) && (from.isEmpty() || t.compareTo(from) >= 0)
                    && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0)) {
                found.add(0, head);
            }
        }
        return page(found, req);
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
        String dhId = str(req, "DH_ID");
        JsonObject head = dhId.isEmpty() ? null : find(table("PF_TRADE"), "dh_id", dhId);
        if (head != null && !str(head, "state").equals("草稿单")) {
            return fail("单据 " + dhId + " 已审核");
        }
        if (head == null) {
            String id = "PF" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            dhId = id;
            for (int n = 1; find(table("PF_TRADE"), "dh_id", dhId) != null; n++) {
                dhId = id + n;
            }
            head = new JsonObject();
            head.addProperty("dh_id", dhId);
            table("PF_TRADE").add(head);
        }
        final String dh = dhId;
        table("PF_TRADE_DETAIL").removeIf(r -> str(r, "dh_id").equals(dh));
        String mark = str(lines.get(0).getAsJsonObject(), "inout_mark");
        java.math.BigDecimal old = java.math.BigDecimal.ZERO;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("dh_id", dh);
            JsonObject pro = null;
            for (JsonObject p : table("V_MALL_PRO_INFO")) {
                if (str(p, "pro_id").equals(str(line, "pro_id")) && matches(p, "mall_id", mallId)) {
                    pro = p;
                }
            }
            for (String k : new String[]{"pro_name", "sale_price", "in_price", "stock"}) {
                if (pro != null && !line.has(k)) {
                    line.add(k, pro.get(k));
                }
            }
            java.math.BigDecimal num = decimal(str(line, "pro_num"));
            java.math.BigDecimal unit = str(line, "unit_num").isEmpty() ? java.math.BigDecimal.ONE : decimal(str(line, "unit_num"));
            line.addProperty("pro_old_price", str(line, "old_price"));
            line.addProperty("pro_total_price", decimal(str(line, "pro_price")).multiply(num).toPlainString());
            total = total.add(decimal(str(line, "pro_total_price")));
            old = old.add(decimal(str(line, "old_price")).multiply(num.add(decimal(str(line, "zs_num")))));
            if (!draft && pro != null) {
                java.math.BigDecimal moved = num.add(decimal(str(line, "zs_num"))).multiply(unit).multiply(decimal(str(line, "inout_mark")));
                pro.addProperty("stock", decimal(str(pro, "stock")).subtract(moved).stripTrailingZeros().toPlainString());
                pro.addProperty("chg_time", now());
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
            JsonArray data = new JsonArray();
            data.add(head);
            JsonObject reply = ok("", data);
            JsonArray detail = new JsonArray();
            for (JsonObject line : table("PF_TRADE_DETAIL")) {
                if (str(line, "dh_id").equals(dhId)) {
                    detail.add(line);
                }
            }
            reply.add("detail", detail);
            JsonArray kh = new JsonArray();
            JsonObject k = find(table("KH_INFO"), "kh_id", str(head, "kh_id"));
            if (k != null) {
                kh.add(k);
            }
            reply.add("gys", kh);
            return reply;
        }
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String state = str(req, "STATE").equals("全部") ? "" : str(req, "STATE");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : table("PF_TRADE")) {
            String t = str(head, "yw_time");
            if (matches(head, "mall_id", str(req, "MALL_ID")) && matches(head, "state", state)
                    && searchPasses(head, req) && (from.isEmpty() || t.compareTo(from) >= 0)
                    && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0)) {
                found.add(0, head);
            }
        }
        return page(found, req);
    }

    /** djDelZf CMD p_pf_del_zf, as the screen words it: a booked bill DH_ID is deleted with its lines and its stock moved back; a draft is voided (已作废). */
    private JsonObject pfDelete(JsonObject req) {
        JsonObject head = find(table("PF_TRADE"), "dh_id", str(req, "DH_ID"));
        if (head == null || str(head, "state").equals("已作废")) {
            return fail("单据 " + str(req, "DH_ID") + " 不存在或已作废");
        }
        String dh = str(head, "dh_id");
        if (str(head, "state").equals("草稿单")) {
            head.addProperty("state", "已作废");
            head.addProperty("chg_time", now());
        } else {
            for (JsonObject line : table("PF_TRADE_DETAIL")) {
                if (!str(line, "dh_id").equals(dh)) {
                    continue;
                }
                for (JsonObject p : table("V_MALL_PRO_INFO")) {
                    if (str(p, "pro_id").equals(str(line, "pro_id")) && matches(p, "mall_id", str(head, "mall_id"))) {
                        java.math.BigDecimal unit = str(line, "unit_num").isEmpty() ? java.math.BigDecimal.ONE : decimal(str(line, "unit_num"));
                        java.math.BigDecimal moved = decimal(str(line, "pro_num")).add(decimal(str(line, "zs_num"))).multiply(unit)
                                .multiply(decimal(str(line, "inout_mark")));
                        p.addProperty("stock", decimal(str(p, "stock")).add(moved).stripTrailingZeros().toPlainString());
                        p.addProperty("chg_time", now());
                    }
                }
            }
            table("PF_TRADE").remove(head);
            table("PF_TRADE_DETAIL").removeIf(r -> str(r, "dh_id").equals(dh));
        }
        JsonArray data = new JsonArray();
        data.add(head);
        return ok("操作成功", data);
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
        String dhId = str(req, "DH_ID");
        JsonObject head = dhId.isEmpty() ? null : find(table("IN_TRADE"), "dh_id", dhId);
        if (head != null && !str(head, "state").equals("草稿单")) {
            return fail("单据 " + dhId + " 已审核");
        }
        if (head == null) {
            String id = (in ? "CG" : "CT") + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            dhId = id;
            for (int n = 1; find(table("IN_TRADE"), "dh_id", dhId) != null; n++) {
                dhId = id + n;
            }
            head = new JsonObject();
            head.addProperty("dh_id", dhId);
            table("IN_TRADE").add(head);
        }
        final String dh = dhId;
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
            for (JsonObject p : table("V_MALL_PRO_INFO")) {
                if (str(p, "pro_id").equals(str(line, "pro_id")) && matches(p, "mall_id", mallId)) {
                    line.add("stock", p.get("stock"));
                    if (!draft) {
                        java.math.BigDecimal unit = str(line, "unit_num").isEmpty() ? java.math.BigDecimal.ONE : decimal(str(line, "unit_num"));
                        moveStock(p, num.add(decimal(str(line, "zs_num"))).multiply(unit).multiply(decimal(str(line, "inout_mark"))));
                    }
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
     * supplier under gys; otherwise (TRADE_LIST_ALL) the bills of MALL_ID in STATE (全部: any) made
     * between START_TIME and OVER_TIME, newest first.
     */
    private JsonObject inTradeData(JsonObject req) {
        if (str(req, "OPER").equals("DH_ID")) {
            JsonObject head = find(table("IN_TRADE"), "dh_id", str(req, "SEARCH_STR"));
            if (head == null) {
                return fail("单据 " + str(req, "SEARCH_STR") + " 不存在");
            }
            JsonArray data = new JsonArray();
            data.add(head);
            JsonObject reply = ok("", data);
            JsonArray detail = new JsonArray();
            for (JsonObject line : table("IN_TRADE_DETAIL")) {
                if (str(line, "dh_id").equals(str(head, "dh_id"))) {
                    detail.add(line);
                }
            }
            reply.add("detail", detail);
            JsonArray gys = new JsonArray();
            JsonObject g = find(table("GYS_INFO"), "gys_id", str(head, "gys_id"));
            if (g != null) {
                gys.add(g);
            }
            reply.add("gys", gys);
            return reply;
        }
        String from = str(req, "START_TIME");
        String to = str(req, "OVER_TIME");
        String state = str(req, "STATE").equals("全部") ? "" : str(req, "STATE");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject head : table("IN_TRADE")) {
            String t = str(head, "yw_time");
            if (matches(head, "mall_id", str(req, "MALL_ID")) && matches(head, "state", state)
                    && searchPasses(head, req) && (from.isEmpty() || t.compareTo(from) >= 0)
                    && (to.isEmpty() || t.compareTo(to) <= 0)) {
                found.add(0, head);
            }
        }
        return page(found, req);
    }

    /** djDelZf CMD p_in_del_zf: a draft DH_ID is deleted with its lines; a booked bill is voided (已作废) and its stock moved back. */
    private JsonObject inDelete(JsonObject req) {
        JsonObject head = find(table("IN_TRADE"), "dh_id", str(req, "DH_ID"));
        if (head == null || str(head, "state").equals("已作废")) {
            return fail("单据 " + str(req, "DH_ID") + " 不存在或已作废");
        }
        String dh = str(head, "dh_id");
        if (str(head, "state").equals("草稿单")) {
            table("IN_TRADE").remove(head);
            table("IN_TRADE_DETAIL").removeIf(r -> str(r, "dh_id").equals(dh));
        } else {
            for (JsonObject line : table("IN_TRADE_DETAIL")) {
                for (JsonObject p : table("V_MALL_PRO_INFO")) {
                    if (str(line, "dh_id").equals(dh) && str(p, "pro_id").equals(str(line, "pro_id"))
                            && matches(p, "mall_id", str(head, "mall_id"))) {
                        java.math.BigDecimal unit = str(line, "unit_num").isEmpty() ? java.math.BigDecimal.ONE : decimal(str(line, "unit_num"));
                        moveStock(p, decimal(str(line, "pro_num")).add(decimal(str(line, "zs_num"))).multiply(unit)
                                .multiply(decimal(str(line, "inout_mark"))).negate());
                    }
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
        if (oper.equals("ALL") && (name.equals("GYS_CLS_INFO") || name.equals("KH_CLS_INFO"))) {
            req = req.deepCopy(); // the supplier/customer screens rebuild their whole tree (root "00" included) from ALL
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
        if (oper.endsWith("_ID") && found.size() > 1) {
            found = found.subList(0, 1);
        }
        return page(found, req);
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
            if (column.equals("cls_id") && row.has("cls_id")) {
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
