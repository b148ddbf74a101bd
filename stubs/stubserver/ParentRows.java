/*
 * Part of the server stand-in (see StubServer): the endpoints of the parents tab: parents, fee collectors and follow-ups.
 * Parents are customservice rows (customid, name, mobileno, salesid, marketerid, labels, collectors, contacts, followupstop,
 * cyclenumber), their students studentservice rows (studentid, customid, name, ...). Follow-ups are followupcustomservice
 * rows (followupid, customid, type, followtype, content, nexttime, cyclenumber); quick phrases followupshortcutservice,
 * labels labelservice (name), temporary fee collectors bcollectorservice (collectorid, collectorname), self-entry codes
 * uploadcustominfoservice (code, expiretime).
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ParentRows {
    private ParentRows() {
    }

    static void register(StubServer s) {
        s.on("customservice/add", StubServer.ORG, (c, r) -> r.put("customid", addCustom(s, c)));
        s.on("customservice/validatemobilenos", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray(), asked = c.p.optJSONArray("mobilenos");
            for (int i = 0; asked != null && i < asked.length(); i++) {
                String mobile = asked.getJSONObject(i).optString("mobileno");
                JSONArray found = new JSONArray();
                for (JSONObject rec : s.where(c, "customservice", "mobileno", mobile)) {
                    JSONObject row = row(s, c, rec);
                    StringBuilder names = new StringBuilder();
                    for (JSONObject st : s.where(c, "studentservice", "customid", rec.optString("customid"))) names.append(names.length() == 0 ? "" : ",").append(st.optString("name"));
                    found.put(new JSONObject().put("customid", rec.optString("customid")).put("name", rec.optString("name"))
                            .put("contractstatus", row.optString("contractstatus")).put("followupstatus", row.optString("followupstatus"))
                            .put("status", row.optString("contractstatus")).put("createtime", StubServer.day(rec)).put("studentname", names.toString()));
                }
                if (!mobile.isEmpty() && found.length() > 0) data.put(new JSONObject().put("mobileno", mobile).put("custom", found));
            }
            r.put("datacount", data.length()).put("data", data);
        });
        s.on("customservice/listdetail", StubServer.ORG, (c, r) -> detail(s, c, r));
        s.on("customservice/modi", StubServer.ORG, (c, r) -> modiCustom(s, c));
        s.on("customservice/del", StubServer.ORG, (c, r) -> {
            JSONObject rec = s.one(c, "customservice", "customid");
            JSONObject row = row(s, c, rec);
            if (row.optInt("_sign") != 0) { r.put("errcode", 115003002).put("errmsg", "该家长状态不允许被删除").put("status", row.get("contractstatus")); return; }
            s.table("customservice").remove(rec);
            s.table("studentservice").removeAll(s.where(c, "studentservice", "customid", rec.optString("customid")));
        });
        s.on("customservice/certify", StubServer.ORG, (c, r) -> s.one(c, "customservice", "customid").put("iscertify", c.p.optInt("status")));
        s.on("customservice/modilabels", StubServer.ORG, (c, r) -> s.one(c, "customservice", "customid").put("labels", labels(c.p.optJSONArray("labels"))));
        s.on("customservice/getshareurl", StubServer.ORG, (c, r) -> {
            String code = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            s.table("uploadcustominfoservice").add(new JSONObject().put("code", code).put("type", "selfinput")
                    .put("expiretime", StubServer.stamp(s.now() + c.p.optLong("expireseconds") * 1000)).put("_org", c.org.optString("bid")));
            r.put("url", s.getBaseUrl() + "/selfinput/" + code);
        });

        // Labels: named by "name"; the list (in StubServer) answers them as "label".
        s.on("labelservice/add", StubServer.ORG, (c, r) -> {
            if (c.str("name").isEmpty()) throw new StubServer.Refusal(1, "标签名称不能为空");
            if (!s.where(c, "labelservice", "name", c.str("name")).isEmpty()) throw new StubServer.Refusal(1, "标签已存在");
            s.add("labelservice", "id").handle(c, r);
        });
        s.on("labelservice/modi", StubServer.ORG, (c, r) -> {
            if (!s.where(c, "labelservice", "name", c.str("newname")).isEmpty()) throw new StubServer.Refusal(1, "标签已存在");
            for (JSONObject l : s.where(c, "labelservice", "name", c.str("oriname"))) l.put("name", c.str("newname"));
        });
        s.on("labelservice/del", StubServer.ORG, (c, r) -> s.table("labelservice").removeAll(s.where(c, "labelservice", "name", c.str("name"))));

        // Fee collectors: the organisation's temporary collectors, and its marketing staff (role 市场).
        s.on("bcollectorservice/list", StubServer.ORG, (c, r) -> {
            JSONArray markets = new JSONArray();
            for (JSONObject m : s.rows(c, "buserservice"))
                if (m.optString("roles").contains("\"市场\"")) markets.put(new JSONObject().put("collectorid", m.optString("id")).put("collectorname", m.optString("name")));
            JSONArray temps = new JSONArray();
            for (JSONObject t : s.rows(c, "bcollectorservice")) {
                String d = StubServer.day(t);
                temps.put(new JSONObject().put("collectorid", t.optString("collectorid")).put("collectorname", t.optString("collectorname"))
                        .put("createtime", d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8)));
            }
            r.put("tmpcollectors", temps).put("marketcollectors", markets);
        });
        s.on("bcollectorservice/add", StubServer.ORG, (c, r) -> {
            if (!s.where(c, "bcollectorservice", "collectorname", c.str("collectorname")).isEmpty()) throw new StubServer.Refusal(137000001, "采单人员已存在");
            s.add("bcollectorservice", "collectorid").handle(c, r);
        });
        s.on("bcollectorservice/modi", StubServer.ORG, (c, r) -> {
            for (JSONObject o : s.where(c, "bcollectorservice", "collectorname", c.str("collectorname")))
                if (!o.optString("collectorid").equals(c.str("collectorid"))) throw new StubServer.Refusal(137002003, "采单人员已存在");
            s.modi("bcollectorservice", "collectorid").handle(c, r);
        });
        s.on("bcollectorservice/del", StubServer.ORG, s.del("bcollectorservice", "collectorid"));

        // Follow-ups of a parent, newest first; stopping, resuming and the owner.
        s.on("followupcustomservice/listdetailv01", StubServer.ORG, (c, r) -> r.put("data", follows(s, c, c.str("customid"))));
        s.on("followupcustomservice/add", StubServer.ORG, (c, r) -> {
            JSONObject rec = s.one(c, "customservice", "customid");
            if (c.str("content").isEmpty()) throw new StubServer.Refusal(1, "请输入跟进内容");
            int status = c.p.optInt("followupstatus");
            resume(rec, status);
            follow(s, c, rec, status == 1 ? 2 : 0, "followupcustomservice").put("followtype", c.str("followtype")).put("content", c.str("content"))
                    .put("nexttime", status == 1 ? "" : c.str("nexttime"));
            rec.put("followupstop", status == 1 ? 1 : 0).put("priority", c.p.optInt("priority"));
        });
        s.on("followupcustomservice/del", StubServer.ORG, (c, r) -> {
            List<JSONObject> hit = s.where(c, "followupcustomservice", "followupid", c.str("id"));
            if (hit.isEmpty()) throw new StubServer.Refusal(1, "该记录无法进行删除操作");
            s.table("followupcustomservice").removeAll(hit);
        });
        s.on("followupcustomservice/followupstopstatus", StubServer.ORG, (c, r) -> {
            JSONObject rec = s.one(c, "customservice", "customid");
            r.put("priority", rec.optInt("priority")).put("followupstop", rec.optInt("followupstop")).put("saleid", rec.optString("salesid"))
                    .put("salename", rec.optString("salesname")).put("followupstatus", row(s, c, rec).optString("followupstatus"));
        });
        s.on("followupcustomservice/setting", StubServer.ORG, (c, r) -> {
            JSONObject rec = s.one(c, "customservice", "customid");
            int status = c.p.optInt("followupstatus");
            String old = rec.optString("salesname");
            JSONObject staff = staff(s, c, c.str("saleid"));
            resume(rec, status);
            rec.put("salesid", c.str("saleid")).put("salesname", staff == null ? "" : staff.optString("name")).put("followupstop", status == 1 ? 1 : 0);
            follow(s, c, rec, status == 1 ? 12 : 3, "followupsetting").put("followtype", "跟进设置").put("content", c.str("content"))
                    .put("oldsale", old.equals(rec.optString("salesname")) ? "" : old).put("newsale", rec.optString("salesname"));
        });

        // Courses as the potential-class chooser lists them (courses are made on the base-data screens).
        s.on("classservice/list", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject k : s.rows(c, "classservice"))
                if (k.optString("classname").contains(c.str("filter"))) data.put(new JSONObject().put("id", k.optString("classid")).put("name", k.optString("classname")));
            r.put("data", data);
        });

        // Quick follow-up phrases.
        s.on("followupshortcutservice/list", StubServer.ORG, s.list("followupshortcutservice"));
        s.on("followupshortcutservice/add", StubServer.ORG, s.add("followupshortcutservice", "id"));
        s.on("followupshortcutservice/modi", StubServer.ORG, s.modi("followupshortcutservice", "id"));
        s.on("followupshortcutservice/del", StubServer.ORG, s.del("followupshortcutservice", "id"));
    }

    /** A new parent with the posted fields and its students (studentservice rows); the first round of follow-ups. */
    static String addCustom(StubServer s, StubServer.Call c) throws Exception {
        if (c.str("name").isEmpty()) throw new StubServer.Refusal(1, "请输入家长姓名");
        JSONObject rec = StubServer.fields(c.p);
        JSONArray students = c.p.optJSONArray("students");
        rec.remove("students");
        rec.put("customid", s.newId()).put("marketerid", c.str("marketer")).put("salesid", "").put("salesname", "")
                .put("labels", labels(c.p.optJSONArray("labels"))).put("iscertify", 0).put("followupstop", 0).put("cyclenumber", 1)
                .put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now()));
        if (rec.optJSONArray("collectors") == null) rec.put("collectors", new JSONArray());
        s.table("customservice").add(rec);
        for (int i = 0; students != null && i < students.length(); i++) student(s, c, rec, students.getJSONObject(i));
        return rec.optString("customid");
    }

    private static void student(StubServer s, StubServer.Call c, JSONObject custom, JSONObject st) throws Exception {
        JSONObject row = new JSONObject(st, new String[]{"name", "nickname", "sex", "birthday", "school", "personality", "potentialclasses"});
        s.table("studentservice").add(row.put("studentid", s.newId()).put("customid", custom.optString("customid"))
                .put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now())));
    }

    /** Labels as stored: {label} objects from what the app posts ({label} maps, possibly with view fields). */
    private static JSONArray labels(JSONArray posted) throws Exception {
        JSONArray l = new JSONArray();
        for (int i = 0; posted != null && i < posted.length(); i++) {
            Object o = posted.opt(i);
            String label = o instanceof JSONObject ? ((JSONObject) o).optString("label") : String.valueOf(o);
            if (!label.isEmpty()) l.put(new JSONObject().put("label", label));
        }
        return l;
    }

    /** The parent's list row (contract and sale status) as customs() computes it. */
    private static JSONObject row(StubServer s, StubServer.Call c, JSONObject rec) throws Exception {
        for (JSONObject row : s.customs(c)) if (row.optString("customid").equals(rec.optString("customid"))) return row;
        return new JSONObject();
    }

    private static JSONObject staff(StubServer s, StubServer.Call c, String id) {
        // Staff are named by id in the choosers and by buserid where the app sends the user's own (App's buserid).
        for (JSONObject m : s.rows(c, "buserservice")) if (!id.isEmpty() && (m.optString("id").equals(id) || m.optString("buserid").equals(id))) return m;
        return null;
    }

    private static void detail(StubServer s, StubServer.Call c, JSONObject r) throws Exception {
        JSONObject rec = s.one(c, "customservice", "customid"), row = row(s, c, rec);
        JSONArray students = new JSONArray();
        List<String> ids = new ArrayList<>();
        for (JSONObject st : s.where(c, "studentservice", "customid", rec.optString("customid"))) {
            ids.add(st.optString("studentid"));
            students.put(new JSONObject().put("id", st.optString("studentid")).put("name", st.optString("name")).put("nickname", st.optString("nickname"))
                    .put("sex", st.optString("sex")).put("birthday", st.optString("birthday")).put("fitclasscount", 0));
        }
        List<JSONObject> lessons = StubServer.keep(s.rows(c, "calendarclassstudent"), x -> ids.contains(x.optString("studentid")));
        JSONArray follows = follows(s, c, rec.optString("customid"));
        List<JSONObject> all = followRows(s, c, rec.optString("customid"));
        JSONObject last = follows.length() == 0 ? null : follows.getJSONObject(0);
        if (last != null) last.put("salename", rec.optString("salesname")).put("followupstatus", row.optString("followupstatus"))
                .put("followupnumber", StubServer.with(all, "cyclenumber", last.optString("cyclenumber")).size());
        for (String k : new String[]{"name", "mobileno", "sex", "address", "career", "memo", "saleschannel", "salesid", "salesname", "marketerid", "marketername"})
            r.put(k, rec.optString(k));
        r.put("createtime", rec.optString("_time")).put("labels", rec.optJSONArray("labels")).put("collectors", rec.optJSONArray("collectors"))
                .put("contacts", rec.optJSONArray("contacts") == null ? new JSONArray() : rec.optJSONArray("contacts")).put("students", students).put("contractstatus", row.optString("contractstatus"))
                .put("followupinfo", last == null ? new JSONArray() : new JSONArray().put(last))
                .put("lastfollowtime", all.isEmpty() ? "" : all.get(0).optString("_time"))
                .put("iscertify", rec.optInt("iscertify")).put("isconcern", row.optInt("concern"))
                .put("signstatus", row.optInt("_sign") == 0 ? 0 : 1)
                .put("demostatus", StubServer.with(lessons, "studenttype", "1").isEmpty() ? 0 : 1)
                .put("arrangestatus", StubServer.keep(lessons, x -> !x.optString("studenttype").equals("1")).isEmpty() ? 0 : 1);
        for (String k : new String[]{"followpermissions", "demoarrangpermissions", "contractpermissions", "signpermissions", "leavepermissions"}) r.put(k, 1);
    }

    /** Stores what the edit screen posts: sales and marketer by id (with their names), contacts, students changed or added. */
    private static void modiCustom(StubServer s, StubServer.Call c) throws Exception {
        JSONObject rec = s.one(c, "customservice", "customid");
        if (c.str("name").isEmpty()) throw new StubServer.Refusal(1, "请输入名称");
        for (String k : new String[]{"name", "mobileno", "sex", "address", "career", "memo", "saleschannel"}) rec.put(k, c.str(k));
        if (c.p.has("collectors")) rec.put("collectors", c.p.optJSONArray("collectors"));
        if (c.p.has("contacts")) rec.put("contacts", c.p.optJSONArray("contacts"));
        JSONObject sales = staff(s, c, c.str("sales")), marketer = staff(s, c, c.str("marketer"));
        rec.put("salesid", c.str("sales")).put("salesname", sales == null ? "" : sales.optString("name"));
        if (!c.str("marketer").isEmpty()) rec.put("marketerid", c.str("marketer")).put("marketername", marketer == null ? rec.optString("marketername") : marketer.optString("name"));
        JSONArray students = c.p.optJSONArray("students");
        for (int i = 0; students != null && i < students.length(); i++) {
            JSONObject st = students.getJSONObject(i);
            if ("-1".equals(st.optString("id"))) student(s, c, rec, st);
        }
    }

    /** A stopped parent resumed: a new round of follow-ups; status 2 also resets what counts toward its sale status. */
    private static void resume(JSONObject rec, int status) throws Exception {
        if (rec.optInt("followupstop") == 1 && status != 1) {
            rec.put("cyclenumber", rec.optInt("cyclenumber", 1) + 1);
            if (status == 2) rec.put("_statusfrom", rec.optInt("cyclenumber"));
        }
    }

    /**
     * Stores a record of the parent's current round, written by the caller: follow-ups in followupcustomservice (which the
     * sale status and statistics count), the settings' records (owner, stop, resume) in followupsetting.
     */
    private static JSONObject follow(StubServer s, StubServer.Call c, JSONObject rec, int type, String table) throws Exception {
        JSONObject f = new JSONObject().put("followupid", s.newId()).put("customid", rec.optString("customid")).put("type", type)
                .put("cyclenumber", rec.optInt("cyclenumber", 1)).put("operator", c.member.optString("name"))
                .put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now()));
        s.table(table).add(f);
        return f;
    }

    /** The parent's follow-up records, newest first. */
    static List<JSONObject> followRows(StubServer s, StubServer.Call c, String customid) {
        List<JSONObject> l = s.where(c, "followupcustomservice", "customid", customid);
        l.addAll(s.where(c, "followupsetting", "customid", customid));
        l.sort((a, b) -> b.optString("_time").compareTo(a.optString("_time")) != 0 ? b.optString("_time").compareTo(a.optString("_time"))
                : Long.compare(b.optLong("followupid"), a.optLong("followupid")));
        return l;
    }

    /** The parent's follow-ups as FollowAdapter_1 and CustomDetailSupport read them (createtime yyyyMMdd), newest first. */
    static JSONArray follows(StubServer s, StubServer.Call c, String customid) throws Exception {
        JSONArray data = new JSONArray();
        for (JSONObject f : followRows(s, c, customid))
            data.put(new JSONObject().put("followupid", f.optString("followupid")).put("type", f.optInt("type")).put("operator", f.optString("operator"))
                    .put("createtime", StubServer.day(f)).put("followuptype", f.optString("followtype"))
                    .put("content", f.optString("content")).put("followupnexttime", f.optString("nexttime")).put("cyclenumber", f.optInt("cyclenumber", 1))
                    .put("newsale", f.optString("newsale")).put("oldsale", f.optString("oldsale")));
        return data;
    }

    /** Workbench follow-up counter: parents not stopped whose latest follow-up set a next time due by the end of today. */
    static int[] due(StubServer s, StubServer.Call c) {
        String end = StubServer.stamp(s.now()).substring(0, 8) + "235959";
        int n = 0;
        for (JSONObject rec : s.rows(c, "customservice")) {
            List<JSONObject> l = StubServer.keep(followRows(s, c, rec.optString("customid")), f -> f.has("nexttime"));
            String next = l.isEmpty() ? "" : l.get(0).optString("nexttime");
            if (rec.optInt("followupstop") != 1 && !next.isEmpty() && next.compareTo(end) <= 0) n++;
        }
        return new int[]{n, n};
    }
}
