/*
 * Runs a student's class jobs end to end through the app's screens against the test server: the
 * grade's deducting contract, refunding a contract held by a class, signing a session into the
 * ledger, picking a trial session, and leave on the timetable. Most tests start from
 * tomInTheClass, which builds the school, two products, a child with a signed contract and a grade
 * holding him, then stops on his page. Tests that need today's session still ahead call morning
 * before opening the timetable or the sign-in sheet. leave reads the timetable's first row by
 * building it from the list's adapter.
 */
package com.seldavan.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;
import com.seldavan.R;
import com.seldavan.activity.daily.classcalendar.ClassJobsBase;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** A signed student in a class, from the student's page: its grades and their contracts, its timetable with leave, a session's detail. */
public class StudentTimetableJobsTest extends ClassJobsBase {

    /** Alice's school and class (ClassJobsBase), a 20-hour product; Carol's Tom signs it and joins the class; ends on Tom's page. */
    private void tomInTheClass() throws Exception {
        school();
        app.tap("id_fragment_list_add_view").tap("id_product_view").await();
        // Each array holds name, price and class hours in that order; every product is made
        // suitable for all classes through the select-all step.
        for (String[] p : new String[][] {{"Drawing 20", "2000", "20"}, {"Drawing 10", "1000", "10"}})
            app.tap("id_top_right_view").type("id_product_add_name_editview", p[0]).type("id_product_add_price_editview", p[1])
                    .type("id_product_add_classhour_editview", p[2]).tap("id_product_add_suit_class_layout").await().tap("id_item_select_all")
                    .tap("id_sure_btn").tap("id_top_right_view").await();
        // Two backs leave the product screens for the main lists before the parent is added.
        app.back().back();
        addParent("Carol", "13900000011", "Tom");
        StudentSteps.openStudent(app, 0);
        StudentSteps.buyFirstProduct(app);
        // Three backs return from the contract screens to the main menu, and the daily tab then
        // opens the class calendar where addGrade runs.
        app.back().await().back().await().back().await().tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        // Opens the first grade, adds the first search result as its student, and confirms with
        // the top-right button.
        app.back().tap("grade_mgmt_layout").await().row("id_grade_list_listview", 0).await();
        app.tap("id_grade_detail_student_add_layout").await().tap("id_grade_detail_student_add_layout").await()
                .row("id_sale_search_listview", 0).await().tap("id_top_right_view").await();
        // The student must be reopened from the user list so that his page shows the grade just
        // joined.
        app.back().await().back().await().back().await().tap("id_slide_user_layout").await().row("id_PullToRefreshScrollView", 0).await();
        StudentSteps.openStudent(app, 0);
        assertFront(CustomStudentInfoActivity.class);
    }

    /** A view of the timetable's first row (the list lays out no rows under the calendar on this screen size). */
    private TextView leave(int id) {
        // A screen this size lays out no timetable rows, so reading the list's child views would
        // find none.
        AdapterView<?> list = (AdapterView<?>) app.find("id_calendar_class_listview");
        // A fresh view for row 0 comes from the adapter on each call, so every read or click after
        // a change calls leave again to get the new state.
        return list.getAdapter().getView(0, null, (android.view.ViewGroup) list).findViewById(id);
    }

    /** The stand-in's clock at 8:00 of the class's day: today's session at 12:00 is still to come. */
    private void morning() {
        // Midnight of today in the JVM's zone, in epoch milliseconds.
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The clock moves by a delta from the real time: at a real 15:30 the delta is minus 7.5
        // hours, and at 06:00 it is plus 2 hours, so both land on 8:00.
        server.advanceClock(midnight + 8 * 3600_000L - System.currentTimeMillis());
    }

