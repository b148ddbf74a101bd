/*
 * Checks the data tab's teaching figures against a small school: class hours taken and due,
 * trials, and seats, each broken down by teacher and by course, with detail screens below each
 * row. classes builds the fixture of one class, one child on a contract and one on a trial, then
 * ends on the data tab; other tests build smaller fixtures from WorkbenchTestBase's helpers. texts
 * joins several views' texts so that one assertion checks a row of figures.
 */
package com.seldavan.activity.stat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.seldavan.activity.controller.slide.WorkbenchTestBase;
import com.seldavan.activity.house.StudentSteps;
import org.junit.Test;

/** The data tab's teaching figures: class hours and trials by teacher or course, seats by teacher or course. */
public class DataClassJobsTest extends WorkbenchTestBase {

    /**
     * Alice's school with a class of Drawing she teaches (weekly from today, 8 seats): Tom in it on his 20-hour contract, Amy on
     * trial in today's session; ends on the data tab.
     */
    private void classes() throws Exception {
        school();
        // One product of 20 hours at 2000, suitable for every class.
        app.tap("id_fragment_list_add_view").tap("id_product_view").await().tap("id_top_right_view").type("id_product_add_name_editview", "Drawing 20")
                .type("id_product_add_price_editview", "2000").type("id_product_add_classhour_editview", "20")
                .tap("id_product_add_suit_class_layout").await().tap("id_item_select_all").tap("id_sure_btn").tap("id_top_right_view").await().back().back();
        app.tap("id_slide_user_layout").await();
        addParent("Carol", "13900000011", "Tom");
        StudentSteps.openStudent(app, 0);
        StudentSteps.buyFirstProduct(app);
        app.back().await().back().await().back().await();
        // The second child gets no contract and only ever joins as a trial.
        addParent("Erin", "13900000013", "Amy");
        app.back().await().tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        // The first search result, the child with the contract, joins the grade.
        app.back().tap("grade_mgmt_layout").await().row("id_grade_list_listview", 0).await().tap("id_grade_detail_student_add_layout").await()
                .tap("id_grade_detail_student_add_layout").await().row("id_sale_search_listview", 0).await().tap("id_top_right_view").await();
        // In today's session the second tab adds search row 1, the second child, to that one
        // session only.
        app.back().await().back().await().tap("calendar_class_layout").await().row("id_calendar_class_listview", 0).await()
                .tap("id_calendar_class_detail_student_tag_2").tap("id_calendar_class_detail_student_add_click_layout").await()
                .row("id_sale_search_listview", 1).tap("id_select_student_ok_btn").await();
        app.back().await().back().await().tap("id_slide_operation_data_layout").await();
    }

    private String texts(String... ids) {
        StringBuilder sb = new StringBuilder();
        // A space goes only between values: texts("a", "b") gives "x y", and no ids give "".
        for (String id : ids) sb.append(sb.length() == 0 ? "" : " ").append(app.text(id));
        return sb.toString();
    }

    @Test
    public void classHoursAndTrialsAreBrokenDownByTeacherAndCourse() throws Exception {
        // The clock is fixed at 9:00 so that today's session has not yet been signed when the
        // figures are read.
        serverAt(9, 0);
        classes();
        // This week: Tom's hour to take today, Amy's trial booked; Tom's 20 hours left on his contract.
        assertEquals("20.0 1.0 0.0 1 0", texts("id_unConsume_all_teach", "id_needConsume_teach", "id_consumed_teach", "id_need_arrange_count",
                "id_already_sign_count"));
        app.tap("teach_layout").await();
        assertFront(DataClientClasscConsumeActivity.class);
        assertEquals("上课老师", app.text("id_select_source_name"));
        assertEquals("Alice", app.text("data_item_left_tiptext_tv"));
        // Hours as taken over due, 0.0/1.0, and trials as signed over booked, 0/1.
        assertEquals("0.0/1.0 0/1", texts("data_item_text_left", "data_item_text_center"));
        // Row 1 of the source picker switches the breakdown from teacher to course.
        app.tap("id_select_source_layout").row("-", 1).await();
        assertEquals("Drawing", app.text("data_item_left_tiptext_tv"));
        app.tap("data_on_off_iv");
        // The switch shows the same counts as percentages: 0 of 1 is 0%.
        assertEquals("0% 0%", texts("data_item_text_left", "data_item_text_center"));
        app.row("id_data_listview", 0).await();
        assertFront(DataClientConsumeDetailNewActivity.class);
        assertEquals("上课课程-Drawing", app.text("id_top_middle_text"));
        assertEquals("0.0/1.0 0/1", texts("id_item_one_normal_count", "id_item_one_try_listen"));
        assertEquals(GRADE, app.text("id_grade_name"));
        // The one regular student has not signed today's session, which shows as one absence.
        assertEquals("正式: 1/签到: 0/请假: 0/缺席: 1", app.text("id_normal_message"));
        app.row("id_data_client_add_listview", 0).await();
        assertFront(com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity.class);
        // Tom signs in on today's sheet: his hour is taken.
        app.back().await().back().await().back().await().tap("id_slide_daily_layout").tap("sign_layout").await().row("id_listview", 0).await()
                .tap("id_status_layout").await().back().await().back().await().tap("id_slide_operation_data_layout").await();
        // One hour leaves the contract, 20.0 becoming 19.0, and the taken figure becomes 1.0.
        assertEquals("19.0 1.0 1.0", texts("id_unConsume_all_teach", "id_needConsume_teach", "id_consumed_teach"));
        app.tap("teach_layout").await();
        assertEquals("1.0/1.0 0/1", texts("data_item_text_left", "data_item_text_center"));
    }

