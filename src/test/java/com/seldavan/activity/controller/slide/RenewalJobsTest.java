package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldavan.activity.workbench.contracttip.ContractHundlerActivity;
import com.seldavan.activity.workbench.contracttip.ContractOperateHistoryActivity;
import com.seldavan.activity.workbench.contracttip.ContractRemindActivity;
import com.seldavan.activity.workbench.contracttip.ContractTipListActivity;
import com.seldavan.activity.workbench.contracttip.SelectNewCounselorActivity;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import android.view.View;
import com.seldavan.R;
import java.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Renewal reminders (合同到期) and the reminders of grades, grade students and class hours. */
public class RenewalJobsTest extends WorkbenchTestBase {

    @Test
    public void contractsNearTheirEndAreKeptWithANewCounsellorOrStoppedAndTheStopUndone() throws Exception {
        school();
        salesRole();
        carolAndDave();
        contract("Tom", 3);
        contract("Amy", 10);
        app.tap("id_slide_work_platform_layout").await();
        // Under the rule in force at first, only one of the two contracts is counted.
        assertEquals("1", app.text("id_workplatform_contract_continue_textview"));
        app.tap("id_workplatform_contract_continue_layout").await();
        assertFront(ContractTipListActivity.class);
        assertEquals(" (1)", app.text("id_top_num_tv"));
        // The rule: 12 hours left or fewer.
        app.tap("id_top_right_view").tap("setting_layout").await();
        assertFront(ContractRemindActivity.class);
        assertEquals("30", app.text("id_day_tv"));
        // After the hours are set to 12, both contracts are counted.
        app.type("id_hour_tv", "12").tap("id_top_right_view").await();
        assertEquals(" (2)", app.text("id_top_num_tv"));
        // Carol's renewal kept, with a new counsellor.
        app.row("id_contract_continue_listview", 0).tap("id_sales_custom_select_arrange_textview").await();
        assertFront(ContractHundlerActivity.class);
        app.tap("id_tow_follow_layout").tap("id_select_new_sales_text_tip").tap("id_top_right_view").await();
        assertFront(SelectNewCounselorActivity.class);
        // Choosing row 0 as the new counsellor handles the first contract, and the count drops by
        // one.
        app.row("id_select_new_counselor_listview", 0).tap("id_top_right_view").await();
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertFront(ContractTipListActivity.class);
        assertEquals(" (1)", app.text("id_top_num_tv"));
        // Dave's stopped.
        app.row("id_contract_continue_listview", 0).tap("id_sales_custom_select_arrange_textview").await();
        // Stopping the reminder for the other contract leaves the count at zero.
        app.tap("id_contract_no_tip_layout").tap("id_top_right_view").await();
        assertEquals(" (0)", app.text("id_top_num_tv"));
        // The day's record: one kept (Carol now has Alice), one stopped; the stop undone.
        app.tap("id_top_right_view").tap("record_layout").await();
        assertFront(ContractOperateHistoryActivity.class);
        assertEquals("已分配 1", app.text("id_had_allocation_tv"));
        assertEquals("不再提醒 1", app.text("id_no_tip_tv"));
        assertTrue(app.screen(), app.screen().contains("Carol") && app.screen().contains("Alice"));
        app.tap("id_no_tip_layout").await().tap("id_select_iv");
        // The undo choice opens in a popup window; clicking its content view confirms it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        app.await();
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("不再提醒 0", app.text("id_no_tip_tv"));
        app.back().await();
        // Once the stop is undone, that contract is counted again.
        assertEquals(" (1)", app.text("id_top_num_tv"));
    }

    @Test
    public void theRenewalRuleSavesTheHoursAsTyped() throws Exception {
        school();
        app.tap("id_slide_work_platform_layout").await().tap("id_workplatform_contract_continue_layout").await();
        app.tap("id_top_right_view").tap("setting_layout").await();
        assertFront(ContractRemindActivity.class);
        app.type("id_hour_tv", "2.3").tap("id_top_right_view").await();
        assertEquals(230, post("renewalservice/renewalruleinfo", new JSONObject()).getInt("surplushour"));
    }

