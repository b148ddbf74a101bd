/*
 * Shared steps for the workbench tests: two parents, the class, students put into today's session,
 * Alice's sales role, and a contract lookup. Each step starts and ends on a stated screen, and the
 * tests chain them so that one step ends where the next begins.
 */
package com.seldavan.activity.controller.slide;

import android.widget.AdapterView;
import com.seldavan.activity.daily.classcalendar.ClassJobsBase;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the workbench's jobs: the daily tab's school and class (ClassJobsBase: weekly sessions from today at 12:00-13:00), the
 * students put into today's session from its detail screen, and the stand-in's clock set to a time of today.
 */
public abstract class WorkbenchTestBase extends ClassJobsBase {

    /** From the main menu: parents Carol (13900000011, student Tom) and Dave (13900000012, student Amy). Ends on the main menu. */
    protected void carolAndDave() {
        addParent("Carol", "13900000011", "Tom");
        app.back().await();
        addParent("Dave", "13900000012", "Amy");
        app.back().await();
    }

    /** From the daily tab: the class, through the timetable's "+". Ends on the daily tab. */
    protected void addClass() {
        // addGrade runs on the timetable that this tap opens.
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        app.back().await();
    }

    /** From the daily tab: today's session on the timetable, its class students ("1") or trial students ("2") tab, the students of those rows of the chooser. */
    protected void addToTodaysSession(int tab, int... rows) {
        // Row 0 of the timetable is taken to be today's session.
        app.tap("calendar_class_layout").await().row("id_calendar_class_listview", 0).await();
        // Each student repeats the whole add flow. With no rows given, the session is only opened
        // and closed.
        for (int r : rows) {
            app.tap("id_calendar_class_detail_student_tag_" + tab).tap("id_calendar_class_detail_student_add_click_layout").await()
                    .row("id_sale_search_listview", r).tap("id_select_student_ok_btn").await();
        }
        app.back().await().back().await();
    }

    /** The id of the student's first contract. */
    protected String contractOf(String studentid) throws Exception {
        // Throws a JSONException if the student has no contract, because the data array is then
        // empty.
        return post("contractservice/listbystudent", new JSONObject().put("studentid", studentid)).getJSONArray("data").getJSONObject(0).getString("id");
    }

    /** From the daily tab: the role 销售顾问, which Alice holds too (besides 店长 and 老师). Ends on the daily tab. */
    protected void salesRole() throws Exception {
        app.tap("id_fragment_list_add_view").tap("id_role_manage_view").await().tap("id_add_role_layout").await()
                .type("id_custom_role_name", "销售顾问").row("id_msg_layout", 0).tap("id_top_right_text").await();
        app.back().await().back().await().tap("buser_layout").await();
        // No screen gives a member a role (the role choosers are started by nothing): Alice does it by the call they make.
        Map<?, ?> alice = (Map<?, ?>) ((AdapterView<?>) app.find("id_business_listview")).getItemAtPosition(0);
        JSONArray roles = new JSONArray();
        // Each role's weight is its index, 0 to 2, read from the array's length before the put.
        for (String role : new String[] {"店长", "老师", "销售顾问"}) roles.put(new JSONObject().put("role", role).put("weight", roles.length()));
        post("buserservice/modiroles", new JSONObject().put("id", alice.get("id")).put("roles", roles));
        app.back().await();
    }
}
