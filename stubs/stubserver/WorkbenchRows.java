/*
 * Part of the server stand-in (see StubServer): the endpoints of the workbench: counters, messages, leave, follow-ups, trials, sign-in sheets and reminders.
 *
 * Records it reads are the other areas' (sessions, their students, grades and their students as DailyClassRows keeps them;
 * parents, students and follow-ups as ParentRows; contracts and their history as StudentRows). Its own:
 * - on a session (calendarclassservice): committime, commitoperator when its sheet was opened for signing (isclose 1), operatetime,
 *   operator when it was archived (isclose 2);
 * - on a session's student (calendarclassstudent): operate 0 parent / 1 system / 2 staff, operator, operatetime once the attendance
 *   was confirmed on an open sheet; leavetime and leaveoperator are read as the leave screens store them;
 * - signaturerecord {calendarclassid, studentid, operate 0 confirmed / 1 status changed / 2 hours changed, signaturestatus 0 absent /
 *   1 signed / 2 leave, classfee (hundredths), operator, operatetime yyyyMMddHHmm}: a sheet's attendance records;
 * - renewalrecord {contractid, customid, saleid, renewalstatus 0 stopped / 2 kept, operator, operatetime}: renewal reminders handled;
 * - organisation settings (companyservice row): leavetimelimit, leavecountlimit (the general leave rule), renewal rule surplushour
 *   (hundredths), surplusday, hourstatus, daystatus, and the general end-of-class rule committype, committime, archivetime, classfee,
 *   commitspecifictime, archivespecifictime, which no screen of the app sets (an operator does, see StubServer.setSetting).
 * A grade keeps its own rules as the grade screens post them: enable, leavetimelimit, leavecountlimit; endclassruleenable, committype,
 * committime (or commitminute), archivetime (or archiveminute), absentclassfee, commitspecifictime, archivespecifictime.
 */
