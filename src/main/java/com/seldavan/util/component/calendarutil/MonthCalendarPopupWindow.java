/*
 * Bottom popup holding a MonthCalendarView in CALENDAR_MODE_CONFIRM mode, built in the constructor
 * with the cell, slide and confirm listeners. Each show through showAtLocation reports the visible
 * range and darkens the window behind, and dismiss restores it. selectDate and updateData forward
 * to the calendar view.
 */
package com.seldavan.util.component.calendarutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seldavan.R;
import com.seldavan.util.component.UIUtil.WindowUtil;

import java.util.Map;

public class MonthCalendarPopupWindow extends PopupWindow {

    private final MonthCalendarView calendarView;
    private final Context context;

    public MonthCalendarPopupWindow(Context context, ITimeCellClick onClick
            , ISlideChangeListner listener, BaseCalendarView.ConfirmOnClickListener confirmOnClickListener) {

        this.context = context;

        calendarView = new MonthCalendarView(context);
        calendarView.setupCalendarModeWithConfirm(BaseCalendarView.CalendarMode.CALENDAR_MODE_CONFIRM, onClick, listener, confirmOnClickListener);
        setContentView(calendarView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as back.
        setFocusable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void selectDate(String date, boolean showRed) {
        calendarView.selectDate(date, showRed);
    }

    public void updateData(Map<String, Object> dataMap) {
        calendarView.updateData(dataMap);
    }

    /**
     * The parent's context is cast to Activity here, and the constructor context is cast in
     * dismiss, so both must be Activities or a ClassCastException is thrown.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        calendarView.notifyDateRangeChanged();
        WindowUtil.darkenBackground((Activity) parent.getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowUtil.restoreBackground((Activity) context);
    }
}
