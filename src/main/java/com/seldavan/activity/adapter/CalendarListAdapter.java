/*
 * Binds lesson rows for CalendarListActivity: theme, attendance rate, time, date with weekday,
 * progress state, teachers, classroom and a stopped or rescheduled badge. Selection lives in each
 * row map under "selectstate", where 1 means selected. The check icon shows only while the
 * activity reports its bottom bar as showing. clearSelection and getSelectedItems reset or read
 * that flag across the whole data list.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.daily.gradeManage.CalendarListActivity;
import com.seldavan.databinding.ItemCalendarListLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarListAdapter extends SeldaVanBaseAdapter<ItemCalendarListLayoutBinding> {

    public CalendarListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemCalendarListLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);

        String themeStr = (String) item.get("theme");
        if (StringUtil.isBlank(themeStr)) {
            itemViewBinding.idItemCalendarListThemeLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idItemCalendarListThemeLayout.setVisibility(View.VISIBLE);
        }
        // The "主题：" prefix is set even while the layout is hidden, so a null theme gives the text
        // "主题：null" in a view that is gone.
        itemViewBinding.idItemCalendarListTheme.setText("主题：" + themeStr);

        // The value is unboxed to int and then widened to double, so the division below is not
        // integer division. For example, 7 signed of 9 gives 77.77…, which is cut to 77%.
        double signaturetotal = (int) item.get("signaturetotal");
        double total = (int) item.get("total");
        // A total of zero shows 0% rather than dividing by zero.
        if (total == 0) {
            itemViewBinding.idItemCalendarListSignScale.setText("出勤率：0%");
        } else {
            itemViewBinding.idItemCalendarListSignScale.setText("出勤率：" + (int) (signaturetotal / total * 100) + "%");
        }

        String startTime = DateFormatUtil.convertDateFormat((String) item.get("starttime"), "HHmm", "HH:mm");
        String endTime = DateFormatUtil.convertDateFormat((String) item.get("endtime"), "HHmm", "HH:mm");
        itemViewBinding.idItemCalendarListTime.setText(startTime + "-" + endTime);

        // The same yyyyMMdd date string supplies both the month-day text and the weekday name.
        String dateStr = DateFormatUtil.convertDateFormat((String) item.get("date"), "yyyyMMdd", "MM月dd日");
        String week = DateFormatUtil.getWeekFullName((String) item.get("date"), "yyyyMMdd");
        itemViewBinding.idItemCalendarListDate.setText(dateStr + "  " + week);

        int type = (int) item.get("type");
        // Types 0 (not started), 1 (in class) and 2 (ended) each set the label, its color and the
        // dot background. Any other value leaves the reused row as it was.
        switch (type) {
            case 0:
                itemViewBinding.idItemCalendarListState.setText("未开始");
                itemViewBinding.idItemCalendarListState.setTextColor(context.getResources().getColor(R.color.color_f09125));
                itemViewBinding.idIdItemCalendarListTip.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_f09125));
                break;
            case 1:
                itemViewBinding.idItemCalendarListState.setText("上课中");
                itemViewBinding.idItemCalendarListState.setTextColor(context.getResources().getColor(R.color.color_70bf41));
                itemViewBinding.idIdItemCalendarListTip.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_70bf41));
                break;
            case 2:
                itemViewBinding.idItemCalendarListState.setText("已结束");
                itemViewBinding.idItemCalendarListState.setTextColor(context.getResources().getColor(R.color.color_999999));
                itemViewBinding.idIdItemCalendarListTip.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_b5b5b5));
                break;
        }

        List<Map<String, Object>> teachers = (List<Map<String, Object>>) item.get("teachers");
        // A missing or empty teacher list shows "--" rather than an empty join.
        if (teachers != null && teachers.size() > 0) {
            itemViewBinding.idItemCalendarListTeacher.setText("老师：" + StringUtil.joinTeacherNames(teachers, "/"));
        } else {
            itemViewBinding.idItemCalendarListTeacher.setText("老师：--");
        }

        String classroom = (String) item.get("classroom");
        if (StringUtil.isBlank(classroom)) {
            itemViewBinding.idItemCalendarListClassroom.setText("课室：--");
        } else {
            itemViewBinding.idItemCalendarListClassroom.setText("课室：" + classroom);
        }

        // The context is cast to CalendarListActivity, so this adapter works only when created
        // with that activity; any other Context throws ClassCastException.
        if (((CalendarListActivity) context).isBottomBarShowing()) {
            itemViewBinding.idSelectImageview.setVisibility(View.VISIBLE);
            // containsKey is checked first because unboxing a missing "selectstate" would throw.
            if (item.containsKey("selectstate") && (int) item.get("selectstate") == 1) {
                itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_green_right);
            } else {
                itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_gray_right);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when the selection bar toggles.
            itemViewBinding.idSelectImageview.setVisibility(View.INVISIBLE);
        }

        // A status outside 0 to 2 leaves the badge's image and visibility unchanged.
        int status = (int) item.get("status");// 0:默认 1：停课 2：调课
        if (status == 0) {
            itemViewBinding.idItemCalendarListCourseState.setVisibility(View.GONE);
        } else if (status == 1) {
            itemViewBinding.idItemCalendarListCourseState.setImageResource(R.mipmap.ic_stop_course);
            itemViewBinding.idItemCalendarListCourseState.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            itemViewBinding.idItemCalendarListCourseState.setImageResource(R.mipmap.ic_adjust_course);
            itemViewBinding.idItemCalendarListCourseState.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the flag from every row map without triggering a redraw, so the icons change only
     * when rows are bound again.
     */
    public void clearSelection() {
        for (Map<String, Object> map : data) {
            map.remove("selectstate");
        }
    }

    /**
     * Returns copies of the selected rows made with the HashMap copy constructor. Adding or
     * removing keys in a result leaves the adapter's rows untouched, but nested values such as
     * teacher lists are shared.
     */
    public List<Map<String, Object>> getSelectedItems() {
        List<Map<String, Object>> select = new ArrayList<>();
        for (Map<String, Object> lineMap : data) {
            if (lineMap.containsKey("selectstate") && (int) lineMap.get("selectstate") == 1) {
                select.add(new HashMap<>(lineMap));
            }
        }
        return select;
    }
}
