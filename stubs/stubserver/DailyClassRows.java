/*
 * Part of the server stand-in (see StubServer): the endpoints of the daily tab's timetable, classes and grades, bookable classes, group-buys and sign-in calendar.
 *
 * Records (tables by service name, as other areas read them):
 * - periodservice {id, starttime, endtime ("HH:mm")}.
 * - gradeservice {gradeid, name, classid, classroomid, consumetypeid, classhour (hundredths), standardstudentlimit, demostudentlimit,
 *   teachers [{teachertqid, teachername, teachermobileno, teacherrole 主/助}], cyclingtimes [{weekdate 1-7, periodid, starttime, endtime}],
 *   decyclingtimes [{date, periodid, starttime, endtime}], startdate, enddate (yyyyMMdd), rule fields as posted}.
 * - gradestudent {gradeid, studentid, startdate, enddate, contractid, status 0 in class / 1 waiting}.
 * - calendarclassservice, one session a row {id = calendarclassid, gradeid, date, periodid, periodstarttime, periodendtime ("HHmm"),
 *   classroomid, teachers, theme, status 0 / 1 stopped / 2 adjusted, isclose 0 not open / 1 signing / 2 ended, maxstudents}; stamped
 *   (_time) with its date and start.
 * - calendarclassstudent, a session's student {calendarclassid, gradeid, studentid, studenttype 0 / 1 trial, signstatus 0 / 1 signed,
 *   leavestatus 0 / 1 asked / 2 approved, classfee (hundredths), contractid}; stamped with the session's date and start.
 * - calendarclassrecord, a session's adjust (operate 0) and stop (operate 1) records; calendarclassthemeservice {id, classname, name}.
 * - bookcalendarclassservice (with its students), groupbuyservice, orderservice {orderid, activityid, ...} (orders come from the
 *   parents' payments, which no screen of the app makes).
 * Course names come from the base data's classservice rows, classroom names from classroomservice, students from studentservice.
 */
