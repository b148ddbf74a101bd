/*
 * Shows a RangeCalendarView in a bottom popup anchored to a given view, for picking a start and an
 * end date. The popup and calendar are built lazily on the first showRange and then reused, so the
 * start and end text of later calls are ignored. The popup subclass reports every show and dismiss
 * to the optional OnCallBack.
 */
package com.seldavan.util.component.calendarutil;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seldavan.R;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class CalendarStartAndEndUtil {

    private final View anchorView;
    private final OnSelectEndCallBack selectEndCallBack;

    private PopupWindow popupWindow;
    private RangeCalendarView rangeView;
    private ISlideChangeListner slideListener;
    private final OnCallBack callBack;

    public CalendarStartAndEndUtil(View anchorView, OnSelectEndCallBack selectEndCallBack, OnCallBack onCallBack) {
        this.anchorView = anchorView;
        this.selectEndCallBack = selectEndCallBack;
        this.callBack = onCallBack;
    }

    /**
     * On the first call only, the range view is set up with the end-selection callback, given the
     * slide listener, marked with the start and end dates, scrolled to the start date when one is
     * given, and asked to report its range. The popup is focusable and has a transparent
     * background.
     */
    public void showRange(String startText, String endText) {
        if (popupWindow == null) {
            rangeView = new RangeCalendarView(anchorView.getContext());
            rangeView.setupRangeMode(BaseCalendarView.CalendarMode.CALENDAR_MODE_RANGE, selectEndCallBack);
            // The listener is copied here, so setSlideChangeListener takes effect only if it is
            // called before the first showRange.
            rangeView.slideChangeListener = slideListener;
            popupWindow = new PopupWindow(rangeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    if (callBack != null) callBack.onDismiss(this);
                }

                @Override
                public void showAtLocation(View parent, int gravity, int x, int y) {
                    super.showAtLocation(parent, gravity, x, y);
                    if (callBack != null) callBack.onShow(this);
                }
            };
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
            rangeView.selectRange(startText, endText);
            if (!StringUtil.isBlank(startText)) rangeView.selectDate(startText, true);
            rangeView.notifyDateRangeChanged();
        }
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    public void setSlideChangeListener(ISlideChangeListner listener) {
        this.slideListener = listener;
    }

    /**
     * rangeView exists only after the first showRange, so calling this earlier throws
     * NullPointerException.
     */
    public void updateData(Map<String, Object> data) {
        rangeView.updateData(data);
    }

    public interface OnCallBack {
        void onShow(PopupWindow popupWindow);

        void onDismiss(PopupWindow popupWindow);
    }

}
