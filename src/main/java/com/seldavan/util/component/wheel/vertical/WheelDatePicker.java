/*
 * Drives the five date and time wheels of a bound layout. The constructor hides the wheels the
 * type leaves out and links the year and month wheels to the day wheel; initPicker fills every
 * wheel from the check date; getSelectedTime builds a Calendar back from the wheel positions.
 * Positions are indexes, not values: the year index is the year minus 1900, the month index is the
 * Calendar month, and the day index is the day minus one. setCheckDate, setMoveType and
 * screenHeight must be set before initPicker to take effect.
 */
package com.seldavan.util.component.wheel.vertical;

import android.view.View;

import com.seldavan.databinding.IncludeTimepickerBinding;
import com.seldavan.util.component.wheel.WheelType;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The year, month, day, hour and minute wheels of an include_timepicker layout; the type decides
 * which of them show. The picked time reads as a DATE_FORMAT string.
 */
public class WheelDatePicker {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /** The screen height in px; the wheel text is screenHeight / 100 * the move type. */
    public int screenHeight;
    private double moveType = 3.0;
    private final IncludeTimepickerBinding wheels;
    /**
     * Starts as the current time; initPicker reads its fields to place the wheels.
     */
    private final Calendar checkDate = Calendar.getInstance();

    public WheelDatePicker(View view, WheelType type) {
        wheels = IncludeTimepickerBinding.bind(view);
        // Only ALL and HOURS_MINS show the hour and minute wheels, and only ALL and YEAR_MONTH_DAY
        // show the day wheel.
        boolean time = type == WheelType.ALL || type == WheelType.HOURS_MINS;
        wheels.year.setVisibility(type != WheelType.HOURS_MINS ? View.VISIBLE : View.GONE);
        wheels.month.setVisibility(type != WheelType.HOURS_MINS ? View.VISIBLE : View.GONE);
        wheels.day.setVisibility(type == WheelType.ALL || type == WheelType.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);
        wheels.hour.setVisibility(time ? View.VISIBLE : View.GONE);
        wheels.min.setVisibility(time ? View.VISIBLE : View.GONE);
        // A year or month change can change the month's length, so the day wheel is rebuilt each
        // time.
        OnWheelChangedListener daysListener = (wheel, oldValue, newValue) -> updateDays();
        wheels.year.addChangingListener(daysListener);
        wheels.month.addChangingListener(daysListener);
    }

    public void setMoveType(double moveType) {
        this.moveType = moveType;
    }

    /** The month counts from 0, as in Calendar; a day past the month's end rolls into the next. */
    public void setCheckDate(int year, int month, int day, int hour, int minute) {
        checkDate.set(year, month, day, hour, minute);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        // Registers on all five wheels, hidden ones included, so a caller hears every position
        // change.
        for (WheelView wheel : new WheelView[]{wheels.year, wheels.month, wheels.day, wheels.hour, wheels.min}) {
            wheel.addChangingListener(listener);
        }
    }

    /** Fills the wheels and turns them to the check date. */
    public void initPicker(boolean cyclic) {
        // The year and month wheels may fire their listener here before the day wheel has an
        // adapter, and updateDays skips those calls.
        setWheel(wheels.year, START_YEAR, END_YEAR, "年", cyclic, checkDate.get(Calendar.YEAR) - START_YEAR);
        // The wheel shows 1 to 12 while its index stays the 0-based Calendar month, e.g. March is
        // item 2 and shows 3.
        setWheel(wheels.month, 1, 12, "月", cyclic, checkDate.get(Calendar.MONTH));
        // The day wheel's length comes from the check date's month, e.g. 29 items for February
        // 2024.
        setWheel(wheels.day, 1, checkDate.getActualMaximum(Calendar.DAY_OF_MONTH), "日", cyclic, checkDate.get(Calendar.DAY_OF_MONTH) - 1);
        setWheel(wheels.hour, 0, 23, "时", cyclic, checkDate.get(Calendar.HOUR_OF_DAY));
        setWheel(wheels.min, 0, 59, "分", cyclic, checkDate.get(Calendar.MINUTE));
    }

    private void setWheel(WheelView wheel, int min, int max, String label, boolean cyclic, int item) {
        wheel.setAdapter(new NumericWheelAdapter(min, max));
        wheel.setLabel(label);
        wheel.setCyclic(cyclic);
        wheel.setCurrentItem(item);
        if (screenHeight > 0) {
            // Integer division happens first: a height of 1920 gives 19, times 3.0 is 57 px.
            // Without a known height the wheel keeps its default size.
            wheel.textSize = (int) (screenHeight / 100 * moveType);
        }
    }

    /** The day wheel holds the days of the chosen month, keeping the day where it can. */
    private void updateDays() {
        // Skips calls made before initPicker has given the day wheel an adapter.
        if (wheels.day.getAdapter() == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        // Clearing drops the time fields, so only the chosen year and month decide the length.
        month.clear();
        month.set(START_YEAR + wheels.year.getCurrentItem(), wheels.month.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Moving from January 31 to February 2023 (28 days) turns day index 30 into 27, the 28th.
        int day = Math.min(wheels.day.getCurrentItem(), days - 1);
        wheels.day.setAdapter(new NumericWheelAdapter(1, days));
        wheels.day.setCurrentItem(day);
    }

    public String getSelectedTime() {
        Calendar time = Calendar.getInstance();
        time.clear();
        // Indexes turn back into values: year item 124 is 2024 and day item 0 is the 1st. clear()
        // leaves the seconds at zero.
        time.set(START_YEAR + wheels.year.getCurrentItem(), wheels.month.getCurrentItem(), wheels.day.getCurrentItem() + 1,
                wheels.hour.getCurrentItem(), wheels.min.getCurrentItem());
        return DATE_FORMAT.format(time.getTime());
    }
}
