package com.seldavan.activity.daily.classcalendar;

import android.view.View;
import android.widget.AdapterView;
import com.seldavan.start.AppTestBase;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of the daily tab's class jobs: a school set up through its own screens (a course, two classrooms, a 老师 role held by
 * Alice as well) and a class made through the grade form, with the steps the calendar and wheel popups need.
 */
public abstract class ClassJobsBase extends AppTestBase {
    protected static final String GRADE = "Drawing_Room A_Alice";
    private final Set<Integer> products = new HashSet<>();
    private long clock;

    /** Alice signs up; from the base-data menu: course Drawing, classrooms Room A and Room B; the operator makes her a 老师 too. */
    protected void school() {
        signUp();
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_class_sequence_view").await()
                .tap("id_top_right_view").type("id_class_class_add_classname", "Drawing").tap("id_top_right_view").await().back();
        app.tap("id_classroom_view").await();
        for (String room : new String[] {"Room A", "Room B"}) app.tap("id_top_right_view").type("id_class_room_add_edit", room).tap("id_top_right_view").await();
        app.back().back().await();
        server.giveRole(ALICE, "老师"); // no screen gives a member a role
    }

    /** school(), Carol added with these children, then addGrade() from the daily tab's timetable. Ends on the timetable. */
    protected void schoolWithCarolsChildrenAndAGrade(String... children) {
        school();
        addParent("Carol", "13900000011", children);
        app.back().await().tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
    }

    /**
     * From the timetable's "+": a class of Drawing in Room A taught by Alice, one hour a session charged per session, 8 seats,
     * weekly on today's weekday from today, 12:00-13:00. Ends on the timetable.
     */
    protected void addGrade() {
        app.tap("id_popwindow").tap("ic_custom_record_add_event_layout").await();
        app.tap("id_grade_add_class_click").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0).await();
        app.tap("id_grade_add_classroom_click").await().row("id_class_room_list", 0).await();
        app.tap("id_grade_add_teacher_click").tap("id_teacher_list_main_add_addlayout").await().row("id_choose_teacher_list", 0)
                .tap("id_top_right_view").await();
        app.tap("id_grade_add_consume_type").await().row("id_counsume_type_listview", 0);
        app.type("id_grade_add_consume_deductcount_type_edit", "1").type("id_grade_standardStudentLimit_tv", "8").tap("id_next_btn").await();
        app.tap("id_item_grade_time_cycle_layout").row("-", LocalDate.now().getDayOfWeek().getValue() - 1);
        app.tap("id_item_grade_time_time_layout").await();
        addPeriod(1);
        app.tap("id_bottom_ok_btn").await();
    }

    /** On the period screen: adds 12:00 to 12:00 plus the hours given (turning the end's hour wheel), which returns it to the caller. */
    protected void addPeriod(int hours) {
        app.tap("id_add_time_start_textview").tap("btnSubmit").tap("id_add_time_end_textview").row("hour", 12 + hours).tap("btnSubmit");
        app.tap("id_add_time_btn").await();
    }

    /** In the month calendar popup in front: taps that day (yyyyMMdd), turning to the next months as needed, then confirms. */
    protected void pickDate(String date) {
        for (int i = 0; ; i++) {
            try {
                app.day(date);
                break;
            } catch (java.util.NoSuchElementException e) {
                if (i == 2) throw e;
                app.tap("id_calendar_next_imgbtn");
            }
        }
        app.await().tap("id_right_top_layout").await();
    }

    /** The stand-in's clock at that time of today (the app's own clock stays). */
    protected void serverAt(int hour, int minute) {
        long target = LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long move = target - (System.currentTimeMillis() + clock);
        server.advanceClock(move);
        clock += move;
    }

    protected static String inDays(int n) {
        return LocalDate.now().plusDays(n).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    protected int rows(String listId) {
        View v = app.find(listId);
        return v instanceof AdapterView ? ((AdapterView<?>) v).getCount() : 0;
    }

    /**
     * 签单 for the student of that name, on a product of Drawing of those hours (added once from the base data's products).
     * Ends on the main menu.
     */
    protected void contract(String student, int hours) throws Exception {
        app.tap("id_slide_daily_layout");
        if (products.add(hours)) {
            app.tap("id_fragment_list_add_view").tap("id_product_view").await().tap("id_top_right_view")
                    .type("id_product_add_name_editview", "Drawing " + hours).type("id_product_add_price_editview", String.valueOf(100 * hours + 1))
                    .type("id_product_add_classhour_editview", String.valueOf(hours))
                    .tap("id_product_add_suit_class_layout").await().tap("id_item_select_all").tap("id_sure_btn").tap("id_top_right_view").await();
            app.back().await().back().await();
        }
        app.tap("contract_layout").await().tap("id_contract_contract_student").await();
        app.row("id_sale_search_listview", rowOf("id_sale_search_listview", "studentname", student));
        app.tap("id_contract_product_layout").await();
        app.row("pull_refresh_scrollview", rowOf("pull_refresh_scrollview", "name", "Drawing " + hours));
        app.type("id_contract_code", "C-" + student).tap("id_submit_btn").await();
        while (!(app.front() instanceof com.seldavan.MainMenuActivity)) app.back().await();
    }

    /** The row of that list whose item has that value under key. */
    protected int rowOf(String listId, String key, String value) {
        android.view.View v = app.find(listId);
        AdapterView<?> list = v instanceof com.seldavan.util.component.pulltorefresh.PullToRefreshListView
                ? ((com.seldavan.util.component.pulltorefresh.PullToRefreshListView) v).getRefreshableView() : (AdapterView<?>) v;
        for (int i = 0; i < list.getCount(); i++) if (value.equals(((Map<?, ?>) list.getItemAtPosition(i)).get(key))) return i;
        throw new AssertionError("no " + value + " in " + listId);
    }
}
