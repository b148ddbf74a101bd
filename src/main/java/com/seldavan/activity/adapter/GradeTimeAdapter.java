/*
 * Binds one class-time slot per row: a weekday cycle label, a time range, and, for the weekdate
 * "8", a specific date together with a period. Cycle-type, time, period and delete taps each go to
 * a listener set through a setter, and that listener receives only the adapter position. Which
 * time listener a row uses depends on weekdate. Each row map is read for weekdate, starttime and
 * endtime, and for "8" rows also a yyyyMMdd date.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemGradeTimeBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class GradeTimeAdapter extends SeldaVanBaseAdapter<ItemGradeTimeBinding> {

    /**
     * The click helpers below call these listeners directly, so every listener a row's taps can
     * reach must be set before the user taps.
     */
    private OnCycleTimeListener cycleTimeListener;
    private OnDeCycTimeListener deCycTimeListener;
    private OnDeCycPeriodListener deCycPeriodListener;
    private OnCycleTypeListener cycleTypeListener;
    private OnClickDelListener delListener;

    public GradeTimeAdapter(Context context){
        super(context);
    }

    @Override
    public void bindItem(int position, ItemGradeTimeBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        // bindTime sets the text, the hints and the period visibility before any click handlers
        // are attached.
        bindTime(itemViewBinding, item);

        itemViewBinding.idItemGradeTimeCycleLayout.setOnClickListener(l -> onCycleClick(position, l));
        // toString followed by parseInt accepts weekdate stored either as an Integer or as a
        // numeric String; getCourseCycleName turns the number into the label.
        itemViewBinding.idItemGradeTimeWeek.setText(DateFormatUtil.getCourseCycleName(Integer.parseInt(item.get("weekdate").toString())));

        // This check matches only when weekdate is stored as the String "8".
        if("8".equals(item.get("weekdate"))) {
            // On "8" rows the time field picks a date and the period field picks the time range.
            // On other rows the time field picks the range directly, and bindTime hides the period
            // field.
            itemViewBinding.idItemGradeTimeTimeLayout.setOnClickListener(l -> onDeCycTimeClick(position, l));
            itemViewBinding.idItemGradeTimePeriodLayout.setOnClickListener(l -> onDeCycPeriodClick(position, l));
        } else {
            itemViewBinding.idItemGradeTimeTimeLayout.setOnClickListener(l -> onCycleTimeClick(position, l));
        }
        // The delete handler is attached for every weekdate.
        itemViewBinding.idItemGradeTimeDelLayout.setOnClickListener(l -> onDelClick(position, l));
    }


    private void onCycleClick(int position, View v){
        cycleTypeListener.onClick(position);
    }

    private void onDeCycTimeClick(int position,View v){
        deCycTimeListener.onClick(position);
    }

    private void onDeCycPeriodClick(int position,View v){
        deCycPeriodListener.onClick(position);
    }

    private void onCycleTimeClick(int position,View v){
        cycleTimeListener.onClick(position);
    }

    private void onDelClick(int position,View v){
        delListener.onClick(position);
    }
    /**
     * Both starttime and endtime must be present because toString is called on them. timeStr stays
     * empty unless both are non-blank, and the values are joined as stored, for example "0900" and
     * "1030" become "0900-1030".
     */
    private void bindTime(ItemGradeTimeBinding itemViewBinding, Map<String, Object> map) {
        String startTime = map.get("starttime").toString();
        String endTime = map.get("endtime").toString();
        String timeStr = "";
        if (!StringUtil.isBlank(startTime) && !StringUtil.isBlank(endTime)) {
            timeStr = startTime + "-" + endTime;
        }
        if (!"8".equals(map.get("weekdate"))) { //weekdate 不为 8 时只显示时间段，不显示日期
            // An empty timeStr lets this hint show in place of text.
            itemViewBinding.idItemGradeTimeTime.setHint("请选择上课时间");
            itemViewBinding.idItemGradeTimePeriodLayout.setVisibility(View.GONE);
            itemViewBinding.idItemGradeTimeTime.setText(timeStr);
        }
        else {
            // The period row is made visible here, then hidden again while no date is picked, so
            // it appears only once a date exists.
            itemViewBinding.idItemGradeTimePeriodLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idItemGradeTimeTime.setHint("请选择日期");
            if (StringUtil.isBlank((String)map.get("date"))) {
                // Clearing the text lets the date hint show on a recycled view.
                itemViewBinding.idItemGradeTimeTime.setText("");
                itemViewBinding.idItemGradeTimePeriodLayout.setVisibility(View.GONE);
            } else {
                itemViewBinding.idItemGradeTimePeriodLayout.setVisibility(View.VISIBLE);
                // The date is shown as yyyy-MM-dd, and the period field gets the joined time
                // range.
                String dateStr = DateFormatUtil.convertDateFormat((String)map.get("date"), "yyyyMMdd", "yyyy-MM-dd");
                itemViewBinding.idItemGradeTimeTime.setText(dateStr);
                itemViewBinding.idItemGradeTimePeriod.setText(timeStr);
            }
        }
    }

    public void setOnCycleTimeListener(OnCycleTimeListener onCycleTimeListener){
        cycleTimeListener = onCycleTimeListener;
    }

    public void setOnDeCycTimeListener(OnDeCycTimeListener onDeCycTimeListener){
        deCycTimeListener = onDeCycTimeListener;
    }
    public void setOnDeCycPeriodListener(OnDeCycPeriodListener onDeCycPeriodListener){
        deCycPeriodListener = onDeCycPeriodListener;
    }
    public void setOnCycleTypeListener(OnCycleTypeListener onCycleTypeListener){
        cycleTypeListener = onCycleTypeListener;
    }

    public void setOnClickDelListener(OnClickDelListener onClickDelListener){
        delListener = onClickDelListener;
    }


    /**
     * Each callback receives only the adapter position; the host reads and updates its own row
     * data.
     */
    public interface OnCycleTimeListener{
        void onClick(int position);
    }
    public interface OnDeCycTimeListener{
        void onClick(int position);
    }
    public interface OnDeCycPeriodListener{
        void onClick(int position);
    }
    public interface OnCycleTypeListener{
        void onClick(int position);
    }
    public interface OnClickDelListener{
        void onClick(int position);
    }
}