    @Test
    public void aStudentsGradeTakesItsLessonsFromAnotherContract() throws Exception {
        tomInTheClass();
        // A second contract, of the 10-hour product, then the grade is moved onto it.
        StudentSteps.bar(app, "购课");
        // Row 1 of the product list becomes the second contract.
        app.tap("id_contract_product_layout").await().row("pull_refresh_scrollview", 1).tap("id_submit_btn").await();
        app.back().await().tap("id_info_grade").await();
        assertFront(StudentGradeActivity.class);
        assertEquals(GRADE, app.text("id_item_grade_select_class_name"));
        // The grade still deducts from the first contract.
        assertEquals("扣课合同：Drawing 20", app.text("id_item_grade_select_course_contract"));
        app.tap("id_item_grade_select_modi").await();
        assertFront(SelectSignContractActivity.class);
        // Both of the student's contracts are offered.
        assertEquals(2, ((AdapterView<?>) app.find("id_select_sign_contract_list")).getCount());
        // Picking row 1 returns to the grade screen with that contract set.
        app.row("id_select_sign_contract_list", 1).await();
        assertFront(StudentGradeActivity.class);
        assertEquals("扣课合同：Drawing 10", app.text("id_item_grade_select_course_contract"));
    }

    @Test
    public void aContractInUseByAClassIsNotCancelledButRefundedFromItsClassList() throws Exception {
        tomInTheClass();
        app.tap("id_house_student_class_time_layout").await().tap("id_student_contract_data_to_contract_detail").await();
        // The cancel needs a reason; the server refuses it because a grade uses the contract, and
        // its text shows in the warning dialog.
        app.tap("id_top_right_view").tap("id_cancel_contract").type("id_input_edit", "wrong student").tap("id_submit_btn").await();
        assertEquals("学员已使用此合同报读班级 " + GRADE + " ，无法被撤销。", app.text("id_warning_text"));
        // The warning is dismissed before the menu opens again for the refund.
        app.tap("id_warning_btn").tap("id_top_right_view").tap("id_refund_contract").await();
        assertFront(StudentContractRefundGradeListActivity.class);
        assertEquals(GRADE, app.text("id_item_grade_select_class_name"));
        app.tap("id_contract_refund_grade_btn");
        // All 20 hours remain because no session has been taken yet.
        assertEquals("20.0", app.text("id_classhour_remain_tv"));
        // 800 is refunded out of the 2000 paid, so a refund need not equal the price.
        app.type("id_input_edit", "moving away").type("id_refund_price_et", "800").tap("id_submit_btn").await();
        assertFront(StudentContractDetailActivity.class);
        // The refund empties the contract's remaining hours.
        assertEquals("0.0", app.text("id_contract_detail_remain_time"));
    }

    @Test
    public void aSignedSessionIsTakenFromTheContractInTheLedger() throws Exception {
        tomInTheClass();
        // Without this the sign-in sheet could show today's session as past, depending on the hour
        // the test runs.
        morning();
        StudentSteps.bar(app, "签到");
        // The first row is the student, and the status tap signs him into the session.
        app.row("id_signature_listview", 0).await();
        app.tap("id_status_layout").await();
        app.back().await().back().await();
        app.tap("id_house_student_class_time_layout").await();
        // 20 contract hours minus the one signed session.
        assertEquals("19.0", app.text("id_student_contract_data_class_time"));
        AdapterView<?> records = (AdapterView<?>) app.find("id_student_classhour_info_recordlist");
        assertEquals(2, records.getCount());
        // The purchase and the signed session: which is newer depends on the hour the test runs (the session is at 8:00).
        Map<?, ?> taken = (Map<?, ?>) records.getItemAtPosition(0);
        // The code takes an operate value of 2 to mark the signed-session record, and falls back
        // to row 1 when row 0 is the purchase.
        if (!Integer.valueOf(2).equals(taken.get("operate"))) taken = (Map<?, ?>) records.getItemAtPosition(1);
        assertEquals(2, taken.get("operate"));
        assertEquals(GRADE, taken.get("gradename"));
        // The filter: signed sessions only, then absences (none).
        app.tap("id_top_right_view").tap("id_signature_status_layout").row("id_select_listView", 1).tap("id_select_agree_btn").await();
        assertEquals(1, ((AdapterView<?>) app.find("id_student_classhour_info_recordlist")).getCount());
        app.tap("id_top_right_view").tap("id_signature_status_layout").row("id_select_listView", 3).tap("id_select_agree_btn").await();
        assertEquals(0, ((AdapterView<?>) app.find("id_student_classhour_info_recordlist")).getCount());
    }

