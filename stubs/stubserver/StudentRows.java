/*
 * Part of the server stand-in (see StubServer): the endpoints of a parent's students: contacts, invitations, grades, timetable, class hours, contracts and dynamics.
 *
 * Records (tables by service name, as other areas read them):
 * - studentservice {studentid, customid, name, nickname, sex, birthday (yyyyMMdd), school, personality, potentialclasses [{classid, name}]}.
 * - studentcontactservice {id, studentid, name, relation, mobileno}: a student's other contacts.
 * - studentinvitecode {invitecode, students [{studentid}], qrtype}; studentbindrecord {studentid, type 0 invitation sent / 1 WeChat bound /
 *   2 unbound, operator, createtime}: the invitations sent from the app, and the binds the parents make in WeChat (no screen of the app
 *   makes those).
 * - contractservice {contractid, studentid, contractno, productid, productname, dealprice, classhour, classhourbonus (hundredths), content,
 *   validitytype 0 from starttime / 1 from the first lesson taken, starttime (yyyyMMdd), validityperiod (months), endtime (a last day set
 *   on the edit screen), expiretime (yyyyMMdd235959 of its last day, blank until it starts), fitclasses, bonusfitclasses [{classid}],
 *   salesid and sales (the parent's sales person when signed), operator, createtime, leavetimelimit, leavecountlimit (-2 none),
 *   contractstatus 0 signed / 1 cancelled / 2 refunded, refundprice once refunded}. Its state (0 not started, 1 cancelled, 2 in effect,
 *   3 expired, 4 refunded, as the screens number it) is computed from these and the dates.
 * - classfeerecord, a contract's history {id, contractid, studentid, operate 0 signed / 3, 4 contract hours added, deducted / 5, 6 bonus hours
 *   added, deducted / 7 changed / 8 cancelled / 9 refunded, classfee, classfeebonus (hundredths), isconfirm, cancelstatus, content,
 *   confirmcontent, operatorid, operatorname, operatortime, refundfee, ori and new fields of a change}. The lessons taken on a contract
 *   (calendarclassstudent rows signed, on approved leave (the hours it deducts), or of an ended session) are its operate 2 rows, computed. Manual adjustments count once
 *   confirmed.
 * - feedbackstudentservice, a student's dynamic {id = feedbackid, studentid, type 1 class feedback / 2 daily / 3 summary / 4 other / 5 homework,
 *   theme, content, calendarclassid, picturelist [{path = bucket/object key}], videolist and audiolist [{vid, regionid}], operator, operatorid,
 *   createtime, readtime (when the staff last read its replies)}; feedbackreplyservice, its replies {id, feedbackid, studentid, operatortype
 *   0 staff / 1 parent, operator, type 0 text / 1 voice / 2 picture / 3 video / 4 audio, content, vid, regionid, path, createtime}: the
 *   parents reply from their page (no screen of the app makes those). Pictures and media are stored through the OSS and VOD stand-ins under
 *   the object keys handed out here; their links are the server stand-in's /upload/<key>.
 * Grades, their students (gradestudent) and sessions are the timetable's (DailyClassRows); products, courses and classrooms the base data's.
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class StudentRows {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final String STUDENTS = "studentservice", CONTACTS = "studentcontactservice", CONTRACTS = "contractservice", RECORDS = "classfeerecord",
            LESSONS = "calendarclassstudent", SESSIONS = "calendarclassservice", GRADES = "gradeservice", MEMBERS = "gradestudent";

    private final StubServer s;

    private StudentRows(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        new StudentRows(s).rows();
    }

    /** The contracts' states and dates for other areas' rows (DailyStudentRows: contract pickers and history). */
    static StudentRows of(StubServer s) {
        return new StudentRows(s);
    }

    private void rows() {
        students();
        contacts();
        invitations();
        contracts();
        classFees();
        dynamics();
        grades();
        timetable();
    }

    // ---------------------------------------------------------------- students

    private void students() {
        s.on("studentservice/add", StubServer.ORG, (c, r) -> {
            JSONObject parent = byKey(c, "customservice", "customid", c.str("customid"));
            if (c.str("name").isEmpty()) throw new Refusal(1, "请输入学员名称");
            JSONObject st = new JSONObject().put("studentid", s.newId()).put("customid", parent.optString("customid"))
                    .put("_org", c.org.optString("bid")).put("_time", now());
            for (String k : new String[]{"name", "nickname", "sex", "birthday", "school", "personality"}) st.put(k, c.str(k));
            s.table(STUDENTS).add(st.put("potentialclasses", classes(c, c.p.optJSONArray("potentialclasses"), "name")));
            r.put("studentid", st.optString("studentid"));
        });
        // A parent's students for a bar action: issign 1 with a contract in force or to come.
        s.on("studentservice/listforallroles", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject st : s.where(c, STUDENTS, "customid", c.str("customid")))
                data.put(new JSONObject().put("studentid", st.optString("studentid")).put("studentname", st.optString("name"))
                        .put("birthday", st.optString("birthday")).put("sex", st.optString("sex")).put("issign", signed(c, st) ? 1 : 0));
            r.put("data", data);
        });
        s.on("studentservice/listdetail", StubServer.ORG, (c, r) -> detail(c, r, student(c, c.str("studentid"))));
        s.on("studentservice/modi", StubServer.ORG, (c, r) -> {
            JSONObject st = student(c, c.str("studentid"));
            if (c.str("name").isEmpty()) throw new Refusal(1, "请输入学员名称");
            for (String k : new String[]{"name", "nickname", "sex", "birthday", "school", "personality"}) st.put(k, c.str(k));
            if (c.p.has("potentialclasses")) st.put("potentialclasses", classes(c, c.p.optJSONArray("potentialclasses"), "name"));
        });
        // A student with a contract (not cancelled or refunded) is not deleted.
        s.on("studentservice/del", StubServer.ORG, (c, r) -> {
            JSONObject st = student(c, c.str("studentid"));
            if (signed(c, st)) throw new Refusal(117009002, "学员已签约,不允许被删除");
            s.table(CONTACTS).removeAll(s.where(c, CONTACTS, "studentid", st.optString("studentid")));
            s.table(STUDENTS).remove(st);
        });
    }

    /** The student's page: its own fields, parent, contacts, contracts in force with their hours, trial lessons and counts. */
    private void detail(Call c, JSONObject r, JSONObject st) throws Exception {
        String id = st.optString("studentid");
        JSONObject parent = first(s.where(c, "customservice", "customid", st.optString("customid")));
        for (String k : new String[]{"studentid", "customid", "name", "nickname", "sex", "birthday", "school", "personality"}) r.put(k, st.optString(k));
        r.put("potentialclasses", st.optJSONArray("potentialclasses") == null ? new JSONArray() : st.optJSONArray("potentialclasses"))
                .put("customname", parent.optString("name")).put("mobileno", parent.optString("mobileno")).put("salesname", parent.optString("salesname"))
                .put("activatecode", "");
        JSONArray contacts = new JSONArray();
        for (JSONObject k : s.where(c, CONTACTS, "studentid", id)) contacts.put(StubServer.out(k));
        r.put("contacts", contacts);
        // Contracts: those in force, with the hours left and the grades that take from them.
        JSONArray inForce = new JSONArray();
        boolean coming = false;
        for (JSONObject k : s.where(c, CONTRACTS, "studentid", id)) {
            int status = status(c, k);
            coming |= status == 0;
            if (status != 2) continue;
            double[] left = balances(c, k);
            inForce.put(new JSONObject().put("contractid", k.optString("contractid")).put("productname", k.optString("productname"))
                    .put("balance", StubServer.num(left[0])).put("balancebonus", StubServer.num(left[1])).put("enddate", dates(c, k)[1])
                    .put("grades", gradesOf(c, k)));
        }
        r.put("issign", signed(c, st) ? 1 : 0).put("effectstatus", inForce.length() > 0 ? 1 : coming ? 2 : 0).put("contracts", inForce);
        // Trial lessons, and the counts of lessons, grades and dynamics by type.
        JSONArray demos = new JSONArray();
        List<JSONObject> lessons = s.where(c, LESSONS, "studentid", id);
        for (JSONObject l : StubServer.with(lessons, "studenttype", "1")) {
            JSONObject cc = session(c, l.optString("calendarclassid"));
            demos.put(new JSONObject().put("calendarclassid", l.optString("calendarclassid")).put("classname", className(c, grade(c, cc).optString("classid")))
                    .put("date", cc.optString("date")).put("starttime", cc.optString("periodstarttime")).put("endtime", cc.optString("periodendtime"))
                    .put("leavestatus", l.optInt("leavestatus") > 0 ? 1 : 0).put("signaturestatus", l.optInt("signstatus")));
        }
        List<JSONObject> dynamics = s.where(c, "feedbackstudentservice", "studentid", id);
        String[] counts = {"ccfeedbackcount", "dailyfeedbackcount", "termlyfeedbackcount", "otherfeedbackcount", "homeworkfeedbackcount"};
        for (int t = 0; t < counts.length; t++) r.put(counts[t], StubServer.with(dynamics, "type", "" + (t + 1)).size());
        r.put("democourselist", demos).put("calendarclasscount", StubServer.with(lessons, "studenttype", "0").size())
                .put("gradecount", s.where(c, MEMBERS, "studentid", id).size())
                .put("demostatus", demos.length() > 0 ? 1 : 0).put("arrangestatus", s.where(c, MEMBERS, "studentid", id).isEmpty() ? 0 : 1);
        for (String k : new String[]{"followpermissions", "demoarrangpermissions", "contractpermissions", "signpermissions", "leavepermissions"}) r.put(k, 1);
    }

    // ---------------------------------------------------------------- contacts

    private void contacts() {
        // A student's other contacts; a mobile another of its contacts has is refused.
        s.on("studentcontactservice/add", StubServer.ORG, (c, r) -> {
            JSONObject st = student(c, c.str("studentid"));
            if (c.str("name").isEmpty() || c.str("mobileno").isEmpty()) throw new Refusal(1, "请输入联系人姓名和电话");
            if (!StubServer.with(s.where(c, CONTACTS, "studentid", st.optString("studentid")), "mobileno", c.str("mobileno")).isEmpty())
                throw new Refusal(115001003, "与其他联系人号码一致");
            JSONObject k = new JSONObject().put("id", s.newId()).put("studentid", st.optString("studentid")).put("name", c.str("name"))
                    .put("relation", c.str("relation")).put("mobileno", c.str("mobileno")).put("_org", c.org.optString("bid")).put("_time", now());
            s.table(CONTACTS).add(k);
            r.put("id", k.optString("id"));
        });
        s.on("studentcontactservice/listdetail", StubServer.ORG, s.detail(CONTACTS, "id"));
        s.on("studentcontactservice/modi", StubServer.ORG, (c, r) -> {
            JSONObject k = s.one(c, CONTACTS, "id");
            if (c.str("name").isEmpty() || c.str("mobileno").isEmpty()) throw new Refusal(1, "请输入联系人姓名和电话");
            for (JSONObject o : StubServer.with(s.where(c, CONTACTS, "studentid", k.optString("studentid")), "mobileno", c.str("mobileno")))
                if (o != k) throw new Refusal(115002004, "与其他联系人号码一致");
            k.put("name", c.str("name")).put("relation", c.str("relation")).put("mobileno", c.str("mobileno"));
        });
        s.on("studentcontactservice/del", StubServer.ORG, s.del(CONTACTS, "id"));
    }

    // ---------------------------------------------------------------- invitations

    private void invitations() {
        // The parent's students (or the one asked for), with the invitations sent and the parents bound in WeChat.
        s.on("studentservice/liststudent", StubServer.ORG, (c, r) -> {
            JSONObject parent = byKey(c, "customservice", "customid", c.str("customid").isEmpty()
                    ? student(c, c.str("studentid")).optString("customid") : c.str("customid"));
            JSONArray data = new JSONArray();
            for (JSONObject st : s.where(c, STUDENTS, "customid", parent.optString("customid"))) {
                if (!c.str("studentid").isEmpty() && !c.str("studentid").equals(st.optString("studentid"))) continue;
                List<JSONObject> binds = binds(st.optString("studentid"));
                data.put(new JSONObject().put("studentid", st.optString("studentid")).put("name", st.optString("name")).put("sex", st.optString("sex"))
                        .put("birthday", st.optString("birthday")).put("issign", signed(c, st) ? 1 : 0)
                        .put("invitecount", StubServer.with(binds, "type", "0").size())
                        .put("bindcount", Math.max(0, StubServer.with(binds, "type", "1").size() - StubServer.with(binds, "type", "2").size())));
            }
            r.put("customname", parent.optString("name")).put("mobileno", parent.optString("mobileno")).put("data", data);
        });
        // An invitation code for the students; the QR shows the link the parent opens with it, for the account asked (qrtype 1: the
        // organisation's own official account, 0: the sample one).
        s.on("studentservice/listinvitecode", StubServer.ORG, (c, r) -> {
            JSONArray students = c.p.optJSONArray("students");
            if (students == null || students.length() == 0) throw new Refusal(1, "请选择学员");
            for (int i = 0; i < students.length(); i++) student(c, students.getJSONObject(i).optString("studentid"));
            String code = Long.toString(Long.parseLong(s.newId()) * 7919 + 100000, 36).toUpperCase();
            s.table("studentinvitecode").add(new JSONObject().put("invitecode", code).put("students", students).put("qrtype", c.p.optInt("qrtype"))
                    .put("expiretime", StubServer.stamp(s.now() + 7L * 24 * 3600 * 1000)).put("_org", c.org.optString("bid")));
            r.put("invitecode", s.getBaseUrl() + "/invite/" + code + "?qrtype=" + c.p.optInt("qrtype"));
        });
        s.on("studentservice/wxinviteurl", StubServer.ORG, (c, r) -> {
            if (c.str("invitecode").isEmpty()) throw new Refusal(1, "邀请码不能为空");
            r.put("wxinviteurl", c.str("invitecode"));
        });
        s.on("studentservice/addbindrecord", StubServer.ORG, (c, r) -> {
            JSONArray students = c.p.optJSONArray("students");
            for (int i = 0; students != null && i < students.length(); i++)
                s.table("studentbindrecord").add(new JSONObject().put("studentid", student(c, students.getJSONObject(i).optString("studentid")).optString("studentid"))
                        .put("type", 0).put("operator", c.member.optString("name")).put("createtime", now()));
        });
        s.on("studentservice/listbindrecord", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            List<JSONObject> l = binds(student(c, c.str("studentid")).optString("studentid"));
            l.sort((a, b) -> b.optString("createtime").compareTo(a.optString("createtime")));
            for (JSONObject b : l) data.put(new JSONObject().put("type", b.optInt("type")).put("operator", b.optString("operator")).put("createtime", b.optString("createtime")));
            r.put("data", data);
        });
    }

    /** A student's bind records: the app's invitations, and the binds parents made (published as the WeChat side's rows). */
    private List<JSONObject> binds(String studentid) {
        return StubServer.with(s.table("studentbindrecord"), "studentid", studentid);
    }

    // ---------------------------------------------------------------- contracts

    private void contracts() {
        // Signing: the posted fields with the product's name; its history starts with the purchase.
        s.on("contractservice/add", StubServer.ORG, (c, r) -> {
            JSONObject st = student(c, c.str("studentid"));
            JSONObject product = first(s.where(c, "productservice", "id", c.str("productid")));
            if (product.length() == 0) throw new Refusal(1, "请选择课程套餐");
            JSONObject parent = first(s.where(c, "customservice", "customid", st.optString("customid")));
            JSONObject k = new JSONObject().put("contractid", s.newId()).put("studentid", st.optString("studentid")).put("contractno", c.str("contractno"))
                    .put("productid", c.str("productid")).put("productname", product.optString("name")).put("dealprice", StubServer.num(c.p.optDouble("dealprice", 0)))
                    .put("classhour", StubServer.num(c.p.optDouble("classhour", 0))).put("classhourbonus", StubServer.num(c.p.optDouble("classhourbonus", 0)))
                    .put("content", c.str("content")).put("bonuscontent", c.str("bonuscontent")).put("validitytype", c.p.optInt("validitytype"))
                    .put("validityperiod", c.p.optInt("validityperiod", 24)).put("starttime", c.p.optInt("validitytype") == 0 ? c.str("starttime") : "")
                    .put("fitclasses", classes(c, c.p.optJSONArray("fitclasses"), "classname"))
                    .put("bonusfitclasses", classes(c, c.p.optJSONArray("bonusfitclasses"), "classname")).put("contractstatus", 0)
                    .put("salesid", parent.optString("salesid")).put("sales", parent.optString("salesname"))
                    .put("leavetimelimit", c.p.optInt("leavetimelimit", -2)).put("leavecountlimit", c.p.optInt("leavecountlimit", -2))
                    .put("operator", c.member.optString("name")).put("createtime", now().substring(0, 12) + "00").put("_org", c.org.optString("bid")).put("_time", now());
            if (k.optInt("validitytype") == 0 && k.optString("starttime").isEmpty()) k.put("starttime", today());
            s.table(CONTRACTS).add(k);
            dates(c, k);
            record(c, k, 0).put("classfee", k.get("classhour")).put("classfeebonus", k.get("classhourbonus")).put("isconfirm", 1).put("content", k.optString("content"));
            r.put("contractid", k.optString("contractid"));
        });
        s.on("contractservice/listdetail", StubServer.ORG, (c, r) -> {
            JSONObject k = contract(c, c.str("id"));
            for (Map.Entry<String, Object> e : StubServer.entries(contractRow(c, k))) r.put(e.getKey(), e.getValue());
        });
        s.on("contractservice/listbystudent", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            List<JSONObject> l = s.where(c, CONTRACTS, "studentid", student(c, c.str("studentid")).optString("studentid"));
            l.sort((a, b) -> b.optString("createtime").compareTo(a.optString("createtime")));
            for (JSONObject k : l) data.put(contractRow(c, k).put("id", k.optString("contractid")));
            r.put("data", data);
        });
        // Cancelling: refused while a grade takes the student's lessons from it; the hours left go.
        s.on("contractservice/cancel", StubServer.ORG, (c, r) -> {
            JSONObject k = contract(c, c.str("id"));
            if (status(c, k) == 1 || status(c, k) == 4) throw new Refusal(1, "该合同已撤销或退费");
            JSONArray grades = gradesOf(c, k);
            if (grades.length() > 0) {
                r.put("errcode", 121002002).put("errmsg", "学员已使用此合同报读班级").put("data", grades);
                return;
            }
            double[] left = balances(c, k);
            k.put("contractstatus", 1).put("expiretime", now());
            record(c, k, 8).put("classfee", StubServer.num(left[0])).put("classfeebonus", StubServer.num(left[1])).put("isconfirm", 1).put("content", c.str("content"));
        });
        // Refunding: the price paid back is kept (the statistics read refundprice), the hours left go.
        s.on("contractservice/refund", StubServer.ORG, (c, r) -> {
            JSONObject k = contract(c, c.str("id"));
            if (status(c, k) == 1 || status(c, k) == 4) throw new Refusal(1, "该合同已撤销或退费");
            if (c.p.optDouble("price", -1) < 0) throw new Refusal(1, "请输入退费金额");
            if (c.p.optDouble("price") > k.optDouble("dealprice", 0)) throw new Refusal(1, "退费金额不能大于合同金额");
            double[] left = balances(c, k);
            k.put("contractstatus", 2).put("refundprice", StubServer.num(c.p.optDouble("price"))).put("expiretime", now());
            record(c, k, 9).put("classfee", StubServer.num(left[0])).put("classfeebonus", StubServer.num(left[1])).put("isconfirm", 1)
                    .put("refundfee", StubServer.num(c.p.optDouble("price"))).put("content", c.str("content"));
        });
        // Changing the base data: the old and new values of what changed go to the history.
        s.on("contractservice/modibaseinfo", StubServer.ORG, (c, r) -> {
            JSONObject k = contract(c, c.str("id"));
            if (status(c, k) == 1 || status(c, k) == 4) throw new Refusal(1, "该合同已撤销或退费");
            if (c.str("contractno").isEmpty()) throw new Refusal(1, "请输入合同编号");
            String[] wasDates = dates(c, k);
            JSONObject was = new JSONObject(k.toString()).put("startdate", wasDates[0]).put("enddate", wasDates[1]),
                    rec = record(c, k, 7).put("isconfirm", 1).put("content", c.str("reason"));
            k.put("contractno", c.str("contractno")).put("validitytype", c.p.optInt("validitytype")).put("salesid", c.str("salesid"))
                    .put("sales", staffName(c, c.str("salesid")))
                    .put("dealprice", StubServer.num(c.p.optDouble("dealprice", 0))).put("fitclasses", classes(c, c.p.optJSONArray("fitclasses"), "classname"))
                    .put("bonusfitclasses", classes(c, c.p.optJSONArray("bonusfitclasses"), "classname"));
            if (k.optInt("validitytype") == 0) k.put("starttime", c.str("starttime")).put("endtime", c.str("endtime"));
            else k.put("validityperiod", c.p.optInt("validityperiod")).put("starttime", "").put("endtime", "");
            if (!c.str("createtime").isEmpty()) k.put("createtime", c.str("createtime"));
            if (c.p.has("leavetimelimit")) k.put("leavetimelimit", c.p.optInt("leavetimelimit")).put("leavecountlimit", c.p.optInt("leavecountlimit"));
            String[] dates = dates(c, k);
            k.put("startdate", dates[0]).put("enddate", dates[1]);
            String[][] fields = {{"contractno", "contractno"}, {"startdate", "starttime"}, {"enddate", "endtime"}, {"validitytype", "validitytype"},
                    {"validityperiod", "validityperiod"}, {"dealprice", "dealprice"}, {"createtime", "createtime"}, {"leavetimelimit", "leavetimelimit"},
                    {"leavecountlimit", "leavecountlimit"}};
            for (String[] f : fields)
                if (!was.optString(f[0]).equals(k.optString(f[0]))) rec.put("ori" + f[1], was.optString(f[0])).put("new" + f[1], k.optString(f[0]));
            if (!was.optString("sales").equals(k.optString("sales"))) rec.put("orisales", was.optString("sales")).put("newsales", k.optString("sales"));
            for (String f : new String[]{"fitclasses", "bonusfitclasses"})
                if (!was.optJSONArray(f).toString().equals(k.optJSONArray(f).toString())) rec.put("ori" + f, was.optJSONArray(f)).put("new" + f, k.optJSONArray(f));
            k.remove("startdate");
            k.remove("enddate");
        });
        // The grades whose sessions to come take from the contract.
        s.on("gradeservice/listgradeinusebycontractid", StubServer.ORG, (c, r) -> {
            JSONObject k = contract(c, c.str("contractid"));
            JSONArray data = new JSONArray();
            for (JSONObject m : s.where(c, MEMBERS, "contractid", k.optString("contractid"))) if (m.optInt("status") == 0) data.put(gradeRow(c, m));
            r.put("data", data);
        });
        // The contract's history, filtered as the history filter asks.
        s.on("contractservice/listrecord", StubServer.ORG, (c, r) -> {
            JSONObject k = contract(c, c.str("id"));
            List<JSONObject> all = history(c, List.of(k));
            counts(r, all);
            JSONArray data = new JSONArray();
            for (JSONObject h : filtered(c, all)) {
                JSONObject row = recordRow(c, h);
                data.put(row.put("balance", row.remove("classfee")).put("balancebonus", row.remove("classfeebonus")));
            }
            r.put("data", data);
        });
    }

    /** A contract as the detail, edit and list screens read it. */
    private JSONObject contractRow(Call c, JSONObject k) throws Exception {
        JSONObject st = first(s.where(c, STUDENTS, "studentid", k.optString("studentid")));
        double[] left = balances(c, k);
        int status = status(c, k);
        String[] dates = dates(c, k);
        double total = k.optDouble("classhour", 0) + k.optDouble("classhourbonus", 0);
        List<JSONObject> hist = history(c, List.of(k));
        JSONObject last = hist.isEmpty() ? new JSONObject() : hist.get(0);
        JSONArray used = new JSONArray();
        for (int i = 0; i < gradesOf(c, k).length(); i++) {
            String classid = grade(c, gradesOf(c, k).getJSONObject(i).optString("gradeid")).optString("classid");
            used.put(new JSONObject().put("classid", classid).put("classname", className(c, classid)));
        }
        int leaves = 0;
        for (JSONObject l : s.where(c, LESSONS, "contractid", k.optString("contractid"))) if (l.optInt("leavestatus") == 2) leaves++;
        return new JSONObject().put("contractid", k.optString("contractid")).put("studentid", k.optString("studentid")).put("studentname", st.optString("name"))
                .put("sex", st.optString("sex")).put("birthday", st.optString("birthday")).put("contractno", k.optString("contractno"))
                .put("status", status).put("contractstatus", status).put("startdate", dates[0]).put("enddate", dates[1])
                .put("dealprice", k.get("dealprice")).put("saleid", k.optString("salesid")).put("sales", k.optString("sales"))
                .put("createtime", k.optString("createtime")).put("operator", k.optString("operator")).put("productname", k.optString("productname"))
                .put("classhour", k.get("classhour")).put("classhourbonus", k.get("classhourbonus"))
                .put("classhourremain", Math.round(left[0])).put("bonusremain", Math.round(left[1])).put("content", k.optString("content"))
                .put("operate", last.optInt("operate")).put("operatetime", last.optString("operatortime"))
                .put("validitytype", k.optInt("validitytype")).put("validityperiod", k.optInt("validityperiod"))
                .put("classes", k.optJSONArray("fitclasses")).put("bonusclasses", k.optJSONArray("bonusfitclasses")).put("usedclasses", used)
                .put("isinuse", used.length() > 0 || !s.where(c, LESSONS, "contractid", k.optString("contractid")).isEmpty() ? 1 : 0)
                .put("grades", gradesOf(c, k))
                .put("feeremain", status == 1 || status == 4 ? 0 : total <= 0 ? Math.round(k.optDouble("dealprice", 0))
                        : Math.round(k.optDouble("dealprice", 0) * (left[0] + left[1]) / total))
                .put("leavetimelimit", k.optInt("leavetimelimit", -2)).put("leavecountlimit", k.optInt("leavecountlimit", -2))
                .put("leavecountremain", Math.max(0, k.optInt("leavecountlimit", -2) - leaves));
    }

    // ---------------------------------------------------------------- class hours

    private void classFees() {
        // The student's ledger: all its contracts' history, filtered; the contracts in force with their hours left.
        // Changes of a contract's base data (operate 7) are no class hours: they show in the contract's history only.
        s.on("classfeeservice/listcontractbystudent", StubServer.ORG, (c, r) -> {
            JSONObject st = student(c, c.str("studentid"));
            List<JSONObject> mine = s.where(c, CONTRACTS, "studentid", st.optString("studentid")),
                    all = StubServer.keep(history(c, mine), h -> h.optInt("operate") != 7);
            counts(r, all);
            JSONArray records = new JSONArray(), contracts = new JSONArray();
            for (JSONObject h : filtered(c, all)) records.put(recordRow(c, h));
            for (JSONObject k : mine) {
                if (status(c, k) != 2) continue;
                contracts.put(new JSONObject().put("contractid", k.optString("contractid")).put("productname", k.optString("productname"))
                        .put("balance", StubServer.num(balances(c, k)[0])).put("grades", gradesOf(c, k)));
            }
            r.put("records", records).put("contracts", contracts);
        });
        // Hours added or deducted by hand, to be confirmed; a deduction beyond the hours left is refused.
        for (String verb : new String[]{"depositmodi", "withdrawmodi"}) {
            boolean add = verb.equals("depositmodi");
            s.on("classfeeservice/" + verb, StubServer.ORG, (c, r) -> {
                JSONObject k = contract(c, c.str("contractid"));
                int type = c.p.optInt("balancetype", 1), status = status(c, k);
                if (status == 1 || status == 4) throw new Refusal(127000004, "合同已撤销");
                double fee = c.p.optDouble("classfee", 0);
                if (fee <= 0) throw new Refusal(1, "请输入课时数");
                if (c.str("content").isEmpty()) throw new Refusal(1, "请输入调整原因");
                if (!add) {
                    double left = balances(c, k)[type == 2 ? 1 : 0];
                    for (JSONObject h : pending(c, k, type == 2 ? 6 : 4)) left -= h.optDouble("classfee", 0);
                    if (fee > left) throw new Refusal(127000005, "扣减课时数不得大于余额");
                }
                record(c, k, (type == 2 ? 5 : 3) + (add ? 0 : 1)).put("classfee", StubServer.num(fee)).put("classfeebonus", 0).put("isconfirm", 0)
                        .put("content", c.str("content"));
            });
        }
        for (String verb : new String[]{"depositapprove", "drawapprove"}) {
            s.on("classfeeservice/" + verb, StubServer.ORG, (c, r) -> {
                JSONObject h = toConfirm(c);
                if (c.str("content").isEmpty()) throw new Refusal(1, "请输入确认调整理由");
                h.put("isconfirm", 1).put("confirmcontent", c.str("content")).put("operatorname", c.member.optString("name")).put("operatorid", c.s.tqid);
            });
        }
        s.on("classfeeservice/cancel", StubServer.ORG, (c, r) -> toConfirm(c).put("cancelstatus", 1));
        // Filter options: who made the student's records, the grades it took lessons in, its contracts' products.
        s.on("classfeeservice/listoperator", StubServer.ORG, (c, r) -> {
            Map<String, String> names = new LinkedHashMap<>();
            for (JSONObject h : history(c, s.where(c, CONTRACTS, "studentid", c.str("studentid"))))
                if (!h.optString("operatorid").isEmpty()) names.put(h.optString("operatorid"), h.optString("operatorname"));
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> e : names.entrySet()) data.put(new JSONObject().put("tqid", e.getKey()).put("name", e.getValue()));
            r.put("data", data);
        });
        s.on("gradeservice/listendgradebystudent", StubServer.ORG, (c, r) -> {
            Map<String, String> names = new LinkedHashMap<>();
            for (JSONObject m : s.where(c, MEMBERS, "studentid", c.str("studentid"))) names.put(m.optString("gradeid"), grade(c, m.optString("gradeid")).optString("name"));
            for (JSONObject l : s.where(c, LESSONS, "studentid", c.str("studentid")))
                if (!l.optString("gradeid").isEmpty()) names.put(l.optString("gradeid"), grade(c, l.optString("gradeid")).optString("name"));
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> e : names.entrySet()) data.put(new JSONObject().put("gradeid", e.getKey()).put("name", e.getValue()));
            r.put("data", data);
        });
        s.on("classfeeservice/listproduct", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (JSONObject k : s.where(c, CONTRACTS, "studentid", c.str("studentid")))
                if (!seen.contains(k.optString("productname"))) {
                    seen.add(k.optString("productname"));
                    data.put(new JSONObject().put("productname", k.optString("productname")));
                }
            r.put("data", data);
        });
    }

    private JSONObject toConfirm(Call c) {
        List<JSONObject> l = s.where(c, RECORDS, "id", c.str("id"));
        if (l.isEmpty()) throw new Refusal(1, "记录不存在");
        JSONObject h = l.get(0);
        if (h.optInt("isconfirm") == 1 || h.optInt("cancelstatus") == 1) throw new Refusal(1, "该课时操作已确认或已撤销");
        return h;
    }

    /** The contract's adjustments of that operate waiting to be confirmed. */
    private List<JSONObject> pending(Call c, JSONObject k, int operate) {
        return StubServer.keep(s.where(c, RECORDS, "contractid", k.optString("contractid")),
                h -> h.optInt("operate") == operate && h.optInt("isconfirm") == 0 && h.optInt("cancelstatus") == 0);
    }

    /** A new history record of the contract, made by the caller now. */
    private JSONObject record(Call c, JSONObject k, int operate) throws Exception {
        JSONObject h = new JSONObject().put("id", s.newId()).put("contractid", k.optString("contractid")).put("studentid", k.optString("studentid"))
                .put("operate", operate).put("isconfirm", 0).put("cancelstatus", 0).put("operatorid", c.s.tqid).put("operatorname", c.member.optString("name"))
                .put("operatortime", now()).put("_org", c.org.optString("bid")).put("_time", now());
        s.table(RECORDS).add(h);
        return h;
    }

    /** The contracts' history, newest first: the stored records and the lessons taken on them (operate 2). */
    private List<JSONObject> history(Call c, List<JSONObject> contracts) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject k : contracts) {
            l.addAll(s.where(c, RECORDS, "contractid", k.optString("contractid")));
            for (JSONObject lesson : taken(c, k)) {
                JSONObject cc = session(c, lesson.optString("calendarclassid")), g = grade(c, cc.optString("gradeid"));
                l.add(new JSONObject().put("id", "").put("contractid", k.optString("contractid")).put("studentid", k.optString("studentid")).put("operate", 2)
                        .put("classfee", StubServer.num(lesson.optDouble("classfee", 0))).put("classfeebonus", 0).put("isconfirm", 1).put("cancelstatus", 0)
                        .put("status", lesson.optInt("signstatus") == 1 ? 1 : lesson.optInt("leavestatus") == 2 ? 2 : 0)
                        .put("gradeid", g.optString("gradeid")).put("gradename", g.optString("name")).put("calendarclassid", cc.optString("id"))
                        .put("date", cc.optString("date")).put("periodstarttime", cc.optString("periodstarttime")).put("periodendtime", cc.optString("periodendtime"))
                        .put("operatorid", "").put("operatorname", lesson.optString("operator"))
                        .put("operatortime", lesson.optString("operatetime").isEmpty() ? lesson.optString("_time") : lesson.optString("operatetime")));
            }
        }
        l.sort((a, b) -> b.optString("operatortime").compareTo(a.optString("operatortime")) != 0 ? b.optString("operatortime").compareTo(a.optString("operatortime"))
                : b.optString("id").compareTo(a.optString("id")));
        return l;
    }

    /** The lessons taken on the contract: signed, on approved leave (its classfee the hours the leave deducts), or of an ended session. */
    private List<JSONObject> taken(Call c, JSONObject k) {
        return StubServer.keep(s.where(c, LESSONS, "contractid", k.optString("contractid")), l -> l.optInt("studenttype") == 0
                && (l.optInt("signstatus") == 1 || l.optInt("leavestatus") == 2 || session(c, l.optString("calendarclassid")).optInt("isclose") == 2));
    }

    private static void counts(JSONObject r, List<JSONObject> all) throws Exception {
        int confirmed = 0, unconfirmed = 0;
        for (JSONObject h : all) {
            if (h.optInt("isconfirm") == 1) confirmed++;
            else if (h.optInt("cancelstatus") == 0) unconfirmed++;
        }
        r.put("total", all.size()).put("unconfirmcount", unconfirmed).put("confirmedcount", confirmed);
    }

    /** The records the filter panel asks for: sign-in status, confirmation, operator, kind, grade, product and dates. */
    private List<JSONObject> filtered(Call c, List<JSONObject> all) {
        String sign = c.str("signaturestatus"), confirm = c.str("isconfirm"), kind = c.str("drawtype"), from = c.str("startdate"), to = c.str("enddate");
        return StubServer.keep(all, h -> {
            int op = h.optInt("operate");
            if (!sign.isEmpty() && !sign.equals("0") && (op != 2 || h.optInt("status") != (sign.equals("1") ? 1 : sign.equals("2") ? 2 : 0))) return false;
            if (confirm.equals("1") && h.optInt("isconfirm") != 1 || confirm.equals("2") && (h.optInt("isconfirm") == 1 || h.optInt("cancelstatus") == 1)) return false;
            if (!c.str("operator").isEmpty() && !c.str("operator").equals(h.optString("operatorid"))) return false;
            if (kind.equals("1") && op != 1 && op != 2 || kind.equals("2") && (op < 3 || op > 6)) return false;
            if (!c.str("gradeid").isEmpty() && !c.str("gradeid").equals(h.optString("gradeid"))) return false;
            if (!c.str("productname").isEmpty() && !c.str("productname").equals(s.find(CONTRACTS, "contractid", h.optString("contractid")).optString("productname")))
                return false;
            String day = h.optString("operatortime").length() >= 8 ? h.optString("operatortime").substring(0, 8) : "";
            return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
        });
    }

    /** A history record as the ledger and the contract history show it. */
    private JSONObject recordRow(Call c, JSONObject h) throws Exception {
        JSONObject k = s.find(CONTRACTS, "contractid", h.optString("contractid")), row = StubServer.out(h);
        String[] dates = dates(c, k);
        row.remove("operatorid");
        return row.put("toconfirmrecordid", h.optString("id")).put("sourceid", "channel_b").put("contractno", k.optString("contractno"))
                .put("productname", k.optString("productname")).put("validitytype", k.optInt("validitytype")).put("validityperiod", k.optInt("validityperiod"))
                .put("startdate", dates[0]).put("enddate", dates[1]).put("status", h.optInt("status"))
                .put("classfee", StubServer.num(h.optDouble("classfee", 0))).put("classfeebonus", StubServer.num(h.optDouble("classfeebonus", 0)));
    }

    /** Hours (hundredths) left on the contract and its bonus: bought, with confirmed adjustments, less the lessons taken; none once ended. */
    double[] balances(Call c, JSONObject k) {
        if (k.optInt("contractstatus") != 0) return new double[]{0, 0};
        double hours = k.optDouble("classhour", 0), bonus = k.optDouble("classhourbonus", 0);
        for (JSONObject h : s.where(c, RECORDS, "contractid", k.optString("contractid"))) {
            if (h.optInt("isconfirm") != 1) continue;
            int op = h.optInt("operate");
            double fee = h.optDouble("classfee", 0);
            if (op == 3) hours += fee;
            if (op == 4) hours -= fee;
            if (op == 5) bonus += fee;
            if (op == 6) bonus -= fee;
        }
        for (JSONObject l : taken(c, k)) hours -= l.optDouble("classfee", 0);
        if (hours < 0) {
            bonus += hours;
            hours = 0;
        }
        return new double[]{hours, bonus};
    }

    /** 0 not in force yet, 1 cancelled, 2 in force, 3 expired, 4 refunded. */
    int status(Call c, JSONObject k) {
        if (k.optInt("contractstatus") == 1) return 1;
        if (k.optInt("contractstatus") == 2 || k.has("refundprice")) return 4;
        String[] dates = dates(c, k);
        String today = today();
        if (dates[0].isEmpty() || today.compareTo(dates[0]) < 0) return 0;
        return !dates[1].isEmpty() && today.compareTo(dates[1]) > 0 ? 3 : 2;
    }

    /**
     * First and last day (yyyyMMdd) of the contract: from starttime, or from the first lesson taken on it; to the end set on the edit
     * screen, or through its validity period. Blank while it has not started; its expiretime follows.
     */
    String[] dates(Call c, JSONObject k) {
        String start = k.optString("starttime"), end = k.optString("endtime");
        if (k.optInt("validitytype") == 1) {
            start = "";
            for (JSONObject l : taken(c, k)) {
                String d = session(c, l.optString("calendarclassid")).optString("date");
                if (!d.isEmpty() && (start.isEmpty() || d.compareTo(start) < 0)) start = d;
            }
        }
        if (end.isEmpty() && !start.isEmpty()) end = plusMonths(start, k.optInt("validityperiod"));
        try {
            if (k.optInt("contractstatus") == 0) k.put("expiretime", end.isEmpty() ? "" : end + "235959");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return new String[]{start, end};
    }

    /** Signed: a contract not cancelled or refunded. */
    private boolean signed(Call c, JSONObject st) {
        for (JSONObject k : s.where(c, CONTRACTS, "studentid", st.optString("studentid"))) if (status(c, k) != 1 && status(c, k) != 4) return true;
        return false;
    }

    /** The grades whose students take lessons on the contract: {gradeid, gradename, name}. */
    private JSONArray gradesOf(Call c, JSONObject k) throws Exception {
        JSONArray l = new JSONArray();
        for (JSONObject m : s.where(c, MEMBERS, "contractid", k.optString("contractid"))) {
            if (m.optInt("status") != 0) continue;
            JSONObject g = grade(c, m.optString("gradeid"));
            l.put(new JSONObject().put("gradeid", g.optString("gradeid")).put("gradename", g.optString("name")).put("name", g.optString("name"))
                    .put("classname", className(c, g.optString("classid"))));
        }
        return l;
    }

    // ---------------------------------------------------------------- grades

    private void grades() {
        // The student's grades (in class or waiting), each with the contract it takes the lessons from.
        s.on("gradeservice/listbystudent", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject m : s.where(c, MEMBERS, "studentid", student(c, c.str("studentid")).optString("studentid")))
                if (grade(c, m.optString("gradeid")).length() > 0) data.put(gradeRow(c, m));
            r.put("data", data);
        });
        // Another of the student's contracts for a grade: the grade's lessons not yet taken take from it.
        s.on("gradeservice/modicontractofgrade", StubServer.ORG, (c, r) -> {
            JSONObject m = first(StubServer.with(s.where(c, MEMBERS, "gradeid", c.str("gradeid")), "studentid", c.str("studentid")));
            if (m.length() == 0) throw new Refusal(1, "学员不在该班级中");
            JSONObject k = contract(c, c.str("contractid"));
            if (!k.optString("studentid").equals(c.str("studentid")) || status(c, k) == 1 || status(c, k) == 4) throw new Refusal(1, "该合同不可用");
            m.put("contractid", k.optString("contractid"));
            for (JSONObject l : StubServer.with(s.where(c, LESSONS, "gradeid", c.str("gradeid")), "studentid", c.str("studentid")))
                if (l.optInt("studenttype") == 0 && l.optInt("signstatus") == 0 && session(c, l.optString("calendarclassid")).optInt("isclose") != 2)
                    l.put("contractid", k.optString("contractid"));
        });
    }

    /** A student's place in a grade as the grade lists show it: the grade with its names and students in class, the contract it takes from. */
    private JSONObject gradeRow(Call c, JSONObject m) throws Exception {
        JSONObject g = grade(c, m.optString("gradeid")), k = first(s.where(c, CONTRACTS, "contractid", m.optString("contractid")));
        int inClass = 0;
        for (JSONObject o : s.where(c, MEMBERS, "gradeid", g.optString("gradeid"))) if (o.optInt("status") == 0) inClass++;
        return StubServer.out(g).put("classname", className(c, g.optString("classid")))
                .put("classroomname", first(s.where(c, "classroomservice", "id", g.optString("classroomid"))).optString("name"))
                .put("standardstudentcount", inClass).put("contractid", m.optString("contractid")).put("productname", k.optString("productname"))
                .put("startdate", m.optString("startdate")).put("enddate", m.optString("enddate")).put("status", m.optInt("status"));
    }

    // ---------------------------------------------------------------- timetable

    private void timetable() {
        // Days with the student's sessions in the range; isleave "1" when on leave in one of them.
        s.on("calendarclassservice/isfullbyday", StubServer.ORG, (c, r) -> {
            Map<String, Boolean> days = new java.util.TreeMap<>();
            for (JSONObject l : lessonsIn(c)) days.merge(session(c, l.optString("calendarclassid")).optString("date"), l.optInt("leavestatus") > 0, Boolean::logicalOr);
            JSONArray data = new JSONArray();
            for (Map.Entry<String, Boolean> e : days.entrySet()) data.put(new JSONObject().put("date", e.getKey()).put("isleave", e.getValue() ? "1" : "0"));
            r.put("data", data);
        });
        // The student's sessions in the range, by start, with the student's sign-in and leave.
        s.on("calendarclassservice/listbystudent", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject l : lessonsIn(c)) data.put(lessonRow(c, l));
            r.put("data", data);
        });
        // One session of the student, with what was done on it for the student: scheduled, leave asked or granted, signed.
        s.on("calendarclassservice/listrecord", StubServer.ORG, (c, r) -> {
            JSONObject l = first(StubServer.with(s.where(c, LESSONS, "calendarclassid", c.str("calendarclassid")), "studentid", c.str("studentid")));
            if (l.length() == 0) throw new Refusal(1, "学员不在该课日程中");
            for (Map.Entry<String, Object> e : StubServer.entries(lessonRow(c, l))) r.put(e.getKey(), e.getValue());
            JSONArray data = new JSONArray();
            JSONObject cc = session(c, l.optString("calendarclassid"));
            if (l.optInt("studenttype") == 0) data.put(new JSONObject().put("operate", 6).put("operator", "").put("createtime", cc.optString("_time")).put("classfee", ""));
            if (l.optInt("leavestatus") > 0)
                data.put(new JSONObject().put("operate", l.optInt("leavestatus") == 2 ? 4 : 3).put("createtime", l.optString("leavetime"))
                        .put("operator", l.optInt("leavestatus") == 2 ? l.optString("leaveoperator") : "家长").put("classfee", "" + Math.round(l.optDouble("classfee", 0))));
            // The sign-in sheet's records (the workbench's signaturerecord rows): signed, sign-in undone, on leave.
            List<JSONObject> signs = StubServer.with(s.where(c, "signaturerecord", "calendarclassid", cc.optString("id")), "studentid", l.optString("studentid"));
            for (JSONObject x : signs)
                data.put(new JSONObject().put("operate", x.optInt("signaturestatus") == 1 ? 0 : x.optInt("signaturestatus") == 2 ? 3 : 1)
                        .put("operator", x.optString("operator")).put("createtime", x.optString("operatetime") + "00").put("classfee", ""));
            if (signs.isEmpty() && l.optInt("signstatus") == 1)
                data.put(new JSONObject().put("operate", 0).put("operator", l.optString("operator")).put("createtime", l.optString("operatetime", cc.optString("_time"))).put("classfee", ""));
            r.put("data", data).put("gradename", grade(c, cc).optString("name"));
        });
    }

    /** The call's student's lessons in filterstartdate..filterenddate, by the sessions' start. */
    private List<JSONObject> lessonsIn(Call c) {
        String from = c.str("filterstartdate"), to = c.str("filterenddate");
        List<JSONObject> l = StubServer.keep(s.where(c, LESSONS, "studentid", student(c, c.str("studentid")).optString("studentid")), x -> {
            String d = session(c, x.optString("calendarclassid")).optString("date");
            return !d.isEmpty() && (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
        });
        l.sort((a, b) -> session(c, a.optString("calendarclassid")).optString("_time").compareTo(session(c, b.optString("calendarclassid")).optString("_time")));
        return l;
    }

    /** A session of the student as the timetable lists it: the session's fields with its names, the student's sign-in and leave. */
    private JSONObject lessonRow(Call c, JSONObject l) throws Exception {
        JSONObject cc = session(c, l.optString("calendarclassid")), g = grade(c, cc);
        return StubServer.out(cc).put("id", cc.optString("id")).put("name", g.optString("name")).put("classname", className(c, g.optString("classid")))
                .put("classroomname", first(s.where(c, "classroomservice", "id", cc.optString("classroomid"))).optString("name"))
                .put("teachers", cc.optJSONArray("teachers") == null ? new JSONArray() : cc.optJSONArray("teachers")).put("status", cc.optInt("status"))
                .put("isclose", cc.optInt("isclose")).put("classhourclose", cc.optInt("isclose") == 2 ? "1" : "0").put("studenttype", l.optInt("studenttype"))
                .put("signaturestatus", l.optInt("signstatus")).put("leavestatus", l.optInt("leavestatus")).put("classfee", StubServer.num(l.optDouble("classfee", 0)));
    }

    // ---------------------------------------------------------------- dynamics

    private void dynamics() {
        String t = "feedbackstudentservice", replies = "feedbackreplyservice";
        // Upload rights for a new dynamic's pictures: its id, a temporary token and the object path its pictures go under.
        s.on(t + "/getcredential", StubServer.ORG, (c, r) -> {
            String id = s.newId();
            r.put("feedbackid", id).put("bucketname", "feedback").put("path", "feedback/" + c.org.optString("bid") + "/" + id + "/");
            if (c.p.optInt("ispicture") == 1) r.put("accesskeyid", "sts-" + id).put("accesskeysecret", java.util.UUID.randomUUID().toString()).put("token", java.util.UUID.randomUUID().toString());
        });
        // Upload rights for a video or audio file: its vid, which is also the object key it is stored under.
        s.on(t + "/getcredentialofvideo", StubServer.ORG, (c, r) -> {
            if (c.str("videofilename").isEmpty()) throw new Refusal(1, "文件名不能为空");
            String vid = "vod/" + c.org.optString("bid") + "/" + s.newId() + "/" + c.str("videofilename");
            r.put("vid", vid).put("uploadaddress", vid).put("uploadauth", java.util.UUID.randomUUID().toString()).put("regionid", "cn-shanghai");
        });
        s.on(t + "/getvideoplayauth", StubServer.ORG, (c, r) -> {
            if (c.str("vid").isEmpty()) throw new Refusal(1, "视频不存在");
            r.put("playauth", java.util.UUID.randomUUID().toString());
        });
        // Posting: a theme of words and punctuation only (120000003), a content; the media as uploaded.
        s.on(t + "/add", StubServer.ORG, (c, r) -> {
            JSONObject st = student(c, c.str("studentid"));
            if (c.str("theme").isEmpty() || c.str("content").isEmpty()) throw new Refusal(1, "请输入主题和内容");
            if (!c.str("theme").matches("[\\p{L}\\p{N}\\p{P}\\s]+")) throw new Refusal(120000003, "主题只能包含文字和标点");
            JSONObject d = new JSONObject().put("id", c.str("feedbackid").isEmpty() ? s.newId() : c.str("feedbackid")).put("studentid", st.optString("studentid"))
                    .put("type", c.p.optInt("type", 1)).put("theme", c.str("theme")).put("content", c.str("content")).put("calendarclassid", c.str("calendarclassid"))
                    .put("picturelist", media(c.p.optJSONArray("picturelist"), "path")).put("videolist", media(c.p.optJSONArray("videolist"), "vid"))
                    .put("audiolist", media(c.p.optJSONArray("audiolist"), "vid")).put("operator", c.member.optString("name")).put("operatorid", c.s.tqid)
                    .put("createtime", now()).put("readtime", now()).put("_org", c.org.optString("bid")).put("_time", now());
            s.table(t).add(d);
            r.put("feedbackid", d.optString("id"));
        });
        // The student's dynamics of a type (all without one), newest first, by page of size rows.
        s.on(t + "/listdetail", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = StubServer.keep(s.where(c, t, "studentid", student(c, c.str("studentid")).optString("studentid")),
                    d -> c.str("type").isEmpty() || c.str("type").equals(d.optString("type")));
            l.sort((a, b) -> b.optString("createtime").compareTo(a.optString("createtime")) != 0 ? b.optString("createtime").compareTo(a.optString("createtime"))
                    : Long.compare(b.optLong("id"), a.optLong("id")));
            int size = Math.max(1, c.p.optInt("size", 20)), from = Math.min(l.size(), (Math.max(1, c.p.optInt("page", 1)) - 1) * size);
            JSONArray data = new JSONArray();
            for (JSONObject d : l.subList(from, Math.min(l.size(), from + size))) {
                List<JSONObject> rs = repliesOf(d);
                JSONObject last = rs.isEmpty() ? null : rs.get(rs.size() - 1);
                JSONArray pics = d.optJSONArray("picturelist"), videos = d.optJSONArray("videolist"), audios = d.optJSONArray("audiolist");
                int mediatype = pics.length() > 0 ? 1 : videos.length() > 0 ? 2 : audios.length() > 0 ? 3 : 0;
                boolean unread = false;
                for (JSONObject x : rs) unread |= x.optInt("operatortype") == 1 && x.optString("createtime").compareTo(d.optString("readtime")) > 0;
                data.put(new JSONObject().put("id", d.optString("id")).put("themetype", d.optInt("type")).put("theme", d.optString("theme"))
                        .put("content", d.optString("content")).put("createtime", d.optString("createtime")).put("operator", d.optString("operator"))
                        .put("replycount", rs.size()).put("isread", unread ? 1 : 0).put("mediatype", mediatype)
                        .put("thumbnailurl", mediatype == 1 ? url(pics.getJSONObject(0).optString("path")) : "")
                        .put("lastreplytime", last == null ? "" : last.optString("createtime"))
                        .put("lastreplyer", last == null ? "" : last.optInt("operatortype") == 1 ? "家长" : last.optString("operator")));
            }
            r.put("data", data);
        });
        s.on(t + "/listfeedbackdetail", StubServer.ORG, (c, r) -> {
            JSONObject d = dynamic(c);
            JSONArray pics = new JSONArray(), videos = new JSONArray(), audios = new JSONArray();
            for (int i = 0; i < d.optJSONArray("picturelist").length(); i++) {
                String u = url(d.optJSONArray("picturelist").getJSONObject(i).optString("path"));
                pics.put(new JSONObject().put("normalurl", u).put("thumbnailurl", u));
            }
            for (JSONArray[] pair : new JSONArray[][]{{d.optJSONArray("videolist"), videos}, {d.optJSONArray("audiolist"), audios}})
                for (int i = 0; i < pair[0].length(); i++)
                    pair[1].put(new JSONObject().put("vid", pair[0].getJSONObject(i).optString("vid")).put("regionid", pair[0].getJSONObject(i).optString("regionid"))
                            .put("coverurl", "").put("isdelete", 0));
            r.put("theme", d.optString("theme")).put("content", d.optString("content")).put("operator", d.optString("operator"))
                    .put("createtime", d.optString("createtime")).put("type", d.optInt("type")).put("picturelist", pics).put("videolist", videos).put("audiolist", audios);
        });
        // Read: the replies so far are read.
        s.on(t + "/updatestatus", StubServer.ORG, (c, r) -> {
            JSONObject d = dynamic(c);
            String read = now();
            for (JSONObject x : repliesOf(d)) if (x.optString("createtime").compareTo(read) > 0) read = x.optString("createtime");
            d.put("readtime", read);
        });
        s.on(t + "/del", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = s.where(c, t, "id", c.str("id"));
            if (l.isEmpty() || !l.get(0).optString("studentid").equals(c.str("studentid"))) throw new Refusal(1, "记录不存在");
            s.table(replies).removeAll(repliesOf(l.get(0)));
            s.table(t).remove(l.get(0));
        });
        // Replies: the staff's from the app (shown on the right), the parents' from their page; oldest first, page 1 of rp rows.
        s.on(replies + "/getcredential", StubServer.ORG, (c, r) -> {
            JSONObject d = dynamic(c);
            r.put("accesskeyid", "sts-" + d.optString("id")).put("accesskeysecret", java.util.UUID.randomUUID().toString())
                    .put("token", java.util.UUID.randomUUID().toString()).put("bucketname", "feedback").put("path", "feedback/" + c.org.optString("bid") + "/" + d.optString("id") + "/reply/");
        });
        s.on(replies + "/add", StubServer.ORG, (c, r) -> {
            JSONObject d = dynamic(c);
            int type = c.p.optInt("type");
            if (type == 0 && c.str("content").isEmpty() || type == 2 && c.str("path").isEmpty() || type != 0 && type != 2 && c.str("vid").isEmpty())
                throw new Refusal(1, "请输入回复内容");
            JSONObject x = new JSONObject().put("id", s.newId()).put("feedbackid", d.optString("id")).put("studentid", d.optString("studentid"))
                    .put("operatortype", 0).put("operator", c.member.optString("name")).put("type", type).put("content", c.str("content"))
                    .put("vid", c.str("vid")).put("regionid", c.str("regionid")).put("path", c.str("path")).put("createtime", now());
            s.table(replies).add(x);
            d.put("readtime", now());
            r.put("id", x.optString("id"));
        });
        s.on(replies + "/listdetail", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = repliesOf(dynamic(c));
            int rp = c.p.optInt("rp", 0);
            if (rp > 0 && l.size() > rp) l = l.subList(l.size() - rp, l.size());
            JSONArray data = new JSONArray();
            for (JSONObject x : l) {
                JSONObject row = new JSONObject().put("id", x.optString("id")).put("operatortype", x.optInt("operatortype")).put("operator", x.optString("operator"))
                        .put("createtime", x.optString("createtime")).put("type", x.optInt("type")).put("content", x.optString("content"))
                        .put("vid", x.optString("vid")).put("regionid", x.optString("regionid")).put("ismediadelete", 0);
                String u = x.optString("path").isEmpty() ? "" : url(x.optString("path"));
                data.put(row.put("normalurl", u).put("thumbnailurl", u));
            }
            r.put("data", data);
        });
    }

    private JSONObject dynamic(Call c) {
        List<JSONObject> l = s.where(c, "feedbackstudentservice", "id", c.str("feedbackid"));
        if (l.isEmpty()) throw new Refusal(1, "记录不存在");
        return l.get(0);
    }

    /** The dynamic's replies, oldest first: the app's and the parents' (published from their page, of any organisation's table). */
    private List<JSONObject> repliesOf(JSONObject d) {
        List<JSONObject> l = StubServer.with(s.table("feedbackreplyservice"), "feedbackid", d.optString("id"));
        l.sort((a, b) -> a.optString("createtime").compareTo(b.optString("createtime")) != 0 ? a.optString("createtime").compareTo(b.optString("createtime"))
                : Long.compare(a.optLong("id"), b.optLong("id")));
        return l;
    }

    /** The posted media entries' key field (and region), as stored. */
    private static JSONArray media(JSONArray posted, String key) throws Exception {
        JSONArray l = new JSONArray();
        for (int i = 0; posted != null && i < posted.length(); i++) {
            JSONObject p = posted.optJSONObject(i);
            if (p == null || p.optString(key).isEmpty()) continue;
            l.put(new JSONObject().put(key, p.optString(key)).put("regionid", p.optString("regionid")));
        }
        return l;
    }

    /** The link of an uploaded object: its path without the bucket, under the stand-in's /upload/. */
    private String url(String path) {
        return s.getBaseUrl() + "/upload/" + (path.startsWith("feedback/feedback/") ? path.substring("feedback/".length()) : path);
    }

    // ---------------------------------------------------------------- lookups

    JSONObject student(Call c, String studentid) {
        return byKey(c, STUDENTS, "studentid", studentid);
    }

    private JSONObject contract(Call c, String contractid) {
        return byKey(c, CONTRACTS, "contractid", contractid);
    }

    private JSONObject byKey(Call c, String table, String key, String value) {
        List<JSONObject> l = s.where(c, table, key, value);
        if (value.isEmpty() || l.isEmpty()) throw new Refusal(1, "记录不存在");
        return l.get(0);
    }

    private JSONObject session(Call c, String id) {
        return first(s.where(c, SESSIONS, "id", id));
    }

    private JSONObject grade(Call c, JSONObject cc) {
        return grade(c, cc.optString("gradeid"));
    }

    private JSONObject grade(Call c, String gradeid) {
        return first(s.where(c, GRADES, "gradeid", gradeid));
    }

    private String className(Call c, String classid) {
        JSONObject k = first(s.where(c, "classservice", "classid", classid));
        return k.optString("classname", k.optString("name"));
    }

    private String staffName(Call c, String id) {
        return id.isEmpty() ? "" : first(s.where(c, "buserservice", "id", id)).optString("name");
    }

    /** Courses as posted ({classid} or {id}), each with its name under nameKey from the base data. */
    private JSONArray classes(Call c, JSONArray posted, String nameKey) throws Exception {
        JSONArray l = new JSONArray();
        for (int i = 0; posted != null && i < posted.length(); i++) {
            JSONObject p = posted.optJSONObject(i);
            if (p == null) continue;
            String id = p.optString("classid", p.optString("id"));
            String name = className(c, id);
            l.put(new JSONObject().put("classid", id).put(nameKey, name.isEmpty() ? p.optString("name", p.optString("classname")) : name));
        }
        return l;
    }

    static JSONObject first(List<JSONObject> l) {
        return l.isEmpty() ? new JSONObject() : l.get(0);
    }

    private String now() {
        return StubServer.stamp(s.now());
    }

    private String today() {
        return now().substring(0, 8);
    }

    /** The last day of a period of that many months from the day (yyyyMMdd). */
    private static String plusMonths(String day, int months) {
        return LocalDate.parse(day, DAY).plusMonths(months).minusDays(1).format(DAY);
    }
}
