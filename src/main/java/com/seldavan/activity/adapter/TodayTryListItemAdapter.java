/*
 * Binds one trial booking per row: customer name, grade, child name, a start–end time range and
 * the sales adviser, plus the first character of the "name" value as an avatar letter.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ListViewTodayFollowItem1Binding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class TodayTryListItemAdapter extends SeldaVanBaseAdapter<ListViewTodayFollowItem1Binding> {

    public TodayTryListItemAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindItem(int position, ListViewTodayFollowItem1Binding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String customname = (String) item.get("customname");
        String name = (String) item.get("name");
        String endtime = (String) item.get("endtime");
        String starttime = (String) item.get("starttime");
        String gradeName = (String) item.get("gradename");
        String salesname = (String) item.get("salesname");
        // firstNameChar reads the row again through getItem and takes "name", not "customname"; an
        // empty or missing value gives "".
        itemViewBinding.idCustomFirstnameTextview.setText(firstNameChar(position));
        itemViewBinding.idCustomnameTextview.setText(customname);
        itemViewBinding.idCustomClassTextview.setText(gradeName);//年级
        itemViewBinding.idChildnameTextview.setText(name);
        String mark = " - ";
        // Each bound is converted from HHmmss to HH:mm, e.g. 093000 to 09:30; a blank bound
        // becomes empty, leaving only the dash on that side.
        String time = formatTime(starttime) + mark + formatTime(endtime);//时间段
        itemViewBinding.idCustomTimeTextview.setText(time);
        // The adviser prefix is added only when a name is present, so the label is empty
        // otherwise.
        itemViewBinding.idSalesName.setText(StringUtil.isBlank(salesname) ? "" : "顾问: " + salesname);
    }

    private String formatTime(String time) {
        if (time == null || "".equals(time.trim())) {
            return "";
        }
        return DateFormatUtil.convertDateFormat(time, "HHmmss", "HH:mm");
    }

    private String firstNameChar(int postition) {
        Map<String, Object> record = getItem(postition);
        String name = (String) record.get("name");
        if (name == null || name.length() == 0) {
            return "";
        }
        return name.substring(0, 1);
    }

}
