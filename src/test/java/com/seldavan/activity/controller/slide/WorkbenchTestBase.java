package com.seldavan.activity.controller.slide;

import com.seldavan.activity.daily.classcalendar.ClassJobsBase;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * Base of the workbench's jobs: the daily tab's school and class (ClassJobsBase: weekly sessions from today at 12:00-13:00), the
 * students put into today's session from its detail screen, and the stand-in's clock set to a time of today.
 */
public abstract class WorkbenchTestBase extends ClassJobsBase {
    private long clock;

    /** From the daily tab: the class, through the timetable's "+". Ends on the daily tab. */
    protected void addClass() {
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        app.back().await();
    }

    /** From the daily tab: today's session on the timetable, its class students ("1") or trial students ("2") tab, the students of those rows of the chooser. */
    protected void addToTodaysSession(int tab, int... rows) {
        app.tap("calendar_class_layout").await().row("id_calendar_class_listview", 0).await();
        for (int r : rows) {
            app.tap("id_calendar_class_detail_student_tag_" + tab).tap("id_calendar_class_detail_student_add_click_layout").await()
                    .row("id_sale_search_listview", r).tap("id_select_student_ok_btn").await();
        }
        app.back().back().await();
    }

    /** The stand-in's clock at that time of today (the app's own clock stays). */
    protected void serverAt(int hour, int minute) {
        long target = LocalDateTime.now().toLocalDate().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long move = target - (System.currentTimeMillis() + clock);
        server.advanceClock(move);
        clock += move;
    }
}
