package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.component.wheel.vertical.WheelView;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the workbench's jobs: a school made through its own screens (a course, a classroom, a 老师 role Alice holds too), its
 * parents and students, a class with weekly sessions from today at 12:00-13:00, and the stand-in's clock set to an hour of today.
 */
public abstract class WorkbenchTestBase extends AppTestBase {
    protected static final String GRADE = "Drawing_Room A_Alice";
    private long clock;

    /** Alice signs up; from the base-data menu: course Drawing, classroom Room A, the role 老师 that Alice holds too. Ends on the daily tab. */
    protected void school() throws Exception {
        signUp();
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_class_sequence_view").await()
                .tap("id_top_right_view").type("id_class_class_add_classname", "Drawing").tap("id_top_right_view").await().back();
        app.tap("id_classroom_view").await().tap("id_top_right_view").type("id_class_room_add_edit", "Room A").tap("id_top_right_view").await();
        app.back().tap("id_role_manage_view").await().tap("id_add_role_layout").await().type("id_custom_role_name", "老师")
                .row("id_msg_layout", 7).tap("id_top_right_text").await();
        app.back().back().tap("buser_layout").await();
        // No screen gives a member a role (the role choosers are started by nothing): Alice does it by the call they make.
        Map<?, ?> alice = (Map<?, ?>) ((AdapterView<?>) app.find("id_business_listview")).getItemAtPosition(0);
        post("buserservice/modiroles", new JSONObject().put("id", alice.get("id")).put("roles", new JSONArray()
                .put(new JSONObject().put("role", "店长").put("weight", 0)).put(new JSONObject().put("role", "老师").put("weight", 1))));
        app.back().await();
    }

    /**
     * From the daily tab's timetable "+": a class of Drawing in Room A taught by Alice, one hour a session, 8 seats, weekly on
     * today's weekday from today, 12:00-13:00. Ends on the daily tab.
     */
    protected void addGrade() {
        app.tap("calendar_class_layout").await().tap("id_popwindow").tap("ic_custom_record_add_event_layout").await();
        app.tap("id_grade_add_class_click").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0).await();
        app.tap("id_grade_add_classroom_click").await().row("id_class_room_list", 0).await();
        app.tap("id_grade_add_teacher_click").tap("id_teacher_list_main_add_addlayout").await().row("id_choose_teacher_list", 0)
                .tap("id_top_right_view").await();
        app.tap("id_grade_add_consume_type").await().row("id_counsume_type_listview", 0);
        app.type("id_grade_add_consume_deductcount_type_edit", "1").type("id_grade_standardStudentLimit_tv", "8").tap("id_next_btn").await();
        app.tap("id_item_grade_time_cycle_layout").row("-", LocalDate.now().getDayOfWeek().getValue() - 1);
        app.tap("id_item_grade_time_time_layout").await();
        app.tap("id_add_time_start_textview").tap("btnSubmit").tap("id_add_time_end_textview");
        WheelView hour = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.hour);
        int row = hour.textSize * 9 / 5;
        long t = SystemClock.uptimeMillis();
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 10, 500 - row, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, 10, 500 - row, 0));
        app.tap("btnSubmit").tap("id_add_time_btn").await();
        app.tap("id_bottom_ok_btn").await().back().await();
    }

    /** From the timetable: today's session, its class students ("1") or trial students ("2") tab, the student of that row of the chooser. */
    protected void addToTodaysSession(int tab, int... rows) {
        app.tap("calendar_class_layout").await().row("id_calendar_class_listview", 0).await();
        for (int r : rows) {
            app.tap("id_calendar_class_detail_student_tag_" + tab).tap("id_calendar_class_detail_student_add_click_layout").await()
                    .row("id_sale_search_listview", r).tap("id_select_student_ok_btn").await();
        }
        app.back().back().await();
    }

    /**
     * A contract of the student for the given class hours. Contracts are signed on ContractNewActivity, whose call the stand-in
     * does not serve yet: the organisation's operator enters the contract.
     */
    protected void contract(String student, int hours) throws Exception {
        JSONArray all = post("studentservice/listall", new JSONObject()).getJSONArray("data");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).optString("studentname").equals(student))
                server.publish("contractservice", "contractid=K" + student, "studentid=" + all.getJSONObject(i).optString("studentid"),
                        "productname=Drawing " + hours, "classhour=" + hours * 100, "_org=" + App.requestParams.get("bid"));
    }

    /** The stand-in's clock at that time of today (the app's own clock stays). */
    protected void serverAt(int hour, int minute) {
        long target = LocalDateTime.now().toLocalDate().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long move = target - (System.currentTimeMillis() + clock);
        server.advanceClock(move);
        clock += move;
    }

    protected int rows(String listId) {
        View v = app.find(listId);
        return v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : 0;
    }

    /** A call to the stand-in with the app's session, as the screens make it; returns the answer, which must succeed. */
    protected JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/services/app/" + path + "?key=" + App.sessionKey).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(answer.toString(), 0, answer.getInt("errcode"));
        return answer;
    }
}
