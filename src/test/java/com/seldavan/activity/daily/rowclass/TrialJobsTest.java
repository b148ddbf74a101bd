/*
 * Drives the trial-booking screen from the daily tab through the app driver inherited from
 * DailyStudentTestBase. school(), parents() and grade() first seed a school, three parents with
 * one child each, and a class. pick() then fills the student, course and session rows before 完成 is
 * tapped. Each booking returns to the daily tab and reopens the trial screen, so nothing carries
 * over between bookings except what the server stored. That stored state decides the outcome: a
 * second booking of Finn brings a warning, and a third booking of the session brings a full-places
 * toast.
 */
package com.seldavan.activity.daily.rowclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.seldavan.activity.daily.DailyStudentTestBase;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 试听排课 from the daily tab: a student, a course and one of its sessions, booked as a trial; the warnings the reply selects. */
public class TrialJobsTest extends DailyStudentTestBase {

    @Test
    public void aTrialIsBookedIntoASessionAndTheReplyDecidesWhatFollows() {
        school();
        parents("Carol", "13900000001", "Dan", "Erin", "13900000002", "Finn", "Gina", "13900000003", "Hal");
        grade();
        app.tap("id_slide_daily_layout").tap("try_arrange_class_layout");
        assertFalse(app.find("id_top_right_view").isEnabled()); // 完成 waits for a student and a session
        pick(1);
        // Row 1 of the student list is Finn. Student, class, course, room and teacher are joined
        // into one string, so a change in any of these fields fails this single check.
        assertEquals("Finn Painting Painting A Room A Alice", app.text("id_row_of_student_name_tv") + " " + app.text("id_row_of_student_class_tv") + " "
                + app.text("id_class_name_text") + " " + app.text("id_class_room_text") + " " + app.text("id_class_teacher_text"));
        // Only the text from the first space on is compared, so the date in front of it, which
        // changes from day to day, is never pinned. The session spans the whole day.
        assertEquals(" 00:00-23:59", app.text("id_class_time_text").substring(app.text("id_class_time_text").indexOf(' ')));
        // await() lets the booking reply arrive before the front screen is checked.
        app.tap("id_top_right_view").await();
        assertFront(CalendarClassDetailActivity.class);
        // Finn again: the reply tells he is on trial there; the warning leads to the session too.
        app.back().tap("try_arrange_class_layout");
        pick(1);
        app.tap("id_top_right_view").await();
        // Finn is already booked, so the reply is shown as a warning dialog rather than a toast.
        assertEquals("学员已在该课日程试听!", app.text("id_warning_text"));
        app.tap("id_warning_btn").await();
        assertFront(CalendarClassDetailActivity.class);
        // Two trial places: Hal takes the second, Dan finds them taken.
        app.back().tap("try_arrange_class_layout");
        // Row 2 is Hal, whose booking takes the last place.
        pick(2);
        app.tap("id_top_right_view").await().back().tap("try_arrange_class_layout");
        // Row 0 is Dan, the third child booked into the same session.
        pick(0);
        app.tap("id_top_right_view").await();
        assertEquals("该课日程试听名额已满", ShadowToast.getTextOfLatestToast());
        // A refused booking leaves the trial screen in front instead of opening the session
        // detail.
        assertFront(TryRowClassActivity.class);
    }

    /** On the trial screen: the student of that row, the course Painting and today's session. */
    private void pick(int studentRow) {
        // Each tap opens a chooser, and await() lets its list load before row() picks from it. The
        // course is picked in two lists, sequence and then class, and the session is always the
        // first row listed.
        app.tap("id_row_of_student_student_name_layout").await().row("id_sale_search_listview", studentRow)
                .tap("id_row_of_student_student_class_layout").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0)
                .tap("id_row_of_student_calendar_class_layout").await().row("id_select_calendar_class_listview", 0);
    }
}