package stubserver;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class WorkbenchRows {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd"), MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    static final String SESSIONS = "calendarclassservice", LESSONS = "calendarclassstudent", GRADES = "gradeservice", MEMBERS = "gradestudent",
            CONTRACTS = "contractservice", RECORDS = "signaturerecord", RENEWALS = "renewalrecord";
    /** Days ahead within which grades and a grade's students are reminded of their end. */
    static final int REMIND_DAYS = 7;

    private final StubServer s;

    private WorkbenchRows(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        new WorkbenchRows(s).rows();
    }

    private void rows() {
        counters();
        sheets();
        trials();
        leave();
        follows();
        toSchedule();
        renewals();
        reminders();
        messages();
    }

    // ---------------------------------------------------------------- counters

    /** Each item's count is what the screen it opens lists first. */
    private void counters() {
        s.workbench.put(2, c -> {
            try { advance(c); } catch (Exception e) { throw new IllegalStateException(e); }
            int n = sheets(c, "", 1, "").size(); return new int[]{n, n};
        });
        s.workbench.put(3, c -> { int n = applied(c).size(); return new int[]{n, n}; });
        s.workbench.put(4, c -> { int n = dueOn(c, today(), customs(bare(c))).size(); return new int[]{n, n}; });
        s.workbench.put(5, c -> { int n = trialsOn(c, today(), 0).size(); return new int[]{n, n}; });
        s.workbench.put(6, c -> {
            int n = customs(bare(c, "salelist", new JSONArray().put(new JSONObject(Map.of("saleid", "-1"))))).size();
            return new int[]{n, n};
        });
        s.workbench.put(7, c -> { int n = unarranged(bare(c)).size(); return new int[]{n, n}; });
        s.workbench.put(8, c -> { int n = replies(c).size(); return new int[]{n, n}; });
        s.workbench.put(9, c -> { int n = renewalDue(c).size(); return new int[]{n, n}; });
        s.workbench.put(10, c -> { int n = gradesToExpire(c).size(); return new int[]{n, n}; });
        s.workbench.put(11, c -> { int n = gradeStudentsToExpire(c).size(); return new int[]{n, n}; });
        s.workbench.put(12, c -> { int n = balanceLimited(c).size(); return new int[]{n, n}; });
    }

    private List<JSONObject> customs(Call c) {
        try {
            return s.customs(c);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The call as one without the list screen's filters (the counters' own), or with the given ones. */
    private Call bare(Call c, Object... kv) {
        try {
            JSONObject p = new JSONObject();
            for (int i = 0; i < kv.length; i += 2) p.put((String) kv[i], kv[i + 1]);
            Call b = new Call(p, c.s);
            b.user = c.user;
            b.org = c.org;
            b.member = c.member;
            return b;
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- sign-in sheets

    private void sheets() {
        // Sheets by state (isclose 0 not open, 3/4 not open and past/not past its end, 1 signing, 2 archived), one day or all, by page.
        s.on("calendarclassservice/listopen", StubServer.ORG, (c, r) -> {
            advance(c);
            JSONArray data = new JSONArray(), page = s.page(c, sheets(c, c.str("filterdate"), c.p.optInt("isclose"), c.str("studentid")));
            for (int i = 0; i < page.length(); i++) data.put(sheetRow(c, session(c, page.getJSONObject(i).optString("id"))));
            r.put("data", data).put("signingcount", sheets(c, c.str("filterdate"), 1, c.str("studentid")).size());
        });
        s.on("calendarclassservice/listopenbydate", StubServer.ORG, (c, r) -> {
            advance(c);
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject cc : sheets(c, "", c.p.optInt("isclose"), c.str("studentid"))) if (inRange(c, cc.optString("date"))) days.add(cc.optString("date"));
            r.put("data", dates(days));
        });
        s.on("calendarclassservice/listsignaturedetail", StubServer.ORG, (c, r) -> {
            advance(c);
            sheetDetail(c, sessionOf(c), r);
        });
        s.on("calendarclassservice/listsignaturerecord", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            List<JSONObject> l = s.where(c, RECORDS, "calendarclassid", sessionOf(c).optString("id"));
            for (int i = l.size() - 1; i >= 0; i--) {
                JSONObject rec = l.get(i);
                String name = studentName(c, rec.optString("studentid"));
                if (name.contains(c.str("filter"))) data.put(StubServer.out(rec).put("studentname", name));
            }
            r.put("data", data);
        });
        // Opening the sheet for the parents' sign-in.
        s.on("calendarclassservice/modsignaturestatus", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c);
            if (cc.optString("date").compareTo(inDays(1)) > 0) throw new Refusal(123014002, "不能对明天之后的课日程执行通知操作");
            if (cc.optInt("isclose") != 0) throw new Refusal(1, "签到表已开放");
            open(c, cc, c.member.optString("name"));
        });
        // Archiving a sheet past its class: each standard student's attendance (signature 0 absent, 1 signed, 2 leave) and class fee.
        s.on("calendarclassservice/archiveclass", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c);
            if (cc.optInt("isclose") == 2) throw new Refusal(1, "签到表已归档");
            JSONArray students = c.p.optJSONArray("calendarstudents");
            for (int i = 0; students != null && i < students.length(); i++) {
                JSONObject st = students.getJSONObject(i), l = lesson(c, cc, st.optString("studentid"));
                int signature = st.optInt("signature");
                l.put("signstatus", signature == 1 ? 1 : 0).put("leavestatus", signature == 2 ? 2 : 0);
                if (st.has("classfee") && !st.optString("classfee").isEmpty()) l.put("classfee", StubServer.num(st.optDouble("classfee", 0)));
            }
            archive(c, cc, c.member.optString("name"), 2);
        });
        s.on("calendarclassservice/modistudentclassfee", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c), l = lesson(c, cc, c.str("studentid"));
            if (c.str("classhour").isEmpty() || c.p.optDouble("classhour", -1) < 0) throw new Refusal(1, "请输入课时");
            l.put("classfee", StubServer.num(Math.round(c.p.optDouble("classhour") * 100)));
            if (cc.optInt("isclose") > 0) record(c, l, 2, c.member.optString("name"));
        });
        s.on("signatureservice/studentsign", StubServer.ORG, (c, r) -> {
            JSONObject l = sign(c, 1);
            r.put("classfee", String.valueOf(StubServer.num(l.optDouble("classfee", 0))));
        });
        s.on("signatureservice/studentunsign", StubServer.ORG, (c, r) -> sign(c, 0));
        // The end-of-class rules: the organisation's general one, and the grades with their own.
        s.on("calendarclassservice/querygeneralendclassrule", StubServer.ORG, (c, r) -> {
            JSONObject rule = generalRule(c);
            for (String k : new String[]{"committype", "committime", "archivetime", "classfee", "commitspecifictime", "archivespecifictime"}) r.put(k, rule.opt(k));
        });
        // A grade's own rule, as the grade's rule screen posts it (enable: whether the grade keeps its own rule).
        s.on("gradeservice/modiendclassrule", StubServer.ORG, (c, r) -> {
            JSONObject g = first(s.where(c, GRADES, "gradeid", c.str("gradeid")));
            if (g.length() == 0) throw new Refusal(1, "记录不存在");
            for (String k : new String[]{"committype", "committime", "archivetime"})
                if (!c.str(k).matches("-?\\d+(\\.\\d+)?")) throw new Refusal(1, "请设置结课规则");
            g.put("endclassruleenable", c.str("enable")).put("committype", c.p.optInt("committype")).put("committime", c.p.optInt("committime"))
                    .put("archivetime", c.p.optInt("archivetime")).put("absentclassfee", c.str("classfee").isEmpty() ? "-2" : c.str("classfee"));
        });
        s.on("gradeservice/querycustomendclassrule", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject g : s.rows(c, GRADES)) {
                if (!"1".equals(g.optString("endclassruleenable"))) continue;
                JSONObject rule = rule(c, g);
                data.put(new JSONObject().put("gradeid", g.optString("gradeid")).put("name", g.optString("name"))
                        .put("classroomname", classroomName(c, g.optString("classroomid"))).put("teachers", teachers(g.optJSONArray("teachers")))
                        .put("committype", rule.optInt("committype")).put("committime", rule.optInt("committime")).put("archivetime", rule.optInt("archivetime"))
                        .put("absentclassfee", rule.optString("classfee")).put("consumetypeid", g.optString("consumetypeid", "2"))
                        .put("commitspecifictime", rule.optString("commitspecifictime")).put("archivespecifictime", rule.optString("archivespecifictime")));
            }
            r.put("data", data);
        });
    }

    /** The sessions of a state (see listopen), on the day given (blank: all) and of the student given (blank: all), by date and start. */
    List<JSONObject> sheets(Call c, String date, int isclose, String studentid) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject cc : s.rows(c, SESSIONS)) {
            int state = cc.optInt("isclose");
            boolean past = now().compareTo(moment(cc, "periodendtime")) > 0;
            if (isclose >= 3 ? state != 0 || past != (isclose == 3) : state != isclose) continue;
            if (!date.isEmpty() && !cc.optString("date").equals(date)) continue;
            if (!studentid.isEmpty() && lessons(c, cc).stream().noneMatch(x -> x.optString("studentid").equals(studentid))) continue;
            l.add(cc);
        }
        l.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
        return l;
    }

    private JSONObject sheetRow(Call c, JSONObject cc) throws Exception {
        List<JSONObject> std = type(lessons(c, cc), 0), demo = type(lessons(c, cc), 1);
        int signed = count(std, "1"), leave = count(std, "2") + count(std, "3");
        return sessionFields(c, cc).put("id", cc.optString("id")).put("isclose", cc.optString("isclose", "0"))
                .put("standardstudentcount", std.size()).put("standardsignaturecount", signed).put("standardleavecount", leave)
                .put("standardabsentcount", std.size() - signed - leave).put("demostudentcount", demo.size()).put("demosignaturecount", count(demo, "1"));
    }

    private JSONObject sessionFields(Call c, JSONObject cc) throws Exception {
        JSONObject g = grade(c, cc);
        return new JSONObject().put("calendarclassid", cc.optString("id")).put("date", cc.optString("date")).put("gradeid", g.optString("gradeid"))
                .put("gradename", g.optString("name")).put("classid", g.optString("classid")).put("classname", className(c, g.optString("classid")))
                .put("classroomname", classroomName(c, cc.optString("classroomid"))).put("theme", cc.optString("theme"))
                .put("teachers", teachers(cc.optJSONArray("teachers"))).put("periodstarttime", cc.optString("periodstarttime"))
                .put("periodendtime", cc.optString("periodendtime")).put("startstatus", startStatus(cc)).put("status", cc.optInt("status"));
    }

    private void sheetDetail(Call c, JSONObject cc, JSONObject r) throws Exception {
        for (Map.Entry<String, Object> e : StubServer.entries(sessionFields(c, cc))) r.put(e.getKey(), e.getValue());
        List<JSONObject> std = type(lessons(c, cc), 0), demo = type(lessons(c, cc), 1);
        JSONArray standard = new JSONArray(), demos = new JSONArray();
        int isclose = cc.optInt("isclose");
        for (JSONObject l : std) {
            JSONObject st = student(c, l.optString("studentid"));
            if (!st.optString("name").contains(c.str("filter"))) continue;
            boolean confirmed = isclose == 2 || isclose == 1 && l.has("operate");
            standard.put(new JSONObject().put("studentid", l.optString("studentid")).put("studentname", st.optString("name")).put("studenttype", "0")
                    .put("remind", "0").put("studentstatus", status(l)).put("classfeeremain", StubServer.num(hoursLeft(c, l.optString("studentid"))))
                    .put("classfee", StubServer.num(l.optDouble("classfee", 0))).put("sex", st.optString("sex")).put("birthday", st.optString("birthday"))
                    .put("isclose", confirmed ? "1" : "0").put("operate", confirmed ? l.optString("operate", "1") : "")
                    .put("operator", confirmed ? l.optString("operator", "系统") : "").put("operatetime", confirmed ? l.optString("operatetime", cc.optString("operatetime")) : "")
                    .put("leavetime", l.optString("leavetime")));
        }
        for (JSONObject l : demo) {
            JSONObject st = student(c, l.optString("studentid"));
            if (!st.optString("name").contains(c.str("filter"))) continue;
            demos.put(new JSONObject().put("studentid", l.optString("studentid")).put("studentname", st.optString("name")).put("studenttype", "1")
                    .put("remind", "0").put("studentstatus", status(l)).put("sales", parentOf(c, st).optString("salesname")).put("permissions", "1"));
        }
        JSONObject rule = rule(c, grade(c, cc));
        String commitAt = commitAt(cc, rule), archiveAt = archiveAt(cc, rule);
        int signed = count(std, "1"), leave = count(std, "2") + count(std, "3");
        r.put("standardstudents", standard).put("demostudents", demos).put("standardstudentcount", std.size()).put("demostudentcount", demo.size())
                .put("signaturecount", signed).put("leavecount", leave).put("unsignaturecount", std.size() - signed - leave)
                .put("tocommittime", isclose == 0 && commitAt != null ? minutesTo(commitAt) : -2)
                .put("toarchivetime", isclose < 2 && archiveAt != null ? minutesTo(archiveAt) : -2)
                .put("calendarclassstatus", isclose == 0 && now().compareTo(moment(cc, "periodendtime")) > 0 ? "3" : "0")
                .put("committime", cc.optString("committime")).put("commitoperator", cc.optString("commitoperator"))
                .put("operatetime", cc.optString("operatetime")).put("operator", cc.optString("operator"));
    }

    /** Signs (1) or unsigns (0) a session's student; the first sign-in opens the sheet; on an open sheet the attendance is confirmed. */
    private JSONObject sign(Call c, int signed) throws Exception {
        JSONObject cc = sessionOf(c), l = lesson(c, cc, c.str("studentid"));
        if (cc.optString("date").compareTo(inDays(1)) > 0) throw new Refusal(124000004, "不能对明天之后的课日程执行签到操作");
        String who = c.member.optString("name");
        l.put("signstatus", signed);
        charge(c, l);
        if (signed == 1) l.put("leavestatus", 0);
        if (signed == 1 && cc.optInt("isclose") == 0 && now().compareTo(moment(cc, "periodendtime")) <= 0) open(c, cc, who);
        if (cc.optInt("isclose") > 0) {
            int operate = l.has("operate") ? 1 : 0;
            if (signed == 1 || cc.optInt("isclose") == 2) confirm(l, 2, who);
            else for (String k : new String[]{"operate", "operator", "operatetime"}) l.remove(k);
            record(c, l, operate, who);
        }
        return l;
    }

    private void open(Call c, JSONObject cc, String who) throws Exception {
        cc.put("isclose", 1).put("committime", StubServer.stamp(s.now())).put("commitoperator", who);
    }

    /** Archives the sheet: every standard student's attendance confirmed and recorded. */
    private void archive(Call c, JSONObject cc, String who, int operate) throws Exception {
        cc.put("isclose", 2).put("operatetime", StubServer.stamp(s.now())).put("operator", who);
        for (JSONObject l : type(lessons(c, cc), 0)) {
            charge(c, l);
            confirm(l, operate, who);
            record(c, l, 0, who);
        }
    }

    /** A lesson taken without a contract of its own (a student put into one session) is charged to the student's first contract in force. */
    private void charge(Call c, JSONObject l) throws Exception {
        if (!l.optString("contractid").isEmpty()) return;
        List<JSONObject> ks = StubServer.keep(s.where(c, CONTRACTS, "studentid", l.optString("studentid")), this::inForce);
        ks.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
        if (!ks.isEmpty()) l.put("contractid", ks.get(0).optString("contractid"));
    }

    private void confirm(JSONObject l, int operate, String who) throws Exception {
        l.put("operate", String.valueOf(operate)).put("operator", who).put("operatetime", StubServer.stamp(s.now()));
    }

    private void record(Call c, JSONObject l, int operate, String who) throws Exception {
        s.table(RECORDS).add(new JSONObject().put("calendarclassid", l.optString("calendarclassid")).put("studentid", l.optString("studentid"))
                .put("operate", operate).put("signaturestatus", l.optInt("signstatus") == 1 ? 1 : l.optInt("leavestatus") > 0 ? 2 : 0)
                .put("classfee", StubServer.num(l.optDouble("classfee", 0))).put("operator", who)
                .put("operatetime", StubServer.stamp(s.now()).substring(0, 12)).put("_org", c.org.optString("bid")));
    }

    /** Sheets whose rule's time has come open (for the parents' sign-in) or archive by themselves. */
    private void advance(Call c) throws Exception {
        for (JSONObject cc : s.rows(c, SESSIONS)) {
            if (cc.optInt("isclose") == 2 || cc.optInt("status") == 1) continue;
            JSONObject rule = rule(c, grade(c, cc));
            String commitAt = commitAt(cc, rule), archiveAt = archiveAt(cc, rule);
            if (cc.optInt("isclose") == 0 && commitAt != null && now().compareTo(commitAt) >= 0) open(c, cc, "系统");
            if (cc.optInt("isclose") == 1 && archiveAt != null && now().compareTo(archiveAt) >= 0) {
                for (JSONObject l : type(lessons(c, cc), 0))
                    if (l.optInt("signstatus") == 0 && l.optInt("leavestatus") == 0 && !"-2".equals(rule.optString("classfee")))
                        l.put("classfee", StubServer.num(rule.optDouble("classfee", 0)));
                archive(c, cc, "系统", 1);
            }
        }
    }

    /** The general end-of-class rule: the organisation's settings, by default no automatic opening or archiving and no absence fee. */
    private JSONObject generalRule(Call c) throws Exception {
        JSONObject rule = new JSONObject().put("committype", 0).put("committime", -2).put("archivetime", -2).put("classfee", -2)
                .put("commitspecifictime", "").put("archivespecifictime", "");
        for (String k : StubServer.entries(rule).stream().map(Map.Entry::getKey).toArray(String[]::new)) if (c.org.has(k)) rule.put(k, c.org.get(k));
        return rule;
    }

    /** The rule a grade's sheets follow: its own when it has one, else the general one. */
    private JSONObject rule(Call c, JSONObject g) throws Exception {
        if (!"1".equals(g.optString("endclassruleenable"))) return generalRule(c);
        return new JSONObject().put("committype", g.optInt("committype")).put("committime", g.optInt("committime", g.optInt("commitminute", -2)))
                .put("archivetime", g.optInt("archivetime", g.optInt("archiveminute", -2))).put("classfee", g.optString("absentclassfee", "-2"))
                .put("commitspecifictime", g.optString("commitspecifictime")).put("archivespecifictime", g.optString("archivespecifictime"));
    }

    /** When the sheet opens by itself (yyyyMMddHHmm): at a time of its day, or minutes after its end (type 0) or before its start; null: never. */
    private String commitAt(JSONObject cc, JSONObject rule) {
        if (!rule.optString("commitspecifictime").isEmpty()) return cc.optString("date") + DailyClassRows.hhmm(rule.optString("commitspecifictime"));
        if (rule.optInt("committime") == -2) return null;
        return rule.optInt("committype") == 0 ? plus(moment(cc, "periodendtime"), rule.optInt("committime")) : plus(moment(cc, "periodstarttime"), -rule.optInt("committime"));
    }

    private String archiveAt(JSONObject cc, JSONObject rule) {
        if (!rule.optString("archivespecifictime").isEmpty()) return cc.optString("date") + DailyClassRows.hhmm(rule.optString("archivespecifictime"));
        return rule.optInt("archivetime") == -2 ? null : plus(moment(cc, "periodendtime"), rule.optInt("archivetime"));
    }

    // ---------------------------------------------------------------- trials

    private void trials() {
        s.on("studentservice/listdemobyunsign", StubServer.ORG, (c, r) -> trialList(c, r, 0));
        s.on("studentservice/listdemobysign", StubServer.ORG, (c, r) -> trialList(c, r, 1));
        s.on("studentservice/listdateofdemo", StubServer.ORG, (c, r) -> {
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject l : type(s.rows(c, LESSONS), 1)) {
                JSONObject cc = session(c, l.optString("calendarclassid"));
                if (cc != null && inRange(c, cc.optString("date"))) days.add(cc.optString("date"));
            }
            r.put("data", dates(days));
        });
    }

    private void trialList(Call c, JSONObject r, int signed) throws Exception {
        String day = c.str("filterdate").isEmpty() ? today() : c.str("filterdate");
        JSONArray data = new JSONArray();
        for (JSONObject l : trialsOn(c, day, signed)) {
            JSONObject cc = session(c, l.optString("calendarclassid")), st = student(c, l.optString("studentid")), parent = parentOf(c, st);
            data.put(new JSONObject().put("calendarclassid", cc.optString("id")).put("isclose", cc.optInt("isclose")).put("studentid", l.optString("studentid"))
                    .put("name", st.optString("name")).put("customname", parent.optString("name")).put("gradename", grade(c, cc).optString("name"))
                    .put("starttime", cc.optString("periodstarttime") + "00").put("endtime", cc.optString("periodendtime") + "00")
                    .put("salesname", parent.optString("salesname")));
        }
        r.put("data", data).put("signcount", trialsOn(c, day, 1).size()).put("unsigncount", trialsOn(c, day, 0).size());
    }

    /** The trial students of the day's sessions, signed (1) or not (0), by the session's start. */
    private List<JSONObject> trialsOn(Call c, String day, int signed) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : type(s.rows(c, LESSONS), 1)) {
            JSONObject cc = session(c, x.optString("calendarclassid"));
            if (cc != null && cc.optString("date").equals(day) && cc.optInt("status") != 1 && x.optInt("signstatus") == signed) l.add(x);
        }
        l.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
        return l;
    }

    // ---------------------------------------------------------------- leave

    private void leave() {
        // Leave asked for and not yet handled, by student: the grades and how many of their sessions.
        s.on("leaveservice/listapplyleavebystudent", StubServer.ORG, (c, r) -> {
            Map<String, JSONObject> byStudent = new LinkedHashMap<>();
            for (JSONObject l : applied(c)) {
                JSONObject st = student(c, l.optString("studentid")), row = byStudent.get(l.optString("studentid"));
                if (row == null) {
                    row = new JSONObject().put("studentid", l.optString("studentid")).put("studentname", st.optString("name"))
                            .put("mobileno", parentOf(c, st).optString("mobileno")).put("leavetime", "").put("grades", new JSONArray());
                    byStudent.put(l.optString("studentid"), row);
                }
                String asked = leaveTime(c, l);
                if (asked.compareTo(row.optString("leavetime")) > 0) row.put("leavetime", asked);
                JSONArray grades = row.getJSONArray("grades");
                String name = grade(c, session(c, l.optString("calendarclassid"))).optString("name");
                JSONObject g = null;
                for (int i = 0; i < grades.length(); i++) if (grades.getJSONObject(i).optString("gradename").equals(name)) g = grades.getJSONObject(i);
                if (g == null) grades.put(g = new JSONObject().put("gradename", name).put("leavecount", 0));
                g.put("leavecount", g.optInt("leavecount") + 1);
            }
            JSONArray data = new JSONArray();
            for (JSONObject row : byStudent.values()) data.put(row);
            r.put("data", data).put("datacount", data.length());
        });
        // Approved leave in sessions not yet ended, by the sessions' start.
        s.on("leaveservice/listapprovedleave", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = StubServer.keep(s.rows(c, LESSONS), x -> {
                JSONObject cc = session(c, x.optString("calendarclassid"));
                return x.optInt("leavestatus") == 2 && cc != null && cc.optInt("isclose") < 2 && now().compareTo(moment(cc, "periodendtime")) <= 0;
            });
            l.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
            JSONArray data = new JSONArray();
            for (JSONObject x : l) {
                JSONObject cc = session(c, x.optString("calendarclassid"));
                data.put(new JSONObject().put("studentid", x.optString("studentid")).put("name", studentName(c, x.optString("studentid")))
                        .put("operator", x.optString("leaveoperator")).put("gradename", grade(c, cc).optString("name"))
                        .put("datetime", cc.optString("date") + cc.optString("periodstarttime") + "00").put("classfee", String.valueOf(StubServer.num(x.optDouble("classfee", 0))))
                        .put("leavetime", leaveTime(c, x)).put("periodstarttime", cc.optString("periodstarttime")).put("periodendtime", cc.optString("periodendtime"))
                        .put("calendarclassid", cc.optString("id")).put("status", cc.optString("status", "0")));
            }
            r.put("data", data);
        });
        // The general leave rule: hours before class a leave must be asked (-2 no limit) and leaves allowed (-2 no limit, -1 always charged).
        s.on("leaveservice/listgeneralleaverule", StubServer.ORG, (c, r) -> {
            JSONObject rule = leaveRule(c, null);
            r.put("leavetimelimit", rule.optInt("leavetimelimit")).put("leavecountlimit", rule.optInt("leavecountlimit"));
        });
        s.on("leaveservice/generalleaverule", StubServer.ORG, (c, r) -> {
            for (String k : new String[]{"leavetimelimit", "leavecountlimit"}) {
                if (!c.str(k).matches("-?\\d{1,6}") || c.p.optInt(k) < -2) throw new Refusal(1, "请选择请假规则");
                c.org.put(k, c.p.optInt(k));
            }
        });
        s.on("gradeservice/listcustomleaverule", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject g : s.rows(c, GRADES))
                if ("1".equals(g.optString("enable")))
                    data.put(new JSONObject().put("gradeid", g.optString("gradeid")).put("name", g.optString("name"))
                            .put("classroomname", classroomName(c, g.optString("classroomid"))).put("teachers", teachers(g.optJSONArray("teachers")))
                            .put("leavetimelimit", g.optInt("leavetimelimit", -2)).put("leavecountlimit", g.optInt("leavecountlimit", -2)));
            r.put("data", data);
        });
    }

    /**
     * The leave rule of a grade's sessions (null: the general one): the grade's own while it has one (enable 1), else the
     * organisation's; by default no limits. The leave checks (DailyStudentRows) read the same fields.
     */
    JSONObject leaveRule(Call c, JSONObject grade) throws Exception {
        if (grade != null && "1".equals(grade.optString("enable")))
            return new JSONObject().put("leavetimelimit", grade.optInt("leavetimelimit", -2)).put("leavecountlimit", grade.optInt("leavecountlimit", -2));
        return new JSONObject().put("leavetimelimit", c.org.optInt("leavetimelimit", -2)).put("leavecountlimit", c.org.optInt("leavecountlimit", -2));
    }

    /** Leave asked (leavestatus 1) in sessions not yet archived, by the sessions' start. */
    private List<JSONObject> applied(Call c) {
        List<JSONObject> l = StubServer.keep(s.rows(c, LESSONS), x -> {
            JSONObject cc = session(c, x.optString("calendarclassid"));
            return x.optInt("leavestatus") == 1 && cc != null && cc.optInt("isclose") < 2 && cc.optInt("status") != 1;
        });
        l.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
        return l;
    }

    private String leaveTime(Call c, JSONObject l) {
        String t = l.optString("leavetime");
        return t.length() >= 12 ? t : session(c, l.optString("calendarclassid")).optString("_time");
    }

    // ---------------------------------------------------------------- follow-ups

    private void follows() {
        s.on("customservice/tobefollowlistcount", StubServer.ORG, (c, r) -> {
            String day = followDay(c);
            List<JSONObject> all = channels(c, s.customs(c));
            r.put("tobefollowupcount", dueOn(c, day, all).size()).put("hasfollowupcount", followedOn(c, day, all).size());
        });
        s.on("customservice/tobefollowlist", StubServer.ORG, (c, r) -> {
            String day = followDay(c);
            List<JSONObject> all = channels(c, s.customs(c)), hits = new ArrayList<>();
            if (!c.str("tobefollowup").equals("2")) for (JSONObject row : dueOn(c, day, all)) hits.add(followRow(c, row, 1));
            if (!c.str("tobefollowup").equals("1")) for (JSONObject row : followedOn(c, day, all)) hits.add(followRow(c, row, 0));
            r.put("data", s.page(c, hits));
        });
        s.on("customservice/tobefollowdate", StubServer.ORG, (c, r) -> {
            TreeSet<String> days = new TreeSet<>();
            List<JSONObject> all = channels(c, s.customs(c));
            if (!c.str("filterstartdate").isEmpty() && !c.str("filterenddate").isEmpty())
                for (LocalDate d = LocalDate.parse(c.str("filterstartdate"), DAY); !d.isAfter(LocalDate.parse(c.str("filterenddate"), DAY)); d = d.plusDays(1)) {
                    String day = d.format(DAY);
                    if (!dueOn(c, day, all).isEmpty() || !followedOn(c, day, all).isEmpty()) days.add(day);
                }
            r.put("data", dates(days));
        });
    }

    private String followDay(Call c) {
        return c.str("followupdate").isEmpty() ? today() : c.str("followupdate");
    }

    /** The parent rows (StubServer.customs) of the channels asked for (by name; 无来源渠道: none). */
    private List<JSONObject> channels(Call c, List<JSONObject> rows) {
        JSONArray asked = c.p.optJSONArray("channels");
        if (asked == null || asked.length() == 0) return rows;
        return StubServer.keep(rows, row -> {
            String channel = custom(c, row.optString("customid")).optString("saleschannel");
            for (int i = 0; i < asked.length(); i++) {
                String name = asked.optJSONObject(i) == null ? "" : asked.optJSONObject(i).optString("channelname");
                if (name.equals(channel) || name.equals("无来源渠道") && channel.isEmpty()) return true;
            }
            return false;
        });
    }

    /** Parents to follow up on the day: not stopped, their latest follow-up's next time that day (or before it, on today). */
    private List<JSONObject> dueOn(Call c, String day, List<JSONObject> rows) {
        return StubServer.keep(rows, row -> {
            String next = nextTime(c, row.optString("customid"));
            if (custom(c, row.optString("customid")).optInt("followupstop") == 1 || next.length() < 8) return false;
            String d = next.substring(0, 8);
            return d.equals(day) || day.equals(today()) && d.compareTo(day) < 0;
        });
    }

    /** Parents followed up on the day (and not to follow on it). */
    private List<JSONObject> followedOn(Call c, String day, List<JSONObject> rows) {
        List<JSONObject> due = dueOn(c, day, rows);
        return StubServer.keep(rows, row -> !due.contains(row) && ParentRows.followRows(s, c, row.optString("customid")).stream()
                .anyMatch(f -> StubServer.day(f).equals(day) && (f.optInt("type") == 0 || f.optInt("type") == 2)));
    }

    private String nextTime(Call c, String customid) {
        List<JSONObject> l = ParentRows.followRows(s, c, customid);
        return l.isEmpty() ? "" : l.get(0).optString("nexttime");
    }

    private JSONObject followRow(Call c, JSONObject row, int due) throws Exception {
        JSONObject rec = custom(c, row.optString("customid"));
        List<JSONObject> l = StubServer.keep(ParentRows.followRows(s, c, rec.optString("customid")), f -> f.optInt("type") == 0 || f.optInt("type") == 2);
        JSONArray info = new JSONArray();
        if (!l.isEmpty()) info.put(new JSONObject().put("content", l.get(0).optString("content")));
        return new JSONObject().put("customid", rec.optString("customid")).put("name", rec.optString("name")).put("mobileno", rec.optString("mobileno"))
                .put("contractstatus", row.optString("contractstatus")).put("followupstatus", row.optString("followupstatus"))
                .put("studentlist", row.optJSONArray("studentlist")).put("tobefollowup", due).put("followuppriority", rec.optInt("priority"))
                .put("followupinfo", info).put("comnextfollowtime", nextTime(c, rec.optString("customid")))
                .put("comlastfollowtime", l.isEmpty() ? "" : l.get(0).optString("_time")).put("setsalestime", rec.optString("setsalestime"));
    }

    // ---------------------------------------------------------------- students to schedule

    private void toSchedule() {
        s.on("studentservice/liststudentunarrange", StubServer.ORG, (c, r) -> {
            List<JSONObject> all = unarranged(c);
            List<JSONObject> fresh = StubServer.keep(all, st -> !taught(c, st.optString("studentid")));
            int status = c.p.optInt("studentstatus");
            List<JSONObject> hits = status == 1 ? fresh : status == 2 ? StubServer.keep(all, st -> !fresh.contains(st)) : all;
            JSONArray data = new JSONArray();
            for (JSONObject st : hits) {
                JSONObject parent = parentOf(c, st);
                data.put(new JSONObject().put("studentid", st.optString("studentid")).put("studentname", st.optString("name"))
                        .put("nickname", st.optString("nickname")).put("customname", parent.optString("name")).put("mobileno", parent.optString("mobileno"))
                        .put("createtime", firstContract(c, st).optString("_time").length() >= 8 ? firstContract(c, st).optString("_time").substring(0, 8) : "")
                        .put("signstatus", 1));
            }
            JSONArray page = new JSONArray();
            int rp = c.p.optInt("rp", 0), from = rp > 0 ? (Math.max(1, c.p.optInt("page", 1)) - 1) * rp : 0;
            for (int i = from; i < data.length() && (rp == 0 || i < from + rp); i++) page.put(data.get(i));
            r.put("data", page).put("totalcount", all.size()).put("newcount", fresh.size()).put("oldcount", all.size() - fresh.size());
        });
    }

    /** Students with a contract in force and no grade (in class or waiting), filtered as RowClassFilter asks. */
    private List<JSONObject> unarranged(Call c) {
        List<JSONObject> l = new ArrayList<>();
        String text = c.str("filter"), contractDate = c.str("contractdate");
        for (JSONObject st : s.rows(c, "studentservice")) {
            String id = st.optString("studentid");
            List<JSONObject> ks = StubServer.keep(s.where(c, CONTRACTS, "studentid", id), this::inForce);
            if (ks.isEmpty() || !s.where(c, MEMBERS, "studentid", id).isEmpty()) continue;
            JSONObject parent = parentOf(c, st);
            if (!text.isEmpty() && !(st.optString("name") + " " + st.optString("nickname") + " " + parent.optString("name") + " " + parent.optString("mobileno")).contains(text)) continue;
            if (!contractDate.isEmpty() && ks.stream().noneMatch(k -> StubServer.day(k).equals(contractDate))) continue;
            // Sales by id (-1: none); the filter's 全部 item (-3) may come along as a list of its own.
            if (!StubServer.anyOf(c, "salelist", "saleid", java.util.Set.of(parent.optString("salesid").isEmpty() ? "-1" : parent.optString("salesid"), "-3"))) continue;
            JSONArray channels = c.p.optJSONArray("channels");
            if (channels != null && channels.length() > 0 && !channels.toString().contains(JSONObject.quote(parent.optString("saleschannel").isEmpty() ? "无来源渠道" : parent.optString("saleschannel")))) continue;
            JSONArray classes = c.p.optJSONArray("potentialclasses"), wanted = st.optJSONArray("potentialclasses");
            if (classes != null && classes.length() > 0) {
                boolean any = false;
                for (int i = 0; wanted != null && i < wanted.length(); i++) any |= classes.toString().contains("\"classid\":" + JSONObject.quote(wanted.optJSONObject(i) == null ? "" : wanted.optJSONObject(i).optString("classid")));
                if (!any) continue;
            }
            int months = StubServer.months(st.optString("birthday"), today());
            if ((c.p.has("agefrom") || c.p.has("ageto")) && (months < 0 || months < c.p.optInt("agefrom", 0) || c.p.has("ageto") && months > c.p.optInt("ageto"))) continue;
            l.add(st);
        }
        l.sort((a, b) -> firstContract(c, b).optString("_time").compareTo(firstContract(c, a).optString("_time")));
        return l;
    }

    /** A student who has had standard sessions (an old student). */
    private boolean taught(Call c, String studentid) {
        return !type(s.where(c, LESSONS, "studentid", studentid), 0).isEmpty();
    }

    private JSONObject firstContract(Call c, JSONObject st) {
        List<JSONObject> ks = StubServer.keep(s.where(c, CONTRACTS, "studentid", st.optString("studentid")), this::inForce);
        ks.sort((a, b) -> b.optString("_time").compareTo(a.optString("_time")));
        return ks.isEmpty() ? new JSONObject() : ks.get(0);
    }

    private boolean inForce(JSONObject k) {
        String end = k.optString("enddate");
        return k.optInt("cancelstatus") != 1 && !k.has("refundprice") && (end.isEmpty() || end.compareTo(today()) >= 0);
    }

    // ---------------------------------------------------------------- renewal reminders

    private void renewals() {
        s.on("renewalservice/renewalruleinfo", StubServer.ORG, (c, r) -> {
            JSONObject rule = renewalRule(c);
            for (String k : new String[]{"surplushour", "surplusday", "hourstatus", "daystatus"}) r.put(k, rule.opt(k));
        });
        s.on("renewalservice/updaterenewalrule", StubServer.ORG, (c, r) -> {
            if (!c.str("surplushour").matches("\\d{1,7}") || !c.str("surplusday").matches("\\d{1,5}")) throw new Refusal(1, "请输入正确的数字");
            if (!"1".equals(c.str("hourstatus")) && !"1".equals(c.str("daystatus"))) throw new Refusal(1, "至少开启一项提醒规则");
            for (String k : new String[]{"surplushour", "surplusday", "hourstatus", "daystatus"}) c.org.put("renewal" + k, c.p.optInt(k));
        });
        // Contracts to remind (remindstatus 1), or the ones kept (2) or stopped (0) on filterdate; by parent.
        s.on("renewalservice/renewallist", StubServer.ORG, (c, r) -> {
            List<JSONObject> contracts;
            if ("1".equals(c.str("remindstatus")) || c.str("remindstatus").isEmpty()) contracts = renewalDue(c);
            else contracts = handled(c, c.str("filterdate"), c.p.optInt("remindstatus"));
            Map<String, JSONObject> byParent = new LinkedHashMap<>();
            for (JSONObject k : contracts) {
                JSONObject st = student(c, k.optString("studentid")), parent = parentOf(c, st), rec = renewal(c, k);
                String saleid = rec != null ? rec.optString("saleid") : parent.optString("salesid");
                JSONObject row = byParent.get(parent.optString("customid"));
                if (row == null) {
                    JSONObject sales = staff(c, saleid);
                    byParent.put(parent.optString("customid"), row = new JSONObject().put("customid", parent.optString("customid")).put("customname", parent.optString("name"))
                            .put("mobileno", parent.optString("mobileno")).put("saleid", saleid).put("salename", sales == null ? "" : sales.optString("name"))
                            .put("salestatus", sales == null ? "1" : "0").put("contractstatus", "1").put("contract", new JSONArray()));
                }
                row.getJSONArray("contract").put(new JSONObject().put("contractid", k.optString("contractid")).put("studentid", st.optString("studentid"))
                        .put("studentname", st.optString("name")).put("productname", k.optString("productname")).put("gradename", gradeOfContract(c, k))
                        .put("surplushour", String.valueOf(StubServer.num(contractLeft(c, k)))).put("surplusday", surplusDay(k)));
            }
            List<JSONObject> rows = new ArrayList<>(byParent.values());
            JSONObject rule = renewalRule(c);
            r.put("datalist", s.page(c, rows)).put("totalcount", rows.size()).put("surplushour", String.valueOf(rule.opt("surplushour")))
                    .put("surplusday", String.valueOf(rule.opt("surplusday"))).put("surplushourstatus", String.valueOf(rule.opt("hourstatus")))
                    .put("surplusdaystatus", String.valueOf(rule.opt("daystatus")));
        });
        // Stop (0) or keep (2) the renewal of the contracts, with the parent's sales person (a new one is given to the parent); 1 undoes it.
        s.on("renewalservice/renewal", StubServer.ORG, (c, r) -> {
            JSONArray customs = c.p.optJSONArray("customlist");
            int status = c.p.optInt("renewalstatus");
            if (customs == null || customs.length() == 0) throw new Refusal(1, "请选择续约提醒");
            for (int i = 0; i < customs.length(); i++) {
                JSONObject one = customs.getJSONObject(i), parent = custom(c, one.optString("customid"));
                if (parent.length() == 0) throw new Refusal(1, "记录不存在");
                JSONObject sales = staff(c, one.optString("saleid"));
                if (status == 2 && sales == null) throw new Refusal(1, "请选择销售顾问");
                if (status == 2 && !sales.optString("id").equals(parent.optString("salesid")))
                    parent.put("salesid", sales.optString("id")).put("salesname", sales.optString("name")).put("setsalestime", StubServer.stamp(s.now()));
                JSONArray ks = one.optJSONArray("contractlist");
                for (int j = 0; ks != null && j < ks.length(); j++) {
                    JSONObject k = first(s.where(c, CONTRACTS, "contractid", ks.getJSONObject(j).optString("contractid")));
                    if (k.length() == 0) throw new Refusal(1, "合同不存在");
                    JSONObject had = renewal(c, k);
                    if (had != null) s.table(RENEWALS).remove(had);
                    if (status != 1)
                        s.table(RENEWALS).add(new JSONObject().put("contractid", k.optString("contractid")).put("customid", parent.optString("customid"))
                                .put("saleid", sales == null ? "" : sales.optString("id")).put("renewalstatus", status).put("operator", c.member.optString("name"))
                                .put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now())));
                }
            }
        });
        s.on("renewalservice/renewaltotal", StubServer.ORG, (c, r) -> r.put("hasassign", handled(c, c.str("filterdate"), 2).size())
                .put("unremind", handled(c, c.str("filterdate"), 0).size()));
        s.on("renewalservice/renewaloperatordate", StubServer.ORG, (c, r) -> {
            TreeSet<String> days = new TreeSet<>();
            for (JSONObject rec : s.rows(c, RENEWALS)) {
                String d = StubServer.day(rec);
                if ((c.str("startdate").isEmpty() || d.compareTo(c.str("startdate")) >= 0) && (c.str("enddate").isEmpty() || d.compareTo(c.str("enddate")) <= 0)) days.add(d);
            }
            r.put("datalist", new JSONArray(days));
        });
    }

    /** The renewal rule: the organisation's, by default on at 5 hours and 30 days left. */
    private JSONObject renewalRule(Call c) {
        return new JSONObject(Map.of("surplushour", c.org.optInt("renewalsurplushour", 500), "surplusday", c.org.optInt("renewalsurplusday", 30),
                "hourstatus", c.org.optInt("renewalhourstatus", 1), "daystatus", c.org.optInt("renewaldaystatus", 1)));
    }

    /** Contracts not handled yet whose hours or days left are within the rule (those with an end date, by the days). */
    private List<JSONObject> renewalDue(Call c) {
        JSONObject rule = renewalRule(c);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject k : s.rows(c, CONTRACTS)) {
            if (k.optInt("cancelstatus") == 1 || k.has("refundprice") || renewal(c, k) != null || student(c, k.optString("studentid")).length() == 0) continue;
            String days = surplusDay(k);
            boolean byHours = rule.optInt("hourstatus") == 1 && contractLeft(c, k) <= rule.optInt("surplushour");
            boolean byDays = rule.optInt("daystatus") == 1 && !days.isEmpty() && -Integer.parseInt(days) <= rule.optInt("surplusday");
            if (byHours || byDays) l.add(k);
        }
        return l;
    }

    /** Contracts handled with that status on the day (blank: any day). */
    private List<JSONObject> handled(Call c, String day, int status) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject rec : s.rows(c, RENEWALS))
            if (rec.optInt("renewalstatus") == status && (day.isEmpty() || StubServer.day(rec).equals(day))) {
                JSONObject k = first(s.where(c, CONTRACTS, "contractid", rec.optString("contractid")));
                if (k.length() > 0) l.add(k);
            }
        return l;
    }

    private JSONObject renewal(Call c, JSONObject k) {
        List<JSONObject> l = s.where(c, RENEWALS, "contractid", k.optString("contractid"));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Days from the contract's end date to today: negative while it runs (one not started yet runs its validity months from today). */
    private String surplusDay(JSONObject k) {
        String end = k.optString("enddate");
        LocalDate last = end.matches("\\d{8}") ? LocalDate.parse(end, DAY) : LocalDate.parse(today(), DAY).plusMonths(k.optInt("validityperiod", 24));
        return String.valueOf(ChronoUnit.DAYS.between(last, LocalDate.parse(today(), DAY)));
    }

    private String gradeOfContract(Call c, JSONObject k) {
        for (JSONObject m : s.where(c, MEMBERS, "contractid", k.optString("contractid"))) return grade(c, m.optString("gradeid")).optString("name");
        return "";
    }

    // ---------------------------------------------------------------- reminders

    private void reminders() {
        s.on("gradeservice/listgradestoexpire", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject g : gradesToExpire(c)) {
                List<JSONObject> members = s.where(c, MEMBERS, "gradeid", g.optString("gradeid"));
                int in = StubServer.keep(members, m -> m.optInt("status") == 0).size();
                data.put(new JSONObject().put("gradeid", g.optString("gradeid")).put("name", g.optString("name")).put("classname", className(c, g.optString("classid")))
                        .put("classroomname", classroomName(c, g.optString("classroomid"))).put("standardstudentcount", in)
                        .put("standardstudentlimit", g.optInt("standardstudentlimit")).put("waitingstudentcount", members.size() - in)
                        .put("daystoexpire", daysTo(g.optString("enddate"))).put("teachers", teachers(g.optJSONArray("teachers")))
                        .put("cyclingtimes", g.optJSONArray("cyclingtimes") == null ? new JSONArray() : g.optJSONArray("cyclingtimes"))
                        .put("decyclingtimes", g.optJSONArray("decyclingtimes") == null ? new JSONArray() : g.optJSONArray("decyclingtimes")));
            }
            r.put("data", s.page(c, toList(data)));
        });
        s.on("gradeservice/listgradestudentstoexpire", StubServer.ORG, (c, r) -> {
            Map<String, JSONObject> byStudent = new LinkedHashMap<>();
            List<JSONObject> members = gradeStudentsToExpire(c);
            // ordertype 1: the latest end first; else the soonest.
            if (c.p.optInt("ordertype") == 1) java.util.Collections.reverse(members);
            for (JSONObject m : members) {
                JSONObject g = grade(c, m.optString("gradeid"));
                studentRow(c, byStudent, m.optString("studentid")).getJSONArray("grades").put(new JSONObject().put("gradeid", g.optString("gradeid"))
                        .put("gradename", g.optString("name")).put("classname", className(c, g.optString("classid")))
                        .put("classroomname", classroomName(c, g.optString("classroomid"))).put("daystoexpire", daysTo(memberEnd(m, g))));
            }
            r.put("data", s.page(c, new ArrayList<>(byStudent.values())));
        });
        s.on("gradeservice/liststudentsofbalancelimited", StubServer.ORG, (c, r) -> {
            Map<String, JSONObject> byStudent = new LinkedHashMap<>();
            for (JSONObject m : balanceLimited(c)) {
                JSONObject g = grade(c, m.optString("gradeid")), k = first(s.where(c, CONTRACTS, "contractid", m.optString("contractid")));
                studentRow(c, byStudent, m.optString("studentid")).getJSONArray("grades").put(new JSONObject().put("gradeid", g.optString("gradeid"))
                        .put("gradename", g.optString("name")).put("classname", className(c, g.optString("classid")))
                        .put("classroomname", classroomName(c, g.optString("classroomid"))).put("productname", k.optString("productname"))
                        .put("balance", StubServer.num(contractLeft(c, k))).put("balanceneeded", StubServer.num(needed(c, m))));
            }
            r.put("data", s.page(c, new ArrayList<>(byStudent.values())));
        });
    }

    private JSONObject studentRow(Call c, Map<String, JSONObject> rows, String studentid) throws Exception {
        JSONObject row = rows.get(studentid);
        if (row == null) {
            JSONObject st = student(c, studentid), parent = parentOf(c, st);
            rows.put(studentid, row = new JSONObject().put("studentid", studentid).put("name", st.optString("name")).put("customname", parent.optString("name"))
                    .put("mobileno", parent.optString("mobileno")).put("grades", new JSONArray()));
        }
        return row;
    }

    /** Grades ending within REMIND_DAYS from today, soonest first. */
    private List<JSONObject> gradesToExpire(Call c) {
        List<JSONObject> l = StubServer.keep(s.rows(c, GRADES), g -> g.optString("enddate").matches("\\d{8}") && within(g.optString("enddate")));
        l.sort((a, b) -> a.optString("enddate").compareTo(b.optString("enddate")));
        return l;
    }

    /** A grade's students in class whose time in it ends within REMIND_DAYS, soonest first. */
    private List<JSONObject> gradeStudentsToExpire(Call c) {
        List<JSONObject> l = StubServer.keep(s.rows(c, MEMBERS), m -> m.optInt("status") == 0 && within(memberEnd(m, grade(c, m.optString("gradeid")))));
        l.sort((a, b) -> memberEnd(a, grade(c, a.optString("gradeid"))).compareTo(memberEnd(b, grade(c, b.optString("gradeid")))));
        return l;
    }

    private static String memberEnd(JSONObject m, JSONObject g) {
        return m.optString("enddate").isEmpty() ? g.optString("enddate") : m.optString("enddate");
    }

    private boolean within(String end) {
        int d = end.matches("\\d{8}") ? Integer.parseInt(daysTo(end)) : -1;
        return d >= 0 && d <= REMIND_DAYS;
    }

    private String daysTo(String day) {
        return String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(today(), DAY), LocalDate.parse(day, DAY)));
    }

    /** A grade's students in class whose contract has fewer hours left than the grade's sessions to come need. */
    private List<JSONObject> balanceLimited(Call c) {
        return StubServer.keep(s.rows(c, MEMBERS), m -> {
            JSONObject k = first(s.where(c, CONTRACTS, "contractid", m.optString("contractid")));
            return m.optInt("status") == 0 && k.length() > 0 && contractLeft(c, k) < needed(c, m);
        });
    }

    /** Hours (hundredths) the student's sessions to come in the grade still need. */
    private double needed(Call c, JSONObject m) {
        double n = 0;
        for (JSONObject l : StubServer.with(StubServer.with(s.rows(c, LESSONS), "gradeid", m.optString("gradeid")), "studentid", m.optString("studentid"))) {
            JSONObject cc = session(c, l.optString("calendarclassid"));
            if (cc != null && l.optInt("studenttype") == 0 && !taken(c, l) && cc.optInt("status") != 1 && l.optInt("leavestatus") != 2) n += l.optDouble("classfee", 0);
        }
        return n;
    }

    // ---------------------------------------------------------------- messages

    private void messages() {
        // The organisation's student dynamics that parents replied to, each with its latest parent reply, the latest first.
        s.on("feedbackreplyservice/listnew", StubServer.ORG, (c, r) -> {
            List<JSONObject[]> l = new ArrayList<>();
            for (JSONObject d : s.rows(c, "feedbackstudentservice")) {
                List<JSONObject> rs = parentReplies(d);
                if (!rs.isEmpty()) l.add(new JSONObject[]{d, rs.get(rs.size() - 1)});
            }
            l.sort((a, b) -> b[1].optString("createtime").compareTo(a[1].optString("createtime")));
            JSONArray data = new JSONArray();
            for (JSONObject[] x : l) {
                JSONObject d = x[0], reply = x[1];
                data.put(new JSONObject().put("feedbackid", d.optString("id")).put("studentid", d.optString("studentid"))
                        .put("studentname", studentName(c, d.optString("studentid"))).put("themetype", d.optInt("type")).put("theme", d.optString("theme"))
                        .put("replycontent", reply.optString("content")).put("lastreplytime", reply.optString("createtime"))
                        .put("replyer", reply.optString("operator")).put("sourceid", "channel_c"));
            }
            r.put("data", data).put("datacount", data.length());
        });
    }

    /** A dynamic's replies from the parents' page (operatortype 1), oldest first. */
    private List<JSONObject> parentReplies(JSONObject d) {
        List<JSONObject> l = StubServer.keep(StubServer.with(s.table("feedbackreplyservice"), "feedbackid", d.optString("id")), x -> x.optInt("operatortype") == 1);
        l.sort((a, b) -> a.optString("createtime").compareTo(b.optString("createtime")));
        return l;
    }

    /** The dynamics with parents' replies not read yet (newer than the dynamic's readtime). */
    private List<JSONObject> replies(Call c) {
        return StubServer.keep(s.rows(c, "feedbackstudentservice"),
                d -> parentReplies(d).stream().anyMatch(x -> x.optString("createtime").compareTo(d.optString("readtime")) > 0));
    }

    // ---------------------------------------------------------------- class hours

    /**
     * Hours (hundredths) left on a contract: bought and bonus, with its confirmed adjustments (classfeerecord operate 3-6), less the
     * lessons taken on it (signed, or of an archived sheet and not on leave); none once cancelled or refunded. As the class-hour ledger.
     */
    private double contractLeft(Call c, JSONObject k) {
        if (k.optInt("cancelstatus") == 1 || k.has("refundprice")) return 0;
        double left = k.optDouble("classhour", 0) + k.optDouble("classhourbonus", 0);
        for (JSONObject h : s.where(c, "classfeerecord", "contractid", k.optString("contractid"))) {
            int op = h.optInt("operate");
            if (h.optInt("isconfirm") == 1 && op >= 3 && op <= 6) left += (op % 2 == 1 ? 1 : -1) * h.optDouble("classfee", 0);
        }
        for (JSONObject l : s.where(c, LESSONS, "contractid", k.optString("contractid"))) if (taken(c, l)) left -= l.optDouble("classfee", 0);
        return left;
    }

    private double hoursLeft(Call c, String studentid) {
        double left = 0;
        for (JSONObject k : s.where(c, CONTRACTS, "studentid", studentid)) left += contractLeft(c, k);
        return left;
    }

    private boolean taken(Call c, JSONObject l) {
        JSONObject cc = session(c, l.optString("calendarclassid"));
        return l.optInt("studenttype") == 0 && (l.optInt("signstatus") == 1 || l.optInt("leavestatus") == 2 || cc != null && cc.optInt("isclose") == 2);
    }

    // ---------------------------------------------------------------- lookups

    private JSONObject sessionOf(Call c) {
        JSONObject cc = session(c, c.str("calendarclassid"));
        if (cc == null) throw new Refusal(1, "课日程不存在");
        return cc;
    }

    private JSONObject session(Call c, String id) {
        List<JSONObject> l = s.where(c, SESSIONS, "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    private List<JSONObject> lessons(Call c, JSONObject cc) {
        return s.where(c, LESSONS, "calendarclassid", cc.optString("id"));
    }

    private JSONObject lesson(Call c, JSONObject cc, String studentid) {
        List<JSONObject> l = StubServer.with(lessons(c, cc), "studentid", studentid);
        if (l.isEmpty()) throw new Refusal(1, "学员不在该课日程中");
        return l.get(0);
    }

    private static List<JSONObject> type(List<JSONObject> l, int type) {
        return StubServer.keep(l, x -> x.optInt("studenttype") == type);
    }

    /** A session's student as the sheets show them: 1 signed, 3 on approved leave, 2 leave asked, 0 not signed. */
    private static String status(JSONObject l) {
        return l.optInt("signstatus") == 1 ? "1" : l.optInt("leavestatus") == 2 ? "3" : l.optInt("leavestatus") == 1 ? "2" : "0";
    }

    private static int count(List<JSONObject> l, String status) {
        return (int) l.stream().filter(x -> status(x).equals(status)).count();
    }

    /** 0 not started, 1 in class, 2 ended. */
    private int startStatus(JSONObject cc) {
        String now = now();
        return now.compareTo(moment(cc, "periodstarttime")) < 0 ? 0 : now.compareTo(moment(cc, "periodendtime")) <= 0 ? 1 : 2;
    }

    private JSONObject grade(Call c, JSONObject cc) {
        return grade(c, cc == null ? "" : cc.optString("gradeid"));
    }

    private JSONObject grade(Call c, String gradeid) {
        return first(s.where(c, GRADES, "gradeid", gradeid));
    }

    private JSONObject student(Call c, String studentid) {
        return first(s.where(c, "studentservice", "studentid", studentid));
    }

    private String studentName(Call c, String studentid) {
        return student(c, studentid).optString("name");
    }

    private JSONObject parentOf(Call c, JSONObject st) {
        return custom(c, st.optString("customid"));
    }

    private JSONObject custom(Call c, String customid) {
        return first(s.where(c, "customservice", "customid", customid));
    }

    private JSONObject staff(Call c, String id) {
        if (id == null || id.isEmpty()) return null;
        List<JSONObject> l = s.where(c, "buserservice", "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    private String className(Call c, String classid) {
        JSONObject k = first(s.where(c, "classservice", "classid", classid));
        return k.optString("classname", k.optString("name"));
    }

    private String classroomName(Call c, String id) {
        return first(s.where(c, "classroomservice", "id", id)).optString("name");
    }

    private static JSONArray teachers(JSONArray l) {
        return l == null ? new JSONArray() : l;
    }

    private static JSONObject first(List<JSONObject> l) {
        return l.isEmpty() ? new JSONObject() : l.get(0);
    }

    private static List<JSONObject> toList(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    private static JSONArray dates(TreeSet<String> days) throws Exception {
        JSONArray data = new JSONArray();
        for (String d : days) data.put(new JSONObject().put("date", d));
        return data;
    }

    private boolean inRange(Call c, String date) {
        String from = c.str("filterstartdate"), to = c.str("filterenddate");
        return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
    }

    /** The session's day at its start or end ("yyyyMMddHHmm"). */
    private static String moment(JSONObject cc, String time) {
        return cc.optString("date") + DailyClassRows.hhmm(cc.optString(time));
    }

    private static String plus(String moment, int minutes) {
        return LocalDateTime.parse(moment, MINUTE).plusMinutes(minutes).format(MINUTE);
    }

    private int minutesTo(String moment) {
        return (int) Math.max(0, Duration.between(LocalDateTime.parse(now(), MINUTE), LocalDateTime.parse(moment, MINUTE)).toMinutes());
    }

    private String now() {
        return StubServer.stamp(s.now()).substring(0, 12);
    }

    private String today() {
        return StubServer.stamp(s.now()).substring(0, 8);
    }

    private String inDays(int n) {
        return LocalDate.parse(today(), DAY).plusDays(n).format(DAY);
    }
}
