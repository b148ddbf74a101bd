/*
 * Part of the server stand-in (see StubServer): the endpoints of the data tab: the dashboard and its breakdowns.
 *
 * Every figure is computed from the other areas' records for the range and dimension asked; nothing is kept here.
 * - Parents (customservice: marketerid, saleschannel, salesid, collectors [{collectorid, collectorname}]) and their students,
 *   follow-ups (followupcustomservice, a visit is followtype 到店接待) as ParentRows keeps them. Market figures count the parents
 *   added in the range and, of those, the ones followed, visited and given a trial lesson in it; follow figures count the parents
 *   followed, visited and given a trial lesson in the range.
 * - Trial lessons and lessons: calendarclassstudent rows (studenttype 1 trial) of sessions (calendarclassservice) not stopped, as
 *   DailyClassRows keeps them; a lesson's classfee (hundredths) is consumed once taken: signed, or of an ended session and not
 *   on leave. Seats are a grade's standardstudentlimit, used by its students in class (gradestudent status 0).
 * - Contracts (contractservice: studentid, productname, dealprice, salesid) signed in the range, new when the first of the
 *   student's; refunds are the contracts refunded in the range (refundprice).
 * - Stock movements: storagerecord rows (type in/out, gid, count, unit price, operatorid, operator) as DailyBaseRows keeps them.
 * Staff are named by their id or buserid (the app sends either), 未知 when there is none; a collector share is 1/N of a parent
 * with N collectors.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer.Call;

final class DataRows {
    static final String VISIT = "到店接待", UNKNOWN = "未知";
    private static final String PARENTS = "customservice", FOLLOWS = "followupcustomservice", LESSONS = "calendarclassstudent",
            SESSIONS = "calendarclassservice", CONTRACTS = "contractservice", STOCK = "storagerecord";
    /** Parent dimensions by the app's index: marketer, channel, collector (新增客户); sales, channel (跟进客户). */
    private static final String[] ADDED_WAYS = {"marketer", "saleschannel", "collector"}, FOLLOW_WAYS = {"sales", "saleschannel"};

    private final StubServer s;

    private DataRows(StubServer s) {
        this.s = s;
    }

    /** The figures' helpers, for the home statistics (StubServer). */
    static DataRows of(StubServer s) {
        return new DataRows(s);
    }

    static void register(StubServer s) {
        new DataRows(s).rows();
    }

    private void rows() {
        // New parents and follow-ups, by dimension; a group's day with its parents; the days with records.
        s.on("statisticsservice/queryaddedv01", StubServer.ORG, (c, r) -> {
            String way = ADDED_WAYS[Math.max(0, Math.min(2, c.p.optInt("way")))];
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> g : groups(c, way).entrySet())
                data.put(market(c, parents(c, way, g.getKey()), c.str("starttime"), c.str("endtime"), false).put("id", g.getKey()).put("name", g.getValue()));
            r.put("data", data);
        });
        s.on("statisticsservice/queryaddeddetailv01", StubServer.ORG, (c, r) -> {
            String way = asked(c, ADDED_WAYS);
            List<JSONObject> ps = parents(c, way, c.str(way));
            JSONObject sum = market(c, ps, c.str("starttime"), c.str("endtime"), way.equals("collector"));
            for (Map.Entry<String, Object> e : StubServer.entries(sum)) r.put(e.getKey(), e.getValue());
            r.put("data", s.page(c, rowsOf(c, keep(ps, c.str("starttime"), c.str("endtime")))));
        });
        s.on("statisticsservice/queryaddedbydatev01", StubServer.ORG, (c, r) -> {
            String way = asked(c, ADDED_WAYS);
            r.put("data", dates(parents(c, way, c.str(way)), c));
        });
        s.on("statisticsservice/queryfollowv01", StubServer.ORG, (c, r) -> {
            String way = FOLLOW_WAYS[Math.max(0, Math.min(1, c.p.optInt("way")))];
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> g : groups(c, way).entrySet())
                data.put(follow(c, parents(c, way, g.getKey()), c.str("starttime"), c.str("endtime")).put("id", g.getKey()).put("name", g.getValue()));
            r.put("data", data);
        });
        s.on("statisticsservice/queryfollowdetailv01", StubServer.ORG, (c, r) -> {
            String way = asked(c, FOLLOW_WAYS), from = c.str("starttime"), to = c.str("endtime");
            List<JSONObject> ps = parents(c, way, c.str(way));
            JSONObject sum = follow(c, ps, from, to);
            for (String k : new String[]{"followtotal", "visittotal", "demototal"}) r.put(k, sum.get(k));
            List<JSONObject> hit = new ArrayList<>();
            for (JSONObject p : ps) if (!keep(follows(c, p), from, to).isEmpty() || !keep(trials(c, p), from, to).isEmpty()) hit.add(p);
            r.put("data", s.page(c, rowsOf(c, hit)));
        });
        s.on("statisticsservice/queryfollowbydatev01", StubServer.ORG, (c, r) -> {
            String way = asked(c, FOLLOW_WAYS);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject p : parents(c, way, c.str(way))) { l.addAll(follows(c, p)); l.addAll(trials(c, p)); }
            r.put("data", dates(l, c));
        });

        // Sales and refunds by marketer, collector, sales person, channel and product; a group's contracts of a day.
        String[][] dims = {{"marketer", "marketer"}, {"collector", "collector"}, {"sale", "sales"}, {"saleschannel", "saleschannel"}, {"product", "productname"}};
        for (String kind : new String[]{"sales", "refund"}) {
            boolean refund = kind.equals("refund");
            for (String[] d : dims) {
                String dim = d[1];
                s.on("statisticsservice/query" + kind + "by" + d[0], StubServer.ORG, (c, r) -> {
                    List<JSONObject> all = contracts(c, refund);
                    JSONArray data = new JSONArray();
                    for (Map.Entry<String, String> g : contractGroups(c, all, dim).entrySet())
                        data.put(sales(c, of(c, keep(all, c.str("starttime"), c.str("endtime")), dim, g.getKey()), refund, false).put("id", g.getKey()).put("name", g.getValue()));
                    r.put("data", data);
                });
                s.on("statisticsservice/query" + kind + "detailby" + d[0], StubServer.ORG, (c, r) -> {
                    List<JSONObject> mine = of(c, contracts(c, refund), dim, c.str(dim)), range = keep(mine, c.str("starttime"), c.str("endtime"));
                    Set<String> customs = new LinkedHashSet<>(), students = new LinkedHashSet<>();
                    for (JSONObject k : range) { customs.add(parentOf(c, k).optString("customid")); students.add(k.optString("studentid")); }
                    r.put("datailtotal", sales(c, range, refund, dim.equals("collector"))).put("customcount", customs.size()).put("studentcount", students.size());
                    List<JSONObject> day = keep(mine, c.str("date"), c.str("date")), rows = new ArrayList<>();
                    for (JSONObject k : day) {
                        JSONObject p = parentOf(c, k);
                        rows.add(new JSONObject().put("customid", p.optString("customid")).put("name", p.optString("name"))
                                .put("amount", StubServer.num(k.optDouble(refund ? "refundprice" : "dealprice", 0))).put("type", fresh(c, k) ? 0 : 1)
                                .put("studentnames", studentName(c, k.optString("studentid"))).put("collectorcount", collectors(p).size()));
                    }
                    r.put("data", s.page(c, rows));
                });
                s.on("statisticsservice/query" + kind + "detailby" + d[0] + "bydate", StubServer.ORG,
                        (c, r) -> r.put("data", dates(of(c, contracts(c, refund), dim, c.str(dim)), c)));
            }
        }

        // Class hours by teacher or course; a teacher's or course's sessions of a day.
        for (String by : new String[]{"teacher", "class"}) {
            s.on("statisticsservice/queryclassconsumeby" + by, StubServer.ORG, (c, r) -> {
                List<JSONObject> sessions = keep(sessions(c), c.str("starttime"), c.str("endtime"));
                Map<String, String> groups = by.equals("teacher") ? teachers(c, s.rows(c, SESSIONS)) : courses(c, s.rows(c, SESSIONS));
                JSONArray data = new JSONArray();
                for (Map.Entry<String, String> g : groups.entrySet()) {
                    List<JSONObject> ls = new ArrayList<>();
                    for (JSONObject cc : sessions) if (taught(c, cc, by, g.getKey())) ls.addAll(s.where(c, LESSONS, "calendarclassid", cc.optString("id")));
                    data.put(consume(c, ls, new JSONObject()).put(by + "id", g.getKey()).put(by + "name", g.getValue()));
                }
                r.put("data", data);
            });
        }
        s.on("statisticsservice/queryclassdetailv01", StubServer.ORG, (c, r) -> {
            String by = c.p.has("teacherid") ? "teacher" : "class", id = c.str(by + "id");
            List<JSONObject> rows = new ArrayList<>(), all = new ArrayList<>();
            Map<String, List<JSONObject>> byRole = new LinkedHashMap<>();
            byRole.put("主", new ArrayList<>());
            byRole.put("助", new ArrayList<>());
            for (JSONObject cc : keep(sessions(c), c.str("starttime"), c.str("endtime"))) {
                if (!taught(c, cc, by, id)) continue;
                List<JSONObject> ls = s.where(c, LESSONS, "calendarclassid", cc.optString("id")), formal = formal(ls);
                String role = "", others = "";
                JSONArray ts = cc.optJSONArray("teachers");
                for (int i = 0; ts != null && i < ts.length(); i++) {
                    JSONObject t = ts.getJSONObject(i);
                    if (by.equals("teacher") && t.optString("teachertqid").equals(id)) role = t.optString("teacherrole");
                    else others += (others.isEmpty() ? "" : ",") + t.optString("teachername");
                }
                all.addAll(ls);
                if (byRole.containsKey(role)) byRole.get(role).addAll(ls);
                JSONObject g = grade(c, cc);
                rows.add(consume(c, ls, new JSONObject()).put("calendarclassid", cc.optString("id")).put("gradename", g.optString("name")).put("role", role)
                        .put("classfee", StubServer.num(StubServer.sum(taken(c, formal), "classfee")))
                        .put("classhour", StubServer.num(StubServer.sum(formal, "classfee"))).put("formalnumber", formal.size())
                        .put("formalsign", StubServer.with(formal, "signstatus", "1").size()).put("formalleave", StubServer.with(formal, "leavestatus", "2").size())
                        .put("starttime", cc.optString("periodstarttime")).put("endtime", cc.optString("periodendtime"))
                        .put("classroom", name(c, "classroomservice", "id", cc.optString("classroomid"), "name"))
                        .put("classname", name(c, "classservice", "classid", g.optString("classid"), "classname")).put("teachers", others));
            }
            JSONArray summary = new JSONArray();
            if (by.equals("class")) summary.put(hours(c, all, new JSONObject()));
            else for (Map.Entry<String, List<JSONObject>> e : byRole.entrySet())
                if (rows.stream().anyMatch(x -> x.optString("role").equals(e.getKey()))) summary.put(hours(c, e.getValue(), new JSONObject().put("role", e.getKey())));
            r.put("summary", summary).put("data", s.page(c, rows));
        });
        s.on("statisticsservice/queryclassbydatev01", StubServer.ORG, (c, r) -> {
            String by = c.p.has("teacherid") ? "teacher" : "class";
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject cc : sessions(c)) if (taught(c, cc, by, c.str(by + "id"))) l.add(cc);
            r.put("data", dates(l, c));
        });

        // Seats of the grades running in the range, by teacher or course; a teacher's or course's grades.
        for (String by : new String[]{"teacher", "class"}) {
            s.on("statisticsservice/queryseatsby" + by, StubServer.ORG, (c, r) -> {
                List<JSONObject> grades = grades(c, c.str("starttime"), c.str("endtime"));
                Map<String, String> groups = by.equals("teacher") ? teachers(c, grades) : courses(c, grades);
                List<JSONObject> rows = new ArrayList<>();
                for (Map.Entry<String, String> g : groups.entrySet()) {
                    List<JSONObject> mine = new ArrayList<>();
                    for (JSONObject gr : grades) if (taught(c, gr, by, g.getKey())) mine.add(gr);
                    rows.add(seats(c, mine, new JSONObject()).put("id", g.getKey()).put(by + "name", g.getValue()));
                }
                // One page holds every row (the screen asks by page without a page size).
                r.put("data", c.p.optInt("page", 1) > 1 ? new JSONArray() : new JSONArray(rows));
            });
            s.on("statisticsservice/queryseatsdetailby" + by, StubServer.ORG, (c, r) -> {
                String id = c.str(by + "id");
                JSONArray data = new JSONArray();
                List<JSONObject> main = new ArrayList<>(), help = new ArrayList<>();
                for (JSONObject g : grades(c, "", StubServer.stamp(s.now()).substring(0, 8))) {
                    if (!taught(c, g, by, id)) continue;
                    String role = "";
                    JSONArray ts = g.optJSONArray("teachers"), others = new JSONArray();
                    for (int i = 0; ts != null && i < ts.length(); i++) {
                        if (by.equals("teacher") && ts.getJSONObject(i).optString("teachertqid").equals(id)) role = ts.getJSONObject(i).optString("teacherrole");
                        else others.put(ts.getJSONObject(i));
                    }
                    (role.equals("主") ? main : help).add(g);
                    data.put(seats(c, List.of(g), new JSONObject()).put("gradeid", g.optString("gradeid")).put("gradename", g.optString("name")).put("role", role)
                            .put("classroomname", name(c, "classroomservice", "id", g.optString("classroomid"), "name"))
                            .put("classname", name(c, "classservice", "classid", g.optString("classid"), "classname")).put("teachers", others)
                            .put("cyclingtimes", array(g, "cyclingtimes")).put("decyclingtimes", array(g, "decyclingtimes")));
                }
                if (by.equals("class")) main.addAll(help);
                r.put("summary", by.equals("class") ? seats(c, main, new JSONObject())
                        : new JSONArray().put(seats(c, main, new JSONObject())).put(seats(c, help, new JSONObject())));
                r.put("data", data);
            });
        }

        // Stock moved in and out in the range: per goods, and by goods or by the member who moved it.
        s.on("statisticsservice/querystoragetotal", StubServer.ORG, (c, r) -> {
            List<JSONObject> moves = keep(s.rows(c, STOCK), c.str("starttime"), c.str("endtime"));
            JSONArray data = new JSONArray();
            for (JSONObject g : s.rows(c, "storagegoodsservice")) {
                List<JSONObject> mine = StubServer.with(moves, "gid", g.optString("gid"));
                data.put(stock(c, mine, new JSONObject().put("name", g.optString("name"))));
            }
            r.put("data", data);
        });
        for (String by : new String[]{"goods", "user"}) {
            s.on("statisticsservice/queryinoutstockby" + by, StubServer.ORG, (c, r) -> {
                List<JSONObject> moves = keep(s.rows(c, STOCK), c.str("starttime"), c.str("endtime"));
                Map<String, String> groups = new LinkedHashMap<>();
                if (by.equals("goods")) for (JSONObject g : s.rows(c, "storagegoodsservice")) groups.put(g.optString("gid"), g.optString("name"));
                else for (JSONObject m : s.rows(c, STOCK)) groups.putIfAbsent(m.optString("operatorid"), m.optString("operator"));
                JSONArray data = new JSONArray();
                for (Map.Entry<String, String> g : groups.entrySet())
                    data.put(stock(c, StubServer.with(moves, by.equals("goods") ? "gid" : "operatorid", g.getKey()), new JSONObject().put("id", g.getKey()).put("name", g.getValue())));
                r.put("data", data);
            });
        }
    }

    // ---------------------------------------------------------------- figures

    /**
     * Market figures of the parents: added in the range, and of those the ones followed, visited and given a trial lesson in it;
     * with the collectors' shares (1/N of a parent with N collectors) when asked.
     */
    JSONObject market(Call c, List<JSONObject> parents, String from, String to, boolean shares) throws Exception {
        double[] n = new double[8];
        for (JSONObject p : keep(parents, from, to)) {
            List<JSONObject> fs = keep(follows(c, p), from, to);
            double share = 1.0 / Math.max(1, collectors(p).size());
            boolean[] has = {true, !fs.isEmpty(), !StubServer.with(fs, "followtype", VISIT).isEmpty(), !keep(trials(c, p), from, to).isEmpty()};
            for (int i = 0; i < 4; i++) if (has[i]) { n[i]++; n[i + 4] += share; }
        }
        JSONObject o = new JSONObject().put("addedtotal", (int) n[0]).put("followtotal", (int) n[1]).put("visittotal", (int) n[2]).put("demototal", (int) n[3]);
        if (shares) o.put("addedachieve", round(n[4])).put("followachieve", round(n[5])).put("visitachieve", round(n[6])).put("demoachieve", round(n[7]));
        return o;
    }

    /** Follow figures of the parents: followed, visited and given a trial lesson in the range. */
    JSONObject follow(Call c, List<JSONObject> parents, String from, String to) throws Exception {
        int[] n = new int[3];
        for (JSONObject p : parents) {
            List<JSONObject> fs = keep(follows(c, p), from, to);
            if (!fs.isEmpty()) n[0]++;
            if (!StubServer.with(fs, "followtype", VISIT).isEmpty()) n[1]++;
            if (!keep(trials(c, p), from, to).isEmpty()) n[2]++;
        }
        return new JSONObject().put("followtotal", n[0]).put("visittotal", n[1]).put("demototal", n[2]);
    }

    /** Contract figures: total, new (the student's first contract) and old, counts and amounts; the collectors' shares when asked. */
    JSONObject sales(Call c, List<JSONObject> contracts, boolean refund, boolean shares) throws Exception {
        String price = refund ? "refundprice" : "dealprice";
        double[] n = new double[12];
        for (JSONObject k : contracts) {
            int g = fresh(c, k) ? 1 : 2;
            double v = k.optDouble(price, 0), share = 1.0 / Math.max(1, collectors(parentOf(c, k)).size());
            for (int i : new int[]{0, g}) { n[i]++; n[i + 3] += v; n[i + 6] += share; n[i + 9] += v * share; }
        }
        JSONObject o = new JSONObject();
        String[] groups = {"total", "new", "ori"};
        for (int i = 0; i < 3; i++) {
            o.put(groups[i] + "count", (int) n[i]).put(groups[i] + "price", StubServer.num(n[i + 3]));
            if (shares) o.put("kpi" + groups[i] + "count", round(n[i + 6])).put("kpi" + groups[i] + "price", round(n[i + 9]));
        }
        return o;
    }

    /** Lessons' figures: formal hours to consume (all) and consumed (taken), trials booked and signed. */
    JSONObject consume(Call c, List<JSONObject> lessons, JSONObject o) throws Exception {
        List<JSONObject> formal = formal(lessons), trial = StubServer.with(lessons, "studenttype", "1");
        return o.put("toconsume", (int) StubServer.sum(formal, "classfee")).put("consume", (int) StubServer.sum(taken(c, formal), "classfee"))
                .put("demonumber", trial.size()).put("demosign", StubServer.with(trial, "signstatus", "1").size());
    }

    /** The same as a summary card reads it: hours consumed (classfee) of the hours to consume (classhour), trials signed of booked. */
    private JSONObject hours(Call c, List<JSONObject> lessons, JSONObject o) throws Exception {
        JSONObject n = consume(c, lessons, new JSONObject());
        return o.put("classfee", n.get("consume")).put("classhour", n.get("toconsume")).put("demosign", n.get("demosign")).put("demonumber", n.get("demonumber"));
    }

    /**
     * Class hours left on the contracts in force (contractstatus 0): their hours and bonus hours, with the confirmed adjustments
     * (classfeerecord operate 3, 5 added; 4, 6 deducted), less the lessons taken on them; none below 0.
     */
    double surplus(Call c) {
        double left = 0;
        for (JSONObject k : StubServer.with(s.rows(c, CONTRACTS), "contractstatus", "0")) {
            double n = k.optDouble("classhour", 0) + k.optDouble("classhourbonus", 0);
            for (JSONObject h : StubServer.with(s.where(c, "classfeerecord", "contractid", k.optString("contractid")), "isconfirm", "1")) {
                int op = h.optInt("operate");
                if (op >= 3 && op <= 6) n += (op % 2 == 1 ? 1 : -1) * h.optDouble("classfee", 0);
            }
            n -= StubServer.sum(taken(c, formal(s.where(c, LESSONS, "contractid", k.optString("contractid")))), "classfee");
            left += Math.max(0, n);
        }
        return left;
    }

    JSONObject seats(Call c, List<JSONObject> grades, JSONObject o) throws Exception {
        int total = 0, used = 0;
        for (JSONObject g : grades) {
            total += g.optInt("standardstudentlimit");
            used += StubServer.with(s.where(c, "gradestudent", "gradeid", g.optString("gradeid")), "status", "0").size();
        }
        return o.put("totalseats", total).put("usedseats", used);
    }

    /** Movements' figures: counts and amounts in and out, and the profit on what went out (at the goods' purchase price). */
    private JSONObject stock(Call c, List<JSONObject> moves, JSONObject o) throws Exception {
        List<JSONObject> ins = StubServer.with(moves, "type", "in"), outs = StubServer.with(moves, "type", "out");
        double cost = 0;
        for (JSONObject m : outs) for (JSONObject g : s.where(c, "storagegoodsservice", "gid", m.optString("gid"))) cost += m.optDouble("count", 0) * g.optDouble("inprice", 0);
        double sold = StubServer.sum(outs, "price", "count");
        return o.put("instockcount", StubServer.num(StubServer.sum(ins, "count"))).put("instocktotal", StubServer.num(StubServer.sum(ins, "price", "count")))
                .put("outstockcount", StubServer.num(StubServer.sum(outs, "count"))).put("outstocktotal", StubServer.num(sold))
                .put("profittotal", StubServer.num(sold - cost));
    }

    // ---------------------------------------------------------------- records

    /** The dimension the call filters by: the first of the keys it posts. */
    private static String asked(Call c, String[] ways) {
        for (String w : ways) if (c.p.has(w)) return w;
        return ways[0];
    }

    /** The organisation's parents whose dimension (marketer, saleschannel, collector, sales) is the key. */
    List<JSONObject> parents(Call c, String way, String key) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : s.rows(c, PARENTS)) if (keysOf(c, p, way).containsKey(way.equals("saleschannel") && key.equals(UNKNOWN) ? "" : key)) l.add(p);
        return l;
    }

    /** The dimension's groups over all the organisation's parents: key (staff id, collector id, channel name) to name. */
    private Map<String, String> groups(Call c, String way) {
        Map<String, String> g = new LinkedHashMap<>();
        for (JSONObject p : s.rows(c, PARENTS)) for (Map.Entry<String, String> e : keysOf(c, p, way).entrySet()) g.putIfAbsent(e.getKey(), e.getValue());
        return g;
    }

    /** The parent's keys and names under the dimension. */
    private Map<String, String> keysOf(Call c, JSONObject p, String way) {
        Map<String, String> m = new LinkedHashMap<>();
        switch (way) {
            case "marketer": person(c, p.optString("marketerid"), p.optString("marketername"), m); break;
            case "sales": person(c, p.optString("salesid"), p.optString("salesname"), m); break;
            case "saleschannel": m.put(p.optString("saleschannel"), p.optString("saleschannel").isEmpty() ? UNKNOWN : p.optString("saleschannel")); break;
            default: for (JSONObject k : collectors(p)) person(c, k.optString("collectorid"), k.optString("collectorname"), m);
        }
        return m;
    }

    /** A staff member by id or buserid, under their id and name; else the id and the name given. */
    private void person(Call c, String id, String name, Map<String, String> into) {
        for (JSONObject m : s.rows(c, "buserservice"))
            if (!id.isEmpty() && (m.optString("id").equals(id) || m.optString("buserid").equals(id))) { into.put(m.optString("id"), m.optString("name")); return; }
        into.put(id, id.isEmpty() && name.isEmpty() ? UNKNOWN : name);
    }

    private static List<JSONObject> collectors(JSONObject p) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = p.optJSONArray("collectors");
        for (int i = 0; a != null && i < a.length(); i++) if (a.optJSONObject(i) != null) l.add(a.optJSONObject(i));
        return l;
    }

    List<JSONObject> follows(Call c, JSONObject p) {
        return s.where(c, FOLLOWS, "customid", p.optString("customid"));
    }

    /** The trial lessons of the parent's students, of sessions not stopped. */
    List<JSONObject> trials(Call c, JSONObject p) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject st : s.where(c, "studentservice", "customid", p.optString("customid"))) ids.add(st.optString("studentid"));
        return StubServer.keep(StubServer.with(lessons(c), "studenttype", "1"), l -> ids.contains(l.optString("studentid")));
    }

    /** The lessons of the sessions not stopped. */
    List<JSONObject> lessons(Call c) {
        Set<String> stopped = new LinkedHashSet<>();
        for (JSONObject cc : StubServer.with(s.rows(c, SESSIONS), "status", "1")) stopped.add(cc.optString("id"));
        return StubServer.keep(s.rows(c, LESSONS), l -> !stopped.contains(l.optString("calendarclassid")));
    }

    /** The lessons consumed: signed, or of an ended session and not on leave. */
    List<JSONObject> taken(Call c, List<JSONObject> lessons) {
        Set<String> ended = new LinkedHashSet<>();
        for (JSONObject cc : StubServer.with(s.rows(c, SESSIONS), "isclose", "2")) ended.add(cc.optString("id"));
        return StubServer.keep(lessons, l -> l.optInt("signstatus") == 1 || ended.contains(l.optString("calendarclassid")) && l.optInt("leavestatus") != 2);
    }

    private static List<JSONObject> formal(List<JSONObject> lessons) {
        return StubServer.keep(lessons, l -> !l.optString("studenttype").equals("1"));
    }

    private List<JSONObject> sessions(Call c) {
        return StubServer.keep(s.rows(c, SESSIONS), cc -> cc.optInt("status") != 1);
    }

    /** Grades started by the end of the range and not ended before its start. */
    List<JSONObject> grades(Call c, String from, String to) {
        return StubServer.keep(s.rows(c, "gradeservice"), g -> (to.isEmpty() || g.optString("startdate").compareTo(to) <= 0)
                && (from.isEmpty() || g.optString("enddate").isEmpty() || g.optString("enddate").compareTo(from) >= 0));
    }

    private JSONObject grade(Call c, JSONObject cc) {
        return DailyClassRows.first(s.where(c, "gradeservice", "gradeid", cc.optString("gradeid")));
    }

    /** Teachers (teachertqid to name) of the sessions or grades. */
    private static Map<String, String> teachers(Call c, List<JSONObject> l) {
        Map<String, String> m = new LinkedHashMap<>();
        for (JSONObject x : l) {
            JSONArray ts = x.optJSONArray("teachers");
            for (int i = 0; ts != null && i < ts.length(); i++) if (ts.optJSONObject(i) != null) m.putIfAbsent(ts.optJSONObject(i).optString("teachertqid"), ts.optJSONObject(i).optString("teachername"));
        }
        return m;
    }

    /** Courses (classid to name) of the sessions' grades or of the grades. */
    private Map<String, String> courses(Call c, List<JSONObject> l) {
        Map<String, String> m = new LinkedHashMap<>();
        for (JSONObject x : l) {
            String id = (x.has("classid") ? x : grade(c, x)).optString("classid");
            if (!id.isEmpty()) m.putIfAbsent(id, name(c, "classservice", "classid", id, "classname"));
        }
        return m;
    }

    /** Whether the teacher teaches the session or grade, or it is of the course. */
    private boolean taught(Call c, JSONObject x, String by, String id) {
        if (by.equals("class")) return (x.has("classid") ? x : grade(c, x)).optString("classid").equals(id);
        return teachers(c, List.of(x)).containsKey(id);
    }

    /** Contracts signed (or refunded) with their dates: a refund is dated by its history record, else by when it was last changed. */
    List<JSONObject> contracts(Call c, boolean refund) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject k : s.rows(c, CONTRACTS)) {
            if (!refund) { l.add(k); continue; }
            if (!k.has("refundprice")) continue;
            String when = "";
            for (JSONObject h : s.where(c, "classfeerecord", "contractid", k.optString("contractid"))) if (h.optInt("operate") == 9) when = h.optString("operatortime");
            l.add(new JSONObject(k.toString()).put("_time", when.isEmpty() ? k.optString("expiretime", k.optString("_time")) : when));
        }
        return l;
    }

    /** The contract's parent (through its student). */
    private JSONObject parentOf(Call c, JSONObject k) {
        JSONObject st = DailyClassRows.first(s.where(c, "studentservice", "studentid", k.optString("studentid")));
        return DailyClassRows.first(s.where(c, PARENTS, "customid", st.optString("customid")));
    }

    private String studentName(Call c, String id) {
        return DailyClassRows.first(s.where(c, "studentservice", "studentid", id)).optString("name");
    }

    /** The first contract of its student. */
    boolean fresh(Call c, JSONObject k) {
        return StubServer.keep(s.where(c, CONTRACTS, "studentid", k.optString("studentid")), e -> e.optLong("contractid") < k.optLong("contractid")).isEmpty();
    }

    /** The contracts' groups under the dimension (key to name): the parents' for marketer, collector and channel. */
    private Map<String, String> contractGroups(Call c, List<JSONObject> all, String dim) {
        Map<String, String> g = new LinkedHashMap<>();
        for (JSONObject k : all) g.putAll(contractKeys(c, k, dim));
        return g;
    }

    private Map<String, String> contractKeys(Call c, JSONObject k, String dim) {
        Map<String, String> m = new LinkedHashMap<>();
        if (dim.equals("sales")) person(c, k.optString("salesid"), k.optString("sales"), m);
        else if (dim.equals("productname")) m.put(k.optString("productname"), k.optString("productname"));
        else m.putAll(keysOf(c, parentOf(c, k), dim));
        return m;
    }

    /** The contracts whose dimension is the key (a blank channel is asked as "" or 未知). */
    private List<JSONObject> of(Call c, List<JSONObject> all, String dim, String key) {
        String want = dim.equals("saleschannel") && key.equals(UNKNOWN) ? "" : key;
        return StubServer.keep(all, k -> contractKeys(c, k, dim).containsKey(want));
    }

    /** The parents as the detail lists show them: id, name, students (comma-separated) and follow-up status. */
    private List<JSONObject> rowsOf(Call c, List<JSONObject> parents) throws Exception {
        Call all = new Call(new JSONObject(), c.s);
        all.user = c.user;
        all.org = c.org;
        all.member = c.member;
        Map<String, JSONObject> status = new LinkedHashMap<>();
        for (JSONObject row : s.customs(all)) status.put(row.optString("customid"), row);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : parents) {
            StringBuilder names = new StringBuilder();
            for (JSONObject st : s.where(c, "studentservice", "customid", p.optString("customid"))) names.append(names.length() == 0 ? "" : ",").append(st.optString("name"));
            JSONObject row = status.getOrDefault(p.optString("customid"), new JSONObject());
            rows.add(new JSONObject().put("id", p.optString("customid")).put("name", p.optString("name")).put("students", names.toString())
                    .put("followupstatus", row.optString("followupstatus")).put("collectortotal", collectors(p).size()));
        }
        return rows;
    }

    /** The days (yyyyMMdd) of the records within filterstartdate..filterenddate, in order. */
    private static JSONArray dates(List<JSONObject> l, Call c) throws Exception {
        Set<String> days = new TreeSet<>();
        for (JSONObject x : keep(l, c.str("filterstartdate"), c.str("filterenddate"))) days.add(StubServer.day(x));
        JSONArray a = new JSONArray();
        for (String d : days) a.put(new JSONObject().put("date", d));
        return a;
    }

    /** The records stamped within from..to (yyyyMMdd; a blank bound is open). */
    static List<JSONObject> keep(List<JSONObject> l, String from, String to) {
        return StubServer.keep(l, x -> (from.isEmpty() || StubServer.day(x).compareTo(from) >= 0) && (to.isEmpty() || StubServer.day(x).compareTo(to) <= 0));
    }

    private String name(Call c, String table, String key, String id, String field) {
        return DailyClassRows.first(s.where(c, table, key, id)).optString(field);
    }

    private static JSONArray array(JSONObject o, String key) {
        return o.optJSONArray(key) == null ? new JSONArray() : o.optJSONArray(key);
    }

    private static Number round(double d) {
        return StubServer.num(Math.round(d * 100) / 100.0);
    }
}
