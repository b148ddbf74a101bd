/*
 * Binds one class session per row. It shows the time range, class, room, joined teacher names,
 * grade, a stopped or rescheduled badge, standard and trial enrollment counts, and an optional
 * theme line.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.CalendarClassAdapterItemBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.List;
import java.util.Map;

public class CalendarClassAdapter extends SeldaVanBaseAdapter<CalendarClassAdapterItemBinding> {

    public CalendarClassAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, CalendarClassAdapterItemBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);

        String periodstarttime = (String) item.get("periodstarttime");
        String periodendtime = (String) item.get("periodendtime");
        String gradeName = (String) item.get("name");
        int status = (int) item.get("status");// 0:默认 1：停课 2：调课

        // Start and end are stored as HHmm strings, so "0930" and "1100" become "09:30-11:00".
        String timeStr = DateFormatUtil.convertDateFormat(periodstarttime, "HHmm", "HH:mm") + "-" + DateFormatUtil.convertDateFormat(periodendtime, "HHmm", "HH:mm");
        itemViewBinding.idCalendarClassAdapterItemTime.setText(timeStr);
        itemViewBinding.idCalendarClassAdapterItemClassname.setText((String) item.get("classname"));
        // Concatenating with "" turns a null room into the text "null" instead of throwing.
        itemViewBinding.idCalendarClassAdapterItemClassroomname.setText(item.get("classroomname") + "");
        itemViewBinding.idCalendarClassAdapterItemTeachers.setText("老师:" + StringUtil.joinTeacherNames((List<Map<String, Object>>) item.get("teachers"), "/"));
        itemViewBinding.idCalendarClassAdapterItemGradename.setText(gradeName);
        // String.valueOf gives "null" for a missing key rather than throwing. A count of 8 with a
        // limit of 12 shows "正式: 8/12".
        String minNum = String.valueOf(item.get("standardstudentcount"));
        String maxNum = String.valueOf(item.get("standardstudentlimit"));

        String demoCount = String.valueOf(item.get("demostudentcount"));
        String demoLimit = String.valueOf(item.get("demostudentlimit"));

        // Status 1 (stopped) and 2 (rescheduled) each pick a badge image; any other value hides
        // the badge.
        if (status == 1) {
            itemViewBinding.idClassStatus.setVisibility(View.VISIBLE);
            itemViewBinding.idClassStatus.setBackgroundResource(R.mipmap.ic_stop_course);
        } else if (status == 2) {
            itemViewBinding.idClassStatus.setVisibility(View.VISIBLE);
            itemViewBinding.idClassStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
        } else {
            itemViewBinding.idClassStatus.setVisibility(View.GONE);
        }

        itemViewBinding.idStandardText.setText("正式: " + minNum + "/" + maxNum);
        itemViewBinding.idDemoText.setText("试听: " + demoCount + "/" + demoLimit);
        TextViewUtil.makeBold(itemViewBinding.idCalendarClassAdapterItemTime);
        TextViewUtil.makeBold(itemViewBinding.idCalendarClassAdapterItemClassroomname);
        String theme = (String) item.get("theme");
        // The theme text below is set even when this layout is hidden, so the theme view always
        // reflects the current row.
        if (StringUtil.isBlank(theme)) {
            itemViewBinding.idItemCalendarClassThemeLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idItemCalendarClassThemeLayout.setVisibility(View.VISIBLE);
        }
        itemViewBinding.idItemCalendarClassTheme.setText(theme);
    }
}