package stubserver;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class DailyClassRows {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd"), STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final String SESSIONS = "calendarclassservice", LESSONS = "calendarclassstudent", GRADES = "gradeservice", MEMBERS = "gradestudent";

    private final StubServer s;

    private DailyClassRows(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        new DailyClassRows(s).rows();
    }

    private void rows() {
        // Periods, charge types (the server's two: per session, per term).
        s.on("periodservice/list", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = s.rows(c, "periodservice");
            l.sort((a, b) -> (a.optString("starttime") + a.optString("endtime")).compareTo(b.optString("starttime") + b.optString("endtime")));
            r.put("data", s.page(c, l));
        });
        s.on("periodservice/add", StubServer.ORG, (c, r) -> {
            if (c.str("starttime").isEmpty() || c.str("endtime").isEmpty()) throw new StubServer.Refusal(1, "请选择上课时间");
            JSONObject had = period(c, c.str("starttime"), c.str("endtime"));
            if (had != null) throw new StubServer.Refusal(1, "该时间段已存在");
            s.add("periodservice", "id").handle(c, r);
            r.put("periodid", r.get("id"));
        });
        s.on("periodservice/del", StubServer.ORG, (c, r) -> {
            JSONObject p = period(c, c.str("starttime"), c.str("endtime"));
            if (p == null) throw new StubServer.Refusal(1, "记录不存在");
            s.table("periodservice").remove(p);
        });
        s.on("consumetypeservice/listall", StubServer.ORG, (c, r) -> r.put("data", new JSONArray()
                .put(new JSONObject().put("id", "2").put("name", "按次扣课")).put(new JSONObject().put("id", "3").put("name", "按期扣课"))));

        grades();
        sessions();
        signIns();
        bookable();
        groupBuys();
    }

    // ---------------------------------------------------------------- grades

    private void grades() {
        s.on("gradeservice/add", StubServer.ORG, (c, r) -> {
            if (c.str("name").isEmpty()) throw new StubServer.Refusal(1, "请输入班级名称");
            if (!s.where(c, GRADES, "name", c.str("name")).isEmpty()) throw new StubServer.Refusal(122001001, "班级名称已存在");
            JSONObject g = StubServer.fields(c.p).put("gradeid", s.newId()).put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now()));
            for (String k : new String[]{"cyclingtimes", "decyclingtimes", "teachers"}) if (g.optJSONArray(k) == null) g.put(k, new JSONArray());
            s.table(GRADES).add(g);
            schedule(c, g, g.optString("startdate"));
            r.put("gradeid", g.get("gradeid"));
        });
        s.on("gradeservice/listbypage", StubServer.ORG, (c, r) -> {
            List<JSONObject> hits = new ArrayList<>();
            String today = today(), date = c.str("requestDate"), teacher = c.str("teachid"), week = c.str("week"), who = c.str("searchName");
            JSONArray seqs = c.p.optJSONArray("sequencelist");
            for (JSONObject g : s.rows(c, GRADES)) {
                boolean expired = g.optString("enddate").compareTo(today) < 0;
                if (c.str("gradestatus").equals("1") && !expired || c.str("gradestatus").equals("2") && expired) continue;
                if (!teacher.isEmpty() && !g.optJSONArray("teachers").toString().contains(JSONObject.quote(teacher))) continue;
                if (!week.isEmpty() && !g.optJSONArray("cyclingtimes").toString().contains("\"weekdate\":" + JSONObject.quote(week))) continue;
                if (!date.isEmpty() && StubServer.with(sessionsOf(c, g), "date", date).isEmpty()) continue;
                if (seqs != null && seqs.length() > 0 && !inSequences(seqs, g.optString("classid"))) continue;
                if (!who.isEmpty() && keepStudents(c, g, m -> studentName(c, m.optString("studentid")).contains(who)).isEmpty()) continue;
                hits.add(g);
            }
            if (!c.str("sorttype").isEmpty()) {
                int sign = c.str("sorttype").equals("1") ? 1 : -1;
                hits.sort((a, b) -> sign * (active(c, a).size() - active(c, b).size()));
            }
            JSONArray data = new JSONArray();
            JSONArray page = s.page(c, hits);
            for (int i = 0; i < page.length(); i++) data.put(gradeRow(c, gradeOf(c, page.getJSONObject(i).optString("gradeid"))));
            r.put("data", data);
        });
        s.on("gradeservice/listdetail", StubServer.ORG, (c, r) -> {
            JSONObject g = s.one(c, GRADES, "gradeid"), row = gradeRow(c, g);
            for (Map.Entry<String, Object> e : StubServer.entries(row)) r.put(e.getKey(), e.getValue());
            JSONArray students = new JSONArray();
            for (JSONObject m : keepStudents(c, g, m -> true)) {
                JSONObject st = student(c, m.optString("studentid")), parent = parentOf(c, st);
                students.put(new JSONObject().put("studentid", m.optString("studentid")).put("studentname", st.optString("name"))
                        .put("customname", parent.optString("name")).put("custommobileno", parent.optString("mobileno"))
                        .put("startdate", m.optString("startdate")).put("enddate", m.optString("enddate")).put("status", m.optString("status", "0"))
                        .put("classfeeremain", StubServer.num(remaining(c, m.optString("studentid"), null, null)))
                        .put("attendrate", attendRate(c, StubServer.with(StubServer.with(s.rows(c, LESSONS), "gradeid", g.optString("gradeid")), "studentid", m.optString("studentid")))));
            }
            r.put("students", students).put("consumetypename", "3".equals(g.optString("consumetypeid")) ? "按期扣课" : "按次扣课");
        });
        s.on("gradeservice/modibase", StubServer.ORG, (c, r) -> {
            JSONObject g = s.one(c, GRADES, "gradeid");
            if (c.str("name").isEmpty()) throw new StubServer.Refusal(1, "请输入班级名称");
            for (JSONObject o : s.where(c, GRADES, "name", c.str("name"))) if (o != g) throw new StubServer.Refusal(122001001, "班级名称已存在");
            for (String k : new String[]{"name", "classroomid", "classid", "consumetypeid", "classhour", "standardstudentlimit", "demostudentlimit", "teachers"})
                if (c.p.has(k)) g.put(k, c.p.get(k));
            // The grade's sessions to come follow its classroom, teachers and seats.
            for (JSONObject cc : sessionsOf(c, g))
                if (cc.optString("date").compareTo(today()) >= 0 && cc.optInt("isclose") == 0)
                    cc.put("classroomid", g.optString("classroomid")).put("teachers", g.optJSONArray("teachers")).put("maxstudents", g.optInt("standardstudentlimit"));
        });
        s.on("gradeservice/modicalendarclass", StubServer.ORG, (c, r) -> {
            JSONObject g = s.one(c, GRADES, "gradeid");
            for (String k : new String[]{"cyclingtimes", "decyclingtimes", "startdate", "enddate"}) g.put(k, c.p.has(k) ? c.p.get(k) : "");
            // Sessions not yet held are made again from the new times; held ones stay.
            String from = today();
            for (JSONObject cc : sessionsOf(c, g))
                if (cc.optString("date").compareTo(from) >= 0 && cc.optInt("isclose") == 0) dropSession(c, cc);
            schedule(c, g, from.compareTo(g.optString("startdate")) > 0 ? from : g.optString("startdate"));
        });
        s.on("gradeservice/modileaverule", StubServer.ORG, s.modi(GRADES, "gradeid"));
        s.on("gradeservice/del", StubServer.ORG, (c, r) -> {
            JSONObject g = s.one(c, GRADES, "gradeid");
            for (JSONObject cc : sessionsOf(c, g)) if (cc.optInt("isclose") == 2) throw new StubServer.Refusal(122003002, "班级已经存在结课记录中,不允许被删除");
            for (JSONObject cc : sessionsOf(c, g)) dropSession(c, cc);
            s.table(MEMBERS).removeAll(s.where(c, MEMBERS, "gradeid", g.optString("gradeid")));
            s.table(GRADES).remove(g);
        });
        s.on("gradeservice/delstudent", StubServer.ORG, (c, r) -> {
            JSONObject m = member(c, c.str("gradeid"), c.str("studentid"));
            if (m == null) throw new StubServer.Refusal(1, "学员不在该班级中");
            s.table(MEMBERS).remove(m);
            dropLessons(c, c.str("gradeid"), c.str("studentid"), today(), "99991231");
        });
        s.on("gradeservice/modistudent", StubServer.ORG, (c, r) -> {
            JSONObject m = member(c, c.str("gradeid"), c.str("studentid"));
            if (m == null) throw new StubServer.Refusal(1, "学员不在该班级中");
            if (c.str("enddate").compareTo(c.str("startdate")) < 0) throw new StubServer.Refusal(1, "升班日期不能早于开始日期");
            m.put("startdate", c.str("startdate")).put("enddate", c.str("enddate"));
            // The student's sessions outside the new dates go; those inside it come.
            for (JSONObject l : StubServer.with(StubServer.with(s.rows(c, LESSONS), "gradeid", m.optString("gradeid")), "studentid", m.optString("studentid"))) {
                String d = session(c, l.optString("calendarclassid")).optString("date");
                if (l.optInt("signstatus") == 0 && (d.compareTo(m.optString("startdate")) < 0 || d.compareTo(m.optString("enddate")) > 0)) s.table(LESSONS).remove(l);
            }
            seat(c, m);
        });
        s.on("gradeservice/judgefitbyclass", StubServer.ORG, (c, r) -> {
            for (JSONObject m : active(c, s.one(c, GRADES, "gradeid"))) {
                JSONObject k = s.find("contractservice", "contractid", m.optString("contractid"));
                if (k != null && !fits(k, c.str("classid"))) throw new StubServer.Refusal(122009001, "有学员的合同适用课程与当前所选课程不一致");
            }
        });
        s.on("gradeservice/judgeclasshourbydate", StubServer.ORG, (c, r) -> judge(c, r, c.str("enddate")));
        s.on("gradeservice/judgedatebyclasshour", StubServer.ORG, (c, r) -> judge(c, r, null));
        s.on("gradeservice/gradelistdate", StubServer.ORG, (c, r) -> {
            TreeMap<String, Boolean> days = new TreeMap<>();
            JSONArray classes = c.p.optJSONArray("classlist");
            for (JSONObject g : s.rows(c, GRADES)) {
                boolean expired = g.optString("enddate").compareTo(today()) < 0;
                if (c.str("gradestatus").equals("1") && !expired || c.str("gradestatus").equals("2") && expired) continue;
                if (!c.str("teacherid").isEmpty() && !g.optJSONArray("teachers").toString().contains(JSONObject.quote(c.str("teacherid")))) continue;
                if (classes != null && classes.length() > 0 && !classes.toString().contains(JSONObject.quote(g.optString("classid")))) continue;
                for (JSONObject cc : sessionsOf(c, g)) if (inRange(c, cc.optString("date"))) days.put(cc.optString("date"), true);
            }
            JSONArray data = new JSONArray();
            for (String d : days.keySet()) data.put(new JSONObject().put("date", d));
            r.put("data", data);
        });
        // Message settings: the organisation's (or the grade's) stored switches; none stored means off.
        s.on("gradeservice/listmessagerule", StubServer.ORG, (c, r) -> {
            JSONObject g = c.str("gradeid").isEmpty() ? null : s.one(c, GRADES, "gradeid");
            for (String k : new String[]{"stopclassremind", "adjustclassremind"})
                r.put(k, g != null && g.has(k) ? g.optInt(k) : c.org.optInt(k));
        });
        // A student joins a grade on a contract: in class while seats are left (else waiting), with the grade's sessions in their dates.
        s.on("studentservice/addgrade", StubServer.ORG, (c, r) -> {
            JSONObject g = s.one(c, GRADES, "gradeid"), m = member(c, c.str("gradeid"), c.str("studentid"));
            if (m != null && m.optInt("status") == 0) throw new StubServer.Refusal(117000003, "学员已在该班级中");
            if (m != null) {
                m.put("status", 0).put("startdate", c.str("startdate")).put("enddate", c.str("enddate")).put("contractid", c.str("contractid"));
                seat(c, m);
                throw new StubServer.Refusal(117000004, "学员已从等位学员升级为在读学员");
            }
            // status 1 asks for a waiting place; a place in class takes a contract and dates.
            int waiting = c.p.optInt("status") == 1 ? 1 : 0;
            if (waiting == 0 && c.str("contractid").isEmpty()) throw new StubServer.Refusal(1, "请选择扣课合同");
            m = new JSONObject().put("gradeid", g.optString("gradeid")).put("studentid", c.str("studentid")).put("startdate", c.str("startdate"))
                    .put("enddate", c.str("enddate")).put("contractid", c.str("contractid")).put("status", waiting)
                    .put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now()));
            s.table(MEMBERS).add(m);
            if (m.optInt("status") == 0) seat(c, m);
        });
        // Students to pick: all of them (listall), or those with a contract (listbypage, signstatus 1), searched by name or parent.
        s.on("studentservice/listall", StubServer.ORG, (c, r) -> r.put("data", s.page(c, students(c, false))));
        s.on("studentservice/listbypage", StubServer.ORG, (c, r) -> r.put("data", s.page(c, students(c, true))));
        // The student's contracts with hours to use: productname from the product, isfit when it fits the course.
        s.on("contractservice/listforuse", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject k : s.where(c, "contractservice", "studentid", c.str("studentid"))) {
                if (k.has("refundprice") || "2".equals(k.optString("contractstatus"))) continue;
                JSONObject product = first(s.where(c, "productservice", "id", k.optString("productid")));
                data.put(DailyStudentRows.pickRow(s, c, k).put("id", k.optString("contractid")).put("contractno", k.optString("contractno"))
                        .put("productname", product.optString("name", k.optString("productname"))).put("isfit", fits(k, c.str("classid")) ? 1 : 0)
                        .put("classhourremain", StubServer.num(remaining(c, c.str("studentid"), k.optString("contractid"), null))));
            }
            r.put("data", data);
        });
    }

    // ---------------------------------------------------------------- a student's sign-in calendar

    private void signIns() {
        // The student's sessions of the day with their sign-in and leave state; attendrate over all the student's held sessions.
        s.on("calendarclassservice/listtosign", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            String who = c.str("studentid");
            List<JSONObject> mine = who.isEmpty() ? s.rows(c, LESSONS) : s.where(c, LESSONS, "studentid", who);
            mine.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
            for (JSONObject l : mine) {
                JSONObject cc = session(c, l.optString("calendarclassid"));
                if (cc == null || !inRange(c, cc.optString("date"))) continue;
                data.put(sessionRow(c, cc).put("name", grade(c, cc).optString("name")).put("isclose", cc.optInt("isclose"))
                        .put("studentid", l.optString("studentid")).put("studenttype", l.optInt("studenttype")).put("leavestatus", l.optInt("leavestatus"))
                        .put("signaturestatus", l.optInt("signstatus")).put("classfee", StubServer.num(l.optDouble("classfee", 0))).put("classhourclose", "0"));
            }
            int rate = who.isEmpty() ? -1 : attendRate(c, s.where(c, LESSONS, "studentid", who));
            r.put("data", data);
            if (rate >= 0) r.put("attendrate", rate);
        });
        // Days with the student's sessions; isleave "1" when the student is on leave in one of them.
        s.on("calendarclassservice/listtosignbydate", StubServer.ORG, (c, r) -> {
            Map<String, Boolean> days = new TreeMap<>();
            for (JSONObject l : s.where(c, LESSONS, "studentid", c.str("studentid"))) {
                JSONObject cc = session(c, l.optString("calendarclassid"));
                if (cc != null && inRange(c, cc.optString("date"))) days.merge(cc.optString("date"), l.optInt("leavestatus") > 0, Boolean::logicalOr);
            }
            JSONArray data = new JSONArray();
            for (Map.Entry<String, Boolean> e : days.entrySet()) data.put(new JSONObject().put("date", e.getKey()).put("isleave", e.getValue() ? "1" : "0"));
            r.put("data", data);
        });
    }

    // ---------------------------------------------------------------- bookable classes

    /**
     * Bookable classes: status 1 not open, 2 open, 3 closed, 4 cancelled; opened by hand or once opentimelimit hours before the
     * class (-2: at once), closed by hand or closetimelimit hours before it. Their students are bookcalendarclassstudent rows
     * {bookcalendarclassid, studentid, studenttype 1 / 0 on a contract, contractid, studentstatus 1 in / 3 left}; a parent's wish to
     * leave, made on the parents' page, is a bookcalendarclassexit row {bookcalendarclassid, studentid} and shows as studentstatus 2.
     */
    private void bookable() {
        String t = "bookcalendarclassservice";
        s.on(t + "/list", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : s.rows(c, t)) if (c.p.optInt("classstatus") == 0 || bookStatus(c, b) == c.p.optInt("classstatus")) l.add(b);
            l.sort((a, b) -> (b.optString("date") + b.optString("periodstarttime") + b.optString("_time")).compareTo(a.optString("date") + a.optString("periodstarttime") + a.optString("_time")));
            JSONArray data = new JSONArray();
            for (JSONObject b : l) data.put(bookRow(c, b));
            r.put("data", data);
        });
        s.on(t + "/listdetail", StubServer.ORG, (c, r) -> {
            JSONObject row = bookRow(c, book(c));
            for (Map.Entry<String, Object> e : StubServer.entries(row)) r.put(e.getKey(), e.getValue());
        });
        s.on(t + "/add", StubServer.ORG, (c, r) -> {
            JSONObject b = bookForm(c, new JSONObject());
            String id = s.newId();
            b.put("id", id).put("bookcalendarclassid", id).put("status", 1).put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now()));
            s.table(t).add(b);
            if (b.optInt("opentimelimit") == -2) bookOpen(c, b, c.member.optString("name"));
            r.put("bookcalendarclassid", id);
        });
        s.on(t + "/modi", StubServer.ORG, (c, r) -> {
            JSONObject b = book(c);
            if (bookStatus(c, b) > 2) throw new StubServer.Refusal(1, "该预约课已结束,不能修改");
            bookForm(c, b);
        });
        s.on(t + "/open", StubServer.ORG, (c, r) -> {
            JSONObject b = book(c);
            if (bookStatus(c, b) != 1) throw new StubServer.Refusal(1, "该预约课不是未开放状态");
            bookOpen(c, b, c.member.optString("name"));
        });
        s.on(t + "/close", StubServer.ORG, (c, r) -> bookEnd(c, 2, 3));
        s.on(t + "/cancel", StubServer.ORG, (c, r) -> bookEnd(c, 0, 4));
        s.on(t + "/del", StubServer.ORG, (c, r) -> {
            JSONObject b = book(c);
            s.table("bookcalendarclassstudent").removeAll(bookStudents(b));
            s.table(t).remove(b);
        });
        s.on(t + "/queryshareurl", StubServer.ORG, (c, r) -> r.put("url", s.getBaseUrl() + "/share/bookcalendarclass/" + book(c).optString("id") + "?qrtype=" + c.str("qrtype")));
        s.on(t + "/studentadd", StubServer.ORG, (c, r) -> {
            JSONObject b = book(c);
            if (bookStatus(c, b) != 2) throw new StubServer.Refusal(1, "该预约课未在报名中");
            if (c.str("studentid").isEmpty()) throw new StubServer.Refusal(1, "请选择学员");
            List<JSONObject> in = StubServer.keep(bookStudents(b), x -> x.optInt("studentstatus") != 3);
            if (!StubServer.with(in, "studentid", c.str("studentid")).isEmpty()) throw new StubServer.Refusal(1, "学员已在该预约课中");
            if (b.optInt("maxstudentlimit") > 0 && in.size() >= b.optInt("maxstudentlimit")) throw new StubServer.Refusal(1, "报名人数已满");
            if (c.p.optInt("studenttype") == 0 && c.str("contractid").isEmpty()) throw new StubServer.Refusal(1, "请选择扣课合同");
            s.table("bookcalendarclassstudent").add(new JSONObject().put("bookcalendarclassid", b.optString("id")).put("studentid", c.str("studentid"))
                    .put("studenttype", c.p.optInt("studenttype")).put("contractid", c.str("contractid")).put("studentstatus", 1)
                    .put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now())));
        });
        s.on(t + "/studentdel", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = StubServer.with(bookStudents(book(c)), "studentid", c.str("studentid"));
            if (l.isEmpty()) throw new StubServer.Refusal(1, "记录不存在");
            s.table("bookcalendarclassstudent").removeAll(l);
            s.table("bookcalendarclassexit").removeAll(exits(c.str("bookcalendarclassid"), c.str("studentid")));
        });
        s.on(t + "/approve", StubServer.ORG, (c, r) -> {
            JSONObject b = book(c);
            List<JSONObject> asked = exits(b.optString("id"), c.str("studentid"));
            if (asked.isEmpty()) throw new StubServer.Refusal(1, "该学员没有退出申请");
            s.table("bookcalendarclassexit").removeAll(asked);
            if (c.p.optInt("status") == 1) for (JSONObject st : StubServer.with(bookStudents(b), "studentid", c.str("studentid"))) st.put("studentstatus", 3);
        });
        s.on("companyservice/querywxoaauthinfo", StubServer.ORG, (c, r) -> {
            for (String k : new String[]{"wxoatype", "wxoaname", "wxoacreatetime", "wxoaexpiretime", "wxoabindtime", "wxoaoperator", "thumbnailurl"})
                if (c.org.has(k)) r.put(k, c.org.get(k));
        });
    }

    private JSONObject book(StubServer.Call c) {
        List<JSONObject> l = s.where(c, "bookcalendarclassservice", "id", c.str("bookcalendarclassid"));
        if (l.isEmpty()) throw new StubServer.Refusal(1, "记录不存在");
        return l.get(0);
    }

    private List<JSONObject> bookStudents(JSONObject b) {
        return StubServer.with(s.table("bookcalendarclassstudent"), "bookcalendarclassid", b.optString("id"));
    }

    /** A parent's wishes to leave (sent from the parents' page, so any organisation's table row of that class). */
    private List<JSONObject> exits(String bookid, String studentid) {
        return StubServer.with(StubServer.with(s.table("bookcalendarclassexit"), "bookcalendarclassid", bookid), "studentid", studentid);
    }

    /** The form's fields, typed as the screens read them; times as "HHmm". */
    private JSONObject bookForm(StubServer.Call c, JSONObject b) throws Exception {
        if (c.str("gradeid").isEmpty() || c.str("date").isEmpty() || c.str("periodid").isEmpty()) throw new StubServer.Refusal(1, "请选择班级和上课时间");
        if (c.str("theme").isEmpty()) throw new StubServer.Refusal(1, "请输入课程名称");
        for (String k : new String[]{"gradeid", "gradename", "classid", "classname", "classroomid", "classroomname", "date", "periodid", "theme", "description"})
            b.put(k, c.str(k));
        for (String k : new String[]{"minstudentlimit", "maxstudentlimit", "classtype", "closetype", "opentimelimit", "closetimelimit"}) b.put(k, c.p.optInt(k));
        return b.put("teachers", named(c, c.p.optJSONArray("teachers"))).put("classhour", StubServer.num(c.p.optDouble("classhour", 0)))
                .put("periodstarttime", hhmm(c.str("periodstarttime"))).put("periodendtime", hhmm(c.str("periodendtime")));
    }

    private void bookOpen(StubServer.Call c, JSONObject b, String who) throws Exception {
        b.put("status", 2).put("opentime", StubServer.stamp(s.now())).put("openoperator", who);
    }

    private void bookEnd(StubServer.Call c, int from, int to) throws Exception {
        JSONObject b = book(c);
        int now = bookStatus(c, b);
        if (now > 2 || from > 0 && now != from) throw new StubServer.Refusal(1, "该预约课当前状态不能进行此操作");
        b.put("status", to).put("closetime", StubServer.stamp(s.now())).put("closeoperator", c.member.optString("name"));
    }

    /** The class's status after the times that have passed: opened or closed by its limits. */
    private int bookStatus(StubServer.Call c, JSONObject b) throws Exception {
        long toOpen = bookMinutes(b, "opentimelimit"), toClose = bookMinutes(b, "closetimelimit");
        if (b.optInt("status") == 1 && b.optInt("opentimelimit") != -2 && toOpen <= 0) b.put("status", 2).put("opentime", StubServer.stamp(s.now())).put("openoperator", "系统");
        if (b.optInt("status") == 2 && toClose <= 0) b.put("status", 3).put("closetime", StubServer.stamp(s.now())).put("closeoperator", "系统");
        return b.optInt("status");
    }

    /** Minutes from now to the class's start less the given limit in hours. */
    private long bookMinutes(JSONObject b, String limit) {
        LocalDateTime start = LocalDateTime.parse(b.optString("date") + b.optString("periodstarttime") + "00", STAMP), now = LocalDateTime.parse(StubServer.stamp(s.now()), STAMP);
        return Duration.between(now, start.minusHours(Math.max(0, b.optInt(limit)))).toMinutes();
    }

    private JSONObject bookRow(StubServer.Call c, JSONObject b) throws Exception {
        bookStatus(c, b);
        JSONArray students = new JSONArray();
        for (JSONObject st : bookStudents(b)) {
            boolean leaving = st.optInt("studentstatus") == 1 && !exits(b.optString("id"), st.optString("studentid")).isEmpty();
            students.put(new JSONObject().put("studentid", st.optString("studentid")).put("studentname", studentName(c, st.optString("studentid")))
                    .put("studenttype", st.optInt("studenttype")).put("studentstatus", leaving ? 2 : st.optInt("studentstatus")).put("contractid", st.optString("contractid")));
        }
        return StubServer.out(b).put("students", students).put("classname", className(c, b.optString("classid")).isEmpty() ? b.optString("classname") : className(c, b.optString("classid")))
                .put("toopentime", bookMinutes(b, "opentimelimit")).put("toclosetime", bookMinutes(b, "closetimelimit"));
    }

    // ---------------------------------------------------------------- group-buys

    /**
     * Group-buys: status 1 not started, 2 in progress (from starttime, or published by hand), 3 made (its orders reached studentlimit
     * by the end), 4 not made. Orders are orderservice rows {orderid, activityid = the group-buy, payid, price, paytime, status 1 paid
     * / 3 refunding / 4 refunded, studentname, mobileno, wxnickname, jointime}: parents pay them on their page, no screen of the app
     * makes them.
     */
    private void groupBuys() {
        String t = "groupbuyservice";
        s.on(t + "/list", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            List<JSONObject> l = s.rows(c, t);
            l.sort((a, b) -> b.optString("_time").compareTo(a.optString("_time")));
            for (JSONObject g : l) if (c.p.optInt("status") == 0 || buyStatus(c, g) == c.p.optInt("status")) data.put(buyRow(c, g));
            r.put("data", data);
        });
        s.on(t + "/listdetail", StubServer.ORG, (c, r) -> {
            for (Map.Entry<String, Object> e : StubServer.entries(buyRow(c, buy(c, c.str("id"))))) r.put(e.getKey(), e.getValue());
        });
        // Upload rights for the pictures: a temporary token and the path under which this group-buy's pictures go.
        s.on(t + "/getcredential", StubServer.ORG, (c, r) -> {
            String id = c.str("groupbuyid").isEmpty() ? s.newId() : buy(c, c.str("groupbuyid")).optString("id");
            r.put("groupbuyid", id).put("bucketname", "groupbuy").put("path", "groupbuy/" + c.org.optString("bid") + "/" + id + "/")
                    .put("accesskeyid", "STS." + java.util.UUID.randomUUID()).put("accesskeysecret", java.util.UUID.randomUUID().toString())
                    .put("token", java.util.UUID.randomUUID().toString());
        });
        s.on(t + "/add", StubServer.ORG, (c, r) -> {
            if (c.str("id").isEmpty()) throw new StubServer.Refusal(1, "请先上传图片");
            if (!s.where(c, t, "id", c.str("id")).isEmpty()) throw new StubServer.Refusal(1, "拼团已存在");
            JSONObject g = buyForm(c, new JSONObject().put("id", c.str("id")).put("status", 1).put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now())));
            if (g.optString("mainimage").isEmpty() || g.optString("thumbnailimage").isEmpty()) throw new StubServer.Refusal(1, "请上传图片");
            s.table(t).add(g);
        });
        s.on(t + "/modi", StubServer.ORG, (c, r) -> {
            JSONObject g = buy(c, c.str("id"));
            if (buyStatus(c, g) != 1) throw new StubServer.Refusal(1, "拼团已开始,不能修改");
            buyForm(c, g);
        });
        s.on(t + "/open", StubServer.ORG, (c, r) -> {
            JSONObject g = buy(c, c.str("id"));
            if (buyStatus(c, g) != 1) throw new StubServer.Refusal(1, "拼团已发布");
            g.put("status", 2).put("opentime", StubServer.stamp(s.now())).put("openoperator", c.member.optString("name"));
        });
        s.on(t + "/close", StubServer.ORG, (c, r) -> {
            JSONObject g = buy(c, c.str("id"));
            if (buyStatus(c, g) > 2) throw new StubServer.Refusal(1, "拼团已结束");
            buyEnd(c, g, c.member.optString("name"));
        });
        s.on(t + "/del", StubServer.ORG, (c, r) -> {
            JSONObject g = buy(c, c.str("id"));
            if (!StubServer.keep(orders(g), o -> o.optInt("status") == 1).isEmpty() && buyStatus(c, g) == 2) throw new StubServer.Refusal(1, "拼团中有已支付的订单,不能删除");
            s.table(t).remove(g);
        });
        s.on(t + "/queryshareurl", StubServer.ORG, (c, r) -> r.put("url", s.getBaseUrl() + "/share/groupbuy/" + buy(c, c.str("groupbuyid")).optString("id") + "?qrtype=" + c.str("qrtype")));
        // The organisation's WeChat merchant account, bound on WeChat's side (an operator's wxshservice row {bid, wxshstatus}).
        s.on("wxshservice/querybybid", StubServer.ORG, (c, r) -> r.put("wxshstatus", first(StubServer.with(s.table("wxshservice"), "bid", c.org.optString("bid"))).optInt("wxshstatus")));
        // Refunds: one paid order, or all the group-buy's paid orders; each refunded at its price.
        s.on("orderservice/refund", StubServer.ORG, (c, r) -> {
            JSONObject o = first(StubServer.with(s.table("orderservice"), "orderid", c.str("id")));
            if (o.length() == 0 || buy(c, o.optString("activityid")) == null) throw new StubServer.Refusal(1, "订单不存在");
            refund(c, o);
        });
        s.on("orderservice/refundbyactivityid", StubServer.ORG, (c, r) -> {
            List<JSONObject> paid = StubServer.keep(orders(buy(c, c.str("activityid"))), o -> o.optInt("status") == 1);
            if (paid.isEmpty()) throw new StubServer.Refusal(1, "没有可退款的订单");
            for (JSONObject o : paid) refund(c, o);
        });
    }

    private JSONObject buy(StubServer.Call c, String id) {
        List<JSONObject> l = s.where(c, "groupbuyservice", "id", id);
        if (l.isEmpty()) throw new StubServer.Refusal(1, "记录不存在");
        return l.get(0);
    }

    private List<JSONObject> orders(JSONObject g) {
        return StubServer.with(s.table("orderservice"), "activityid", g.optString("id"));
    }

    private JSONObject buyForm(StubServer.Call c, JSONObject g) throws Exception {
        if (c.str("name").isEmpty()) throw new StubServer.Refusal(1, "请输入拼团名称");
        if (c.p.optDouble("dealprice", 0) > c.p.optDouble("originalprice", 0)) throw new StubServer.Refusal(1, "拼团价格不能高于原价");
        for (String k : new String[]{"name", "bname", "detail", "ruledetail"}) g.put(k, c.str(k));
        for (String k : new String[]{"mainimage", "thumbnailimage"}) if (!c.str(k).isEmpty()) g.put(k, c.str(k));
        for (String k : new String[]{"starttime", "endtime"}) g.put(k, (c.str(k) + "00000000000000").substring(0, 14));
        if (g.optString("endtime").compareTo(g.optString("starttime")) < 0) throw new StubServer.Refusal(1, "开始时间不能晚于结束时间");
        return g.put("originalprice", StubServer.num(c.p.optDouble("originalprice", 0))).put("dealprice", StubServer.num(c.p.optDouble("dealprice", 0)))
                .put("studentlimit", c.p.optInt("studentlimit")).put("ispay", c.p.optInt("ispay")).put("isrefundwhenfailed", c.p.optInt("isrefundwhenfailed"));
    }

    private void buyEnd(StubServer.Call c, JSONObject g, String who) throws Exception {
        int paid = StubServer.keep(orders(g), o -> o.optInt("status") == 1).size();
        g.put("status", paid >= g.optInt("studentlimit") ? 3 : 4).put("closetime", StubServer.stamp(s.now())).put("closeoperator", who);
        if (g.optInt("status") == 4 && g.optInt("isrefundwhenfailed") == 1) for (JSONObject o : orders(g)) if (o.optInt("status") == 1) refund(c, o);
    }

    private int buyStatus(StubServer.Call c, JSONObject g) throws Exception {
        String now = StubServer.stamp(s.now());
        if (g.optInt("status") == 1 && now.compareTo(g.optString("starttime")) >= 0) g.put("status", 2).put("opentime", g.optString("starttime")).put("openoperator", "系统");
        if (g.optInt("status") == 2 && now.compareTo(g.optString("endtime")) >= 0) buyEnd(c, g, "系统");
        return g.optInt("status");
    }

    private JSONObject buyRow(StubServer.Call c, JSONObject g) throws Exception {
        buyStatus(c, g);
        JSONArray students = new JSONArray();
        // Each order with its payer's WeChat picture (kept with the stand-in's uploads when the parents' page has none).
        for (JSONObject o : orders(g))
            students.put(StubServer.out(o).put("thumbnailurl", o.optString("thumbnailurl", s.getBaseUrl() + "/upload/wxavatar/" + o.optString("orderid"))));
        LocalDateTime now = LocalDateTime.parse(StubServer.stamp(s.now()), STAMP);
        return StubServer.out(g).put("students", students)
                .put("mainimageurl", s.getBaseUrl() + "/upload/" + g.optString("mainimage")).put("thumbnailimageurl", s.getBaseUrl() + "/upload/" + g.optString("thumbnailimage"))
                .put("toopentime", Duration.between(now, LocalDateTime.parse(g.optString("starttime"), STAMP)).toMinutes())
                .put("toclosetime", Duration.between(now, LocalDateTime.parse(g.optString("endtime"), STAMP)).toMinutes());
    }

    private void refund(StubServer.Call c, JSONObject o) throws Exception {
        if (o.optInt("status") != 1) throw new StubServer.Refusal(1, "订单不是已支付状态");
        o.put("status", 4).put("refundprice", o.opt("price")).put("outrefundid", "R" + o.optString("orderid")).put("refunddesc", c.str("refunddesc"))
                .put("refundoperator", c.member.optString("name")).put("refundtime", StubServer.stamp(s.now()));
    }

    private List<JSONObject> students(StubServer.Call c, boolean signedOnly) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        String text = c.str("filter");
        for (JSONObject st : s.rows(c, "studentservice")) {
            JSONObject parent = parentOf(c, st);
            boolean signed = !s.where(c, "contractservice", "studentid", st.optString("studentid")).isEmpty();
            if (signedOnly && !signed || !text.isEmpty() && !(st.optString("name") + " " + parent.optString("name") + " " + parent.optString("mobileno")).contains(text)) continue;
            l.add(new JSONObject().put("studentid", st.optString("studentid")).put("studentname", st.optString("name")).put("sex", st.optString("sex"))
                    .put("birthday", st.optString("birthday")).put("customname", parent.optString("name")).put("mobileno", parent.optString("mobileno"))
                    .put("signstatus", signed ? 1 : 0).put("classfeeremain", StubServer.num(remaining(c, st.optString("studentid"), null, null))));
        }
        return l;
    }

    /** A grade as the lists and details show it. */
    private JSONObject gradeRow(StubServer.Call c, JSONObject g) throws Exception {
        List<JSONObject> members = keepStudents(c, g, m -> true), in = active(c, g);
        return StubServer.out(g).put("classname", className(c, g.optString("classid"))).put("classroomname", classroomName(c, g.optString("classroomid")))
                .put("standardstudentlimit", g.optInt("standardstudentlimit")).put("demostudentlimit", g.optInt("demostudentlimit"))
                .put("standardstudentcount", in.size()).put("waitingstudentcount", members.size() - in.size())
                .put("expire", g.optString("enddate").compareTo(today()) < 0 ? 1 : 0).put("classhour", g.optString("classhour", "0"));
    }

    /** Hours needed for the grade's sessions from startdate to enddate (null: as far as the hours reach) against those left. */
    private void judge(StubServer.Call c, JSONObject r, String enddate) throws Exception {
        JSONObject g = s.one(c, GRADES, "gradeid");
        String from = c.str("startdate"), to = enddate == null ? g.optString("enddate") : enddate, last = from;
        double left = remaining(c, c.str("studentid"), null, g.optString("gradeid")), fee = g.optDouble("classhour", 0), needed = 0;
        for (JSONObject cc : sessionsOf(c, g)) {
            String d = cc.optString("date");
            if (cc.optInt("status") == 1 || d.compareTo(from) < 0 || d.compareTo(to) > 0) continue;
            needed += fee;
            if (needed <= left && d.compareTo(last) > 0) last = d;
        }
        r.put("sufficient", needed <= left ? 1 : 0).put("classhourneeded", StubServer.num(needed)).put("classhourremained", StubServer.num(left))
                .put("suggestenddate", needed <= left ? to : last).put("gradeenddate", g.optString("enddate"));
    }

    /**
     * Class hours a student has left: the contracts' hours and bonus (one contract, or all) less the fee of their signed sessions
     * (as the home statistics count them) and the hours their approved leave deducts, other than the given grade's.
     */
    private double remaining(StubServer.Call c, String studentid, String contractid, String exceptGrade) {
        double left = 0;
        for (JSONObject k : s.where(c, "contractservice", "studentid", studentid))
            if (contractid == null || k.optString("contractid").equals(contractid)) left += k.optDouble("classhour", 0) + k.optDouble("classhourbonus", 0);
        for (JSONObject l : s.where(c, LESSONS, "studentid", studentid))
            if (l.optInt("studenttype") == 0 && (l.optInt("signstatus") == 1 || l.optInt("leavestatus") == 2) && (contractid == null || l.optString("contractid").equals(contractid))
                    && !l.optString("gradeid").equals(exceptGrade)) left -= l.optDouble("classfee", 0);
        return left;
    }

    /** Percent of the rows' held sessions (stopped ones aside) that were signed; -1 when none was held yet. */
    private int attendRate(StubServer.Call c, List<JSONObject> lessons) {
        int held = 0, signed = 0;
        for (JSONObject l : lessons) {
            JSONObject cc = session(c, l.optString("calendarclassid"));
            if (cc == null || cc.optInt("status") == 1 || cc.optString("_time").compareTo(StubServer.stamp(s.now())) > 0) continue;
            held++;
            if (l.optInt("signstatus") == 1) signed++;
        }
        return held == 0 ? -1 : Math.round(100f * signed / held);
    }

    // ---------------------------------------------------------------- sessions

    private void sessions() {
        s.on("calendarclassservice/listallbyday", StubServer.ORG, this::days);
        s.on("calendarclassservice/listbyday", StubServer.ORG, this::days);
        s.on("calendarclassservice/listall", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            int leave = 0;
            for (JSONObject cc : sessionsIn(c)) {
                List<JSONObject> ls = s.where(c, LESSONS, "calendarclassid", cc.optString("id"));
                int fixed = 0, temp = 0, trial = 0;
                for (JSONObject l : ls) {
                    if (l.optInt("studenttype") == 1) trial++;
                    else if (member(c, cc.optString("gradeid"), l.optString("studentid")) != null) fixed++;
                    else temp++;
                    if (l.optInt("leavestatus") > 0) leave++;
                }
                JSONObject g = grade(c, cc);
                data.put(sessionRow(c, cc).put("name", g.optString("name")).put("standardstudentlimit", g.optInt("standardstudentlimit"))
                        .put("fixstudentcount", fixed).put("tempstudentcount", temp).put("demostudentcount", trial));
            }
            r.put("data", data).put("leavecount", leave);
        });
        s.on("calendarclassservice/listdetail", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c), g = grade(c, cc), row = sessionRow(c, cc);
            for (Map.Entry<String, Object> e : StubServer.entries(row)) r.put(e.getKey(), e.getValue());
            JSONArray students = new JSONArray();
            // Here trial students are type "2" and the grade's own "1", as this service takes them in studentadd.
            for (JSONObject l : s.where(c, LESSONS, "calendarclassid", cc.optString("id")))
                students.put(new JSONObject().put("studentid", l.optString("studentid")).put("studentname", studentName(c, l.optString("studentid")))
                        .put("studenttype", l.optInt("studenttype") == 1 ? "2" : "1").put("studentsignature", l.optString("signstatus", "0"))
                        .put("leavestatus", l.optString("leavestatus", "0")));
            r.put("gradename", g.optString("name")).put("status", cc.optString("status")).put("students", students);
        });
        s.on("calendarclassservice/studentadd", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c);
            JSONArray students = c.p.optJSONArray("students");
            if (students == null || students.length() == 0) throw new StubServer.Refusal(1, "请选择学员");
            for (int i = 0; i < students.length(); i++) {
                JSONObject st = students.getJSONObject(i);
                if (!StubServer.with(s.where(c, LESSONS, "calendarclassid", cc.optString("id")), "studentid", st.optString("studentid")).isEmpty())
                    throw new StubServer.Refusal(1, "学员" + studentName(c, st.optString("studentid")) + "已在该课日程中");
                lesson(c, cc, st.optString("studentid"), "2".equals(st.optString("studenttype")) ? 1 : 0, "");
            }
        });
        s.on("calendarclassservice/studentdel", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = StubServer.with(s.where(c, LESSONS, "calendarclassid", c.str("calendarclassid")), "studentid", c.str("studentid"));
            if (l.isEmpty()) throw new StubServer.Refusal(1, "记录不存在");
            if (l.get(0).optInt("signstatus") == 1) throw new StubServer.Refusal(1, "学员已签到,不能移除");
            s.table(LESSONS).removeAll(l);
        });
        s.on("calendarclassservice/listleavestudents", StubServer.ORG, (c, r) -> {
            JSONArray data = leaveRows(c, List.of(sessionOf(c)));
            r.put("data", data).put("datacount", data.length());
        });
        s.on("calendarclassservice/listleavestudentsbyday", StubServer.ORG, (c, r) -> {
            String from = c.str("date"), to = c.str("filterenddate").isEmpty() ? from : c.str("filterenddate");
            r.put("data", leaveRows(c, StubServer.keep(s.rows(c, SESSIONS), x -> x.optString("date").compareTo(from) >= 0 && x.optString("date").compareTo(to) <= 0)));
        });
        // Stop a session or the days' sessions: marked stopped, leave on them dropped, a stop record kept.
        s.on("calendarclassservice/delbyid", StubServer.ORG, (c, r) -> stop(c, List.of(sessionOf(c))));
        s.on("calendarclassservice/delbydate", StubServer.ORG, (c, r) -> {
            String from = c.str("date"), to = c.str("filterenddate").isEmpty() ? from : c.str("filterenddate");
            List<JSONObject> l = StubServer.keep(s.rows(c, SESSIONS), x -> x.optString("date").compareTo(from) >= 0 && x.optString("date").compareTo(to) <= 0 && x.optInt("status") != 1);
            if (l.isEmpty()) throw new StubServer.Refusal(1, "所选日期没有可停的课");
            stop(c, l);
        });
        s.on("calendarclassservice/restart", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c);
            if (cc.optInt("status") != 1) throw new StubServer.Refusal(1, "该课日程未停课");
            cc.put("status", 0);
        });
        // Adjust one session to a date and period, or a whole day to another date.
        s.on("calendarclassservice/moditime", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c), p = first(s.where(c, "periodservice", "id", c.str("periodid")));
            if (p.length() == 0) throw new StubServer.Refusal(1, "请选择调整后的时间");
            move(c, cc, c.str("date"), p.optString("id"), p.optString("starttime"), p.optString("endtime"));
        });
        s.on("calendarclassservice/modibydate", StubServer.ORG, (c, r) -> {
            List<JSONObject> l = StubServer.keep(s.rows(c, SESSIONS), x -> x.optString("date").equals(c.str("date")) && x.optInt("status") != 1);
            if (l.isEmpty()) throw new StubServer.Refusal(1, "当天没有可调的课");
            for (JSONObject cc : l) move(c, cc, c.str("todate"), cc.optString("periodid"), hm(cc.optString("periodstarttime")), hm(cc.optString("periodendtime")));
        });
        s.on("calendarclassservice/modibasicinfo", StubServer.ORG, (c, r) -> {
            JSONObject cc = sessionOf(c), rec = record(c, cc, 0);
            JSONArray teachers = named(c, c.p.optJSONArray("teachers"));
            if (!c.str("classroomid").equals(cc.optString("classroomid")))
                rec.put("fromclassroom", classroomName(c, cc.optString("classroomid"))).put("toclassroom", classroomName(c, c.str("classroomid")));
            if (!names(teachers).toString().equals(names(cc.optJSONArray("teachers")).toString()))
                rec.put("fromteachers", names(cc.optJSONArray("teachers"))).put("toteachers", names(teachers));
            cc.put("classroomid", c.str("classroomid")).put("teachers", teachers).put("theme", c.str("theme"));
            if (rec.has("fromclassroom") || rec.has("fromteachers")) s.table("calendarclassrecord").add(rec);
        });
        s.on("calendarclassservice/updateclassroom", StubServer.ORG, (c, r) -> {
            for (JSONObject cc : chosen(c)) cc.put("classroomid", c.str("classroomid"));
        });
        s.on("calendarclassservice/updateteacher", StubServer.ORG, (c, r) -> {
            for (JSONObject cc : chosen(c)) cc.put("teachers", named(c, c.p.optJSONArray("teachers")));
        });
        s.on("calendarclassservice/listrecordbyid", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject rec : s.where(c, "calendarclassrecord", "calendarclassid", c.str("calendarclassid"))) data.put(StubServer.out(rec));
            r.put("data", data);
        });
        // A grade's sessions by page with their state against now: counts of all, ended, in class and to come.
        s.on("calendarclassservice/listdetailbygrade", StubServer.ORG, (c, r) -> {
            List<JSONObject> all = sessionsOf(c, s.one(c, GRADES, "gradeid")), hits = new ArrayList<>();
            int[] n = new int[3];
            int want = c.p.optInt("status");
            for (JSONObject cc : all) {
                int type = state(cc);
                n[type]++;
                if (want == 0 || want == 1 && type == 2 || want == 2 && type == 1 || want == 3 && type == 0) hits.add(cc);
            }
            JSONArray data = new JSONArray();
            // The screen asks by page without a size: pages of 20.
            int from = Math.min(hits.size(), (Math.max(1, c.p.optInt("page", 1)) - 1) * c.p.optInt("rp", 20));
            for (JSONObject cc : hits.subList(from, Math.min(hits.size(), from + c.p.optInt("rp", 20)))) {
                List<JSONObject> ls = s.where(c, LESSONS, "calendarclassid", cc.optString("id"));
                data.put(new JSONObject().put("id", cc.optString("id")).put("date", cc.optString("date")).put("theme", cc.optString("theme"))
                        .put("starttime", cc.optString("periodstarttime")).put("endtime", cc.optString("periodendtime")).put("type", state(cc))
                        .put("status", cc.optInt("status")).put("teachers", cc.optJSONArray("teachers")).put("classroom", classroomName(c, cc.optString("classroomid")))
                        .put("total", ls.size()).put("signaturetotal", StubServer.with(ls, "signstatus", "1").size()));
            }
            r.put("datalist", data).put("total", all.size()).put("classovercount", n[2]).put("inclasscount", n[1]).put("unclasscount", n[0]);
        });
        // Session themes by course.
        s.on("calendarclassthemeservice/list", StubServer.ORG, (c, r) -> r.put("data", s.page(c, s.where(c, "calendarclassthemeservice", "classname", c.str("classname")))));
        // Adding and deleting a theme: the base data's calendarclassthemeservice/add and del (DailyBaseRows).
        s.on("calendarclassthemeservice/updatebatch", StubServer.ORG, (c, r) -> {
            for (JSONObject cc : chosen(c)) cc.put("theme", c.str("name"));
        });
    }

    /** Days in filterstartdate..filterenddate with sessions; isfull "1" when each (not stopped) has its seats taken. */
    private void days(StubServer.Call c, JSONObject r) throws Exception {
        Map<String, Boolean> full = new TreeMap<>();
        for (JSONObject cc : sessionsIn(c)) {
            if (!c.str("classid").isEmpty() && !grade(c, cc).optString("classid").equals(c.str("classid"))) continue; // a course chosen
            int max = cc.optInt("maxstudents");
            boolean isFull = cc.optInt("status") == 1 || max > 0 && StubServer.with(s.where(c, LESSONS, "calendarclassid", cc.optString("id")), "studenttype", "0").size() >= max;
            full.merge(cc.optString("date"), isFull, Boolean::logicalAnd);
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Boolean> e : full.entrySet()) data.put(new JSONObject().put("date", e.getKey()).put("isfull", e.getValue() ? "1" : "0"));
        r.put("data", data);
    }

    /** The sessions dated within the call's filterstartdate..filterenddate, by date and start. */
    private List<JSONObject> sessionsIn(StubServer.Call c) {
        List<JSONObject> l = StubServer.keep(s.rows(c, SESSIONS), x -> inRange(c, x.optString("date")));
        l.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
        return l;
    }

    private boolean inRange(StubServer.Call c, String date) {
        String from = c.str("filterstartdate"), to = c.str("filterenddate");
        return (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0);
    }

    /** A session's own fields with its names. */
    private JSONObject sessionRow(StubServer.Call c, JSONObject cc) throws Exception {
        JSONObject g = grade(c, cc);
        return StubServer.out(cc).put("classid", g.optString("classid")).put("classname", className(c, g.optString("classid")))
                .put("classroomname", classroomName(c, cc.optString("classroomid"))).put("status", cc.optInt("status"));
    }

    /** Makes the grade's sessions from the day given to its end date (weekly times), and its dated times from that day on. */
    private void schedule(StubServer.Call c, JSONObject g, String from) throws Exception {
        JSONArray cyc = g.optJSONArray("cyclingtimes"), decyc = g.optJSONArray("decyclingtimes");
        if (!from.isEmpty() && !g.optString("enddate").isEmpty() && cyc != null && cyc.length() > 0) {
            LocalDate end = LocalDate.parse(g.optString("enddate"), DAY);
            for (LocalDate d = LocalDate.parse(from, DAY); !d.isAfter(end); d = d.plusDays(1))
                for (int i = 0; i < cyc.length(); i++)
                    if (cyc.getJSONObject(i).optInt("weekdate") == d.getDayOfWeek().getValue()) newSession(c, g, d.format(DAY), cyc.getJSONObject(i));
        }
        for (int i = 0; decyc != null && i < decyc.length(); i++)
            if (decyc.getJSONObject(i).optString("date").compareTo(from) >= 0) newSession(c, g, decyc.getJSONObject(i).optString("date"), decyc.getJSONObject(i));
        for (JSONObject m : active(c, g)) seat(c, m);
    }

    private void newSession(StubServer.Call c, JSONObject g, String date, JSONObject time) throws Exception {
        String id = s.newId(), start = hhmm(time.optString("starttime")), end = hhmm(time.optString("endtime"));
        s.table(SESSIONS).add(new JSONObject().put("id", id).put("calendarclassid", id).put("gradeid", g.optString("gradeid")).put("date", date)
                .put("periodid", time.optString("periodid")).put("periodstarttime", start).put("periodendtime", end)
                .put("classroomid", g.optString("classroomid")).put("teachers", g.optJSONArray("teachers")).put("theme", "").put("status", 0)
                .put("isclose", 0).put("maxstudents", g.optInt("standardstudentlimit")).put("_org", c.org.optString("bid")).put("_time", date + start + "00"));
    }

    /** Puts a grade's student into the grade's sessions within their dates (the ones not yet held and not stopped). */
    private void seat(StubServer.Call c, JSONObject m) throws Exception {
        JSONObject g = gradeOf(c, m.optString("gradeid"));
        for (JSONObject cc : sessionsOf(c, g)) {
            String d = cc.optString("date");
            if (cc.optInt("status") == 1 || cc.optInt("isclose") != 0 || d.compareTo(m.optString("startdate")) < 0
                    || !m.optString("enddate").isEmpty() && d.compareTo(m.optString("enddate")) > 0) continue;
            if (StubServer.with(s.where(c, LESSONS, "calendarclassid", cc.optString("id")), "studentid", m.optString("studentid")).isEmpty())
                lesson(c, cc, m.optString("studentid"), 0, m.optString("contractid"));
        }
    }

    private void lesson(StubServer.Call c, JSONObject cc, String studentid, int type, String contractid) throws Exception {
        JSONObject g = grade(c, cc);
        s.table(LESSONS).add(new JSONObject().put("calendarclassid", cc.optString("id")).put("gradeid", cc.optString("gradeid")).put("studentid", studentid)
                .put("studenttype", type).put("signstatus", 0).put("leavestatus", 0).put("classfee", type == 1 ? 0 : g.optDouble("classhour", 0))
                .put("contractid", contractid).put("_org", c.org.optString("bid")).put("_time", cc.optString("_time")));
    }

    private void dropSession(StubServer.Call c, JSONObject cc) {
        s.table(LESSONS).removeAll(s.where(c, LESSONS, "calendarclassid", cc.optString("id")));
        s.table(SESSIONS).remove(cc);
    }

    private void dropLessons(StubServer.Call c, String gradeid, String studentid, String from, String to) {
        for (JSONObject l : StubServer.with(StubServer.with(s.rows(c, LESSONS), "gradeid", gradeid), "studentid", studentid)) {
            JSONObject cc = session(c, l.optString("calendarclassid"));
            if (l.optInt("signstatus") == 0 && cc != null && cc.optString("date").compareTo(from) >= 0 && cc.optString("date").compareTo(to) <= 0)
                s.table(LESSONS).remove(l);
        }
    }

    private void stop(StubServer.Call c, List<JSONObject> l) throws Exception {
        for (JSONObject cc : l)
            for (JSONObject st : s.where(c, LESSONS, "calendarclassid", cc.optString("id"))) {
                JSONObject k = s.find("contractservice", "contractid", st.optString("contractid"));
                if (k != null && k.has("refundprice")) throw new StubServer.Refusal(123018001, "存在退费学员，不允许停课");
            }
        for (JSONObject cc : l) {
            if (cc.optInt("status") == 1) throw new StubServer.Refusal(1, "该课日程已停课");
            cc.put("status", 1);
            for (JSONObject st : s.where(c, LESSONS, "calendarclassid", cc.optString("id"))) dropLeave(st);
            s.table("calendarclassrecord").add(record(c, cc, 1).put("date", cc.optString("date")));
        }
    }

    /** A leave cancelled with its session's stop or move: the lesson's own fee back (DailyStudentRows keeps it in _classfee). */
    private static JSONObject dropLeave(JSONObject st) throws Exception {
        if (st.has("_classfee")) st.put("classfee", st.remove("_classfee"));
        return st.put("leavestatus", 0);
    }

    private void move(StubServer.Call c, JSONObject cc, String date, String periodid, String start, String end) throws Exception {
        if (date.isEmpty()) throw new StubServer.Refusal(1, "请选择调整后的日期");
        JSONObject rec = record(c, cc, 0).put("fromdate", cc.optString("date")).put("todate", date)
                .put("fromperiod", hm(cc.optString("periodstarttime")) + "-" + hm(cc.optString("periodendtime"))).put("toperiod", start + "-" + end);
        cc.put("date", date).put("periodid", periodid).put("periodstarttime", hhmm(start)).put("periodendtime", hhmm(end)).put("status", 2)
                .put("_time", date + hhmm(start) + "00");
        for (JSONObject st : s.where(c, LESSONS, "calendarclassid", cc.optString("id"))) dropLeave(st).put("_time", cc.optString("_time"));
        s.table("calendarclassrecord").add(rec);
    }

    /** A record of a session's change: who and when, with the reason posted. */
    private JSONObject record(StubServer.Call c, JSONObject cc, int operate) throws Exception {
        return new JSONObject().put("calendarclassid", cc.optString("id")).put("operate", operate).put("content", c.str("content"))
                .put("operator", c.member.optString("name")).put("operatetime", StubServer.stamp(s.now()).substring(0, 12)).put("_org", c.org.optString("bid"));
    }

    /** Students on leave (asked or approved) in the sessions, as LeaveStudentListAdapter shows them. */
    private JSONArray leaveRows(StubServer.Call c, List<JSONObject> l) throws Exception {
        JSONArray data = new JSONArray();
        for (JSONObject cc : l)
            for (JSONObject st : s.where(c, LESSONS, "calendarclassid", cc.optString("id"))) {
                if (st.optInt("leavestatus") == 0) continue;
                JSONObject parent = parentOf(c, student(c, st.optString("studentid")));
                data.put(new JSONObject().put("studentid", st.optString("studentid")).put("studentname", studentName(c, st.optString("studentid")))
                        .put("leavestatus", st.optInt("leavestatus")).put("customname", parent.optString("name")).put("mobileno", parent.optString("mobileno"))
                        .put("calendarclassid", cc.optString("id")).put("classname", className(c, grade(c, cc).optString("classid"))).put("date", cc.optString("date"))
                        .put("periodstarttime", cc.optString("periodstarttime")).put("periodendtime", cc.optString("periodendtime")));
            }
        return data;
    }

    /** 0 to come, 1 in class, 2 ended, by now against the session's date and period. */
    private int state(JSONObject cc) {
        String now = StubServer.stamp(s.now()).substring(0, 12), start = cc.optString("date") + cc.optString("periodstarttime"),
                end = cc.optString("date") + cc.optString("periodendtime");
        return now.compareTo(start) < 0 ? 0 : now.compareTo(end) <= 0 ? 1 : 2;
    }

    private List<JSONObject> chosen(StubServer.Call c) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        JSONArray ids = c.p.optJSONArray("calendarclassids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject cc = session(c, ids.getJSONObject(i).optString("calendarclassid"));
            if (cc != null) l.add(cc);
        }
        if (l.isEmpty()) throw new StubServer.Refusal(1, "请选择课日程");
        return l;
    }

    // ---------------------------------------------------------------- lookups

    private JSONObject sessionOf(StubServer.Call c) {
        JSONObject cc = session(c, c.str("calendarclassid"));
        if (cc == null) throw new StubServer.Refusal(1, "记录不存在");
        return cc;
    }

    private JSONObject session(StubServer.Call c, String id) {
        List<JSONObject> l = s.where(c, SESSIONS, "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    private List<JSONObject> sessionsOf(StubServer.Call c, JSONObject g) {
        List<JSONObject> l = s.where(c, SESSIONS, "gradeid", g.optString("gradeid"));
        l.sort((a, b) -> a.optString("_time").compareTo(b.optString("_time")));
        return l;
    }

    private JSONObject gradeOf(StubServer.Call c, String gradeid) {
        List<JSONObject> l = s.where(c, GRADES, "gradeid", gradeid);
        if (l.isEmpty()) throw new StubServer.Refusal(1, "记录不存在");
        return l.get(0);
    }

    private JSONObject grade(StubServer.Call c, JSONObject cc) {
        return first(s.where(c, GRADES, "gradeid", cc.optString("gradeid")));
    }

    private JSONObject member(StubServer.Call c, String gradeid, String studentid) {
        List<JSONObject> l = StubServer.with(s.where(c, MEMBERS, "gradeid", gradeid), "studentid", studentid);
        return l.isEmpty() ? null : l.get(0);
    }

    private List<JSONObject> keepStudents(StubServer.Call c, JSONObject g, java.util.function.Predicate<JSONObject> p) {
        return StubServer.keep(s.where(c, MEMBERS, "gradeid", g.optString("gradeid")), p);
    }

    /** The grade's students in class (not waiting). */
    private List<JSONObject> active(StubServer.Call c, JSONObject g) {
        return keepStudents(c, g, m -> m.optInt("status") == 0);
    }

    private boolean inSequences(JSONArray seqs, String classid) {
        return seqs.toString().contains("\"classid\":" + JSONObject.quote(classid));
    }

    private static boolean fits(JSONObject contract, String classid) {
        JSONArray fit = contract.optJSONArray("fitclasses");
        return classid.isEmpty() || fit == null || fit.length() == 0 || fit.toString().contains(JSONObject.quote(classid));
    }

    private JSONObject period(StubServer.Call c, String start, String end) {
        List<JSONObject> l = StubServer.with(s.where(c, "periodservice", "starttime", start), "endtime", end);
        return l.isEmpty() ? null : l.get(0);
    }

    private String className(StubServer.Call c, String classid) {
        JSONObject k = first(s.where(c, "classservice", "classid", classid));
        return k.optString("classname", k.optString("name"));
    }

    private String classroomName(StubServer.Call c, String id) {
        return first(s.where(c, "classroomservice", "id", id)).optString("name");
    }

    private JSONObject student(StubServer.Call c, String studentid) {
        return first(s.where(c, "studentservice", "studentid", studentid));
    }

    private String studentName(StubServer.Call c, String studentid) {
        return student(c, studentid).optString("name");
    }

    private JSONObject parentOf(StubServer.Call c, JSONObject student) {
        return first(s.where(c, "customservice", "customid", student.optString("customid")));
    }

    /** Teachers as posted ({teacherrole, teachertqid}) with the staff's names and mobiles. */
    private JSONArray named(StubServer.Call c, JSONArray teachers) throws Exception {
        JSONArray l = new JSONArray();
        for (int i = 0; teachers != null && i < teachers.length(); i++) {
            JSONObject t = teachers.getJSONObject(i), m = first(s.where(c, "buserservice", "id", t.optString("teachertqid")));
            l.put(new JSONObject().put("teachertqid", t.optString("teachertqid")).put("teacherrole", t.optString("teacherrole"))
                    .put("teachername", t.optString("teachername", m.optString("name"))).put("teachermobileno", t.optString("teachermobileno", m.optString("mobileno"))));
        }
        return l;
    }

    private static JSONArray names(JSONArray teachers) {
        JSONArray n = new JSONArray();
        for (int i = 0; teachers != null && i < teachers.length(); i++) n.put(teachers.optJSONObject(i).optString("teachername"));
        return n;
    }

    static JSONObject first(List<JSONObject> l) {
        return l.isEmpty() ? new JSONObject() : l.get(0);
    }

    private String today() {
        return StubServer.stamp(s.now()).substring(0, 8);
    }

    /** "09:30" as "0930", and back. */
    static String hhmm(String t) {
        return t.replace(":", "");
    }

    static String hm(String t) {
        return t.length() == 4 ? t.substring(0, 2) + ":" + t.substring(2) : t;
    }
}
