/*
 * Lists the replies in a follow-up thread. Each row shows who replied and to whom, the reply text,
 * and when it was posted. A reply's sourceid decides the addressee and the colour of both names.
 * For "channel_b" the addressee is a fixed label, and for "channel_c" it is the theme operator
 * passed in through setThemeOperator. The creation timestamp is split into a date part, shown as
 * today or yesterday when it matches, and an "HH:mm" time. Row views are inflated once and their
 * text views are cached in an ItemBean held in the tag.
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

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class StudentFeedBackReplyAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> data;

    /**
     * Addressee shown on "channel_c" replies. It stays null until setThemeOperator is called, so
     * it should be set before the list is displayed.
     */
    private String themeOperator;

    public StudentFeedBackReplyAdapter(Context context, List<Map<String, Object>> data){
        this.context = context;
        this.data = data;
    }

    /**
     * Holder for the four text views of a reply row, stored in the row's tag.
     */
    final public class ItemBean{
        public TextView id_student_follow_begin_name_textview;
        public TextView id_student_follow_end_name_textview;
        public TextView id_student_follow_reply_content_textview;
        public TextView id_student_follow_reply_createtime_textview;
    }

    public void setThemeOperator(String themeOperator){
        this.themeOperator = themeOperator;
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
        final ItemBean itemBean;
        if(convertView == null){
            itemBean = new ItemBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_student_feedback_replay, null);
            itemBean.id_student_follow_begin_name_textview = (TextView)convertView.findViewById(R.id.id_student_follow_begin_name_textview);
            itemBean.id_student_follow_end_name_textview = (TextView)convertView.findViewById(R.id.id_student_follow_end_name_textview);
            itemBean.id_student_follow_reply_content_textview = (TextView)convertView.findViewById(R.id.id_student_follow_reply_content_textview);
            itemBean.id_student_follow_reply_createtime_textview = (TextView)convertView.findViewById(R.id.id_student_follow_reply_createtime_textview);
            convertView.setTag(itemBean);
        }else{
            itemBean = (ItemBean) convertView.getTag();
        }

        Map<String, Object> map = data.get(position);
        String sourceid = (String)map.get("sourceid");
        String content = (String)map.get("content");
        String createtime = (String)map.get("createtime");
        String replyer = (String)map.get("operator");

        //sourceid: channel_b 教务回复跟进, channel_c主题操作人回复跟进
        if("channel_b".equals(sourceid)){
            // The replier is shown first and the fixed label second, both in the same colour.
            itemBean.id_student_follow_begin_name_textview.setText(replyer);
            itemBean.id_student_follow_end_name_textview.setText("家长");
            itemBean.id_student_follow_begin_name_textview.setTextColor(context.getResources().getColor(R.color.color_02c4e7));
            itemBean.id_student_follow_end_name_textview.setTextColor(context.getResources().getColor(R.color.color_02c4e7));
        }else if("channel_c".equals(sourceid)){
            // The theme operator is the addressee here, and the names use a different colour from
            // the other branch.
            itemBean.id_student_follow_begin_name_textview.setText(replyer);
            itemBean.id_student_follow_end_name_textview.setText(this.themeOperator);
            itemBean.id_student_follow_begin_name_textview.setTextColor(context.getResources().getColor(R.color.color_fd7531));
            itemBean.id_student_follow_end_name_textview.setTextColor(context.getResources().getColor(R.color.color_fd7531));
        }

        itemBean.id_student_follow_reply_content_textview.setText(content);

        // createtime must hold at least twelve characters in "yyyyMMddHHmm" form. Characters 0 to
        // 8 give the date label and 8 to 12 the time, so a value ending "1430" shows "14:30" after
        // the date label.
        String yyyyMMdd = getCreateDateStr(createtime.substring(0, 8));
        String hhmm = DateFormatUtil.convertDateFormat(createtime.substring(8, 12), "HHmm", "HH:mm");

        itemBean.id_student_follow_reply_createtime_textview.setText(yyyyMMdd+" "+hhmm);

        return convertView;
    }


    /**
     * Reformats a "yyyyMMdd" prefix to "yyyy-MM-dd" and compares it with yesterday's and today's
     * dates in the same format. A match is replaced by the matching label, and any other date is
     * returned in its reformatted form.
     */
    public String getCreateDateStr(String dateStr){
        String newStyle = DateFormatUtil.convertDateFormat(dateStr.substring(0, 8), "yyyyMMdd", "yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year as needed, so the first day of a month still finds
        // the last day of the previous month as yesterday.
        calendar.add(Calendar.DATE, -1);
        String yestodayStr = DateFormatUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");

        String todayStr = DateFormatUtil.formatNow("yyyy-MM-dd");

        if(yestodayStr.equals(newStyle)){
            newStyle = "昨天";
        }else if(todayStr.equals(newStyle)){
            newStyle = "今天";
        }

        return newStyle;
    }
}
