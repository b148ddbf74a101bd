package com.seldavan.activity.daily.classcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import java.time.format.DateTimeFormatter;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the daily tab's class jobs: a school set up through its own screens (a course, two classrooms, a 老师 role held by
 * Alice as well) and a class made through the grade form, with the steps the calendar and wheel popups need.
 */
public abstract class ClassJobsBase extends AppTestBase {
    protected static final String GRADE = "Drawing_Room A_Alice";

    /** Alice signs up; from the base-data menu: course Drawing, classrooms Room A and Room B, the role 老师; Alice teaches too. */
    protected void school() throws Exception {
        signUp();
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_class_sequence_view").await()
                .tap("id_top_right_view").type("id_class_class_add_classname", "Drawing").tap("id_top_right_view").await().back();
        app.tap("id_classroom_view").await();
        for (String room : new String[] {"Room A", "Room B"}) app.tap("id_top_right_view").type("id_class_room_add_edit", room).tap("id_top_right_view").await();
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
     * From the timetable's "+": a class of Drawing in Room A taught by Alice, one hour a session charged per session, 8 seats,
     * weekly on today's weekday from today, 12:00-13:00. Ends on the timetable.
     */
    protected void addGrade() {
        app.tap("id_popwindow").tap("ic_custom_record_add_event_layout").await();
        app.tap("id_grade_add_class_click").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0).await();
        app.tap("id_grade_add_classroom_click").await().row("id_class_room_list", 0).await();
        app.tap("id_grade_add_teacher_click").tap("id_teacher_list_main_add_addlayout").await().row("id_choose_teacher_list", 0)
                .tap("id_top_right_view").await();
        app.tap("id_grade_add_consume_type").await().row("id_counsume_type_listview", 0);
        app.type("id_grade_add_consume_deductcount_type_edit", "1").type("id_grade_standardStudentLimit_tv", "8").tap("id_next_btn").await();
        app.tap("id_item_grade_time_cycle_layout").row("-", LocalDate.now().getDayOfWeek().getValue() - 1);
        app.tap("id_item_grade_time_time_layout").await();
        addPeriod(1);
        app.tap("id_bottom_ok_btn").await();
    }

    /** On the period screen: adds 12:00 to 12:00 plus the hours given, which returns it to the caller. */
    protected void addPeriod(int hours) {
        app.tap("id_add_time_start_textview").tap("btnSubmit").tap("id_add_time_end_textview");
        turn((WheelView) popup().findViewById(R.id.hour), hours);
        app.tap("btnSubmit").tap("id_add_time_btn").await();
    }

    protected View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Drags the wheel by the given number of rows: up (later items to the middle) when positive, down when negative. */
    protected static void turn(WheelView wheel, int rows) {
        int row = wheel.textSize * 9 / 5 * Integer.signum(rows), n = Math.abs(rows);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        for (int i = 1; i <= n; i++) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, 500 - i * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + n + 1, MotionEvent.ACTION_UP, 10, 500 - n * row, 0));
    }

    /** In the month calendar popup in front: taps that day (yyyyMMdd), turning to the next months as needed, then confirms. */
    protected void pickDate(String date) {
        for (int i = 0; i < 3 && byTag(popup(), date) == null; i++) app.tap("id_calendar_next_imgbtn");
        byTag(popup(), date).performClick();
        app.await().tap("id_right_top_layout").await();
    }

    private static View byTag(View v, Object tag) {
        if (tag.equals(v.getTag()) && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byTag(((ViewGroup) v).getChildAt(i), tag);
            if (f != null) return f;
        }
        return null;
    }

    protected static String inDays(int n) {
        return LocalDate.now().plusDays(n).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    protected int rows(String listId) {
        View v = app.find(listId);
        return v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : 0;
    }

    /**
     * A contract of the student for the given class hours. Contracts are signed on ContractNewActivity, whose call the stand-in
     * does not serve yet (the daily tab's part 2): the organisation's operator enters the contract.
     */
    protected void contract(String student, int hours) throws Exception {
        JSONArray all = post("studentservice/listall", new JSONObject()).getJSONArray("data");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).optString("studentname").equals(student))
                server.publish("contractservice", "contractid=K" + i, "studentid=" + all.getJSONObject(i).optString("studentid"),
                        "productname=Drawing " + hours, "classhour=" + hours * 100, "_org=" + App.requestParams.get("bid"));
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
