/*
 * Follows a student from contract to attendance rate while the server clock is moved. Tom is
 * joined to the class through the ClassJobsBase steps and signed in on today's sheet. The clock is
 * then advanced a day and later a week before the parent's page is reopened. bottomBar() finds a
 * bar item by its label rather than its position, because the items on the bar vary.
 */
package com.seldavan.activity.daily.signature;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.seldavan.activity.daily.classcalendar.ClassJobsBase;
import org.junit.Test;

/** A student's sign-in calendar, from the bottom bar of the student's parent (家长 tab). */
public class SignInCalendarJobsTest extends ClassJobsBase {

    /** On a parent's page: taps the bottom bar's item with that label. */
    private void bottomBar(String label) {
        // Looks up id_house_bottom1_tv through id_house_bottom10_tv by name at run time.
        // getIdentifier gives 0 for a name that isn't in the resources, findViewById then returns
        // null, and that item is skipped.
        for (int i = 1; i <= 10; i++) {
            int id = app.front().getResources().getIdentifier("id_house_bottom" + i + "_tv", "id", app.front().getPackageName());
            TextView t = app.front().findViewById(id);
            // Hidden items are skipped, so a label in a folded part of the bar is never tapped.
            // contentEquals compares the CharSequence without building a String.
            if (t != null && t.isShown() && label.contentEquals(t.getText())) {
                app.tap("id_house_bottom" + i).await();
                return;
            }
        }
        // The screen dump in the message shows which labels were actually there.
        throw new AssertionError("no " + label + " on " + app.screen());
    }

    @Test
    public void aStudentsSessionsAndAttendanceShowOnTheirSignInCalendar() throws Exception {
        // The stand-in's clock at 9:00 today, before today's session at 12:00.
        serverAt(9, 0);
        school();
        // Carol's Tom signs a contract, then joins the class from its detail.
        addParent("Carol", "13900000011", "Tom");
        app.back().await();
        contract("Tom", 10);
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        // Joins Tom from the grade detail: first grade, then add, then the first search result,
        // then confirm.
        app.back().tap("grade_mgmt_layout").await().row("id_grade_list_listview", 0).await().tap("id_grade_detail_student_add_layout").await()
                .tap("id_grade_detail_student_add_layout").await().row("id_sale_search_listview", 0).await().tap("id_top_right_view").await();
        app.back().await().back().await();
        // Tom is signed on today's sign-in sheet (签到).
        app.tap("sign_layout").await().row("id_listview", 0).await().tap("id_status_layout").await();
        // One student, and he is signed, with none absent or on leave.
        assertEquals("未签到:0/已签到:1/请假:0", app.text("id_ending_class_sign_message"));
        app.back().await().back().await();
        // A day later, from his parent's page: today's session held and signed.
        server.advanceClock(24L * 3600 * 1000);
        app.tap("id_slide_user_layout").await().row("id_PullToRefreshScrollView", 0).await();
        bottomBar("签到");
        assertFront(StudentSingatureListActivity.class);
        assertEquals("学员: Tom", app.text("id_student_name_text"));
        assertEquals(1, rows("id_signature_listview"));
        assertEquals(GRADE, app.text("id_signature_adapter_item_gradename"));
        // One session held and one signed: 1/1 shows as 100%.
        assertEquals("100%", app.text("id_absent_rate"));
        // A week on, next week's session held too, not signed: one of two.
        server.advanceClock(7L * 24 * 3600 * 1000);
        // Going back and opening 签到 again reloads the page under the advanced clock. Tom is
        // unsigned on the second session, so 1/2 shows as 50%.
        app.back().await();
        bottomBar("签到");
        assertEquals("50%", app.text("id_absent_rate"));
    }
}
