/*
 * Drives the daily tab's 排课 screen end to end, checking that each required field is enforced in
 * order (student, grade, contract) before saving. It checks that only signed students are offered,
 * that the chosen grade fills the row, and that the end-date check warns when the contract's hours
 * fall short. Afterwards today's session appears on the student's leave screen. The shared setup
 * runs first: school, parents, grade, then a contract.
 */
package com.seldavan.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.daily.DailyStudentTestBase;
import com.seldavan.activity.daily.gradeManage.GradeDetailRowStudentAddActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 排课 from the daily tab: a signed student and a grade, the contract used and the dates, the class hours checked. */
public class ScheduleJobsTest extends DailyStudentTestBase {

    @Test
    public void aSignedStudentIsScheduledIntoAGradeOnAContractWithTheHoursChecked() {
        school();
        parents("Carol", "13900000001", "Dan", "Erin", "13900000002", "Finn");
        grade();
        contract(0);
        app.back().tap("arrange_class_layout").tap("id_top_right_view");
        // Saving with nothing chosen is refused with this toast, so the student check comes before
        // any other.
        assertEquals("请选择学员", ShadowToast.getTextOfLatestToast());
        app.tap("id_row_of_student_student_name_layout").await();
        // Two children were added but only Dan has a contract, so only one row is offered.
        assertEquals(1, ((AdapterView<?>) app.find("id_sale_search_listview")).getCount()); // only signed students
        app.row("id_sale_search_listview", 0).tap("id_top_right_view");
        // With a student chosen, the next missing field reported is the grade.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        app.tap("id_row_of_student_student_grade_layout").await().row("id_grade_list_listview", 0);
        // The five fields are joined into one string so a failure shows every filled value at
        // once.
        assertEquals("Dan Painting A Painting Room A Alice", app.text("id_row_of_student_name_tv") + " " + app.text("id_row_of_student_grade_tv") + " "
                + app.text("id_row_of_student_class_name_tv") + " " + app.text("id_row_of_student_class_room_tv") + " " + app.text("id_row_of_student_teacher_tv"));
        app.tap("id_top_right_view").await();
        assertFront(GradeDetailRowStudentAddActivity.class);
        app.tap("id_top_right_view");
        // After the grade, the contract is the last required field, and the save is refused again.
        assertEquals("请选择扣课合同", ShadowToast.getTextOfLatestToast());
        app.tap("id_row_of_student_contract_layout").await();
        Map<?, ?> contract = (Map<?, ?>) ((AdapterView<?>) app.find("id_select_sign_contract_list")).getItemAtPosition(0);
        // The first contract's product name, status and isfit value are checked together as the
        // map holds them.
        assertEquals("Painting 10 2 1", contract.get("productname") + " " + contract.get("contractstatus") + " " + contract.get("isfit"));
        app.row("id_select_sign_contract_list", 0);
        assertEquals("Painting 10", app.text("id_row_of_sign_contract"));
        // Until the grade's end, two years of weekly 2-hour sessions: more than the contract's 10 hours.
        app.tap("id_grade_student_endclass_layout").tap("btnSubmit").await();
        // The needed hours depend on today's date and the grade's end, so they are matched as any
        // number; the tip text is the failure message.
        assertTrue(app.text("id_grade_tip"), app.text("id_grade_tip").matches("当升班时间为.*,需要课时\\d+.0,学员剩余课时10.0,请提醒学员购课续约！"));
        app.tap("id_top_right_view").await();
        assertFront(MainMenuActivity.class);
        // Scheduled: today's session is on Dan's leave screen.
        app.tap("leave_layout").await().row("id_sale_search_listview", 0).await();
        assertEquals(1, ((AdapterView<?>) app.find("id_student_leave_listview")).getCount());
    }
}
