/*
 * Stand-in for the product's server, which no registry serves. A small HTTP server (JDK
 * com.sun.net.httpserver, org.json) run in the app's JVM on 127.0.0.1, answering the app's
 * /services/app/<service>/<verb>?key=<sessionkey> calls with JSON {"errcode":0,"errmsg":"", ...}.
 * Records live in memory, one table per service; nothing is canned. SMS codes and invitation codes
 * are printed on System.out (the stand-in for the SMS gateway). A trial organisation past its expiry
 * answers errcode 5. Also /upload/<objectKey>: POST/PUT stores raw bytes, GET returns them.
 * Each area's endpoints are rows in a file of its own, added to rows() (and counters to the workbench table) with the generic handlers.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class StubServer {

    /** Endpoint kinds: no session needed; a session; a session inside a chosen organisation (trial check). */
    static final int OPEN = 0, USER = 1, ORG = 2;
    static final long TRIAL_MILLIS = 15L * 24 * 3600 * 1000;
    /** Parameters that every call carries (PostRequestManager defaults, App.requestParams, paging). */
    static final Set<String> COMMON = Set.of("ver", "device_os", "device_sdk", "device_token", "app_ver_code",
            "sourceid", "utm_source", "tqid", "bid", "key", "page", "rp", "theversion", "filter");
    /** Organisation settings that choosecompany passes on when the organisation's record has them. */
    static final String[] ORG_SETTINGS = {"gradeendremind", "gradestudentendremind", "balancelimitedremind", "wxoatype", "leavetype"};

    interface Handler { void handle(Call c, JSONObject reply) throws Exception; }

    static final class Endpoint {
        final int kind; final Handler handler;
        Endpoint(int kind, Handler handler) { this.kind = kind; this.handler = handler; }
    }

    static final class Session {
        final String key, tqid; String bid = "";
        Session(String key, String tqid) { this.key = key; this.tqid = tqid; }
    }

    /** One call: its parameters (query and body), its session, user, chosen organisation and staff record there. */
    static final class Call {
        final JSONObject p; final Session s; JSONObject user, org, member;
        Call(JSONObject p, Session s) { this.p = p; this.s = s; }
        String str(String k) { return p.optString(k, "").trim(); }
    }

    /** Thrown by handlers to answer with an error code. */
    static final class Refusal extends RuntimeException {
        final int code;
        Refusal(int code, String msg) { super(msg); this.code = code; }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Workbench type -> {count, extracount} computed from the organisation's records. */
    final Map<Integer, Function<Call, int[]>> workbench = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private long lastId = 1000, clockOffset;
    private boolean answering = true;
    private HttpServer http;
    private ExecutorService executor;

    public static StubServer start() {
        StubServer s = new StubServer();
        s.rows();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.http.createContext("/", s::serve);
        s.executor = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.executor);
        // Started from a daemon thread, so the server's dispatcher thread never keeps the JVM alive.
        Thread starter = new Thread(s.http::start);
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        System.out.println("[server] listening on " + s.getBaseUrl());
        return s;
    }

    public int getPort() { return http.getAddress().getPort(); }
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort(); }
    public void stop() { http.stop(0); executor.shutdownNow(); }
    public synchronized String smsCode(String mobileno) { return lastCodes.get(mobileno); }
    public synchronized void advanceClock(long millis) { clockOffset += millis; }

    /** The invitation code of the organisation of that name (the manager hands it out), or null. */
    public synchronized String invitationCode(String companyname) {
        JSONObject org = find("companyservice", "companyname", companyname);
        return org == null ? null : org.optString("invitatecode");
    }

    /** An operator publishes a row, e.g. a new app version or the help centre's link: "key=value" fields, whole numbers stored as numbers. */
    public synchronized void publish(String table, String... fields) {
        JSONObject row = new JSONObject();
        try {
            for (String f : fields) {
                String k = f.substring(0, f.indexOf('=')), v = f.substring(f.indexOf('=') + 1);
                row.put(k, v.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(v) : v);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        table(table).add(row);
    }

    /** An operator changes an organisation's type (0 trial, 1 demo, 2 formal); its expiry stays as it was. */
    public synchronized void setCompanyType(String companyname, int type) {
        try {
            find("companyservice", "companyname", companyname).put("companytype", type);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An operator sets an organisation's leave mode (leavetype 1: leave rules by contract, else by grade); no screen of the app does. */
    public synchronized void setLeaveType(String companyname, int type) {
        try {
            find("companyservice", "companyname", companyname).put("leavetype", type);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The operator gives the member with that mobile a role (made in the member's organisations if they have none of that
     * name) besides the roles held: no screen of the app gives a member a role.
     */
    public synchronized void giveRole(String mobile, String role) {
        try {
            for (JSONObject m : table("buserservice")) {
                if (!m.optString("mobileno").equals(mobile)) continue;
                boolean made = false;
                for (JSONObject ro : table("broleservice")) made |= ro.optString("_org").equals(m.optString("_org")) && ro.optString("name").equals(role);
                if (!made) table("broleservice").add(new JSONObject().put("id", newId()).put("name", role).put("rights", new JSONArray()).put("flag", 1).put("_org", m.optString("_org")));
                m.getJSONArray("roles").put(new JSONObject().put("name", role).put("weight", 1));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The web page asks for a login code to show as a QR code; it is confirmed by scanning it with the app. */
    public synchronized String webLoginCode() {
        String code = UUID.randomUUID().toString().replace("-", "");
        try {
            table("uploadcustominfoservice").add(new JSONObject().put("code", code).put("type", "weblogin").put("authstatus", 0));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        System.out.println("[server] web login page: code " + code);
        return code;
    }

    /** Off: calls wait unanswered (as when the server is unreachable) until it is on again. */
    public synchronized void answering(boolean on) {
        answering = on;
        notifyAll();
    }

    /** The server forgets every session (as after its restart): calls with an old key get errcode 3. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /**
     * An operator changes one of an organisation's settings that no screen of the app sets (the workbench's remind switches
     * gradeendremind, gradestudentendremind, balancelimitedremind; the general end-of-class rule, see WorkbenchRows); whole numbers
     * stored as numbers.
     */
    public synchronized void setSetting(String companyname, String key, String value) {
        try {
            find("companyservice", "companyname", companyname).put(key, value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value) : value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---------------------------------------------------------------- endpoint table

    private void rows() {
        on("versioncontrolservice/queryforupdate", OPEN, this::versionCheck);
        on("userservice/sendcode", OPEN, this::sendCode);
        on("userservice/regandloginwithdemo", OPEN, this::regAndLogin);
        on("userservice/update", USER, this::userUpdate);
        on("userservice/logout", USER, (c, r) -> sessions.remove(c.s.key));
        on("userservice/bind", USER, this::bind);
        on("userservice/choosecompany", USER, this::chooseCompany);
        on("companyservice/listwithdemo", USER, this::companyList);
        on("companyservice/add", USER, this::companyAdd);
        on("workbenchservice/list", ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (Map.Entry<Integer, Function<Call, int[]>> e : workbench.entrySet()) {
                int[] n = e.getValue().apply(c);
                data.put(new JSONObject().put("type", e.getKey()).put("count", n[0]).put("extracount", n[1]));
            }
            r.put("data", data);
        });
        // Workbench counters: each counts the organisation's records of the table its item's screen lists
        // (type 2: classes waiting to be ended, isclose 1); an area's rows narrow them to what its screens list.
        workbench.put(2, c -> count(c, "calendarclassservice", "isclose", "1"));
        String[] tablesByType = {null, null, null, "leaveservice", "followupcustomservice", "bookcalendarclassservice", "customservice",
                "studentservice", "feedbackreplyservice", "contractservice", "gradeservice", "gradeservice", "classfeeservice"};
        for (int type = 3; type <= 12; type++) { String t = tablesByType[type]; workbench.put(type, c -> count(c, t, null, null)); }
        workbench.put(4, c -> ParentRows.due(this, c)); // follow-ups due by today (the parents tab's follow-up screens)
        // Screens: goods list, staff list.
        on("storagegoodsservice/list", ORG, (c, r) -> {
            list("storagegoodsservice").handle(c, r);
            // Goods rows with their stock in hand, from the stock movements (DailyBaseRows).
            for (int i = 0; i < r.getJSONArray("data").length(); i++) DailyBaseRows.stock(this, c, r.getJSONArray("data").getJSONObject(i));
        });
        on("buserservice/list", ORG, (c, r) -> {
            list("buserservice").handle(c, r);
            // Staff rows as BUserAdapter reads them: the first role's name; joined members are activated (bind 1).
            JSONArray data = r.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject m = data.getJSONObject(i); JSONArray roles = m.optJSONArray("roles");
                m.put("role", roles == null || roles.length() == 0 ? "" : roles.getJSONObject(0).optString("name"))
                        .put("workstatus", m.optInt("workstatus")).put("worknum", m.optInt("worknum")).put("bind", 1);
            }
        });
        // Main menu tabs: leave mode, the user's name, parents with their counts and filter options, home statistics.
        on("leaveservice/queryleavemode", ORG, (c, r) -> r.put("leavetype", c.org.optInt("leavetype")));
        on("userservice/listdetail", USER, (c, r) -> r.put("name", c.user.optString("name")).put("sex", c.user.optString("sex")).put("mobileno", c.user.optString("mobileno")));
        on("labelservice/list", ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject l : rows(c, "labelservice")) data.put(new JSONObject().put("label", l.optString("label", l.optString("name"))));
            r.put("data", data);
        });
        on("buserservice/listspecialrole", ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject m : rows(c, "buserservice")) {
                JSONArray roles = m.optJSONArray("roles");
                boolean has = false;
                for (int i = 0; roles != null && i < roles.length(); i++) has |= roles.getJSONObject(i).optString("name").equals(c.str("rolename"));
                if (has) data.put(new JSONObject().put("id", m.optString("id")).put("name", m.optString("name")).put("mobileno", m.optString("mobileno")));
            }
            r.put("data", data);
        });
        on("customservice/customlist", ORG, (c, r) -> {
            List<JSONObject> hits = customs(c);
            hits.sort((a, b) -> b.optInt("concern") - a.optInt("concern")); // followed parents first, as the list's headers expect
            r.put("data", page(c, hits));
        });
        on("customservice/customlistcount", ORG, (c, r) -> r.put("total", customs(c).size()));
        on("customservice/countbystatus", ORG, (c, r) -> {
            // flag 2: not signed; flag 1 with type 8: signed, type 7: expired; else all.
            int flag = c.p.optInt("flag"), sign = flag == 2 ? 0 : flag == 1 ? (c.p.optInt("type") == 7 ? 2 : 1) : -1, n = 0;
            for (JSONObject row : customs(c)) if (sign < 0 || row.optInt("_sign") == sign) n++;
            r.put("count", n);
        });
        on("customservice/customcountbyfollowupstatus", ORG, (c, r) -> {
            String[] keys = {"allcustom", "tobefollowup", "hasfolloup", "visitfollowup", "demofollowup", "expfollowup", "followupstop"};
            int[] n = new int[keys.length];
            for (JSONObject row : customs(c)) { n[0]++; n[row.optInt("_sale")]++; }
            for (int i = 0; i < keys.length; i++) r.put(keys[i], n[i]);
        });
        on("customservice/concern", ORG, (c, r) -> concern(c, true));
        on("customservice/unconcern", ORG, (c, r) -> concern(c, false));
        on("statisticsservice/querystatisticsv01", ORG, this::statistics);
        // Each area's endpoints, in a file of its own.
        MeRows.register(this);
        DailyBaseRows.register(this);
        DailyStudentRows.register(this);
        DailyClassRows.register(this);
        ParentRows.register(this);
        StudentRows.register(this);
        WorkbenchRows.register(this);
        DataRows.register(this);
        HandlerRows.register(this);
    }

    /** Registers an endpoint; a path registered twice is a mistake between areas. */
    void on(String path, int kind, Handler h) {
        if (endpoints.put("/services/app/" + path, new Endpoint(kind, h)) != null) throw new IllegalStateException("endpoint registered twice: " + path);
    }

    // ---------------------------------------------------------------- generic behaviour per service

    /** Stores the posted fields with a new id under idKey; replies the id. */
    Handler add(String table, String idKey) {
        return (c, r) -> {
            JSONObject rec = fields(c.p).put(idKey, newId()).put("_org", c.org.optString("bid")).put("_time", stamp(now()));
            table(table).add(rec);
            r.put(idKey, rec.get(idKey));
        };
    }

    /** Replies data[]: the organisation's records matching the posted fields they have (and text filter), paged by page/rp. */
    Handler list(String table) {
        return (c, r) -> {
            r.put("data", page(c, matching(c, table)));
        };
    }

    /** The page of rows that page/rp ask for, without the server's own fields. */
    JSONArray page(Call c, List<JSONObject> hits) throws Exception {
        int rp = c.p.optInt("rp", 0), page = Math.max(1, c.p.optInt("page", 1));
        int from = rp > 0 ? Math.min(hits.size(), (page - 1) * rp) : 0, to = rp > 0 ? Math.min(hits.size(), from + rp) : hits.size();
        JSONArray data = new JSONArray();
        for (JSONObject rec : hits.subList(from, to)) data.put(out(rec));
        return data;
    }

    /** Replies the record's fields at the top level. */
    Handler detail(String table, String idKey) {
        return (c, r) -> { for (Map.Entry<String, Object> e : entries(out(one(c, table, idKey)))) r.put(e.getKey(), e.getValue()); };
    }

    Handler modi(String table, String idKey) {
        return (c, r) -> { JSONObject rec = one(c, table, idKey); for (Map.Entry<String, Object> e : entries(fields(c.p))) rec.put(e.getKey(), e.getValue()); };
    }

    Handler del(String table, String idKey) {
        return (c, r) -> table(table).remove(one(c, table, idKey));
    }

    /** Delete-like verbs that keep the record and mark it. */
    Handler mark(String table, String idKey, String field, Object value) {
        return (c, r) -> one(c, table, idKey).put(field, value);
    }

    /** The organisation's records matching the call's posted fields (for list rows and their totals). */
    List<JSONObject> matching(Call c, String table) throws Exception {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject rec : rows(c, table)) if (matches(rec, c)) hits.add(rec);
        return hits;
    }

    List<JSONObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** The records of the call's organisation. */
    List<JSONObject> rows(Call c, String table) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject rec : table(table)) if (rec.optString("_org").equals(c.org.optString("bid"))) l.add(rec);
        return l;
    }

    JSONObject one(Call c, String table, String idKey) {
        for (JSONObject rec : rows(c, table)) if (rec.optString(idKey).equals(c.str(idKey))) return rec;
        throw new Refusal(1, "记录不存在");
    }

    JSONObject find(String table, String key, Object value) {
        for (JSONObject rec : table(table)) if (rec.optString(key).equals(String.valueOf(value))) return rec;
        return null;
    }

    int[] count(Call c, String table, String field, String value) {
        int n = 0;
        for (JSONObject rec : rows(c, table)) if (field == null || rec.optString(field).equals(value)) n++;
        return new int[]{n, n};
    }

    private boolean matches(JSONObject rec, Call c) throws Exception {
        String text = c.str("filter");
        if (!text.isEmpty() && !out(rec).toString().contains(text)) return false;
        for (Map.Entry<String, Object> e : entries(fields(c.p))) {
            if (!rec.has(e.getKey())) continue;
            String have = rec.optString(e.getKey());
            Object want = e.getValue();
            if (want instanceof JSONArray) {
                JSONArray a = (JSONArray) want;
                boolean any = a.length() == 0;
                for (int i = 0; i < a.length(); i++) any |= a.opt(i) instanceof JSONObject || have.equals(a.optString(i));
                if (!any) return false;
            } else if (!String.valueOf(want).isEmpty() && !have.equals(String.valueOf(want))) return false;
        }
        return true;
    }

    /** The posted fields, without the ones every call carries. */
    static JSONObject fields(JSONObject p) throws Exception {
        JSONObject f = new JSONObject();
        for (Map.Entry<String, Object> e : entries(p)) if (!COMMON.contains(e.getKey())) f.put(e.getKey(), e.getValue());
        return f;
    }

    /** A copy without the server's own fields (names starting with "_"). */
    static JSONObject out(JSONObject rec) throws Exception {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Object> e : entries(rec)) if (!e.getKey().startsWith("_")) o.put(e.getKey(), e.getValue());
        return o;
    }

    static List<Map.Entry<String, Object>> entries(JSONObject o) {
        List<Map.Entry<String, Object>> l = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) { String k = it.next(); l.add(Map.entry(k, o.opt(k))); }
        return l;
    }

    String newId() { return String.valueOf(++lastId); }
    long now() { return System.currentTimeMillis() + clockOffset; }
    static String stamp(long millis) { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(millis)); }

    // ---------------------------------------------------------------- accounts, organisations

    private void versionCheck(Call c, JSONObject r) throws Exception {
        // A newer version is offered only when one was stored; otherwise no data: "no update".
        JSONObject newest = null;
        for (JSONObject v : table("versioncontrolservice"))
            if (v.optString("app_id").equals(c.str("app_id")) && v.optInt("latest_app_ver_code") > c.p.optInt("app_ver_code")
                    && (newest == null || v.optInt("latest_app_ver_code") > newest.optInt("latest_app_ver_code"))) newest = v;
        if (newest != null) r.put("data", out(newest));
    }

    void sendCode(Call c, JSONObject r) {
        String mobile = c.str("mobileno");
        if (!mobile.matches("\\d{11}")) throw new Refusal(1, "请输入正确的手机号码");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[server] SMS to " + mobile + ": code " + code);
    }

    /** Resume by ?key=, or log in by SMS code (registers a new mobile; newpassword resets the password) or by password. */
    private void regAndLogin(Call c, JSONObject r) throws Exception {
        Session s;
        if (c.p.has("key")) {
            s = sessions.get(c.str("key"));
            if (s == null) throw new Refusal(3, "登录已失效,请重新登录");
        } else {
            String mobile = c.str("mobileno");
            JSONObject user = find("userservice", "mobileno", mobile);
            if (c.p.has("validatecode")) {
                if (mobile.isEmpty() || !c.str("validatecode").equals(codes.get(mobile))) throw new Refusal(200000008, "验证码错误");
                codes.remove(mobile);
                if (user == null) {
                    user = new JSONObject().put("tqid", newId()).put("mobileno", mobile).put("name", "").put("hassetpwd", 0);
                    table("userservice").add(user);
                }
                if (!c.str("newpassword").isEmpty()) user.put("password", c.str("newpassword")).put("hassetpwd", 1);
            } else {
                if (user == null) throw new Refusal(112008001, "账号不存在");
                if (!user.has("password") || !user.optString("password").equalsIgnoreCase(c.str("password"))) throw new Refusal(112008002, "密码错误");
            }
            s = new Session(UUID.randomUUID().toString().replace("-", ""), user.optString("tqid"));
            sessions.put(s.key, s);
        }
        JSONObject user = find("userservice", "tqid", s.tqid);
        JSONArray data = new JSONArray();
        for (JSONObject org : orgsOf(s.tqid)) data.put(new JSONObject().put("bid", org.optString("bid")).put("bname", org.optString("companyname")));
        r.put("key", s.key).put("tqid", s.tqid).put("name", user.optString("name")).put("hassetpwd", user.optInt("hassetpwd")).put("data", data);
    }

    private void userUpdate(Call c, JSONObject r) throws Exception {
        if (c.p.has("name")) {
            c.user.put("name", c.str("name"));
            for (JSONObject m : table("buserservice")) if (m.optString("id").equals(c.s.tqid)) m.put("name", c.str("name"));
        }
        if (!c.str("password").isEmpty()) c.user.put("password", c.str("password")).put("hassetpwd", 1);
    }

    private List<JSONObject> orgsOf(String tqid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject m : table("buserservice"))
            if (m.optString("id").equals(tqid)) l.add(find("companyservice", "bid", m.optString("_org")));
        return l;
    }

    private void companyList(Call c, JSONObject r) throws Exception {
        JSONArray data = new JSONArray();
        for (JSONObject org : orgsOf(c.s.tqid)) {
            JSONObject row = new JSONObject().put("bid", org.optString("bid")).put("companyname", org.optString("companyname"))
                    .put("companytype", org.optInt("companytype")).put("createtime", org.optString("createtime"));
            if (org.has("expiretime")) row.put("expiretime", org.optString("expiretime"));
            data.put(row);
        }
        r.put("data", data);
    }

    /** A new organisation is a trial (companytype 0) with an expiry time; its creator joins it as manager with all rights. */
    private void companyAdd(Call c, JSONObject r) throws Exception {
        if (c.str("companyname").isEmpty()) throw new Refusal(1, "机构名称不能为空");
        String invite;
        do invite = String.format("%06d", random.nextInt(1000000)); while (find("companyservice", "invitatecode", invite) != null);
        long t = now();
        JSONObject org = fields(c.p).put("bid", newId()).put("companytype", 0).put("createtime", stamp(t))
                .put("expiretime", stamp(t + TRIAL_MILLIS)).put("_expires", t + TRIAL_MILLIS).put("invitatecode", invite);
        table("companyservice").add(org.put("_org", org.get("bid")));
        table("broleservice").add(new JSONObject().put("id", newId()).put("name", "店长").put("rights", allRights()).put("_org", org.get("bid")));
        addMember(org, c.user, new JSONArray().put(new JSONObject().put("name", "店长").put("weight", 0)));
        System.out.println("[server] organisation " + org.optString("companyname") + ": invitation code " + invite);
        r.put("bid", org.get("bid"));
    }

    private void addMember(JSONObject org, JSONObject user, JSONArray roles) throws Exception {
        table("buserservice").add(new JSONObject().put("id", user.optString("tqid")).put("buserid", newId())
                .put("name", user.optString("name")).put("mobileno", user.optString("mobileno")).put("roles", roles).put("_org", org.get("bid")));
    }

    /** Joins by invitation code; the new member has the roles later given to them (none yet). */
    private void bind(Call c, JSONObject r) throws Exception {
        JSONObject org = find("companyservice", "invitatecode", c.str("invitatecode"));
        if (org == null) throw new Refusal(112010001, "邀请码对应的机构不存在");
        if (member(org, c.s.tqid) != null) throw new Refusal(112011003, "您已是该机构的员工");
        addMember(org, c.user, new JSONArray());
        r.put("bid", org.optString("bid")).put("companyname", org.optString("companyname"));
    }

    private JSONObject member(JSONObject org, String tqid) {
        for (JSONObject m : table("buserservice")) if (m.optString("_org").equals(org.optString("bid")) && m.optString("id").equals(tqid)) return m;
        return null;
    }

    /** Chooses the organisation bid (blank: the session's current one); replies its roles and rights for this user. */
    private void chooseCompany(Call c, JSONObject r) throws Exception {
        String bid = c.str("bid").isEmpty() ? c.s.bid : c.str("bid");
        JSONObject org = find("companyservice", "bid", bid);
        JSONObject m = org == null ? null : member(org, c.s.tqid);
        if (m == null) throw new Refusal(112010001, "无对应机构");
        trialCheck(org);
        c.s.bid = bid;
        JSONArray roles = m.optJSONArray("roles"), codesOut = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < roles.length(); i++) {
            JSONObject role = null;
            for (JSONObject ro : table("broleservice"))
                if (ro.optString("_org").equals(bid) && ro.optString("name").equals(roles.getJSONObject(i).optString("name"))) role = ro;
            JSONArray rights = role == null ? null : role.optJSONArray("rights");
            for (int j = 0; rights != null && j < rights.length(); j++)
                if (seen.add(rights.optString(j))) codesOut.put(new JSONObject().put("funccode", rights.optString(j)));
        }
        r.put("bid", bid).put("buserid", m.optString("buserid")).put("busername", m.optString("name"))
                .put("companytype", org.optInt("companytype")).put("bname", org.optString("companyname"))
                .put("roles", roles).put("currfunccodes", codesOut);
        for (String k : ORG_SETTINGS) if (org.has(k)) r.put(k, org.get(k));
    }

    private void trialCheck(JSONObject org) {
        if (org.has("_expires") && now() > org.optLong("_expires")) throw new Refusal(5, "体验机构已过期");
    }

    /** All rights the app knows: the codes of its right enums (the product's rights table). */
    private static JSONArray allRights() {
        Set<String> a = new LinkedHashSet<>();
        for (String n : new String[]{"com.seldavan.util.FunctionCodeUtil", "com.seldavan.util.PermissionCode"}) {
            try {
                Class<?> k = Class.forName(n);
                for (Object e : k.getEnumConstants()) {
                    a.add(String.valueOf(k.getMethod("getCode").invoke(e)));
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // that enum is not in this build
            }
        }
        return new JSONArray(a);
    }

    // ---------------------------------------------------------------- parents, statistics

    /** Contract status (0 not signed, 1 signed, 2 expired) and sale status (1 to follow ... 6 stopped) as the parent list names them. */
    static final String[] SIGN = {"未签约", "已签约", "已过期"}, SALE = {"", "待跟进", "已跟进", "已到访", "已约课", "已体验", "停止跟进"};

    /**
     * The organisation's parents as the parent list shows them, filtered by what SelectStatusFilterSupport posts. Students:
     * studentservice rows of the customid. Signed: a student's contract without an expiretime or with one to come; expired:
     * contracts, all past. Sale status: stopped (followupstop 1), trial signed or booked (calendarclassstudent rows of
     * studenttype 1, signstatus 1), visited (a follow-up by 到店接待), followed, else to follow. Concern: per user.
     */
    List<JSONObject> customs(Call c) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        String text = c.str("filter"), from = c.str("createtime"), to = c.str("endtime"), today = stamp(now());
        for (JSONObject rec : rows(c, "customservice")) {
            String id = rec.optString("customid"), sales = rec.optString("salesid", rec.optString("sales"));
            JSONArray students = new JSONArray(), ls = rec.optJSONArray("labels"), cs = rec.optJSONArray("_concern");
            Set<String> ids = new HashSet<>(), labels = new HashSet<>();
            StringBuilder words = new StringBuilder(rec.optString("name") + " " + rec.optString("mobileno"));
            boolean aged = c.str("agefrom").isEmpty() && c.str("ageto").isEmpty();
            for (JSONObject st : where(c, "studentservice", "customid", id)) {
                ids.add(st.optString("studentid"));
                int months = months(st.optString("birthday"), today);
                aged |= months >= 0 && months >= c.p.optInt("agefrom", 0) && (c.str("ageto").isEmpty() || months <= c.p.optInt("ageto"));
                students.put(new JSONObject().put("student_name", st.optString("name")).put("student_nickname", st.optString("nickname")));
                words.append(' ').append(st.optString("name")).append(' ').append(st.optString("nickname"));
            }
            int sign = 0;
            for (JSONObject k : rows(c, "contractservice"))
                if (ids.contains(k.optString("studentid"))) sign = sign == 1 || k.optString("expiretime").isEmpty() || k.optString("expiretime").compareTo(today) > 0 ? 1 : 2;
            // Follow-ups of the rounds since the status was last reset to "to follow" (ParentRows' follow-up settings).
            List<JSONObject> follows = keep(where(c, "followupcustomservice", "customid", id), f -> f.optInt("cyclenumber", 1) >= rec.optInt("_statusfrom", 1));
            List<JSONObject> trials = keep(where(c, "calendarclassstudent", "studenttype", "1"), t -> ids.contains(t.optString("studentid")));
            int sale = rec.optInt("followupstop") == 1 ? 6 : !with(trials, "signstatus", "1").isEmpty() ? 5 : !trials.isEmpty() ? 4
                    : !with(follows, "followtype", "到店接待").isEmpty() ? 3 : follows.isEmpty() ? 1 : 2;
            for (int i = 0; ls != null && i < ls.length(); i++)
                labels.add(ls.opt(i) instanceof JSONObject ? ls.getJSONObject(i).optString("label") : ls.optString(i));
            if (labels.isEmpty()) labels.add("");
            if (!text.isEmpty() && !words.toString().contains(text) || !anyOf(c, "followupstatus", "followupstatus", Set.of("" + sale))
                    || !anyOf(c, "contractstatus", "contractstatus", Set.of("" + sign)) || !anyOf(c, "labels", "label", labels)
                    || !anyOf(c, "salelist", "saleid", Set.of(sales.isEmpty() ? "-1" : sales))
                    || !from.isEmpty() && day(rec).compareTo(from) < 0 || !to.isEmpty() && day(rec).compareTo(to) > 0 || !aged) continue;
            l.add(new JSONObject().put("customid", id).put("name", rec.optString("name")).put("contact", rec.optString("mobileno"))
                    .put("contractstatus", SIGN[sign]).put("followupstatus", SALE[sale]).put("studentlist", students)
                    .put("concern", cs != null && cs.toString().contains(JSONObject.quote(c.s.tqid)) ? 1 : 0).put("_sign", sign).put("_sale", sale));
        }
        return l;
    }

    /** Whole months from a yyyyMMdd birthday to the day of the stamp today (yyyyMMdd...); -1 without a birthday. */
    static int months(String birthday, String today) {
        if (!birthday.matches("\\d{8}")) return -1;
        int m = (Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4))) * 12
                + Integer.parseInt(today.substring(4, 6)) - Integer.parseInt(birthday.substring(4, 6));
        return today.substring(6, 8).compareTo(birthday.substring(6, 8)) < 0 ? m - 1 : m;
    }

    /** True when the call posts no list under key, or one of its entries' inner value is among have. */
    static boolean anyOf(Call c, String key, String inner, Set<String> have) {
        JSONArray a = c.p.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) if (a.optJSONObject(i) != null && have.contains(a.optJSONObject(i).optString(inner))) return true;
        return a == null || a.length() == 0;
    }

    private void concern(Call c, boolean on) throws Exception {
        JSONObject rec = one(c, "customservice", "customid");
        JSONArray was = rec.optJSONArray("_concern"), kept = new JSONArray();
        for (int i = 0; was != null && i < was.length(); i++) if (!was.optString(i).equals(c.s.tqid)) kept.put(was.optString(i));
        rec.put("_concern", on ? kept.put(c.s.tqid) : kept);
    }

    /**
     * Home statistics of the organisation's records stamped within starttime..endtime (yyyyMMdd), as the data tab's breakdowns
     * (DataRows) count them. Markets: parents added, and of those the ones followed, visited (a follow-up by 到店接待) and given a
     * trial lesson (calendarclassstudent rows of studenttype 1). Sales: the parents followed, visited and given a trial lesson;
     * contracts (new: the student's first) with dealprice; refunds: contracts refunded in the range with their refundprice.
     * Teaches, of sessions not stopped: class hours left on the contracts in force, lessons' classfee to consume (all) and
     * consumed (signed, or of an ended session and not on leave), trials booked and signed, signed trial students
     * without a contract, seats of the grades running in the range and their students in class. Storage: goods,
     * and storagerecord rows (type in/out, gid, count, unit price); profit at the goods' inprice.
     */
    private void statistics(Call c, JSONObject r) throws Exception {
        String from = c.str("starttime"), to = c.str("endtime");
        DataRows d = DataRows.of(this);
        Function<String, List<JSONObject>> in = t -> keep(rows(c, t), x -> day(x).compareTo(from) >= 0 && day(x).compareTo(to) <= 0);
        List<JSONObject> lessons = DataRows.keep(d.lessons(c), from, to), trials = with(lessons, "studenttype", "1");
        JSONObject markets = d.market(c, rows(c, "customservice"), from, to, false);
        JSONObject sales = d.follow(c, rows(c, "customservice"), from, to);
        JSONObject signed = d.sales(c, in.apply("contractservice"), false, false), refunded = d.sales(c, DataRows.keep(d.contracts(c, true), from, to), true, false);
        for (String g : new String[]{"total", "new", "ori"}) {
            sales.put(g + "count", signed.get(g + "count")).put(g + "price", signed.get(g + "price"))
                    .put(g + "refundcount", refunded.get(g + "count")).put(g + "refundprice", refunded.get(g + "price"));
        }
        List<JSONObject> plain = keep(lessons, x -> !x.optString("studenttype").equals("1"));
        JSONObject seats = d.seats(c, d.grades(c, from, to), new JSONObject());
        JSONObject teaches = new JSONObject().put("surplus", num(d.surplus(c)))
                .put("toconsume", num(sum(plain, "classfee")))
                .put("consume", num(sum(d.taken(c, plain), "classfee"))).put("demonumber", trials.size())
                .put("demosign", with(trials, "signstatus", "1").size())
                .put("demounsigntotal", keep(with(trials, "signstatus", "1"), t -> where(c, "contractservice", "studentid", t.optString("studentid")).isEmpty()).size())
                .put("allseats", seats.get("totalseats")).put("usedseats", seats.get("usedseats"));
        List<JSONObject> stock = rows(c, "storagerecord"), ins = with(in.apply("storagerecord"), "type", "in"), outs = with(in.apply("storagerecord"), "type", "out");
        double cost = 0;
        for (JSONObject o : outs) for (JSONObject g : where(c, "storagegoodsservice", "gid", o.optString("gid"))) cost += o.optDouble("count", 0) * g.optDouble("inprice", 0);
        r.put("markets", markets).put("sales", sales).put("teaches", teaches)
                .put("storage", new JSONObject().put("goodstype", rows(c, "storagegoodsservice").size())
                        .put("instockcount", num(sum(with(stock, "type", "in"), "count"))).put("outstockcount", num(sum(with(stock, "type", "out"), "count"))))
                .put("instock", new JSONObject().put("goodstype", kinds(ins, "gid")).put("instockcount", num(sum(ins, "count"))).put("instocktotal", num(sum(ins, "price", "count"))))
                .put("outstock", new JSONObject().put("goodstype", kinds(outs, "gid")).put("outstockcount", num(sum(outs, "count")))
                        .put("outstocktotal", num(sum(outs, "price", "count"))).put("profittotal", num(sum(outs, "price", "count") - cost)));
    }

    List<JSONObject> where(Call c, String table, String field, String value) { return with(rows(c, table), field, value); }
    static List<JSONObject> with(List<JSONObject> l, String field, String value) { return keep(l, x -> x.optString(field).equals(value)); }

    static List<JSONObject> keep(List<JSONObject> l, Predicate<JSONObject> p) {
        List<JSONObject> k = new ArrayList<>();
        for (JSONObject x : l) if (p.test(x)) k.add(x);
        return k;
    }

    /** The sum over the records of the product of the fields (a missing one counts 0). */
    static double sum(List<JSONObject> l, String... fields) {
        double s = 0;
        for (JSONObject x : l) { double v = 1; for (String f : fields) v *= x.optDouble(f, 0); s += v; }
        return s;
    }

    static int kinds(List<JSONObject> l, String field) { Set<String> s = new HashSet<>(); for (JSONObject x : l) s.add(x.optString(field)); return s.size(); }
    static Number num(double d) { return d == Math.rint(d) ? (Number) (long) d : (Number) d; }
    static String day(JSONObject rec) { String t = rec.optString("_time"); return t.length() > 8 ? t.substring(0, 8) : t; }

    // ---------------------------------------------------------------- HTTP

    private synchronized void serve(HttpExchange ex) throws IOException {
        while (!answering) {
            try { wait(); } catch (InterruptedException e) { return; }
        }
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = readBody(ex);
            if (path.startsWith("/upload/")) {
                String objectKey = path.substring("/upload/".length());
                if ("GET".equals(ex.getRequestMethod())) {
                    byte[] b = uploads.get(objectKey);
                    send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
                } else {
                    uploads.put(objectKey, body);
                    reply(ex, new JSONObject().put("errcode", 0).put("errmsg", "").put("url", getBaseUrl() + path));
                }
                return;
            }
            Endpoint ep = endpoints.get(path);
            if (ep == null) {
                System.out.println("[server] no endpoint " + path);
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject p = params(ex.getRequestURI().getRawQuery(), body);
            Session s = sessions.get(p.optString("key"));
            JSONObject reply = new JSONObject().put("errcode", 0).put("errmsg", "");
            try {
                Call c = new Call(p, s);
                if (ep.kind != OPEN) {
                    if (s == null) throw new Refusal(3, "登录已失效,请重新登录");
                    c.user = find("userservice", "tqid", s.tqid);
                }
                if (ep.kind == ORG) {
                    c.org = find("companyservice", "bid", s.bid);
                    if (c.org == null || (c.member = member(c.org, s.tqid)) == null) throw new Refusal(112010001, "无对应机构");
                    trialCheck(c.org);
                }
                ep.handler.handle(c, reply);
            } catch (Refusal e) {
                reply = new JSONObject().put("errcode", e.code).put("errmsg", e.getMessage());
            }
            reply(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Query parameters plus the body: JSON, or a form whose JSON-looking values are decoded. */
    private static JSONObject params(String query, byte[] body) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JSONObject p = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
        for (String form : new String[]{query, text.startsWith("{") ? null : text}) {
            if (form == null || form.isEmpty()) continue;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                p.put(k, v.startsWith("[") ? new JSONArray(v) : v.startsWith("{") ? new JSONObject(v) : v);
            }
        }
        return p;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        byte[] b = ex.getRequestBody().readAllBytes();
        // The app labels its bodies gzip without compressing them: only real gzip is unpacked.
        if (b.length > 2 && (b[0] & 0xff) == 0x1f && (b[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(b))) { b = in.readAllBytes(); }
        }
        return b;
    }

    private static void reply(HttpExchange ex, JSONObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
