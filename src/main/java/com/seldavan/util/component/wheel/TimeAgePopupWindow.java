/*
 * Shows a bottom-style popup holding an age-range wheel picker. The constructor inflates the
 * layout, tags and wires the submit and cancel buttons, and builds a WheelAgeTime sized from the
 * screen height with an all-zero range. showWithRange reloads the wheels from a four-value array
 * before showing the popup. A click on either button dismisses it, and only the submit path passes
 * the wheel values to the registered listener.
 */
package com.seldavan.util.component.wheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.component.wheel.vertical.ScreenInfo;
import com.seldavan.util.component.wheel.vertical.WheelAgeTime;

public class TimeAgePopupWindow extends PopupWindow implements View.OnClickListener {

    private final View btnSubmit;
    private final View btnCancel;
    private final WheelAgeTime wheelPicker;
    private final View contentView;
    private OnTimeSelectListener timeSelectListener;

    /**
     * Receives the values read from the wheel picker when the user submits.
     */
    public interface OnTimeSelectListener {
        public void onTimeSelected(int[] value);
    }

    /**
     * The context must be an Activity, because it is cast to one to build ScreenInfo; any other
     * Context throws ClassCastException here.
     */
    @SuppressWarnings("deprecation")
    public TimeAgePopupWindow(Context context) {
        super(context);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);

        LayoutInflater mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.popupwindow_age_time, null);
        btnSubmit = contentView
                .findViewById(R.id.btnSubmit);
        // These tags are what onClick uses to tell the two buttons apart.
        btnSubmit.setTag("submit");
        btnCancel = contentView.findViewById(R.id.btnCancel);
        btnCancel.setTag("cancel");
        TextView idAgeDescTextview = (TextView)contentView.findViewById(R.id.id_age_desc_textview);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // init time picker
        final View timepickerview = contentView.findViewById(R.id.id_age_timepicker);
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelPicker = new WheelAgeTime(timepickerview);
        // The screen height is handed to the picker as its text scale.
        wheelPicker.textScale=screenInfo.getHeight();

        // The wheels start from an all-zero range until showWithRange supplies real values.
        wheelPicker.initWheels(0, 0, 0, 0);
        setContentView(contentView);
    }

    /**
     * data must hold at least four ints: start age, start month, end age, end month. The wheels
     * are reinitialised and update() is called before the popup is shown at the given position.
     */
    public void showWithRange(View parent, int gravity, int x, int y, int[] data){
        int startage = data[0];
        int startmonth = data[1];
        int endage = data[2];
        int endmonth = data[3];
        wheelPicker.initWheels(startage, startmonth, endage, endmonth);
        update();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Passes the cyclic flag straight through to the wheel picker.
     */
    public void setCyclic(boolean cyclic) {
        wheelPicker.setCyclic(cyclic);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // The tags tell the buttons apart. Any tag other than "cancel" is treated as submit. A
        // cancel click only dismisses the popup.
        if (!tag.equals("cancel")) {
            // With no listener registered, a submit click only dismisses the popup.
            if(this.timeSelectListener != null){
                this.timeSelectListener.onTimeSelected(wheelPicker.getValues());
            }
        }
        // Dismissal runs on both the submit and cancel paths.
        dismiss();
    }


    /**
     * set the listener for time selection
     *
     * @param timeSelectListener
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        // Replaces any earlier listener; null is allowed, since onClick checks for it.
        this.timeSelectListener = timeSelectListener;
    }
}
