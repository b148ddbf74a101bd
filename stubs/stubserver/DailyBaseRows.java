/*
 * Part of the server stand-in (see StubServer): the endpoints of the daily tab's base data, goods and stock.
 * Products, course series, courses and their themes, classrooms, channel types, roles (rights are the right codes the
 * app knows, one function each), staff roles, goods, stock movements and their reasons. Stock movements are rows of
 * "storagerecord" (type in/out, gid, count, unit price); an undo is a row of the same type with a negative count and
 * "cancel" naming the undone row, so sums of the table give the stock and the statistics net of undos.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class DailyBaseRows {
    private DailyBaseRows() {
    }

    static void register(StubServer s) {
        // Products: the product screens read the stored fields back as posted (hours in hundredths).
        s.on("productservice/add", StubServer.ORG, s.add("productservice", "id"));
        s.on("productservice/listdetail", StubServer.ORG, s.list("productservice"));
        s.on("productservice/modi", StubServer.ORG, s.modi("productservice", "id"));
        s.on("productservice/del", StubServer.ORG, s.del("productservice", "id"));

        // Course series with their courses; courses without a series ("-1") are listed under 未分类, except for the
        // series delete list (flag 1), which lists only series that can be deleted.
        s.on("classsequenceservice/add", StubServer.ORG, s.add("classsequenceservice", "id"));
        s.on("classsequenceservice/listdetail", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            List<JSONObject> seqs = s.rows(c, "classsequenceservice");
            if (!c.str("flag").equals("1")) seqs.add(new JSONObject().put("id", "-1").put("sequencename", "未分类"));
            for (JSONObject q : seqs) {
                JSONArray classes = new JSONArray();
                for (JSONObject k : s.where(c, "classservice", "classseqid", q.optString("id"))) {
                    classes.put(new JSONObject().put("classid", k.optString("classid")).put("classname", k.optString("classname"))
                            .put("age_from", k.optInt("age_from")).put("age_to", k.optInt("age_to")));
                }
                if (q.optString("id").equals("-1") && classes.length() == 0) continue;
                data.put(new JSONObject().put("id", q.optString("id")).put("sequencename", q.optString("sequencename")).put("classes", classes));
            }
            r.put("data", data);
        });
        s.on("classsequenceservice/del", StubServer.ORG, (c, r) -> {
            if (!s.where(c, "classservice", "classseqid", c.str("id")).isEmpty()) throw new Refusal(1, "该课程系列下还有课程");
            s.del("classsequenceservice", "id").handle(c, r);
        });

        // Courses: names are unique in an organisation; one in use by a product or a class is not deleted.
        s.on("classservice/add", StubServer.ORG, (c, r) -> {
            if (!s.where(c, "classservice", "classname", c.str("name")).isEmpty()) throw new Refusal(109000002, "该课程已存在");
            JSONObject k = row(s, c, "classservice", "classid").put("classname", c.str("name")).put("classseqid", c.str("classseqid"))
                    .put("age_from", c.p.optInt("age_from")).put("age_to", c.p.optInt("age_to"));
            JSONArray themes = c.p.optJSONArray("themes");
            for (int i = 0; themes != null && i < themes.length(); i++) {
                row(s, c, "calendarclassthemeservice", "id").put("name", themes.getJSONObject(i).optString("name"))
                        .put("classname", k.optString("classname")).put("classid", k.optString("classid"));
            }
            r.put("classid", k.optString("classid"));
        });
        s.on("classservice/modi", StubServer.ORG, (c, r) -> {
            JSONObject k = byKey(s, c, "classservice", "classid", c.str("id"));
            for (JSONObject o : s.where(c, "classservice", "classname", c.str("newname")))
                if (o != k) throw new Refusal(109001003, "该课程已存在");
            for (JSONObject t : themes(s, c, k.optString("classid"), k.optString("classname"))) t.put("classname", c.str("newname"));
            k.put("classname", c.str("newname")).put("age_from", c.p.optInt("age_from")).put("age_to", c.p.optInt("age_to"))
                    .put("classseqid", c.str("classseqid").isEmpty() ? "-1" : c.str("classseqid"));
        });
        s.on("classservice/del", StubServer.ORG, (c, r) -> {
            JSONObject k = byKey(s, c, "classservice", "classid", c.str("id"));
            String ref = "\"classid\":" + JSONObject.quote(k.optString("classid"));
            for (JSONObject p : s.rows(c, "productservice")) if (p.toString().contains(ref)) throw new Refusal(109002003, "课程已被使用");
            if (!s.where(c, "gradeservice", "classid", k.optString("classid")).isEmpty()) throw new Refusal(109002003, "课程已被使用");
            s.table("classservice").remove(k);
            s.table("calendarclassthemeservice").removeAll(themes(s, c, k.optString("classid"), k.optString("classname")));
        });

        // Themes of a course: rows {id, classname, name} of calendarclassthemeservice, named by the course's name.
        s.on("calendarclassthemeservice/add", StubServer.ORG, (c, r) -> {
            if (c.str("name").isEmpty()) throw new Refusal(138001003, "主题不能为空");
            if (!StubServer.with(s.where(c, "calendarclassthemeservice", "classname", c.str("classname")), "name", c.str("name")).isEmpty())
                throw new Refusal(138001001, "该主题已存在");
            r.put("id", row(s, c, "calendarclassthemeservice", "id").put("name", c.str("name")).put("classname", c.str("classname")).optString("id"));
        });
        s.on("calendarclassthemeservice/del", StubServer.ORG, s.del("calendarclassthemeservice", "id"));
        s.on("calendarclassthemeservice/listbyclassid", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject t : themes(s, c, c.str("classid"), c.str("classname")))
                data.put(new JSONObject().put("id", t.optString("id")).put("name", t.optString("name")));
            r.put("data", data);
        });

        // Classrooms and channel types: unique names, renamed and deleted by name.
        named(s, "classroomservice", 104000002, 104001003, "该课室已存在");
        named(s, "channeltypeservice", 103000002, 103001003, "该渠道已存在");

        // Roles: the organisation's system role (made with it) has flag 0, roles added here flag 1.
        s.on("broleservice/list", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject ro : s.rows(c, "broleservice"))
                data.put(new JSONObject().put("id", ro.optString("id")).put("name", ro.optString("name"))
                        .put("description", ro.optString("description")).put("flag", ro.optInt("flag")));
            r.put("data", data);
        });
        s.on("broleservice/funclist", StubServer.ORG, (c, r) -> r.put("data", functions(null)));
        s.on("broleservice/roledetail", StubServer.ORG, (c, r) -> {
            JSONObject ro = byKey(s, c, "broleservice", "id", c.str("roleid"));
            r.put("role", ro.optString("name")).put("data", functions(ro));
        });
        s.on("broleservice/addrole", StubServer.ORG, (c, r) -> {
            if (!s.where(c, "broleservice", "name", c.str("name")).isEmpty()) throw new Refusal(107000003, "该角色已存在");
            r.put("roleid", rights(c, row(s, c, "broleservice", "id").put("name", c.str("name")).put("flag", 1)).optString("id"));
        });
        s.on("broleservice/modirole", StubServer.ORG, (c, r) -> {
            JSONObject ro = byKey(s, c, "broleservice", "id", c.str("roleid"));
            for (JSONObject o : s.where(c, "broleservice", "name", c.str("name")))
                if (o != ro) throw new Refusal(107000003, "该角色已存在");
            // Members hold their roles by name.
            for (JSONObject m : s.rows(c, "buserservice")) {
                JSONArray roles = m.optJSONArray("roles");
                for (int i = 0; roles != null && i < roles.length(); i++)
                    if (roles.getJSONObject(i).optString("name").equals(ro.optString("name"))) roles.getJSONObject(i).put("name", c.str("name"));
            }
            rights(c, ro.put("name", c.str("name")));
        });
        s.on("broleservice/delrole", StubServer.ORG, (c, r) -> s.table("broleservice").remove(byKey(s, c, "broleservice", "id", c.str("roleid"))));
        // A member's roles (the first, weight 0, is the main one), by role name.
        s.on("buserservice/modiroles", StubServer.ORG, (c, r) -> {
            JSONObject m = byKey(s, c, "buserservice", "id", c.str("id"));
            JSONArray roles = new JSONArray(), given = c.p.optJSONArray("roles");
            for (int i = 0; given != null && i < given.length(); i++) {
                String name = given.getJSONObject(i).optString("role");
                if (s.where(c, "broleservice", "name", name).isEmpty()) throw new Refusal(1, "角色不存在");
                roles.put(new JSONObject().put("name", name).put("weight", given.getJSONObject(i).optInt("weight")));
            }
            m.put("roles", roles);
        });

        // Goods: codes and names are unique; the stock figures come from the goods' movements.
        s.on("storagegoodsservice/add", StubServer.ORG, (c, r) -> {
            unique(s, c, null);
            r.put("gid", goods(row(s, c, "storagegoodsservice", "gid"), c).optString("gid"));
        });
        s.on("storagegoodsservice/modi", StubServer.ORG, (c, r) -> goods(unique(s, c, byKey(s, c, "storagegoodsservice", "gid", c.str("gid"))), c));
        s.on("storagegoodsservice/del", StubServer.ORG, (c, r) -> {
            JSONObject g = byKey(s, c, "storagegoodsservice", "gid", c.str("gid"));
            s.table("storagerecord").removeAll(s.where(c, "storagerecord", "gid", g.optString("gid")));
            s.table("storagegoodsservice").remove(g);
        });
        s.on("storagegoodsservice/listdetail", StubServer.ORG, (c, r) -> {
            JSONObject g = byKey(s, c, "storagegoodsservice", "code", c.str("code"));
            for (Map.Entry<String, Object> e : StubServer.entries(stock(s, c, StubServer.out(g)))) r.put(e.getKey(), e.getValue());
        });
        s.on("storagegoodsservice/instorage", StubServer.ORG, (c, r) -> {
            JSONObject g = byKey(s, c, "storagegoodsservice", "gid", c.str("gid"));
            r.put("oid", move(s, c, "in", g.optString("gid"), c.p.optInt("count"), c.p.optDouble("price", 0)).optString("oid"));
        });
        s.on("storagegoodsservice/outstorage", StubServer.ORG, (c, r) -> {
            JSONObject g = byKey(s, c, "storagegoodsservice", "gid", c.str("gid"));
            if (c.p.optInt("count") > stock(s, c, g).optInt("balance")) throw new Refusal(141007001, "库存不足");
            JSONObject m = move(s, c, "out", g.optString("gid"), c.p.optInt("count"), c.p.optDouble("price", 0));
            if (!c.str("studentid").isEmpty()) {
                JSONObject st = s.find("studentservice", "studentid", c.str("studentid"));
                m.put("studentid", c.str("studentid")).put("studentname", st == null ? "" : st.optString("name"));
            }
            r.put("oid", m.optString("oid"));
        });
        // An in-storage undo takes back the whole batch (refused once its goods are no longer all in stock); an out-storage
        // undo takes back up to what is left of it.
        s.on("storagegoodsservice/instoragecancel", StubServer.ORG, (c, r) -> {
            JSONObject m = byKey(s, c, "storagerecord", "oid", c.str("oid"));
            int left = left(s, c, m);
            if (left > stock(s, c, new JSONObject().put("gid", m.optString("gid"))).optInt("balance")) throw new Refusal(141009002, "商品已出库，无法撤销");
            move(s, c, "in", m.optString("gid"), -left, m.optDouble("price")).put("cancel", m.optString("oid"));
        });
        s.on("storagegoodsservice/outstoragecancel", StubServer.ORG, (c, r) -> {
            JSONObject m = byKey(s, c, "storagerecord", "oid", c.str("oid"));
            if (c.p.optInt("count") > left(s, c, m)) throw new Refusal(141010002, "撤销商品数大于出库数");
            move(s, c, "out", m.optString("gid"), -c.p.optInt("count"), m.optDouble("price")).put("cancel", m.optString("oid"))
                    .put("studentid", m.optString("studentid"));
        });
        s.on("storagegoodsservice/listrecords", StubServer.ORG, (c, r) -> {
            int type = c.p.optInt("typefilter", -1);
            String from = c.str("filterstartdate"), to = c.str("filterenddate");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject m : s.where(c, "storagerecord", "gid", c.str("gid"))) {
                if (m.has("cancel") || type >= 0 && !m.optString("type").equals(type == 0 ? "in" : "out")
                        || !c.str("operatorfilter").isEmpty() && !m.optString("operatorid").equals(c.str("operatorfilter"))
                        || !c.str("studentid").isEmpty() && !m.optString("studentid").equals(c.str("studentid"))
                        || !from.isEmpty() && StubServer.day(m).compareTo(from) < 0 || !to.isEmpty() && StubServer.day(m).compareTo(to) > 0) continue;
                hits.add(m);
            }
            hits.sort((a, b) -> Long.compare(b.optLong("oid"), a.optLong("oid"))); // newest first
            JSONArray data = new JSONArray();
            for (JSONObject m : hits) {
                JSONArray undos = new JSONArray();
                for (JSONObject u : s.where(c, "storagerecord", "cancel", m.optString("oid")))
                    undos.put(record(u).put("type", m.optString("type").equals("in") ? 2 : 3).put("count", -u.optInt("count")));
                data.put(record(m).put("type", m.optString("type").equals("in") ? 0 : 1).put("count", m.optInt("count"))
                        .put("price", m.optDouble("price")).put("studentname", m.optString("studentname")).put("cancelrecords", undos));
            }
            r.put("data", data);
        });
        s.on("storagegoodsservice/listoutstoragestudents", StubServer.ORG, (c, r) -> {
            Map<String, String> students = new LinkedHashMap<>();
            for (JSONObject m : s.where(c, "storagerecord", "gid", c.str("gid")))
                if (!m.optString("studentname").isEmpty()) students.put(m.optString("studentid"), m.optString("studentname"));
            JSONArray data = new JSONArray();
            for (Map.Entry<String, String> e : students.entrySet()) data.put(new JSONObject().put("studentid", e.getKey()).put("studentname", e.getValue()));
            r.put("data", data);
        });
        // Reasons for each kind of operation (type 0 in, 1 out, 2 in undo, 3 out undo).
        s.on("storagegoodsservice/listreason", StubServer.ORG, (c, r) -> {
            JSONArray data = new JSONArray();
            for (JSONObject x : s.where(c, "storagereason", "type", c.str("type")))
                data.put(new JSONObject().put("reasonid", x.optString("reasonid")).put("reason", x.optString("reason")));
            r.put("data", data);
        });
        s.on("storagegoodsservice/addreason", StubServer.ORG, s.add("storagereason", "reasonid"));
        s.on("storagegoodsservice/delreason", StubServer.ORG, s.del("storagereason", "reasonid"));
    }

    /** The themes of the course: those named by its name (the course's now, else the name given). */
    private static List<JSONObject> themes(StubServer s, Call c, String classid, String classname) {
        List<JSONObject> k = s.where(c, "classservice", "classid", classid);
        return s.where(c, "calendarclassthemeservice", "classname", k.isEmpty() ? classname : k.get(0).optString("classname"));
    }

    /** A new record of the call's organisation in the table, with a new id under idKey. */
    private static JSONObject row(StubServer s, Call c, String table, String idKey) throws Exception {
        JSONObject rec = new JSONObject().put(idKey, s.newId()).put("_org", c.org.optString("bid")).put("_time", StubServer.stamp(s.now()));
        s.table(table).add(rec);
        return rec;
    }

    /** The organisation's record whose field key has the value, or the refusal of a missing record. */
    private static JSONObject byKey(StubServer s, Call c, String table, String key, String value) {
        List<JSONObject> l = s.where(c, table, key, value);
        if (l.isEmpty()) throw new Refusal(1, "记录不存在");
        return l.get(0);
    }

    /** Add {name}, list {filter}, modi {oriname, newname}, del {name} of records {id, name} with unique names. */
    private static void named(StubServer s, String table, int addTaken, int modiTaken, String taken) {
        String service = table + "/";
        s.on(service + "add", StubServer.ORG, (c, r) -> {
            if (!s.where(c, table, "name", c.str("name")).isEmpty()) throw new Refusal(addTaken, taken);
            r.put("id", row(s, c, table, "id").put("name", c.str("name")).optString("id"));
        });
        s.on(service + "list", StubServer.ORG, s.list(table));
        s.on(service + "modi", StubServer.ORG, (c, r) -> {
            JSONObject rec = byKey(s, c, table, "name", c.str("oriname"));
            for (JSONObject o : s.where(c, table, "name", c.str("newname"))) if (o != rec) throw new Refusal(modiTaken, taken);
            rec.put("name", c.str("newname"));
        });
        s.on(service + "del", StubServer.ORG, (c, r) -> s.table(table).remove(byKey(s, c, table, "name", c.str("name"))));
    }

    /**
     * The function list, one group: a function per right code the app knows (FunctionCodeUtil, as the organisation's
     * system role holds them), named by its constant, with the role's rights marked when one is given.
     */
    private static JSONArray functions(JSONObject role) throws Exception {
        JSONArray list = new JSONArray(), scopes = role == null ? null : role.optJSONArray("_scopes");
        try {
            Class<?> k = Class.forName("com.seldavan.util.FunctionCodeUtil");
            for (Object e : k.getEnumConstants()) {
                String code = String.valueOf(k.getMethod("getCode").invoke(e)), type = null;
                JSONObject f = new JSONObject().put("funcid", code).put("funcname", ((Enum<?>) e).name()).put("description", "").put("type", 0);
                for (int i = 0; scopes != null && i < scopes.length(); i++)
                    if (scopes.getJSONObject(i).optString("funcid").equals(code)) type = scopes.getJSONObject(i).optString("type", "y");
                if (type == null && role != null && String.valueOf(role.optJSONArray("rights")).contains(JSONObject.quote(code))) type = "y";
                if (role != null) f.put("hasright", type == null ? 0 : 1).put("functype", type == null ? "y" : type);
                list.put(f);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return new JSONArray().put(new JSONObject().put("groupname", "权限").put("grouplist", list));
    }

    /** Stores the posted rights {funcid, type} on the role: its right codes, and their scopes. */
    private static JSONObject rights(Call c, JSONObject role) throws Exception {
        JSONArray given = c.p.optJSONArray("rights"), codes = new JSONArray(), scopes = new JSONArray();
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject f = given.getJSONObject(i);
            codes.put(f.optString("funcid"));
            scopes.put(new JSONObject().put("funcid", f.optString("funcid")).put("type", f.optString("type")));
        }
        return role.put("rights", codes).put("_scopes", scopes);
    }

    /** Refuses a code or name another goods has; returns the goods. */
    private static JSONObject unique(StubServer s, Call c, JSONObject self) {
        for (JSONObject g : s.where(c, "storagegoodsservice", "code", c.str("code"))) if (g != self) throw new Refusal(141011001, "商品编码重复");
        for (JSONObject g : s.where(c, "storagegoodsservice", "name", c.str("name"))) if (g != self) throw new Refusal(141011002, "商品名称重复");
        return self;
    }

    private static JSONObject goods(JSONObject g, Call c) throws Exception {
        return g.put("name", c.str("name")).put("code", c.str("code")).put("inprice", c.p.optDouble("inprice", 0)).put("outprice", c.p.optDouble("outprice", 0));
    }

    /** The goods with its stock from its movements: amount (stocked in) and balance (in stock). */
    static JSONObject stock(StubServer s, Call c, JSONObject g) throws Exception {
        int in = 0, out = 0;
        for (JSONObject m : s.where(c, "storagerecord", "gid", g.optString("gid"))) {
            if (m.optString("type").equals("in")) in += m.optInt("count");
            else out += m.optInt("count");
        }
        return g.put("amount", in).put("balance", in - out);
    }

    /** A stock movement by the calling member. */
    private static JSONObject move(StubServer s, Call c, String type, String gid, int count, double price) throws Exception {
        return row(s, c, "storagerecord", "oid").put("type", type).put("gid", gid).put("count", count).put("price", price)
                .put("reason", c.str("reason")).put("memo", c.str("memo")).put("operatorid", c.s.tqid).put("operator", c.member.optString("name"));
    }

    /** What is left of a movement after its undos. */
    private static int left(StubServer s, Call c, JSONObject m) {
        int n = m.optInt("count");
        for (JSONObject u : s.where(c, "storagerecord", "cancel", m.optString("oid"))) n += u.optInt("count");
        return n;
    }

    private static JSONObject record(JSONObject m) throws Exception {
        return new JSONObject().put("oid", m.optString("oid")).put("reason", m.optString("reason")).put("memo", m.optString("memo"))
                .put("operator", m.optString("operator")).put("createtime", m.optString("_time"));
    }
}
