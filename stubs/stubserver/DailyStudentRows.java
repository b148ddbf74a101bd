/*
 * Part of the server stand-in (see StubServer): the endpoints of the daily tab's student leave, trial booking, scheduling, contracts and sales assignment.
 *
 * Records (tables by service name, as other areas read them):
 * - Contracts are StudentRows' (contractservice: signed there, with their states and dates); here the contract history lists them
 *   and the contract pickers' rows (contractservice/listforuse, DailyClassRows) get their state, dates and courses.
 * - Leave is kept on the session's student (calendarclassstudent rows of DailyClassRows): leavestatus 0 / 1 asked (from the
 *   parents' page, sourceid channel_c) / 2 approved (staff, sourceid channel_b), leavetime, leaveoperator; an approved leave's
 *   classfee is the hours it deducts (hundredths), the lesson's own fee kept in _classfee until the leave is undone.
 * - Leave rules: by contract when the organisation's leavetype is 1 (the contract's limits), else the grade's own rule when its
 *   enable is "1", else the general rule on the organisation's record (leavetimelimit, leavecountlimit; none: -2).
 * A parent's sales person is customservice's salesid / salesname (as ParentRows keeps them).
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class DailyStudentRows {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd"), MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final String CONTRACTS = "contractservice", LESSONS = DailyClassRows.LESSONS, SESSIONS = DailyClassRows.SESSIONS;

    private final StubServer s;

    private DailyStudentRows(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        new DailyStudentRows(s).rows();
    }

    private void rows() {
        contracts();
        leave();
        trials();
        sales();
    }

    // ---------------------------------------------------------------- contracts

    private void contracts() {
        // Contract history: signed on the date, of the student, of the sales person, in the state (1 not started, 2 in effect,
        // 3 expired, 4 cancelled, 5 refunded); newest first, by page.
        s.on("contractservice/list", StubServer.ORG, (c, r) -> {
            int[] states = {-1, 0, 2, 3, 1, 4};
            int want = c.p.optInt("status");
            StudentRows contracts = StudentRows.of(s);
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject k : s.rows(c, CONTRACTS)) {
                if (!c.str("date").isEmpty() && !k.optString("createtime").startsWith(c.str("date")) || !c.str("studentid").isEmpty() && !k.optString("studentid").equals(c.str("studentid"))
                        || !c.str("salesid").isEmpty() && !k.optString("salesid").equals(c.str("salesid")) || want > 0 && want < states.length && contracts.status(c, k) != states[want]) continue;
                hits.add(new JSONObject().put("id", k.optString("contractid")).put("contractno", k.optString("contractno")).put("createtime", k.optString("createtime"))
                        .put("studentname", DailyClassRows.first(s.where(c, "studentservice", "studentid", k.optString("studentid"))).optString("name"))
                        .put("sales", k.optString("sales")).put("contractstatus", k.optInt("contractstatus")).put("_id", k.optLong("contractid")));
            }
            hits.sort((a, b) -> Long.compare(b.optLong("_id"), a.optLong("_id")));
            r.put("data", s.page(c, hits));
        });
        // Students with contracts, searched by the student's or the parent's name or mobile.
        s.on("studentservice/listcontractforsales", StubServer.ORG, (c, r) -> {
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject st : s.rows(c, "studentservice")) {
                JSONObject parent = DailyClassRows.first(s.where(c, "customservice", "customid", st.optString("customid")));
                if (s.where(c, CONTRACTS, "studentid", st.optString("studentid")).isEmpty()
                        || !(st.optString("name") + " " + parent.optString("name") + " " + parent.optString("mobileno")).contains(c.str("filter"))) continue;
                hits.add(new JSONObject().put("studentid", st.optString("studentid")).put("studentname", st.optString("name"))
                        .put("customname", parent.optString("name")).put("mobileno", parent.optString("mobileno")).put("signstatus", 1));
            }
            r.put("data", s.page(c, hits));
        });
    }

    /** The contract row as the contract pickers show it (SelectSignContractAdapter): its state, dates, hours and courses (StudentRows' contracts). */
    static JSONObject pickRow(StubServer s, Call c, JSONObject k) throws Exception {
        StudentRows contracts = StudentRows.of(s);
        String[] dates = contracts.dates(c, k);
        return new JSONObject().put("contractstatus", contracts.status(c, k)).put("validitytype", k.optInt("validitytype")).put("startdate", dates[0])
                .put("enddate", dates[1]).put("classhour", k.optInt("classhour")).put("classes", k.optJSONArray("fitclasses"));
    }

    // ---------------------------------------------------------------- leave

    private void leave() {
        // The student's sessions in the dates, by leave status (-1 all), with the counts of approved and asked leave in the dates.
        s.on("leaveservice/listcalendarclassforleave", StubServer.ORG, (c, r) -> {
            List<JSONObject> all = new ArrayList<>(), hits = new ArrayList<>();
            for (JSONObject l : s.where(c, LESSONS, "studentid", c.str("studentid"))) {
                JSONObject cc = session(c, l.optString("calendarclassid"));
                if (cc.length() == 0 || !c.str("filterstartdate").isEmpty() && cc.optString("date").compareTo(c.str("filterstartdate")) < 0
                        || !c.str("filterenddate").isEmpty() && cc.optString("date").compareTo(c.str("filterenddate")) > 0) continue;
                all.add(l);
                if (c.p.optInt("leavestatus", -1) < 0 || l.optInt("leavestatus") == c.p.optInt("leavestatus")) hits.add(l);
            }
            hits.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
            JSONArray data = new JSONArray();
            for (JSONObject l : hits) {
                JSONObject cc = session(c, l.optString("calendarclassid")), g = grade(c, cc);
                data.put(new JSONObject().put("id", cc.optString("id")).put("studentid", l.optString("studentid")).put("date", cc.optString("date"))
                        .put("periodstarttime", cc.optString("periodstarttime")).put("periodendtime", cc.optString("periodendtime"))
                        .put("gradename", g.optString("name")).put("name", DailyClassRows.first(s.where(c, "classroomservice", "id", cc.optString("classroomid"))).optString("name"))
                        .put("theme", cc.optString("theme")).put("status", cc.optInt("status")).put("leavestatus", l.optInt("leavestatus"))
                        .put("classfee", StubServer.num(l.optDouble("classfee", 0))).put("leavetime", l.optString("leavetime")).put("operator", l.optString("leaveoperator")));
            }
            r.put("data", s.page(c, data2list(data))).put("approvecount", StubServer.with(all, "leavestatus", "2").size())
                    .put("applycount", StubServer.with(all, "leavestatus", "1").size());
        });
        // The rule that applies to a leave from the session and whether it is passed: timestatus 1 when the session starts within
        // leavetimelimit hours, countstatus 1 when the leaves already taken under the rule reach leavecountlimit (-1: every leave
        // deducts, told as a limit of 0); classfee the session's fee.
        s.on("leaveservice/listleaveinfo", StubServer.ORG, (c, r) -> {
            JSONObject l = lesson(c, c.str("calendarclassid"), c.str("studentid")), cc = session(c, l.optString("calendarclassid"));
            JSONObject rule = rule(c, l, cc);
            int time = rule.optInt("leavetimelimit", -2), count = rule.optInt("leavecountlimit", -2), taken = 0;
            for (JSONObject o : StubServer.with(s.where(c, LESSONS, "studentid", l.optString("studentid")), "leavestatus", "2"))
                if (o != l && (rule.has("contractid") ? o.optString("contractid").equals(rule.optString("contractid")) : o.optString("gradeid").equals(l.optString("gradeid")))) taken++;
            long minutes = ChronoUnit.MINUTES.between(LocalDateTime.parse(StubServer.stamp(s.now()).substring(0, 12), MINUTE),
                    LocalDateTime.parse(cc.optString("date") + cc.optString("periodstarttime"), MINUTE));
            r.put("enable", 1).put("leavetimelimit", time).put("leavecountlimit", Math.max(0, count)).put("leavecount", taken)
                    .put("timestatus", time >= 0 && minutes < time * 60L ? 1 : 0).put("countstatus", count == -1 || count >= 0 && taken >= count ? 1 : 0)
                    .put("classfee", StubServer.num(fee(l)));
        });
        // Staff (sourceid channel_b) approve at once; from the parents' page (channel_c) the leave is asked and waits for approval.
        s.on("leaveservice/apply", StubServer.ORG, (c, r) -> {
            for (JSONObject x : posted(c)) {
                JSONObject l = lesson(c, x.optString("calendarclassid"), x.optString("studentid")), cc = session(c, l.optString("calendarclassid"));
                if (cc.optInt("isclose") != 0 || l.optInt("signstatus") == 1) throw new Refusal(125005002, "课日程已确认");
                if (StubServer.stamp(s.now()).substring(0, 12).compareTo(cc.optString("date") + cc.optString("periodendtime")) > 0) throw new Refusal(125005003, "课日程已过期");
                if (l.optInt("leavestatus") != 0) throw new Refusal(1, "该课日程已请假");
                if (c.str("sourceid").startsWith("channel_b")) approve(c, l, x);
                else l.put("leavestatus", 1).put("leavetime", StubServer.stamp(s.now())).put("leavereason", x.optString("leavereason"));
            }
        });
        s.on("leaveservice/approve", StubServer.ORG, (c, r) -> {
            for (JSONObject x : posted(c)) {
                JSONObject l = lesson(c, x.optString("calendarclassid"), x.optString("studentid"));
                if (l.optInt("leavestatus") != 1) throw new Refusal(1, "该请假已处理");
                approve(c, l, x);
            }
        });
        s.on("leaveservice/cancel", StubServer.ORG, (c, r) -> {
            for (JSONObject x : posted(c)) {
                JSONObject l = lesson(c, x.optString("calendarclassid"), x.optString("studentid"));
                if (l.optInt("leavestatus") == 0) throw new Refusal(1, "该课日程未请假");
                if (l.optInt("signstatus") == 1 || session(c, l.optString("calendarclassid")).optInt("isclose") != 0) throw new Refusal(125005002, "课日程已确认");
                l.put("leavestatus", 0).put("classfee", fee(l)).put("leavetime", "").put("leaveoperator", "").remove("_classfee");
            }
        });
    }

    private void approve(Call c, JSONObject l, JSONObject x) throws Exception {
        l.put("_classfee", fee(l)).put("classfee", x.optDouble("classfee", 0)).put("leavestatus", 2)
                .put("leavetime", StubServer.stamp(s.now())).put("leaveoperator", c.member.optString("name"));
    }

    /** The lesson's own fee (hundredths), before any leave. */
    private static double fee(JSONObject l) {
        return l.has("_classfee") ? l.optDouble("_classfee") : l.optDouble("classfee", 0);
    }

    private List<JSONObject> posted(Call c) throws Exception {
        JSONArray a = c.p.optJSONArray("calendarclassstudents");
        if (a == null || a.length() == 0) throw new Refusal(1, "请选择课日程");
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    /** The leave rule of the lesson: its contract's (leavetype 1, with contractid), its grade's own, or the general one. */
    private JSONObject rule(Call c, JSONObject l, JSONObject cc) throws Exception {
        if (c.org.optInt("leavetype") == 1) {
            JSONObject k = DailyClassRows.first(s.where(c, CONTRACTS, "contractid", l.optString("contractid")));
            return new JSONObject().put("contractid", l.optString("contractid")).put("leavetimelimit", k.optInt("leavetimelimit", -2))
                    .put("leavecountlimit", k.optInt("leavecountlimit", -2));
        }
        JSONObject g = grade(c, cc);
        JSONObject from = "1".equals(g.optString("enable")) ? g : c.org;
        return new JSONObject().put("leavetimelimit", from.optInt("leavetimelimit", -2)).put("leavecountlimit", from.optInt("leavecountlimit", -2));
    }

    private JSONObject lesson(Call c, String calendarclassid, String studentid) {
        List<JSONObject> l = StubServer.with(s.where(c, LESSONS, "calendarclassid", calendarclassid), "studentid", studentid);
        if (l.isEmpty()) throw new Refusal(1, "学员不在该课日程中");
        return l.get(0);
    }

    private JSONObject session(Call c, String id) {
        return DailyClassRows.first(s.where(c, SESSIONS, "id", id));
    }

    private JSONObject grade(Call c, JSONObject cc) {
        return DailyClassRows.first(s.where(c, DailyClassRows.GRADES, "gradeid", cc.optString("gradeid")));
    }

    private static List<JSONObject> data2list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    private String today() {
        return StubServer.stamp(s.now()).substring(0, 8);
    }

    // ---------------------------------------------------------------- trial booking

    private void trials() {
        // Sessions of the days (all courses, or one course) for booking, with their seats taken.
        s.on("calendarclassservice/list", StubServer.ORG, (c, r) -> r.put("data", bookable(c, null)));
        s.on("calendarclassservice/listbyclass", StubServer.ORG, (c, r) -> r.put("data", bookable(c, c.str("classid"))));
        // A trial booking: refused while the session's trial seats are taken; when the student is already in the session, data tells
        // how (studenttype 0 in the grade, 1 on trial, 2 in the session), and nothing is booked.
        s.on("studentservice/addcalendarclass", StubServer.ORG, (c, r) -> {
            JSONObject cc = session(c, c.str("calendarclassid"));
            if (cc.length() == 0) throw new Refusal(1, "请选择上课时间");
            JSONArray students = c.p.optJSONArray("students");
            if (students == null || students.length() == 0) throw new Refusal(1, "请选择学员");
            JSONArray had = new JSONArray();
            List<JSONObject> in = s.where(c, LESSONS, "calendarclassid", cc.optString("id"));
            for (int i = 0; i < students.length(); i++) {
                String id = students.getJSONObject(i).optString("studentid");
                List<JSONObject> mine = StubServer.with(in, "studentid", id);
                if (mine.isEmpty()) continue;
                boolean member = !StubServer.with(s.where(c, DailyClassRows.MEMBERS, "gradeid", cc.optString("gradeid")), "studentid", id).isEmpty();
                had.put(new JSONObject().put("studentid", id).put("studenttype", mine.get(0).optInt("studenttype") == 1 ? 1 : member ? 0 : 2));
            }
            if (had.length() > 0) {
                r.put("data", had);
                return;
            }
            int limit = grade(c, cc).optInt("demostudentlimit");
            if (limit > 0 && StubServer.with(in, "studenttype", "1").size() + students.length() > limit) throw new Refusal(1, "该课日程试听名额已满");
            for (int i = 0; i < students.length(); i++)
                s.table(LESSONS).add(new JSONObject().put("calendarclassid", cc.optString("id")).put("gradeid", cc.optString("gradeid"))
                        .put("studentid", students.getJSONObject(i).optString("studentid")).put("studenttype", 1).put("signstatus", 0).put("leavestatus", 0)
                        .put("classfee", 0).put("contractid", "").put("_org", c.org.optString("bid")).put("_time", cc.optString("_time")));
        });
    }

    private JSONArray bookable(Call c, String classid) throws Exception {
        String from = c.str("filterstartdate"), to = c.str("filterenddate");
        List<JSONObject> l = StubServer.keep(s.rows(c, SESSIONS), x -> (from.isEmpty() || x.optString("date").compareTo(from) >= 0)
                && (to.isEmpty() || x.optString("date").compareTo(to) <= 0));
        l.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
        JSONArray data = new JSONArray();
        for (JSONObject cc : l) {
            JSONObject g = grade(c, cc);
            if (classid != null && !g.optString("classid").equals(classid)) continue;
            List<JSONObject> in = s.where(c, LESSONS, "calendarclassid", cc.optString("id"));
            data.put(StubServer.out(cc).put("name", g.optString("name")).put("classid", g.optString("classid"))
                    .put("classname", DailyClassRows.first(s.where(c, "classservice", "classid", g.optString("classid"))).optString("classname"))
                    .put("classroomname", DailyClassRows.first(s.where(c, "classroomservice", "id", cc.optString("classroomid"))).optString("name"))
                    .put("status", cc.optInt("status")).put("standardstudentlimit", g.optInt("standardstudentlimit")).put("demostudentlimit", g.optInt("demostudentlimit"))
                    .put("standardstudentcount", StubServer.with(in, "studenttype", "0").size()).put("demostudentcount", StubServer.with(in, "studenttype", "1").size()));
        }
        return data;
    }

    // ---------------------------------------------------------------- parents to sales

    private void sales() {
        // Parents as the parent list filters them (customs()), by sales person (saleid -0x1 any, -1 none, 1 any assigned, else that
        // member), channel, collector, marketer and days without a follow-up; each with its sales person.
        s.on("customservice/listforsalesbypage", StubServer.ORG, (c, r) -> {
            Call all = new Call(new JSONObject(c.p.toString()), c.s);
            all.p.remove("salelist");
            all.user = c.user;
            all.org = c.org;
            all.member = c.member;
            java.util.Set<String> sales = ids(c.p.optJSONArray("salelist"), "saleid");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject row : s.customs(all)) {
                JSONObject rec = DailyClassRows.first(s.where(c, "customservice", "customid", row.optString("customid")));
                String mine = rec.optString("salesid");
                if (!sales.contains("") && !sales.contains("-0x1") && !sales.contains(mine.isEmpty() ? "-1" : mine) && !(sales.contains("1") && !mine.isEmpty())
                        || !StubServer.anyOf(c, "channels", "channelname", java.util.Set.of(rec.optString("saleschannel").isEmpty() ? "无来源渠道" : rec.optString("saleschannel")))
                        || !StubServer.anyOf(c, "marketers", "marketerid", java.util.Set.of(rec.optString("marketerid")))
                        || !StubServer.anyOf(c, "collectors", "collectorid", ids(rec.optJSONArray("collectors"), "collectorid"))
                        || !followedWithin(c, rec)) continue;
                hits.add(new JSONObject().put("customid", row.optString("customid")).put("customname", row.optString("name"))
                        .put("mobileno", row.optString("contact")).put("salename", rec.optString("salesname")));
            }
            r.put("data", s.page(c, hits));
        });
        s.on("customservice/modisale", StubServer.ORG, (c, r) -> {
            JSONArray l = c.p.optJSONArray("customlist");
            if (l == null || l.length() == 0) throw new Refusal(1, "请选择家长");
            for (int i = 0; i < l.length(); i++) {
                JSONObject x = l.getJSONObject(i), m = DailyClassRows.first(s.where(c, "buserservice", "id", x.optString("saleid")));
                if (m.length() == 0) throw new Refusal(1, "请选择销售顾问");
                List<JSONObject> rec = s.where(c, "customservice", "customid", x.optString("customid"));
                if (rec.isEmpty()) throw new Refusal(1, "记录不存在");
                rec.get(0).put("salesid", m.optString("id")).put("salesname", m.optString("name"));
            }
        });
    }

    private static java.util.Set<String> ids(JSONArray a, String key) {
        java.util.Set<String> l = new java.util.HashSet<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.opt(i) instanceof JSONObject ? a.optJSONObject(i).optString(key) : a.optString(i));
        if (l.isEmpty()) l.add("");
        return l;
    }

    /** lastfollowdays N (-1: any): true when the parent has had no follow-up for more than N days. */
    private boolean followedWithin(Call c, JSONObject rec) {
        int days = c.p.optInt("lastfollowdays", -1);
        if (days < 0) return true;
        String last = rec.optString("_time");
        for (JSONObject f : s.where(c, "followupcustomservice", "customid", rec.optString("customid"))) if (f.optString("_time").compareTo(last) > 0) last = f.optString("_time");
        return ChronoUnit.DAYS.between(LocalDate.parse(last.substring(0, 8), DAY), LocalDate.parse(today(), DAY)) > days;
    }
}
