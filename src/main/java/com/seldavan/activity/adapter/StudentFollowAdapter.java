/*
 * Shows the list of follow-up threads. Each row has a coloured badge holding the theme's first
 * character, the theme (with its class date when linked to a calendar class), the operator, a
 * reply count, the content and a relative creation time. Reply and delete clicks go to listeners
 * the host supplies through the setters. The affected views are tagged "reply" or "del" plus the
 * position, so one shared listener can tell which row was tapped. A listener is attached only
 * while binding, so it must be set before rows are drawn to reach them.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class StudentFollowAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> data;
    /**
     * Badge colours are used in turn by position modulo six, so position 7 takes the second entry.
     */
    private int[] colors = new int[]{
            R.color.color_ffa801,
            R.color.color_9fc641,
            R.color.color_b2d758,
            R.color.color_ffc85f,
            R.color.color_67d598,
            R.color.color_65d7e1
    };

    public StudentFollowAdapter(Context context, List<Map<String, Object>> data){
        this.context = context;
        this.data = data;
    }

    /**
     * Holder for a follow-up row's views, stored in the row's tag so recycled rows skip the
     * lookups.
     */
    final public class ItemBean{
        //一级列表项点击事件
        public LinearLayout id_student_follow_rec_layout; //一级列表回复跟进项layout
        //一级第一行项
        public LinearLayout id_student_follow_first_layout;
        public TextView id_student_follow_first_text;
        public TextView id_student_follow_top_text;
        public TextView id_student_follow_opterator_text;
        public TextView id_student_follow_rec_textview; //回复文本
        public TextView id_student_follow_time_text;
        //一级第二行项
        public TextView id_student_follow_content_text;
        public TextView id_student_follow_createtime_text;

        public ImageView id_student_follow_top_del_image;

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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_student_follow_1, null);
            itemBean.id_student_follow_rec_layout = (LinearLayout)convertView.findViewById(R.id.id_student_follow_rec_layout);
            itemBean.id_student_follow_first_layout = (LinearLayout)convertView.findViewById(R.id.id_student_follow_first_layout);
            itemBean.id_student_follow_first_text = (TextView)convertView.findViewById(R.id.id_student_follow_first_text);
            itemBean.id_student_follow_top_text = (TextView)convertView.findViewById(R.id.id_student_follow_top_text);
            itemBean.id_student_follow_opterator_text = (TextView)convertView.findViewById(R.id.id_student_follow_opterator_text);
            itemBean.id_student_follow_rec_textview = (TextView)convertView.findViewById(R.id.id_student_follow_rec_textview);

            itemBean.id_student_follow_content_text = (TextView)convertView.findViewById(R.id.id_student_follow_content_text);
            itemBean.id_student_follow_createtime_text = (TextView)convertView.findViewById(R.id.id_student_follow_createtime_text);

            itemBean.id_student_follow_top_del_image = (ImageView)convertView.findViewById(R.id.id_student_follow_top_del_image);

            convertView.setTag(itemBean);
        }else{
            itemBean = (ItemBean) convertView.getTag();
        }

        Map<String, Object> map = data.get(position);
        String theme = (String)map.get("theme");
        String className = (String)map.get("classname");
        String operator= (String)map.get("operator");
        String content = (String)map.get("content");
        String replycount = (String)map.get("replycount");
        String createtime = (String)map.get("createtime");
        String calendarclassid = (String)map.get("calendarclassid");

        // The array holds colour resource ids, so they are applied as a background resource rather
        // than a colour value.
        itemBean.id_student_follow_first_layout.setBackgroundResource(colors[position%colors.length]);
        // The badge gets only the first character of the theme, and only when the theme is
        // non-empty.
        if(theme != null && theme.length() > 0){
            itemBean.id_student_follow_first_text.setText(theme.substring(0,1));;
        }

        //显示主题
        String calendardate = DateFormatUtil.convertDateFormat((String)map.get("calendardate"),"yyyyMMdd","yyyy-MM-dd");
        // The class date is appended only when calendarclassid is non-blank, giving for example
        // "theme (yyyy-MM-dd) ".
        if(calendarclassid != null && !calendarclassid.trim().equals("")){
            theme = theme + " ("+calendardate+") ";
        }
        itemBean.id_student_follow_top_text.setText(theme);

        itemBean.id_student_follow_opterator_text.setText(operator);
        // The count appears only when replycount is neither null, "0", nor the text "null", so "3"
        // shows as "回复(3)" and the rest show the bare label.
        if(!"0".equals(replycount) && replycount != null && !"null".equals(replycount)){
            itemBean.id_student_follow_rec_textview.setText("回复("+replycount+")");
        }else{
            itemBean.id_student_follow_rec_textview.setText("回复");
        }
        // A tag such as "reply4" lets the shared reply listener identify the row from the clicked
        // view.
        itemBean.id_student_follow_rec_layout.setTag("reply"+position);

        itemBean.id_student_follow_content_text.setText(content);
        // createtime must be at least twelve characters, "yyyyMMddHHmm", because getCreateDateStr
        // cuts its first twelve.
        itemBean.id_student_follow_createtime_text.setText(getCreateDateStr(createtime));

        if(this.replyOnClick != null){
            itemBean.id_student_follow_rec_layout.setOnClickListener(this.replyOnClick);
        }

        if(this.deleteOnClick != null){
            // The delete icon is tagged only when a delete listener exists, for example "del4" for
            // position 4.
            itemBean.id_student_follow_top_del_image.setTag("del"+position);
            itemBean.id_student_follow_top_del_image.setOnClickListener(this.deleteOnClick);
        }

        return convertView;
    }

    /**
     * Reads the date from the first eight characters. A date equal to today or yesterday becomes
     * that label plus "HH:mm", and any other date is shown in full as "yyyy-MM-dd HH:mm".
     */
    public String getCreateDateStr(String dateStr){

        String date = DateFormatUtil.convertDateFormat(dateStr.substring(0,8),"yyyyMMdd","yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE,-1);
        // Yesterday is computed by stepping the calendar back one day, which also crosses month
        // and year boundaries.
        String yestodayStr = DateFormatUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");

        String todayStr = DateFormatUtil.formatNow("yyyy-MM-dd");
        if(yestodayStr.equals(date)){
            // All branches parse the hour with HH, a 24-hour field.
            date = "昨天 "+DateFormatUtil.convertDateFormat(dateStr.substring(0,12),"yyyyMMddHHmm","HH:mm");
        }else if(todayStr.equals(date)){
            date = "今天 "+DateFormatUtil.convertDateFormat(dateStr.substring(0,12),"yyyyMMddHHmm","HH:mm");
        }else{
            date = DateFormatUtil.convertDateFormat(dateStr.substring(0,12),"yyyyMMddHHmm","yyyy-MM-dd HH:mm");
        }

        return date;
    }

    /**
     * Shared by every row. The clicked view's "reply" tag tells which position was tapped.
     */
    public View.OnClickListener replyOnClick;

    /**
     * Shared by every row and attached only to the delete icon, whose "del" tag carries the
     * position.
     */
    public View.OnClickListener deleteOnClick;
    public void setReplyOnClick(View.OnClickListener replyOnClick){
        this.replyOnClick = replyOnClick;
    }

    public void setDeleteOnClick(View.OnClickListener deleteOnClick){
        this.deleteOnClick = deleteOnClick;
    }
}
