/*
 * Binds follow-up record maps to rows of list_view_workplat_follow_record_item, showing each
 * record's creation time, its weekday, the operator and the content. Rows are recycled through a
 * Holder kept as the view tag. Each bind passes the raw yyyyMMddHHmmss createtime to
 * DateFormatUtil twice, once to get a display timestamp and once to get a short weekday name.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

public class WorkPlatFollowRecordAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> data;

    public WorkPlatFollowRecordAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder itemBean = null;
        if (convertView == null) {
            itemBean = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_workplat_follow_record_item, null);
            itemBean.id_follow_time_textview = convertView.findViewById(R.id.id_follow_time_textview);
            itemBean.id_follow_week_textview = convertView.findViewById(R.id.id_follow_week_textview);
            itemBean.id_follow_operator_textview = convertView.findViewById(R.id.id_follow_operator_textview);
            itemBean.id_follow_content_textview = convertView.findViewById(R.id.id_follow_content_textview);
            convertView.setTag(itemBean);
        } else {
            itemBean = (Holder) convertView.getTag();
        }
        Map<String, Object> itemData = data.get(position);
        // createtime, operator and content are cast to String, so any other type stored under
        // these keys throws a ClassCastException.
        String originaltimess = (String) itemData.get("createtime");
        // Seconds are dropped in the display form, e.g. a time part of 143005 is shown as 14:30.
        String timess = DateFormatUtil.convertDateFormat(originaltimess,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm");
        String week = DateFormatUtil.getWeekShortName(originaltimess, "yyyyMMddHHmmss");
        String operator = (String) itemData.get("operator");
        String content = (String) itemData.get("content");
        itemBean.id_follow_time_textview.setText(timess);
        itemBean.id_follow_week_textview.setText(week);
        itemBean.id_follow_content_textview.setText(content);
        itemBean.id_follow_operator_textview.setText(operator);
        return convertView;
    }

    /**
     * Lookup cache for the four text views, filled once per inflated row.
     */
    public class Holder {
        TextView id_follow_time_textview;
        TextView id_follow_week_textview;
        TextView id_follow_operator_textview;
        TextView id_follow_content_textview;
    }
}
