/*
 * Drives the daily tab's timetable end to end through the app's own screens. Each test builds a
 * school, and often a parent with children and a class, using steps inherited from ClassJobsBase.
 * It then taps through the class and session screens and checks labels, list counts, the screen in
 * front and the latest toast. The session tests open the first row of the timetable, the one
 * session of the class made by addGrade, which meets weekly on today's weekday. Two tests change
 * server state behind the screens: one posts a student add straight to the server, and one moves
 * the server's clock.
 */
package com.seldavan.activity.daily.classcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldavan.activity.daily.gradeManage.GradeTimeActivity_1;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The timetable (日历课表) and a new class, from the daily tab. */
public class CalendarJobsTest extends ClassJobsBase {

    @Test
    public void aNewClassFillsTheTimetableWithItsWeeklySessions() throws Exception {
        school();
        app.tap("calendar_class_layout").await();
        // Before any class exists the count reads 0. After addGrade it reads 1, which shows the
        // new class has a session on today's timetable.
        assertEquals("0", app.text("id_all_class_count"));
        addGrade();
        assertFront(CalendarClassActivity.class);
        assertEquals("1", app.text("id_all_class_count"));
        assertEquals(GRADE, app.text("id_calendar_class_adapter_item_gradename"));
        // 12:00-13:00 comes from addPeriod(1): the start wheel is confirmed as it stands at 12:00,
        // and the end hour wheel is turned to 12 + 1 = 13.
        assertEquals("12:00-13:00", app.text("id_calendar_class_adapter_item_time"));
        assertEquals("老师:Alice", app.text("id_calendar_class_adapter_item_teachers"));
        // The 8 is the standard seat limit typed in addGrade. The 0 counts students in the
        // session, and none have been added yet.
        assertEquals("固定: 0/8", app.text("id_standard_text"));
        // The class runs two years, weekly: its sessions list in pages of 20 on the class's session list.
        app.back().tap("grade_mgmt_layout").await().row("id_grade_list_listview", 0).await().tap("id_grade_detail_skip").await();
        // Two years of weekly sessions is about 104, far more than 20, so a count of exactly 20
        // shows that only one page is loaded.
        assertEquals(20, rows("id_calendar_list_listview"));
    }

    @Test
    public void aSessionIsEditedGivenATrialStudentMovedStoppedAndRestarted() throws Exception {
        // Tom is the only student in the school, so row 0 of each student picker below is Tom.
        schoolWithCarolsChildrenAndAGrade("Tom");
        app.row("id_calendar_class_listview", 0).await();
        assertFront(CalendarClassDetailActivity.class);
        // Theme and classroom changed.
        app.tap("id_calendar_class_detail_set_layout").await().tap("id_calendar_class_edit_theme_layout").await()
                .tap("id_popwindow_theme_add").type("id_dialog_gather_edit_add_temp", "Shapes").tap("id_dialog_theme_ensure").await()
                .row("id_popwindow_theme_listview", 0);
        // Row 1 is expected to be Room B because school() adds Room A and then Room B.
        app.tap("id_calendar_class_edit_classroom_layout").await().row("id_class_room_list", 1).await().tap("id_top_right_view").await();
        assertEquals("Shapes", app.text("id_calendar_class_detail_theme"));
        assertEquals("课室:Room B", app.text("id_calendar_class_detail_classroomname"));
        // A trial student.
        app.tap("id_calendar_class_detail_student_tag_2").tap("id_calendar_class_detail_student_add_click_layout").await()
                .row("id_sale_search_listview", 0).tap("id_select_student_ok_btn").await();
        // Tag 2 is the trial students' tab, so adding Tom there raises its count to 1.
        assertEquals("试听学员(1)", app.text("id_calendar_class_detail_student_tag_2_tv"));
        // Moved a week on, with a reason; the record lists the classroom change and the move.
        app.tap("id_calendar_class_detail_set_layout").await().tap("id_adjust_class_btn").await().tap("id_reply_date").await();
        pickDate(inDays(7));
        app.tap("id_reply_time").await().row("id_time_list", 0).await().tap("id_complite_btn");
        // Completing without a reason only toasts, and the move is not saved. The reason is typed
        // and complete is tapped again on the next line.
        assertEquals("请输入调课原因!", ShadowToast.getTextOfLatestToast());
        app.type("id_adjust_reason", "Teacher ill").tap("id_complite_btn").await().back().await();
        assertEquals("已调课", app.text("id_calendar_class_detail_state"));
        app.tap("id_calendar_class_detail_state").await();
        String history = app.screen();
        // The change record is read as plain screen text. It must show both the earlier classroom
        // change and the move.
        assertTrue(history, history.contains("id_old_class_room: Room A") && history.contains("id_new_class_room: Room B"));
        // The new date is checked in LocalDate's ISO form, while pickDate found the day by
        // inDays(7)'s yyyyMMdd form.
        assertTrue(history, history.contains("id_adjust_reason: Teacher ill") && history.contains("id_new_date: " + java.time.LocalDate.now().plusDays(7)));
        app.back().await();
        // Stopped, then restarted.
        app.tap("id_calendar_class_detail_set_layout").await().tap("id_stop_class_btn").await();
        // A stop has complete disabled until a reason is typed. A move instead toasts when the
        // reason is missing.
        assertFalse(app.find("id_complite_btn").isEnabled());
        app.type("id_adjust_reason", "Holiday").tap("id_complite_btn").await();
        app.back().await();
        assertEquals("已停课", app.text("id_calendar_class_detail_state"));
        app.tap("id_calendar_class_detail_set_layout").await().tap("id_recover_class_btn").await();
        assertEquals("恢复成功!", ShadowToast.getTextOfLatestToast());
        // After the restart the state label is empty again, with neither 已调课 nor 已停课.
        assertEquals("", app.text("id_calendar_class_detail_state"));
    }