    @Test
    public void aSessionOfTheDayIsPickedForATrial() throws Exception {
        // The base fixture gives the child a grade but no contract, which a trial does not need.
        schoolWithCarolsChildrenAndAGrade("Tom");
        app.back().await().tap("id_slide_user_layout").await().row("id_PullToRefreshScrollView", 0).await();
        StudentSteps.openStudent(app, 0);
        StudentSteps.bar(app, "试听");
        // Picks the first class sequence and then its first class for the trial.
        app.tap("id_row_of_student_student_class_layout").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0).await();
        app.tap("id_row_of_student_calendar_class_layout").await();
        assertFront(CalendarClassSelectActivity.class);
        // Only today's session of the grade is offered.
        assertEquals("1", app.text("id_all_class_count"));
        assertEquals(GRADE, app.text("id_calendar_class_adapter_item_gradename"));
        app.row("id_select_calendar_class_listview", 0).await();
        assertFront(com.seldavan.activity.daily.rowclass.TryRowClassActivity.class);
        assertEquals(GRADE, app.text("id_class_name_text"));
        assertEquals("Room A", app.text("id_class_room_text"));
        // The full text is the assertion message, so a failure shows what was found; only the time
        // range is checked because the date part varies by run.
        assertTrue(app.text("id_class_time_text"), app.text("id_class_time_text").endsWith(" 12:00-13:00"));
    }

    @Test
    public void leaveIsAskedGrantedRevokedAndApprovedFromTheTimetable() throws Exception {
        tomInTheClass();
        // Leave can only be asked for a session that has not yet begun.
        morning();
        app.tap("id_info_class").await();
        assertFront(StudentCalendarActivity.class);
        assertEquals(GRADE, app.text("id_calendar_class_adapter_item_gradename"));
        // Each timetable row is a map whose id is the session's id, which the leave request needs.
        String session = (String) ((Map<?, ?>) ((AdapterView<?>) app.find("id_calendar_class_listview")).getItemAtPosition(0)).get("id");
        // The student id comes from the extra the timetable was started with.
        String tom = app.front().getIntent().getStringExtra("studentid");

        // Carol asks for leave from the parents' page; the timetable grants it with the hour it deducts, then revokes it.
        post("leaveservice/apply", new JSONObject().put("sourceid", "channel_c").put("calendarclassstudents",
                new JSONArray().put(new JSONObject().put("calendarclassid", session).put("studentid", tom).put("leavereason", "ill"))));
        // The timetable is reopened so that it loads the new leave request.
        app.back().await().tap("id_info_class").await();
        assertEquals("待确定", leave(R.id.id_calendar_class_item_leave_state).getText().toString());
        leave(R.id.id_calendar_class_item_leave_btn).performClick();
        // The grant waits for a confirmation dialog before the state changes.
        app.await().tap("id_dialog_yes").await();
        assertEquals("已请假", leave(R.id.id_calendar_class_item_leave_state).getText().toString());
        // A second click on the same button revokes the granted leave, with no dialog this time.
        leave(R.id.id_calendar_class_item_leave_btn).performClick();
        app.await();
        assertEquals("撤销成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Asked again, approved on the session's detail, then cancelled there.
        post("leaveservice/apply", new JSONObject().put("sourceid", "channel_c").put("calendarclassstudents",
                new JSONArray().put(new JSONObject().put("calendarclassid", session).put("studentid", tom))));
        // Tapping the row opens the session's detail, where the request shows as leave.
        app.row("id_calendar_class_listview", 0).await();
        assertFront(StudentCalendarDetailActivity.class);
        assertEquals("已请假", app.text("id_student_calendar_class_close_textview"));
        assertEquals(GRADE, app.text("id_student_calendar_class_gradename_textview"));
        app.tap("id_leave_approv_btn").await();
        assertEquals("已确认", app.text("id_student_calendar_class_close_textview"));
        // Cancelling the approved leave returns the student to the not-signed state.
        app.tap("id_leave_cancel_btn").await();
        assertEquals("未签到", app.text("id_student_calendar_class_close_textview"));
    }
}