    @Test
    public void seatsAreBrokenDownByTeacherAndCourse() throws Exception {
        classes();
        // 8 seats with 1 taken gives 1/8 = 12.5 percent; the trial takes no seat.
        assertEquals("8 1 12.5", texts("id_all_degree", "id_use_degree", "id_use_rate_degree"));
        app.tap("degree_layout").await();
        assertFront(DataClientStudentDegreeActivity.class);
        assertEquals("Alice 1 8", texts("data_item_classname_tv", "data_item_totalseats", "data_item_usedseats_right"));
        app.row("id_data_listview", 0).await();
        assertFront(DataClientStudentDegreeDetailActivity.class);
        assertEquals("老师-Alice", app.text("id_top_middle_text"));
        assertEquals("8 1 0 0", texts("id_one_total_num", "id_one_used_num", "id_two_total_num", "id_two_used_num"));
        assertEquals("主教 学位数:8 已使用:1", texts("id_teacher_type", "id_study_degree_num", "id_use_degree_num"));
        // Row 1 of the search picker switches the seat figures to courses.
        app.back().await().tap("id_data_sale_search_layout").row("-", 1).await();
        assertEquals("课程统计", app.text("data_search_text_tv"));
        assertEquals("Drawing 1 8", texts("data_item_classname_tv", "data_item_totalseats", "data_item_usedseats_right"));
        app.row("id_data_listview", 0).await();
        assertEquals("课程-Drawing", app.text("id_top_middle_text"));
        assertEquals("8 1", texts("id_one_total_num", "id_one_used_num"));
        // The course's class row opens the grade's detail screen.
        app.row("id_data_listview", 0).await();
        assertFront(com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity.class);
    }

    @Test
    public void theOldSeatScreenKeepsTheTeacherRowsWhenTheUserComesBack() {
        school();
        addClass();
        // The screen is started straight from an intent because no tab leads to it.
        app.start(new Intent(app.front(), DataClientStudentDegreeInfoActivity.class)).tap("id_data_student_degree_teacher_btn").await();
        assertEquals("Alice 0 8", texts("data_item_classname_tv", "data_item_totalseats", "data_item_usedseats_right"));
        // A second copy is started and then left, so the first copy must keep the teacher rows it
        // loaded.
        app.start(new Intent(app.front(), DataClientStudentDegreeInfoActivity.class)).back().await();
        assertEquals("Alice 0 8", texts("data_item_classname_tv", "data_item_totalseats", "data_item_usedseats_right"));
    }

    @Test
    public void aStudentPutIntoOneSessionTakesNoSeatOfTheClass() throws Exception {
        school();
        carolAndDave();
        contract("Tom", 10);
        addClass();
        addToTodaysSession(1, 0);
        app.tap("id_slide_operation_data_layout").await();
        // Joining one session takes no seat of the class, so the used count stays 0.
        assertEquals("8 0", texts("id_all_degree", "id_use_degree"));
        app.tap("degree_layout").await();
        assertEquals("Alice 0 8", texts("data_item_classname_tv", "data_item_totalseats", "data_item_usedseats_right"));
    }
}
