/*
 * Checks 请假 from the daily tab for a student with one scheduled session, using the base class's
 * school(), parents(), grade(), contract() and schedule(). The first test walks one session
 * through leave applied, undone, asked for by a parent through a direct service call, approved,
 * and then refused once the server clock passes the session. The second shows the contract's leave
 * rules: a notice limit and a deduct-every-leave rule that set how many hours a leave takes.
 */
package com.seldavan.activity.daily.leave;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import com.seldavan.activity.daily.DailyStudentTestBase;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 请假 from the daily tab: a student's sessions with their leave; leave applied, asked from the parents' page and approved, undone. */
public class LeaveJobsTest extends DailyStudentTestBase {

    @Test
    public void leaveIsAppliedUndoneAskedApprovedAndRefusedOnceTheSessionIsOver() throws Exception {
        school();
        parents("Carol", "13900000001", "Dan");
        grade();
        contract(0);
        app.back();
        schedule(0);
        app.tap("leave_layout").await().row("id_sale_search_listview", 0).await();
        // Name, action label, leave count and pending count, all zero before any leave.
        assertEquals("Dan 请假 0 0", app.text("id_student_leave_name") + " " + app.text("id_item_student_leave_classfee_btn") + " "
                + app.text("id_student_leave_count") + " " + app.text("id_student_leave_pending_count"));
        // Class, room and the 2.0 hours a session charges.
        assertEquals("Painting A Room A 2.0", app.text("id_item_student_leave_classname") + " " + app.text("id_grade_item_classroom_name") + " "
                + app.text("id_item_student_leave_classfee"));
        // No rule: the leave deducts nothing.
        app.tap("id_item_student_leave_classfee_btn").await();
        // With no leave rule, the deduction is 0.0.
        assertEquals("本次请假不扣除课时 0.0", app.text("id_leave_eduction_time_tip_two_tv") + " " + app.text("id_leave_eduction_class_time"));
        app.tap("id_dialog_yes").await();
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        // Status, the undo label, the operator, a leave count of 1 and 0.0 charged.
        assertEquals("已请假 撤销 Alice 1 0.0", app.text("id_item_student_leave_status_tv") + " " + app.text("id_item_student_leave_classfee_btn") + " "
                + app.text("id_item_student_leave_oprate") + " " + app.text("id_student_leave_count") + " " + app.text("id_item_student_leave_classfee"));
        app.tap("id_item_student_leave_classfee_btn").tap("id_dialog_confirm_yes").await();
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // Undoing restores the 2.0 charge and resets the count to 0.
        assertEquals("请假 0 2.0", app.text("id_item_student_leave_classfee_btn") + " " + app.text("id_student_leave_count") + " "
                + app.text("id_item_student_leave_classfee"));
        // The parent asks for leave on the parents' page; the screen's pending filter shows it, and it is approved.
        Map<?, ?> row = (Map<?, ?>) ((AdapterView<?>) app.find("id_student_leave_listview")).getItemAtPosition(0);
        // sourceid channel_c marks the request as coming from the parents' page, so it arrives as
        // pending rather than approved.
        post("leaveservice/apply", new JSONObject().put("sourceid", "channel_c").put("calendarclassstudents", new JSONArray()
                .put(new JSONObject().put("calendarclassid", row.get("id")).put("studentid", row.get("studentid")).put("leavereason", "ill"))));
        app.tap("id_top_right_view").tap("id_popup_window_leave_pending").await();
        assertEquals("待确认 确认 1", app.text("id_item_student_leave_status_tv") + " " + app.text("id_item_student_leave_classfee_btn") + " "
                + app.text("id_student_leave_pending_count"));
        // Confirming moves the leave out of the pending filter, which then lists nothing.
        app.tap("id_item_student_leave_classfee_btn").await().tap("id_dialog_yes").await();
        assertEquals(0, ((AdapterView<?>) app.find("id_student_leave_listview")).getCount());
        app.tap("id_top_right_view").tap("id_popup_window_leave_leave").await();
        assertEquals("已请假 1 0", app.text("id_item_student_leave_status_tv") + " " + app.text("id_student_leave_count") + " "
                + app.text("id_student_leave_pending_count"));
        // Once the session is over, leave is refused.
        app.tap("id_item_student_leave_classfee_btn").tap("id_dialog_confirm_yes").await();
        // Advances the server clock by a day (24 × 3600 × 1000 = 86,400,000 ms), putting the
        // session in the past after the undo just before it left it open again.
        server.advanceClock(24L * 3600 * 1000);
        app.tap("id_top_right_view").tap("id_popup_window_leave_all").await().tap("id_item_student_leave_classfee_btn").await().tap("id_dialog_yes").await();
        assertEquals("课日程已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theContractsLeaveRulesDeductHoursWhenTheTimeOrCountLimitIsPassed() {
        school();
        // Leave type 1 takes the rules from each contract.
        server.setLeaveType(ORG, 1);
        parents("Carol", "13900000001", "Dan", "Erin", "13900000002", "Finn");
        grade();
        // Dan's contract: leave 24 hours ahead; Finn's: every leave deducts.
        app.tap("id_slide_daily_layout").tap("contract_layout").await().back();
        // Row 3 of the leave-time list is the 24-hour notice, and this contract sets only that
        // rule.
        app.tap("contract_layout").await().tap("id_contract_contract_student").await().row("id_sale_search_listview", 0)
                .tap("id_contract_product_layout").await().row("pull_refresh_scrollview", 0)
                .tap("id_contract_new_leave_time_layout").row("id_time_set_listview", 3).type("id_contract_code", "K-1").tap("id_submit_btn").await().back();
        // Row 1 of the leave-count list makes every leave deduct, and this contract sets only that
        // rule.
        app.tap("contract_layout").await().tap("id_contract_contract_student").await().row("id_sale_search_listview", 1)
                .tap("id_contract_product_layout").await().row("pull_refresh_scrollview", 0)
                .tap("id_contract_new_leave_cnt_layout").row("id_time_set_listview", 1).type("id_contract_code", "K-2").tap("id_submit_btn").await().back();
        schedule(0);
        schedule(1);
        // The session has begun: less than 24 hours ahead, its 2 hours are deducted, which may be changed.
        app.tap("leave_layout").await().row("id_sale_search_listview", 0).await().tap("id_item_student_leave_classfee_btn").await();
        assertEquals("距离上课时间已不足24小时 2.0", app.text("id_leave_eduction_time_tip_two_tv") + " " + app.text("id_leave_eduction_class_time"));
        // The cut layout lowers the deduction by 0.5, from 2.0 to the 1.5 asserted next.
        app.tap("id_eduction_cut_layout").tap("id_dialog_yes").await();
        assertEquals("已请假 1.5", app.text("id_item_student_leave_status_tv") + " " + app.text("id_item_student_leave_classfee"));
        // The second student's leave deducts because of the count rule, not the notice.
        app.back().row("id_sale_search_listview", 1).await().tap("id_item_student_leave_classfee_btn").await();
        assertEquals("本合同请假一律扣课 2.0", app.text("id_leave_eduction_time_tip_two_tv") + " " + app.text("id_leave_eduction_class_time"));
        // Dan's hours left in his class take off the 1.5 his leave deducted.
        app.back().back().await().back().await().tap("grade_mgmt_layout").await().row("id_grade_list_listview", 0).await();
        // 8.5 is the product's 10 hours minus the 1.5 deducted.
        assertEquals("Dan 8.5", app.text("id_choose_student_studentname") + " " + app.text("id_choose_student_classfeemain"));
    }
}
