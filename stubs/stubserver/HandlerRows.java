/*
 * Part of the server stand-in (see StubServer): the endpoints of the handlers the system calls: the incoming-call card.
 */
package stubserver;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class HandlerRows {
    private HandlerRows() {
    }

    static void register(StubServer s) {
        // The incoming-call card (WindowServiceTest): the organisation's parent with that mobile, as the parent list shows
        // it. type, as PhoneProxy reads it: 1 to follow, 2 followed (or stopped), 3 visited, 4 trial booked, 5 trial
        // signed; a signed parent 7 with a lesson arranged and not yet signed, else 6. Its first student, with the hours
        // left and leaves of a signed one and the lesson the card shows; its latest follow-up. A mobile that no parent
        // has gets no type: the app then shows no card.
        s.on("androidtelservice/querycustommsg", StubServer.ORG, (c, r) -> {
            List<JSONObject> parents = s.where(c, "customservice", "mobileno", c.str("mobileno"));
            if (parents.isEmpty()) return;
            JSONObject parent = parents.get(0), shown = null;
            String id = parent.optString("customid");
            for (JSONObject row : s.customs(c)) if (row.optString("customid").equals(id)) shown = row;
            if (shown == null) return;
            int sale = shown.optInt("_sale"), type = sale == 6 ? 2 : sale;
            JSONArray labels = new JSONArray(), ls = parent.optJSONArray("labels");
            for (int i = 0; ls != null && i < ls.length(); i++)
                labels.put(new JSONObject().put("label", ls.opt(i) instanceof JSONObject ? ls.getJSONObject(i).optString("label") : ls.optString(i)));
            r.put("customid", id).put("customname", parent.optString("name")).put("labels", labels)
                    .put("saleschannel", parent.optString("saleschannel"));
            List<JSONObject> students = s.where(c, "studentservice", "customid", id);
            if (!students.isEmpty()) {
                JSONObject st = students.get(0);
                String sid = st.optString("studentid");
                JSONObject out = new JSONObject().put("studentid", sid).put("studentname", st.optString("name")).put("studentage", st.optString("birthday"));
                List<JSONObject> lessons = s.where(c, "calendarclassstudent", "studentid", sid), trials = StubServer.with(lessons, "studenttype", "1");
                List<JSONObject> arranged = StubServer.keep(lessons, l -> !l.optString("studenttype").equals("1") && !l.optString("signstatus").equals("1"));
                if (shown.optInt("_sign") != 0) {
                    type = arranged.isEmpty() ? 6 : 7;
                    List<JSONObject> contracts = s.where(c, "contractservice", "studentid", sid);
                    double left = StubServer.sum(contracts, "classhour") + StubServer.sum(contracts, "classhourbonus")
                            - StubServer.sum(StubServer.with(StubServer.keep(lessons, l -> !l.optString("studenttype").equals("1")), "signstatus", "1"), "classfee");
                    out.put("balance", String.valueOf(StubServer.num(left))).put("leavecount", String.valueOf(s.where(c, "leaveservice", "studentid", sid).size()));
                }
                List<JSONObject> lesson = type == 7 ? arranged : type == 4 || type == 5 ? trials : null;
                if (lesson != null && !lesson.isEmpty()) {
                    // The lesson's fields, from the student's row and the class lesson it belongs to.
                    JSONObject l = lesson.get(lesson.size() - 1), merged = new JSONObject();
                    for (JSONObject k : s.where(c, "calendarclassservice", "calendarclassid", l.optString("calendarclassid")))
                        for (Map.Entry<String, Object> e : StubServer.entries(StubServer.out(k))) merged.put(e.getKey(), e.getValue());
                    for (Map.Entry<String, Object> e : StubServer.entries(StubServer.out(l))) merged.put(e.getKey(), e.getValue());
                    for (String f : new String[]{"classname", "calendardate", "calendarstartperiod", "calendarendperiod"})
                        if (merged.has(f)) out.put(f, merged.optString(f));
                }
                r.put("students", out);
            }
            List<JSONObject> follows = ParentRows.followRows(s, c, id);
            if (!follows.isEmpty()) {
                JSONObject last = follows.get(0);
                r.put("followmsg", new JSONObject().put("followcount", String.valueOf(follows.size())).put("lastfollowcontent", last.optString("content"))
                        .put("lastfollowtime", StubServer.day(last)).put("lastfollowopertor", last.optString("operator")));
            }
            r.put("type", type);
        });
    }
}