    /** A student joins the class from today to the day given, on the contract of that id, as the scheduling screen asks it. */
    private void join(String gradeid, JSONObject student, String contractid, int days) throws Exception {
        // The student's stay runs from inDays(0) to inDays(days), on the given contract.
        post("studentservice/addgrade", new JSONObject().put("gradeid", gradeid).put("studentid", student.getString("studentid"))
                .put("contractid", contractid).put("startdate", inDays(0)).put("enddate", inDays(days)));
    }

    @Test
    public void gradesGradeStudentsAndClassHoursEndingAreRemindedWhenTheSchoolAsks() throws Exception {
        school();
        carolAndDave();
        addClass();
        contract("Tom", 10);
        contract("Amy", 0);
        JSONArray students = post("studentservice/listall", new JSONObject()).getJSONArray("data");
        JSONObject grade = post("gradeservice/listbypage", new JSONObject()).getJSONArray("data").getJSONObject(0);
        // Tom for five days (he ends within the week); Amy for three weeks on a contract without hours.
        join(grade.getString("gradeid"), students.getJSONObject(0), contractOf(students.getJSONObject(0).getString("studentid")), 5);
        join(grade.getString("gradeid"), students.getJSONObject(1), contractOf(students.getJSONObject(1).getString("studentid")), 20);
        // The class itself ends in six days (its times screen moves its end).
        post("gradeservice/modicalendarclass", new JSONObject().put("gradeid", grade.getString("gradeid")).put("startdate", inDays(0))
                .put("enddate", inDays(6)).put("cyclingtimes", grade.getJSONArray("cyclingtimes")).put("decyclingtimes", new JSONArray()));
        // The items show once the school asks for the reminders (a setting of the organisation), at the next login.
        app.tap("id_slide_work_platform_layout").await();
        // With the three settings off, the grade-end item is hidden.
        assertEquals(View.GONE, app.front().findViewById(R.id.id_workplatform_grade_end_remind_layout).getVisibility());
        for (String k : new String[] {"gradeendremind", "gradestudentendremind", "balancelimitedremind"}) server.setSetting(ORG, k, "1");
        logout();
        app.type("id_login_username_text", ALICE).type("id_login_pwd_editText", "secret1").tap("id_login_button").await();
        app.tap("id_slide_work_platform_layout").await();
        assertEquals("1", app.text("id_workplatform_grade_end_remind_textview"));
        assertEquals("1", app.text("id_workplatform_grade_student_end_remind_textview"));
        assertEquals("1", app.text("id_workplatform_student_class_hour_remind_textview"));
        app.tap("id_workplatform_grade_end_remind_layout").await();
        // The list shows the grade and the six days until its end.
        assertTrue(app.screen(), app.screen().contains(GRADE) && app.screen().contains("6"));
        app.row("id_grade_end_remind_list_view", 0).await();
        assertFront(GradeDetailNewActivity.class);
        app.back().await().back().await().tap("id_workplatform_grade_student_end_remind_layout").await();
        // Tom ends within five days and appears; Amy ends after twenty days and does not.
        assertTrue(app.screen(), app.screen().contains("Tom") && app.screen().contains("Carol") && !app.screen().contains("Amy"));
        app.tap("id_grade_student_end_remind_item_student_layout").await();
        assertFront(CustomStudentInfoActivity.class);
        while (!(app.front() instanceof com.seldavan.MainMenuActivity)) app.back().await();
        app.tap("id_workplatform_student_class_hour_remind_layout").await();
        // Amy's contract was made with 0, so she has 0.0 hours left against the 1.0 needed.
        assertTrue(app.screen(), app.screen().contains("Amy") && app.screen().contains("需要1.0课时，剩余0.0课时"));
    }
}
