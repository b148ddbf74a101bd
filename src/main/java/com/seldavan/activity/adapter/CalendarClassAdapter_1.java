/*
 * Binds one class session per row with the time range, class, room, joined teacher names, grade,
 * an optional theme and a stopped or rescheduled badge. Enrollment is shown as a fixed count
 * against the standard limit, followed by plain temporary and trial counts.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.CalendarClassAdapterItem1Binding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.List;
import java.util.Map;

public class CalendarClassAdapter_1 extends SeldaVanBaseAdapter<CalendarClassAdapterItem1Binding> {

    public CalendarClassAdapter_1(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, CalendarClassAdapterItem1Binding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);

        String periodstarttime = (String) item.get("periodstarttime");
        String periodendtime = (String) item.get("periodendtime");
        String gradeName = (String) item.get("name");

        String timeStr = DateFormatUtil.convertDateFormat(periodstarttime, "HHmm", "HH:mm") + "-" + DateFormatUtil.convertDateFormat(periodendtime, "HHmm", "HH:mm");
        itemViewBinding.idCalendarClassAdapterItemTime.setText(timeStr);
        itemViewBinding.idCalendarClassAdapterItemClassname.setText((String) item.get("classname"));
        itemViewBinding.idCalendarClassAdapterItemClassroomname.setText(item.get("classroomname") + "");
        itemViewBinding.idCalendarClassAdapterItemTeachers.setText("老师:" + StringUtil.joinTeacherNames((List<Map<String, Object>>) item.get("teachers"), "/"));
        itemViewBinding.idCalendarClassAdapterItemGradename.setText(gradeName);

        // These counts are unboxed as ints, so any missing key throws NullPointerException when
        // the row is bound.
        int maxNum = (int) item.get("standardstudentlimit");
        int fixstudentcount = (int) item.get("fixstudentcount");
        int tempstudentcount = (int) item.get("tempstudentcount");
        int demostudentcount = (int) item.get("demostudentcount");
        String theme = (String) item.get("theme");
        int status = (int) item.get("status");// 0:默认 1：停课 2：调课

        // Only status 0, 1 and 2 are handled. Any other value leaves the badge's visibility and
        // image as the reused view last had them.
        switch (status) {
            case 0:
                itemViewBinding.idCourseStatus.setVisibility(View.GONE);
                break;
            case 1:
                itemViewBinding.idCourseStatus.setVisibility(View.VISIBLE);
                itemViewBinding.idCourseStatus.setBackgroundResource(R.mipmap.ic_stop_course);
                break;
            case 2:
                itemViewBinding.idCourseStatus.setVisibility(View.VISIBLE);
                itemViewBinding.idCourseStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
                break;
        }

        // Only the fixed count is shown against a limit: 6 fixed students with a limit of 10 show
        // "固定: 6/10", while the temporary and trial counts appear bare.
        itemViewBinding.idStandardText.setText("固定: " + fixstudentcount + "/" + maxNum);
        itemViewBinding.idTempText.setText("临时: " + tempstudentcount);
        itemViewBinding.idDemoText.setText("试听: " + demostudentcount);

        TextViewUtil.makeBold(itemViewBinding.idCalendarClassAdapterItemTime);
        TextViewUtil.makeBold(itemViewBinding.idCalendarClassAdapterItemClassroomname);
        if (StringUtil.isBlank(theme)) {
            itemViewBinding.idCalendarClassItemThemeLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idCalendarClassItemThemeLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idCalendarClassAdapterItemTheme.setText(theme);
        }

    }
}
