/*
 * Shows follow-up records, one map per row, with the creation time reformatted, its short weekday
 * name, the operator and the content text. Row views are reused through a RecordHolder in the
 * view's tag, and each row's delete area is tagged with its current position. A DelCallBack can be
 * stored through setDelCallBack.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class FollowFeckBackAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, Object>> data;
    DelCallBack delCallBack;
    public FollowFeckBackAdapter(Context context,List<Map<String, Object>> data){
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecordHolder holder = null;
        // A new row stores its holder as the tag before the shared getTag read below, so new and
        // recycled rows take the same path.
        if (convertView == null) {
            holder = new RecordHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_followfeckback, null);
            holder.id_record_time_textview = (TextView) convertView.findViewById(R.id.id_record_time_textview);
            holder.id_record_week_textview = (TextView) convertView.findViewById(R.id.id_record_week_textview);
            holder.id_optname_textview = (TextView) convertView.findViewById(R.id.id_optname_textview);
            holder.id_content_textview = (TextView) convertView.findViewById(R.id.id_content_textview);
            holder.id_custom_follow_del_layout = (LinearLayout) convertView.findViewById(R.id.id_custom_follow_del_layout);
            convertView.setTag(holder);
        }
        holder = (RecordHolder) convertView.getTag();

        holder.id_record_time_textview.setText(getClassDate(position));
        holder.id_record_week_textview.setText(getWeek(position));
        holder.id_optname_textview.setText(getOperator(position));
        holder.id_content_textview.setText((String)data.get(position).get("content"));
        // Refreshed on every bind, so a recycled row's delete area always holds the position it
        // currently shows.
        holder.id_custom_follow_del_layout.setTag(position);
        holder.id_custom_follow_del_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return convertView;
    }

    class RecordHolder {
        TextView id_record_time_textview;
        TextView id_record_week_textview;
        TextView id_optname_textview;
        TextView id_content_textview;
        LinearLayout id_custom_follow_del_layout;
    }

    private String getOperator(int position) {
        // A null operator shows 未知; any other value shows its toString.
        return data.get(position).get("operator") == null ? "未知" : data.get(position).get("operator").toString();
    }

    private String getClassDate(int position) {
        // createtime must be a non-null string in the 14-character yyyyMMddHHmmss pattern.
        // DateFormatUtil rewrites it into the yyyy-MM-dd HH:mm:ss pattern with separators.
        return DateFormatUtil.convertDateFormat(data.get(position).get("createtime").toString(),"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss");
    }

    private String getWeek(int position) {
        // Uses the same createtime value and pattern as getClassDate, so the weekday matches the
        // timestamp shown beside it.
        return DateFormatUtil.getWeekShortName(data.get(position).get("createtime").toString(),"yyyyMMddHHmmss");
    }
    private String getDateDesc(int position) {
        // Reads a separate date key in yyyyMMdd form, not createtime.
        Date classDate = DateFormatUtil.parseDate(data.get(position).get("date").toString(),"yyyyMMdd");
        Date nowDate = new Date();
        long l = classDate.getTime() - nowDate.getTime();
        // Integer division truncates toward zero. For example, 90,000,000 ms (25 hours) gives day
        // 1 and hour 25 - 24 = 1. A date already past gives negative values, such as -1 day and -1
        // hour for -25 hours.
        long day = l/(24*60*60*1000);
        long hour = (l/(60*60*1000)-day*24);

        return "距开课时间 "+day+"天"+hour+"小时";
    }

    public void setDelCallBack(DelCallBack delCallBack) {
        this.delCallBack = delCallBack;
    }

    /**
     * Implementers receive the position of a row.
     */
    public interface DelCallBack {
        void delCallBack(int position);
    }
}
