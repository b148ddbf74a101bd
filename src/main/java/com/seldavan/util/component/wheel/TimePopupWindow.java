/*
 * Inflates the PwTimeBinding layout and hands its wheel area to a WheelDatePicker. Each
 * showAtLocation loads the start time into the picker and re-initialises it with the current
 * cyclic flag, so setTime and setCyclic take effect on the next show. Submit parses the picker's
 * selected text back into a Date with WheelDatePicker.DATE_FORMAT, keeps it as the next start time
 * and reports it.
 */
package com.seldavan.util.component.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seldavan.R;
import com.seldavan.databinding.PwTimeBinding;
import com.seldavan.util.component.wheel.vertical.WheelDatePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom popup with date and/or time wheels; the submit button hands the picked time to the
 * OnTimeSelectListener as a Date. It opens on the time given to showAtLocation or setTime, else on
 * the last pick, else now.
 */
public class TimePopupWindow extends PopupWindow {

    /** The wheel types by their popup names. */
    public interface Type {
        /**
         * These constants are the WheelType values themselves, so callers can write
         * TimePopupWindow.Type.ALL where a WheelType is expected.
         */
        WheelType ALL = WheelType.ALL;
        WheelType YEAR_MONTH_DAY = WheelType.YEAR_MONTH_DAY;
        WheelType HOURS_MINS = WheelType.HOURS_MINS;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final PwTimeBinding binding;
    private final WheelDatePicker picker;
    private OnTimeSelectListener onTimeSelectListener;
    private boolean cyclic;
    private Date time;

    public TimePopupWindow(Context context, WheelType type) {
        super(context);
        binding = PwTimeBinding.inflate(LayoutInflater.from(context));
        picker = new WheelDatePicker(binding.timepicker.getRoot(), type);
        // The picker is given the display height in pixels.
        picker.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnSubmit.setOnClickListener(v -> submit());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with setOutsideTouchable lets a tap outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
    }

    public void setTitle(String title) {
        binding.idTip.setText(title);
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        onTimeSelectListener = listener;
    }

    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        // The stored time is always overwritten, so a null date makes this show open on the
        // current time.
        time = date;
        showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            calendar.setTime(time);
        }
        // The month is passed as Calendar's 0-based value, unchanged.
        picker.setCheckDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.initPicker(cyclic);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void submit() {
        try {
            time = WheelDatePicker.DATE_FORMAT.parse(picker.getSelectedTime());
        } catch (ParseException e) {
            return;
        }
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(time);
        }
        dismiss();
    }
}
