/*
 * Drives four vertical wheels that pick an age range as start years, start months, end years and
 * end months. initWheels looks the wheels up in the given view, gives each a numeric adapter and a
 * starting item, and registers a change listener on each. Every change ends in
 * ensureEndNotBeforeStart, which moves the end wheels to the start wheels' items when the start is
 * later. initWheels must run before setCyclic or getValues, since the wheel fields stay null until
 * then.
 */
package com.seldavan.util.component.wheel.vertical;

import android.view.View;

import com.seldavan.R;

import java.util.ArrayList;
import java.util.List;

public class WheelAgeTime {

    private View view;

    private WheelView startAgeWheel;
    private WheelView startMonthWheel;
    private WheelView endAgeWheel;
    private WheelView endMonthWheel;

    /**
     * Each list's listeners are attached to its wheel only inside initWheels, so a listener that
     * is in a list only after that call is never attached.
     */
    private final List<OnWheelScrollListener> startAgeListeners     = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelScrollListener> startMonthListeners     = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelScrollListener> endAgeListeners     = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelScrollListener> endMonthListeners     = new ArrayList<OnWheelScrollListener>();

    /**
     * Read only in initWheels, where it is scaled into the shared text size, so it must be set
     * before that call.
     */
    public int textScale;

    private Double sizeFactor = 3.0d;

    /**
     * initWheels looks up all four wheels by id inside this view, so any replacement view must be
     * set before initWheels runs.
     */
    public void setView(View view) {
        this.view = view;
    }

    public WheelAgeTime(View view){

        this.view = view;
        setView(this.view);

    }

    public void initWheels(int startage,int startmonth,int endage,int endmonth)
    {
        startAgeWheel = (WheelView) view.findViewById(R.id.id_start_age);
        startAgeWheel.setAdapter(new NumericWheelAdapter(0,99));//起始值和结束值
        startAgeWheel.setLabel("");//单位 岁
        // The starting items are set before this call adds its change listeners, so a start later
        // than the end is not corrected here and stays until some wheel changes.
        startAgeWheel.setCurrentItem(startage);

        startMonthWheel = (WheelView) view.findViewById(R.id.id_start_month);
        startMonthWheel.setAdapter(new NumericWheelAdapter(0,12));//起始值和结束值
        startMonthWheel.setLabel("");//单位 月
        startMonthWheel.setCurrentItem(startmonth);


        endAgeWheel = (WheelView) view.findViewById(R.id.id_end_age);
        endAgeWheel.setAdapter(new NumericWheelAdapter(0,99));//起始值和结束值
        endAgeWheel.setLabel("");//单位 岁
        endAgeWheel.setCurrentItem(endage);

        endMonthWheel = (WheelView) view.findViewById(R.id.id_end_month);
        endMonthWheel.setAdapter(new NumericWheelAdapter(0,12));//起始值和结束值
        endMonthWheel.setLabel("");//单位 月
        endMonthWheel.setCurrentItem(endmonth);

        // All four listeners run the same check, so which wheel moved and its old and new values
        // do not affect the result.
        OnWheelChangedListener wheelListener_startage = (wheel, oldValue, newValue) -> {
            onStartAgeChanged(wheel, oldValue, newValue);
        };


        OnWheelChangedListener wheelListener_startmonth = (wheel, oldValue, newValue) -> {
            onStartMonthChanged(wheel, oldValue, newValue);
        };


        OnWheelChangedListener wheelListener_endage = (wheel, oldValue, newValue) -> {
            onEndAgeChanged(wheel, oldValue, newValue);
        };


        OnWheelChangedListener wheelListener_endmonth = (wheel, oldValue, newValue) -> {
            onEndMonthChanged(wheel, oldValue, newValue);
        };

        startAgeWheel.addChangingListener(wheelListener_startage);
        startMonthWheel.addChangingListener(wheelListener_startmonth);
        endAgeWheel.addChangingListener(wheelListener_endage);
        endMonthWheel.addChangingListener(wheelListener_endmonth);


        if (startAgeListeners != null && startAgeListeners.size() > 0) {

            for (OnWheelScrollListener listener : startAgeListeners) {
                startAgeWheel.addScrollingListener(listener);
            }
        }

        if (startMonthListeners != null && startMonthListeners.size() > 0) {

            for (OnWheelScrollListener listener : startMonthListeners) {
                startMonthWheel.addScrollingListener(listener);
            }
        }

        if (endAgeListeners != null && endAgeListeners.size() > 0) {

            for (OnWheelScrollListener listener : endAgeListeners) {
                endAgeWheel.addScrollingListener(listener);
            }
        }

        if (endMonthListeners != null && endMonthListeners.size() > 0) {

            for (OnWheelScrollListener listener : endMonthListeners) {
                endMonthWheel.addScrollingListener(listener);
            }
        }


        // textScale / 100 is integer division done before the multiply, so 250 gives 2 * 3.0 = 6
        // and any value from 0 to 99 gives 0.
        int textSize = (int) (this.textScale/100 * sizeFactor);

        startAgeWheel.textSize = textSize;
        startMonthWheel.textSize = textSize;
        endAgeWheel.textSize = textSize;
        endMonthWheel.textSize = textSize;
    }

    private void onStartAgeChanged(WheelView wheel, int oldValue, int newValue) {
        ensureEndNotBeforeStart();
    }

    private void onStartMonthChanged(WheelView wheel, int oldValue, int newValue) {
        ensureEndNotBeforeStart();
    }

    private void onEndAgeChanged(WheelView wheel, int oldValue, int newValue) {
        ensureEndNotBeforeStart();
    }

    private void onEndMonthChanged(WheelView wheel, int oldValue, int newValue) {
        ensureEndNotBeforeStart();
    }

    /**
     * Compares both ends as totals in months: the age wheel's item index times 12 plus the month
     * wheel's item index. Example: start 20 and 6 gives 246, end 20 and 3 gives 243; 246 > 243, so
     * the end wheels are set to 20 and 6. Equal totals are left alone because the test is strictly
     * greater.
     */
    private void ensureEndNotBeforeStart(){
        int selectstartage = this.startAgeWheel.getCurrentItem()*12 + this.startMonthWheel.getCurrentItem();
        int selectendage = this.endAgeWheel.getCurrentItem()*12 + this.endMonthWheel.getCurrentItem();

        if(selectstartage>selectendage){
            this.endAgeWheel.setCurrentItem(this.startAgeWheel.getCurrentItem());
            this.endMonthWheel.setCurrentItem(this.startMonthWheel.getCurrentItem());
        }
    }

    /**
     * Sets views cyclic
     * @param cyclic the flag to set
     */
    public void setCyclic(boolean cyclic) {
        // Throws a NullPointerException if initWheels has not run yet.
        this.startAgeWheel.setCyclic(cyclic);
        this.startMonthWheel.setCyclic(cyclic);
        this.endAgeWheel.setCyclic(cyclic);
        this.endMonthWheel.setCyclic(cyclic);
    }


    /**
     * Item indices in the order start age, start month, end age, end month.
     */
    public int[] getValues(){
        return new int[]{this.startAgeWheel.getCurrentItem(),
                this.startMonthWheel.getCurrentItem(),
                this.endAgeWheel.getCurrentItem(),
                this.endMonthWheel.getCurrentItem()};
    }
}