    @Test
    public void aFirstTapOnAStudentAlreadyInTheSessionDeselectsHim() throws Exception {
        schoolWithCarolsChildrenAndAGrade("Tom");
        // Tom is first added as a trial student, so the picker opened again sees him as already
        // chosen.
        app.row("id_calendar_class_listview", 0).await().tap("id_calendar_class_detail_student_tag_2")
                .tap("id_calendar_class_detail_student_add_click_layout").await().row("id_sale_search_listview", 0).tap("id_select_student_ok_btn").await();
        // Tom is passed in as chosen: tapping him takes him out rather than adding him twice, so nothing new is there to confirm.
        app.tap("id_calendar_class_detail_student_add_click_layout").await().row("id_sale_search_listview", 0);
        assertFalse(app.find("id_select_student_ok_btn").isEnabled());
    }

    @Test
    public void aRefusedAddKeepsTheChoiceSoTheRestCanBeSent() throws Exception {
        schoolWithCarolsChildrenAndAGrade("Tom", "Amy");
        app.row("id_calendar_class_listview", 0).await().tap("id_calendar_class_detail_student_tag_2").tap("id_calendar_class_detail_student_add_click_layout").await();
        // Rows are found by student name, so the test does not depend on the order in which the
        // picker lists Tom and Amy.
        int tom = rowOf("id_sale_search_listview", "studentname", "Tom");
        app.row("id_sale_search_listview", tom).row("id_sale_search_listview", rowOf("id_sale_search_listview", "studentname", "Amy"));
        // Meanwhile a colleague puts Tom in the session: the add is refused; Tom is taken off the choice and Amy sent.
        post("calendarclassservice/studentadd", new JSONObject().put("calendarclassid", app.front().getIntent().getStringExtra("calendarclassid")).put("students",
                new JSONArray().put(new JSONObject().put("studenttype", "2").put("studentid", post("studentservice/listall", new JSONObject().put("filter", "Tom"))
                        .getJSONArray("data").getJSONObject(0).getString("studentid")))));
        // The post just before this tap put Tom in the session. It used the session id from the
        // front screen's intent and Tom's id from studentservice/listall. This confirm is
        // therefore refused for Tom.
        app.tap("id_select_student_ok_btn").await();
        assertEquals("学员Tom已在该课日程中", ShadowToast.getTextOfLatestToast());
        // Tapping Tom's row again deselects him and Amy is sent alone. The count of 2 is Tom from
        // the post plus Amy.
        app.row("id_sale_search_listview", tom).tap("id_select_student_ok_btn").await();
        assertEquals("试听学员(2)", app.text("id_calendar_class_detail_student_tag_2_tv"));
    }

