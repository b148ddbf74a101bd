package com.seldavan.activity.daily;

import com.seldavan.start.AppTestBase;
import java.time.LocalDate;

/**
 * Steps of the daily tab's student jobs, through the app's screens: the school's base data, parents with a student each, a
 * grade with a session each week on today's weekday, a signed contract. Each step starts and ends on the main menu.
 */
public abstract class DailyStudentTestBase extends AppTestBase {

    /**
     * Alice signs up; the operator makes her teacher and sales person too (no screen gives roles); the course Painting, the
     * classroom Room A and the product "Painting 10" (1000, 10 hours, for Painting) are added from the daily tab's "+".
     */
    protected void school() {
        signUp();
        giveAliceRoles("老师", "销售顾问");
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_class_sequence_view").await()
                .tap("id_top_right_view").type("id_class_class_add_classname", "Painting").tap("id_top_right_view").await().back();
        app.tap("id_classroom_view").await().tap("id_top_right_view").type("id_class_room_add_edit", "Room A").tap("id_top_right_view").await().back();
        app.tap("id_product_view").await().tap("id_top_right_view").type("id_product_add_name_editview", "Painting 10")
                .type("id_product_add_price_editview", "1000").type("id_product_add_classhour_editview", "10")
                .tap("id_product_add_suit_class_layout").await().tap("id_item_select_all").tap("id_sure_btn").tap("id_top_right_view").await();
        app.back().back();
    }

    /** Parents each with one student: name, mobile, student's name, ... */
    protected void parents(String... fields) {
        for (int i = 0; i < fields.length; i += 3) {
            addParent(fields[i], fields[i + 1], fields[i + 2]);
            app.back().await();
        }
    }

    /**
     * From the timetable's "+": the grade "Painting A" of Painting in Room A taught by Alice, 2 hours a session, 10 places and
     * 2 trial places, a session every week on today's weekday all day long (00:00-23:59), from today for two years.
     */
    protected void grade() {
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await().tap("id_popwindow").tap("ic_custom_record_add_event_layout").await();
        app.tap("id_grade_add_class_click").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0)
                .tap("id_grade_add_classroom_click").await().row("id_class_room_list", 0)
                .tap("id_grade_add_teacher_click").await().tap("id_teacher_list_main_add_addlayout").await().row("id_choose_teacher_list", 0)
                .tap("id_top_right_view").tap("id_grade_add_consume_type").await().row("id_counsume_type_listview", 0);
        app.type("id_grade_add_grade_name", "Painting A").type("id_grade_add_consume_deductcount_type_edit", "2")
                .type("id_grade_standardStudentLimit_tv", "10").type("id_grade_demoStudentLimit_tv", "2").tap("id_next_btn").await();
        app.tap("id_item_grade_time_cycle_layout").row("id_item_dialog_choose_list", LocalDate.now().getDayOfWeek().getValue() - 1)
                .tap("id_item_grade_time_time_layout").await()
                .tap("id_add_time_start_textview").row("hour", 0).row("min", 0).tap("btnSubmit")
                .tap("id_add_time_end_textview").row("hour", 23).row("min", 59).tap("btnSubmit").tap("id_add_time_btn").await();
        app.tap("id_bottom_ok_btn").await().back().await();
    }

    /** 排课: the signed student of that row into the first grade on their first contract, from today: back on the main menu. */
    protected void schedule(int studentRow) {
        app.tap("id_slide_daily_layout").tap("arrange_class_layout").tap("id_row_of_student_student_name_layout").await()
                .row("id_sale_search_listview", studentRow).tap("id_row_of_student_student_grade_layout").await().row("id_grade_list_listview", 0)
                .tap("id_top_right_view").await().tap("id_row_of_student_contract_layout").await().row("id_select_sign_contract_list", 0)
                .tap("id_top_right_view").await();
    }

    /**
     * 签单 for the student of that row of the students to pick, with the first product (and a number of its own: the one the form
     * makes from the time repeats within a second): ends on the new contract's detail.
     */
    protected void contract(int studentRow) {
        app.tap("id_slide_daily_layout").tap("contract_layout").await().tap("id_contract_contract_student").await()
                .row("id_sale_search_listview", studentRow).tap("id_contract_product_layout").await().row("pull_refresh_scrollview", 0)
                .type("id_contract_code", "C-" + ++contracts).tap("id_submit_btn").await();
    }

    private int contracts;
}
