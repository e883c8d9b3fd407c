/*
 * Stand-in for the two servers the app talks to and this project cannot have: the shop's store back
 * end (the sellQuery/sellManager/... paths) and the cloud service (zmCloudApiUrl). One small HTTP
 * server answers both on one port.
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
            case "getCxData":
                return cxData(req);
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
        return write(p[1], p[2].split(","), req, env, p.length > 3 ? renames(p[3]) : null);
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

    /** Rows of TABLE_NAME (of MALL_ID where rows have a mall) changed after LAST_CHG_TIME, oldest first. */
    private JsonObject baseData(JsonObject req) {
        String name = str(req, "TABLE_NAME");
        if (!tables.containsKey(name)) {
            return fail("没有数据表 " + name);
        }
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

    // ---- promotions ----

    /**
     * A promotion of one type into T_CX_MASTER (key dh_id). ADD without DH_ID gets a new one; DEL
     * also drops the promotion's stores (T_CX_MALL_LIST).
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
        } else {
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

    /** A copy of the row with the name of its mall_id (MALL_INFO) under mall_name. */
    private JsonObject withMallName(JsonObject row) {
        JsonObject r = row.deepCopy();
        JsonObject mall = find(table("MALL_INFO"), "mall_id", str(row, "mall_id"));
        r.addProperty("mall_name", mall == null ? "" : str(mall, "mall_name"));
        return r;
    }

    // ---- the generic kinds ----

    private JsonObject query(String name, JsonObject req, Map<String, String> renames) {
        List<JsonObject> found = new ArrayList<>();
        String oper = str(req, "OPER");
        for (JsonObject row : table(name)) {
            if (filtersPass(row, req, renames) && searchPasses(row, req)) {
                found.add(row);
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
