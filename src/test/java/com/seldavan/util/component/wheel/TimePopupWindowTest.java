/*
 * Opens TimePopupWindow in two modes on a bare activity and turns its wheels with the turn helper,
 * which drags a wheel up a whole number of rows. It then presses the submit button and checks the
 * Date the listener receives, formatted as the screens would. A third test builds a
 * WheelDatePicker on a popup's timepicker view, sets an out-of-range day and reads the result back
 * through DATE_FORMAT. The picked list collects the callbacks in order.
 */
package com.seldavan.util.component.wheel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;

import com.seldavan.R;
import com.seldavan.util.component.wheel.vertical.WheelDatePicker;
import com.seldavan.util.component.wheel.vertical.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wheels turned by a finger in the time popups as the screens open them: the pick reaches the
 * callback as a Date that the screens format ("HHmm", "yyyyMMdd"), and FllowActivity's picker
 * reads back in its DATE_FORMAT.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePopupWindowTest {

    private Activity activity;
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Date parse(String text, String format) throws Exception {
        // Parses in the default locale and time zone, the same ones the listeners format with, so
        // values round-trip.
        return new SimpleDateFormat(format).parse(text);
    }

    /** Drags the wheel up by the given number of rows, bringing later items to the middle. */
    private static void turn(WheelView wheel, int rows) {
        // The helper's row height; for a textSize of 20 it is 36 px per row.
        int row = wheel.textSize * 9 / 5;
        long t = SystemClock.uptimeMillis();
        // Starts at y 500 so the drag has room to move up.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        for (int i = 1; i <= rows; i++) {
            // Each move goes one row further up, bringing the next item to the middle.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, 500 - i * row, 0));
        }
        // Released on the last row's position, so the drag covers exactly the given number of
        // rows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + rows + 1, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
    }

    @Test
    public void hoursAndMinutesPickReachesTheCallbackAsHHmm() throws Exception {
        // As ClassPeroidActivity: HOURS_MINS, cyclic, opened on the stored "HHmm" start time.
        TimePopupWindow popup = new TimePopupWindow(activity, TimePopupWindow.Type.HOURS_MINS);
        // Cyclic wheels wrap past their last item, which the minute turn relies on.
        popup.setCyclic(true);
        popup.setOnTimeSelectListener(date -> picked.add(new SimpleDateFormat("HHmm").format(date)));
        // The wheels open on 09:30, read from the stored "HHmm" form.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, parse("0930", "HHmm"));

        // One row up takes the hour from 09 to 10.
        turn((WheelView) popup.getContentView().findViewById(R.id.hour), 1);
        // 45 rows from minute 30 runs past 59 and wraps to 15, since 30 + 45 = 75 and 75 − 60 =
        // 15; the wrap does not move the hour wheel.
        turn((WheelView) popup.getContentView().findViewById(R.id.min), 45);
        // Submit is what hands the current wheel values to the listener.
        popup.getContentView().findViewById(R.id.btnSubmit).performClick();

        assertEquals(List.of("1015"), picked);
    }

    @Test
    public void dayStaysWithinTheMonthPicked() throws Exception {
        // As GradeDetailRowStudentAddActivity: YEAR_MONTH_DAY, the pick sent as "yyyyMMdd".
        TimePopupWindow popup = new TimePopupWindow(activity, TimePopupWindow.Type.YEAR_MONTH_DAY);
        popup.setOnTimeSelectListener(date -> picked.add(new SimpleDateFormat("yyyyMMdd").format(date)));
        // Opens on January 31, the last day of a 31-day month.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, parse("20240131", "yyyyMMdd"));

        // Moving to February leaves day 31 out of range; 2024 is a leap year, so the day is held
        // at 29.
        turn((WheelView) popup.getContentView().findViewById(R.id.month), 1);
        popup.getContentView().findViewById(R.id.btnSubmit).performClick();

        assertEquals(List.of("20240229"), picked);
    }

    @Test
    public void fllowPickerReadsBackInItsDateFormat() throws Exception {
        // As FllowActivity: tomorrow from the last day of a month rolls into the next month.
        TimePopupWindow host = new TimePopupWindow(activity, WheelType.YEAR_MONTH_DAY);
        WheelDatePicker picker = new WheelDatePicker(host.getContentView().findViewById(R.id.timepicker), WheelType.YEAR_MONTH_DAY);
        // Months are zero-based, so 0 is January. Day 32 runs one past its 31 days into February
        // 1; the time is 09:05.
        picker.setCheckDate(2024, 0, 32, 9, 5);
        picker.initPicker(true);

        // Parses getSelectedTime with DATE_FORMAT and compares the Date, so the check does not
        // depend on the pattern's text.
        assertEquals(parse("2024-02-01 09:05", "yyyy-MM-dd HH:mm"), WheelDatePicker.DATE_FORMAT.parse(picker.getSelectedTime()));
    }
}