    @Test
    public void aDaysSessionsAreStoppedFromTheTimetable() throws Exception {
        // The stand-in's clock at 9:00 today, before today's session.
        serverAt(9, 0);
        school();
        // Carol's one child Tom is the only student, which the leave step's row 0 relies on.
        addParent("Carol", "13900000011", "Tom");
        app.back().await();
        // This also makes the product Drawing 10 and ends on the main menu, which is why the daily
        // tab is tapped again.
        contract("Tom", 10);
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        // Tom in today's session, on leave from the daily tab's 请假.
        app.row("id_calendar_class_listview", 0).await().tap("id_calendar_class_detail_student_tag_1")
                .tap("id_calendar_class_detail_student_add_click_layout").await().row("id_sale_search_listview", 0).tap("id_select_student_ok_btn").await();
        // Tom is put in today's session as a class student, and then 请假 on his row takes leave.
        app.back().await().back().await().tap("leave_layout").await().row("id_sale_search_listview", 0).await()
                .tap("id_item_student_leave_classfee_btn").await().tap("id_dialog_yes").await();
        assertEquals("请假成功", ShadowToast.getTextOfLatestToast());
        app.back().await().back().await().tap("calendar_class_layout").await();
        app.tap("id_popwindow").tap("ic_custom_record_stop_layout").await();
        assertFront(StopCalendarActivity.class);
        // The warning counts the one student on leave in the session being stopped.
        assertEquals("有1位学员在该时间段已请假，停课将取消请假", app.text("id_warning_count"));
        app.tap("id_warning_layout").await();
        assertFront(LeaveStudentListActivity.class);
        assertEquals("Tom Carol 13900000011 已请假", app.text("id_item_leave_student_list_student_name") + " " + app.text("id_item_leave_student_list_custom_name")
                + " " + app.text("id_item_leave_student_list_phone_number") + " " + app.text("id_item_leave_student_list_leave_state"));
        app.back().await();
        app.type("id_adjust_reason", "Snow day").tap("id_complite_btn").await();
        assertEquals("停课成功!", ShadowToast.getTextOfLatestToast());
        assertFront(CalendarClassActivity.class);
        app.row("id_calendar_class_listview", 0).await();
        assertEquals("已停课", app.text("id_calendar_class_detail_state"));
        // The day has nothing left to stop.
        app.back().await().tap("id_popwindow").tap("ic_custom_record_stop_layout").await()
                .type("id_adjust_reason", "Again").tap("id_complite_btn").await();
        // Today's one session is already stopped, so a second stop of the day finds nothing left
        // to stop.
        assertEquals("所选日期没有可停的课", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theClassFormRefusesWhatIsMissingAndADuplicateName() throws Exception {
        school();
        app.tap("calendar_class_layout").await();
        addGrade();
        app.tap("id_popwindow").tap("ic_custom_record_add_event_layout").await();
        // The name typed first equals GRADE, the name of the class addGrade already made.
        app.type("id_grade_add_grade_name", GRADE);
        app.tap("id_grade_add_class_click").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0).await();
        app.tap("id_grade_add_classroom_click").await().row("id_class_room_list", 0).await();
        app.tap("id_grade_add_consume_type").await().row("id_counsume_type_listview", 0).type("id_grade_add_consume_deductcount_type_edit", "1");
        // Course, classroom, charging type and hours are all filled in, but next stays disabled
        // until a main teacher is chosen.
        assertFalse("next waits for a teacher", app.find("id_next_btn").isEnabled());
        app.tap("id_grade_add_teacher_click").tap("id_top_right_view");
        assertEquals("请选择主教老师", ShadowToast.getTextOfLatestToast());
        app.tap("id_teacher_list_main_add_addlayout").await().row("id_choose_teacher_list", 0).tap("id_top_right_view").await();
        // Picking the teacher rewrites the name as course_classroom_teacher, which gives
        // Drawing_Room A_Alice, the same GRADE as before.
        assertEquals("Drawing_Room A_Alice", app.text("id_grade_add_grade_name"));
        app.tap("id_next_btn").await();
        // A second class of the same name is refused by the stand-in; no weekday and no period: a class with no sessions.
        app.tap("id_bottom_ok_btn").await();
        // The duplicate name is refused only at the final confirm, and the app stays on the times
        // screen.
        assertFront(GradeTimeActivity_1.class);
        assertEquals("班级名称已存在", ShadowToast.getTextOfLatestToast());
    }
}
