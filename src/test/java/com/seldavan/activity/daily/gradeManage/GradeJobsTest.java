/*
 * Drives grade management (班级管理) from the daily tab through the app's screens. The tests cover the
 * list filter, a student joining on his contract and a change to his end date, a move to another
 * room, a theme set on several sessions at once, and a rename and delete. Most tests start from
 * gradeList(), which signs up and adds Carol with Tom. It then signs Tom to a 20-hour contract,
 * adds the weekly class and opens the grade list. That contract is what Tom joins the class on.
 */
package com.seldavan.activity.daily.gradeManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldavan.activity.daily.classcalendar.ClassJobsBase;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Grade management (班级管理), from the daily tab. */
public class GradeJobsTest extends ClassJobsBase {

    /** Alice's school with a class and a parent whose student Tom holds a contract of 20 hours; ends on the grade list. */
    private void gradeList() throws Exception {
        school();
        addParent("Carol", "13900000011", "Tom");
        app.back().await();
        // 20 hours makes the product Drawing 20, which later shows as Tom's contract on the join
        // screen.
        contract("Tom", 20);
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        // back() leaves the timetable where addGrade ended, so grade_mgmt_layout is tapped from
        // the daily tab.
        app.back().tap("grade_mgmt_layout").await();
    }

    @Test
    public void gradesAreFilteredAStudentJoinsAndTheirDatesChange() throws Exception {
        gradeList();
        assertEquals(1, rows("id_grade_list_listview"));
        // Filter row 2 leaves the list empty and row 1 brings the one class back. That class is
        // then opened.
        app.tap("id_top_right_view").tap("id_grade_layout").row("id_select_listView", 2).tap("id_select_agree_btn").await();
        assertEquals(0, rows("id_grade_list_listview"));
        app.tap("id_top_right_view").tap("id_grade_layout").row("id_select_listView", 1).tap("id_select_agree_btn").await();
        app.row("id_grade_list_listview", 0).await();
        assertEquals("在读学员(0/8)", app.text("id_grade_detail_gradeinfo_student_textview"));
        // Tom joins on his contract, from today to the class's end.
        app.tap("id_grade_detail_student_add_layout").await().tap("id_grade_detail_student_add_layout").await()
                .row("id_sale_search_listview", 0).await();
        assertEquals("Drawing 20", app.text("id_row_of_sign_contract"));
        app.tap("id_top_right_view").await();
        assertEquals("在读学员(1/8)", app.text("id_grade_detail_gradeinfo_student_textview"));
        // With no end picked, the join runs to the class's end, two years from today.
        assertEquals(LocalDate.now().plusYears(2).toString(), app.text("id_grade_detail_student_endtime_textview"));
        // His end date is brought a year forward; the hours check then finds his 20 hours enough.
        app.tap("id_item_choose_student_left_layout").tap("id_wait_student_motify_upgrade").await().tap("id_grade_upgrade_time_endtime_layout");
        // Row n of the year wheel holds 1900 + n, so next year's row is this year + 1 - 1900.
        app.row("year", LocalDate.now().getYear() + 1 - 1900).tap("btnSubmit").await().tap("id_top_right_view").await();
        assertEquals(LocalDate.now().plusYears(1).toString(), app.text("id_grade_detail_student_endtime_textview"));
        // He is in the class's sessions from today.
        app.back().await().back().await().tap("calendar_class_layout").await().row("id_calendar_class_listview", 0).await();
        // The class's student count in today's session shows that the join reached the sessions as
        // well.
        assertEquals("班级学员(1)", app.text("id_calendar_class_detail_student_tag_1_tv"));
    }

    @Test
    public void theFiltersDateFieldClosedWithoutAPickSetsNoDate() throws Exception {
        signUp();
        app.tap("id_slide_daily_layout").tap("grade_mgmt_layout").await();
        // The calendar opens and is left without a day picked; the filter is applied, then opened again.
        app.tap("id_top_right_view").tap("id_time_layout").tap("id_show_date_layout").await().tap("id_select_agree_btn").await();
        app.tap("id_top_right_view");
        // The label still reads 全部, so closing the calendar without picking a day set no date.
        assertEquals("全部", app.text("id_time_tv"));
    }

    @Test
    public void aGradeMovedToAnotherRoomKeepsItWhenItsTimesAreSavedFirst() throws Exception {
        school();
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        app.back().tap("grade_mgmt_layout").await().row("id_grade_list_listview", 0).await().tap("id_grade_detail_gradeinfo_set_layout").await();
        // Room B is found by name rather than by row position.
        app.tap("id_grade_edit_classroom_layout").await().row("id_class_room_list", rowOf("id_class_room_list", "name", "Room B")).await();
        // The times screen is saved before the main edit. The room chosen before it must survive
        // that save.
        app.tap("id_class_time_layout").await().tap("id_bottom_ok_btn").await();
        assertEquals("Room B", app.text("id_grade_edit_classroomname"));
        app.tap("id_top_right_view").await();
        assertEquals("课室:Room B", app.text("id_grade_detail_classroom_name"));
    }

    @Test
    public void aGradesSessionsGetAThemeThenTheGradeIsRenamedAndDeleted() throws Exception {
        gradeList();
        app.row("id_grade_list_listview", 0).await().tap("id_grade_detail_skip").await();
        // In edit mode, rows 0 and 1 are both selected and then given one theme together.
        app.tap("id_top_bianji_view").row("id_calendar_list_listview", 0).row("id_calendar_list_listview", 1).tap("id_popwindow_theme_setting").await();
        app.tap("id_popwindow_theme_add").type("id_dialog_gather_edit_add_temp", "Shapes").tap("id_dialog_theme_ensure").await();
        app.tap("id_popwindow_theme_add").type("id_dialog_gather_edit_add_temp", "Shapes").tap("id_dialog_theme_ensure").await();
        assertEquals("该主题已存在！", ShadowToast.getTextOfLatestToast());
        app.row("id_popwindow_theme_listview", 0).tap("id_dialog_theme_tip_ensure").await();
        assertEquals("成功将所选课程设置为该主题", ShadowToast.getTextOfLatestToast());
        // The screen text is matched across lines, so rows 0 and 1 must both carry 主题：Shapes.
        assertTrue(app.screen().matches("(?s).*row 0: [^\\n]*主题：Shapes.*row 1: [^\\n]*主题：Shapes.*"));
        app.back().await().tap("id_grade_detail_gradeinfo_set_layout").await();
        // An empty name is refused with a toast before the real rename is typed.
        app.type("id_grade_edit_gradename_edit", "").tap("id_top_right_view").await();
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());
        app.type("id_grade_edit_gradename_edit", "Drawing Mondays").tap("id_top_right_view").await();
        assertEquals("Drawing Mondays", app.text("id_grade_detail_grade_name"));
        app.tap("id_grade_detail_gradeinfo_set_layout").await().tap("id_delete_btn").tap("id_dialog_confirm_yes").await();
        assertFront(GradeListNewActivity.class);
        // After the delete the list is empty, since this school had only the one class.
        assertEquals(0, rows("id_grade_list_listview"));
    }
}
