/*
 * Shared base for a paging calendar panel: subclasses supply the child views, adapter,
 * date-to-page mapping and header text, and this class wires them into a ViewPager, header buttons
 * and listener callbacks. setupCalendar runs the build once. Page changes then update
 * currentPosition, redraw the header through setDateDisplay and report the visible range to the
 * slide listener. Positions are absolute pager indexes and offsets are measured from
 * startPosition, so offset = position - startPosition throughout. A linked sibling view lets the
 * switch button hand over the selected date and swap which of the two is visible.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Calendar;
import java.util.Map;

public abstract class BaseCalendarView extends LinearLayout {

    /**
     * Eight year cells. setYearTextColor finds each one through contentView and compares its tag,
     * so every id must exist in contentView and carry a non-null tag.
     */
    protected static final int[] yearIds = new int[]{R.id.id_calendar_select_tv_year_2015,
            R.id.id_calendar_select_tv_year_2016,
            R.id.id_calendar_select_tv_year_2017
            ,R.id.id_calendar_select_tv_year_2018
            ,R.id.id_calendar_select_tv_year_2019
            ,R.id.id_calendar_select_tv_year_2020
            ,R.id.id_calendar_select_tv_year_2021
            ,R.id.id_calendar_select_tv_year_2022};
    /**
     * Twelve month cells used the same way by setMonthTextColor; a cell without a tag makes the
     * equals call throw.
     */
    protected static final int[] monthIds = new int[]{R.id.id_calendar_select_tv_month_01,
            R.id.id_calendar_select_tv_month_02,
            R.id.id_calendar_select_tv_month_03,
            R.id.id_calendar_select_tv_month_04,
            R.id.id_calendar_select_tv_month_05,
            R.id.id_calendar_select_tv_month_06,
            R.id.id_calendar_select_tv_month_07,
            R.id.id_calendar_select_tv_month_08,
            R.id.id_calendar_select_tv_month_09,
            R.id.id_calendar_select_tv_month_10,
            R.id.id_calendar_select_tv_month_11,
            R.id.id_calendar_select_tv_month_12};

    protected View contentView;
    protected final Context context;
    protected View headerBar;
    protected View monthPanel;
    protected View yearPanel;
    protected TextView titleText;
    protected TextView titleYearText;
    protected View switchButton;
    protected TextView rightTopButton;
    protected ImageView rightTopImage;
    protected ViewPager viewPager;

    protected CalendarPagerAdapter adapter;
    protected BaseCalendarView.CalendarMode calendarMode;
    protected ISlideChangeListner slideChangeListener;
    protected BaseCalendarView siblingCalendarView;
    /**
     * startPosition is the pager index treated as offset zero, currentPosition is the index now
     * shown, and currentOffset is their difference, refreshed after each page selection.
     */
    protected int startPosition;
    protected int currentOffset;
    protected int currentPosition;
    protected String selectedDate;

    /**
     * Data re-applied through updateData when setupCalendar is called again after the first build.
     */
    protected Map<String, Object> pendingData;
    protected boolean initialized = false;
    protected Calendar calendar = null;

    public BaseCalendarView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    public BaseCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public abstract Pair<String, String> getDisplayRange();

    protected abstract void setDateDisplay(int offset);

    protected abstract int getPositionForDate(String date);

    protected abstract void initChildViews();

    protected abstract void createContentView();

    protected abstract void createAdapter();

    /**
     * Builds the view only once; a repeat call ignores all its arguments and only re-applies
     * pendingData, which needs the adapter from the first build. Order matters: viewPager must be
     * non-null before setupPager, setupPager creates the adapter, setupRightTopButtons switches on
     * calendarMode and uses the header views, and setDateDisplay runs with the starting offset
     * before the content is attached.
     */
    protected void setupCalendar(CalendarMode mode, ITimeCellClick onClick
            , ISlideChangeListner listener
            , ConfirmOnClickListener confirmListener
            , View.OnClickListener switchListener) {
        if (initialized) {
            updateData(pendingData);
            return;
        }

        this.calendarMode = mode;
        this.slideChangeListener = listener;
        initChildViews();
        setupPager(onClick);
        createContentView();
        setupRightTopButtons(confirmListener, switchListener);
        setDateDisplay(currentPosition - startPosition);

        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.initialized = true;
    }

    /**
     * createAdapter must assign adapter, because the next lines dereference it; the adapter is
     * also handed the pager.
     */
    protected void setupPager(ITimeCellClick onClick) {
        createAdapter();
        adapter.setTimeCellClickListener(onClick);
        adapter.setViewPager(viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, true);
        // Each selected page becomes the current position and redraws the header for its offset.
        // The range callback fires only while this view is visible, so a hidden sibling stays
        // silent.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setDateDisplay(position - startPosition);
                if (slideChangeListener != null && getVisibility() == View.VISIBLE) {
                    notifyDateRangeChanged();
                }
                // currentOffset is updated after the callback, so anything reading it during
                // notifyDateRangeChanged still sees the previous offset.
                currentOffset = currentPosition - startPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * CALENDAR_MODE_RANGE sets the reset label and then falls through into the
     * CALENDAR_MODE_CONFIRM case, so both modes show the text button, hide the image and route
     * switchButton clicks to the confirm listener. In CALENDAR_MODE_SWITCH the image shows
     * instead, and the same switchButton swaps to the sibling view.
     */
    protected void setupRightTopButtons(ConfirmOnClickListener confirmListener,
                                        View.OnClickListener switchListener) {
        switch (calendarMode) {
            case CALENDAR_MODE_RANGE:
                rightTopButton.setText("重置");
            case CALENDAR_MODE_CONFIRM:
                rightTopButton.setVisibility(VISIBLE);
                rightTopImage.setVisibility(GONE);
                if (confirmListener != null) {
                    switchButton.setOnClickListener(view -> onConfirmClick(confirmListener, view));
                }
                break;
            case CALENDAR_MODE_SWITCH:
                rightTopButton.setVisibility(GONE);
                rightTopImage.setVisibility(VISIBLE);
                switchButton.setOnClickListener(view -> onSwitchClick(confirmListener, switchListener, view));
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without a sibling. Otherwise the sibling jumps to this view's selected date
     * with the highlight on, becomes visible and reports its range, this view hides, and the
     * switch listener runs last.
     */
    private void onSwitchClick(ConfirmOnClickListener confirmListener, View.OnClickListener switchListener, View view) {
        if (this.siblingCalendarView != null) {
            this.siblingCalendarView.selectDate(this.adapter.selectedDate, true);
            this.siblingCalendarView.setVisibility(VISIBLE);
            this.siblingCalendarView.notifyDateRangeChanged();
            this.setVisibility(GONE);
            if (switchListener != null) switchListener.onClick(view);
        }
    }

    /**
     * Reports the adapter's selectedDate at click time, together with the clicked view.
     */
    private void onConfirmClick(ConfirmOnClickListener confirmListener, View view) {
        confirmListener.onConfirm(view, this.adapter.selectedDate);
    }

    /**
     * Fires onSlideChanged only when a listener is set and both ends of the subclass range are
     * non-blank; a null or half-empty range is dropped without notice.
     */
    public void notifyDateRangeChanged() {
        Pair<String, String> range = getDisplayRange();
        if (slideChangeListener != null && range != null
                && !StringUtil.isBlank(range.first) && !StringUtil.isBlank(range.second)) {
            slideChangeListener.onSlideChanged(range.first, range.second);
        }
    }

    /**
     * Moves the pager to the date's page one item at a time, each with a smooth scroll, then
     * redraws the header and, if showRed, marks the date in the adapter. Example: with
     * startPosition 100, currentPosition 102 and a date at offset 0, the target is 100, so it
     * steps to 101 and then 100. The highlight is applied even when no paging was needed; without
     * a pager the call returns at once.
     */
    public void selectDate(String date, boolean showRed) {
        if (viewPager == null) {
            return;
        }
        int offset = getPositionForDate(date);
        if (currentPosition != offset + startPosition) {
            if (offset + startPosition > currentPosition) {
                while (offset + startPosition - currentPosition > 0) {
                    currentPosition++;
                    viewPager.setCurrentItem(currentPosition, true);
                }
            } else if (offset + startPosition < currentPosition) {
                while (currentPosition - (offset + startPosition) > 0) {
                    if (currentPosition > 0) {
                        currentPosition--;
                        viewPager.setCurrentItem(currentPosition, true);
                    }
                }
            }
            setDateDisplay(offset);
        }
        if (adapter != null && showRed) {
            adapter.setSelectedDate(date);
        }
    }

    /**
     * Sizes the pager to the month's week rows at 35dp each, which matches the day cell height,
     * plus 10dp. The month goes to Calendar.set unchanged, so it is zero-based. Example: a 6-row
     * month gives 6 * 35 + 10 = 220dp, converted to pixels.
     */
    protected void updateHeight(int year, int month) {
        int row = GenTextViewUtil.getWeekRowCount(year, month);
        float ori_height = row * 35;
        if (viewPager != null) {
            viewPager.getLayoutParams().height = DensityUtil.dip2px(getContext(), 10 + ori_height);
            viewPager.requestLayout();
        }
    }

    /**
     * Hands the style map to the adapter at once but posts the page refresh to this view's message
     * queue, so it runs after the current pass. The adapter must already exist, so call this only
     * after setupCalendar.
     */
    public void updateData(Map<String, Object> data) {
        adapter.setStyleMap(data);
        post(() -> refreshPager());
    }

    private void refreshPager() {
        adapter.refreshStyles(viewPager);
    }

    public void setSiblingCalendarView(BaseCalendarView siblingCalendarView) {
        this.siblingCalendarView = siblingCalendarView;
    }

    /**
     * Colors the year cell whose tag equals tag with color_53AD35 and resets every other year cell
     * to color_666666.
     */
    protected void setYearTextColor(String tag) {
        for (int yearid : yearIds) {
            TextView tx = (TextView) contentView.findViewById(yearid);
            if (tx.getTag().equals(tag)) {
                tx.setTextColor(getResources().getColor(R.color.color_53AD35));
            } else {
                tx.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    }
    protected void setMonthTextColor(String tag) {
        for (int monthid : monthIds) {
            TextView tx = (TextView) contentView.findViewById(monthid);
            if (tx.getTag().equals(tag)) {
                tx.setTextColor(getResources().getColor(R.color.color_53AD35));
            } else {
                tx.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
    }
    protected void showYearPanel(){
        this.headerBar.setVisibility(View.VISIBLE);
        this.yearPanel.setVisibility(View.VISIBLE);
        this.monthPanel.setVisibility(View.GONE);
    }

    protected void showMonthPanel(){

        this.headerBar.setVisibility(View.VISIBLE);
        this.yearPanel.setVisibility(View.GONE);
        this.monthPanel.setVisibility(View.VISIBLE);
        // Uses the first two characters of the title as the month tag, so the title needs at least
        // two characters; they are matched against the month cells' tags.
        setMonthTextColor((String) titleText.getText().subSequence(0,2));
    }

    /**
     * Receives the clicked view and the adapter's selected date when the confirm button is
     * pressed.
     */
    public interface ConfirmOnClickListener {
        public void onConfirm(View v, String dateText);
    }

    /**
     * Chooses the header setup in setupRightTopButtons: SWITCH shows the image and toggles to the
     * sibling, while CONFIRM and RANGE show the text button wired to the confirm listener.
     */
    enum CalendarMode {
        CALENDAR_MODE_SWITCH, CALENDAR_MODE_CONFIRM, CALENDAR_MODE_RANGE;
    }

}
