package com.seldavan.activity.daily.signature;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.seldavan.activity.daily.classcalendar.ClassJobsBase;
import org.junit.Test;

/** A student's sign-in calendar, from the bottom bar of the student's parent (家长 tab). */
public class SignInCalendarJobsTest extends ClassJobsBase {

    /** On a parent's page: taps the bottom bar's item with that label. */
    private void bottomBar(String label) {
        for (int i = 1; i <= 10; i++) {
            int id = app.front().getResources().getIdentifier("id_house_bottom" + i + "_tv", "id", app.front().getPackageName());
            TextView t = app.front().findViewById(id);
            if (t != null && t.isShown() && label.contentEquals(t.getText())) {
                app.tap("id_house_bottom" + i).await();
                return;
            }
        }
        throw new AssertionError("no " + label + " on " + app.screen());
    }

    @Test
    public void aStudentsSessionsAndAttendanceShowOnTheirSignInCalendar() throws Exception {
        school();
        addParent("Carol", "13900000011", "Tom");
        app.back().await().tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        // Tom tries today's session.
        app.row("id_calendar_class_listview", 0).await().tap("id_calendar_class_detail_student_tag_2")
                .tap("id_calendar_class_detail_student_add_click_layout").await().row("id_sale_search_listview", 0).tap("id_select_student_ok_btn").await();
        // A day later, from his parent's page.
        server.advanceClock(24L * 3600 * 1000);
        app.back().await().back().await().tap("id_slide_user_layout").await().row("id_PullToRefreshScrollView", 0).await();
        bottomBar("签到");
        assertFront(StudentSingatureListActivity.class);
        assertEquals("学员: Tom", app.text("id_student_name_text"));
        assertEquals(1, rows("id_signature_listview"));
        assertEquals(GRADE, app.text("id_signature_adapter_item_gradename"));
        assertEquals("未开放", app.text("id_signatrue_class_state"));
        // Held once, not signed.
        assertEquals("0%", app.text("id_absent_rate"));
    }
}
