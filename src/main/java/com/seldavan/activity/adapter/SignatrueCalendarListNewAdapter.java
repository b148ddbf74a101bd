/*
 * Binds a list of class-session maps to rows of item_signature_student_new, showing the name,
 * class name, classroom name, joined teacher names, the session time span, student counts and a
 * state label. getView reuses rows through an ItemBean holder stored as the view tag and reads
 * each field from the current map by key. It converts the count strings to ints to derive the
 * total and not-yet-signed figures. cheackTime then compares the current clock with the session's
 * start and end on its date, and sets the label text and color from the three constants and the
 * three colors resolved in the constructor.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UIUtils;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SignatrueCalendarListNewAdapter extends BaseAdapter {

    private Context context;


    public static final String NO_START = "未开始";
    public static final String BEGING = "上课中";
    public static final String THE_END = "已结束";
    /**
     * Color ints for the three states, resolved once in the constructor; they are public and
     * non-final, so other code can replace them before rows are bound.
     */
    public int BEGING_COLOR;
    public int NO_START_COLOR;
    public int THE_END_COLOR;

    /**
     * Stored as passed in, not copied; each map is one session keyed by strings such as name,
     * periodstarttime, date and the count fields.
     */
    private List<Map<String, Object>> data;

    public SignatrueCalendarListNewAdapter(Context ctx, List<Map<String, Object>> data) {
        this.data = data;
        this.context = ctx;
        // Colors are looked up once here rather than on every bind, so cheackTime only needs the
        // stored ints.
        NO_START_COLOR = ctx.getResources().getColor(R.color.color_73c45a);
        BEGING_COLOR = ctx.getResources().getColor(R.color.color_f09125);
        THE_END_COLOR = ctx.getResources().getColor(R.color.color_666666);
    }

    public Context getContext() {
        return context;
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
        ItemBean item = null;
        // A null convertView means no recycled row is available: inflate one, find its views once
        // and keep them in an ItemBean tag, so later binds of this row skip findViewById.
        if (convertView == null) {
            item = new ItemBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_signature_student_new, null);
            item.id_signature_adapter_item_gradename = (TextView) convertView.findViewById(R.id.id_signature_adapter_item_gradename);
            item.id_signature_adapter_item_classname = (TextView) convertView.findViewById(R.id.id_signature_adapter_item_classname);
            item.id_signature_adapter_item_classroomname = (TextView) convertView.findViewById(R.id.id_signature_adapter_item_classroomname);
            item.id_signature_adapter_item_teachers = (TextView) convertView.findViewById(R.id.id_signature_adapter_item_teachers);
            item.id_signature_adapter_item_classtime = (TextView) convertView.findViewById(R.id.id_signature_adapter_item_classtime);
            item.id_signatrue_class_state = (TextView) convertView.findViewById(R.id.id_signatrue_class_state);
            item.id_singtrue_leave_tv =  (TextView) convertView.findViewById(R.id.id_singtrue_leave_tv);
            item.id_signtrue_sign_tv =  (TextView) convertView.findViewById(R.id.id_signtrue_sign_tv);
            item.id_singtrue_no_sing_tv = (TextView) convertView.findViewById(R.id.id_singtrue_no_sing_tv);
            item.id_class_temp_count = (TextView) convertView.findViewById(R.id.id_class_temp_count);
            // Bold styling is applied only when the row is created; recycled rows keep it.
            TextViewUtil.makeBold(item.id_signature_adapter_item_gradename); TextViewUtil.makeBold(item.id_signature_adapter_item_classname);
            convertView.setTag(item);
        } else {
            item = (ItemBean) convertView.getTag();
        }
        item.id_signature_adapter_item_gradename.setText((String) data.get(position).get("name"));
        item.id_signature_adapter_item_classname.setText((String) data.get(position).get("classname"));
        item.id_signature_adapter_item_classroomname.setText((String) data.get(position).get("classroomname"));
        item.id_signature_adapter_item_teachers.setText(StringUtil.joinTeacherNames((List) data.get(position).get("teachers"), "/"));
        
        String status = (String) data.get(position).get("status");
        // These three counts go through toString(), so they may be stored as numbers or strings,
        // while leavestudentcount must already be a String; a missing value among the three makes
        // toString() throw.
        String standardstudentcount = data.get(position).get("standardstudentcount").toString();
        String demostudentcount = data.get(position).get("demostudentcount").toString();
        String signatruestudentcount = data.get(position).get("signaturestudentcount").toString();
        String leavestudentcount=(String)data.get(position).get("leavestudentcount");

        // When StringUtil.isBlank reports a count blank it becomes 0; otherwise Integer.valueOf
        // parses it and throws NumberFormatException on non-numeric text.
        int st = StringUtil.isBlank(standardstudentcount) ? 0 : Integer.valueOf(standardstudentcount);
        int de = StringUtil.isBlank(demostudentcount) ? 0 : Integer.valueOf(demostudentcount);
        int si = StringUtil.isBlank(signatruestudentcount) ? 0 : Integer.valueOf(signatruestudentcount);
        int i = StringUtil.isBlank(leavestudentcount) ? 0 : Integer.valueOf(leavestudentcount);
        // The addition runs before the string concatenation, so st 12 and de 2 give "14人", not
        // "122人".
        item.id_class_temp_count.setText(st + de + "人");
        item.id_signtrue_sign_tv.setText(signatruestudentcount);
        // The not-yet-signed figure is the total minus signed and on-leave students: with 14 in
        // total, 10 signed and 1 on leave, the view shows 3.
        item.id_singtrue_no_sing_tv.setText(((st + de) - si -i) + "");
        item.id_singtrue_leave_tv.setText(leavestudentcount);
        String periodstarttime = (String) data.get(position).get("periodstarttime");
        // Period times are four-digit HHmm strings, so "0930" becomes "09:30"; a string shorter
        // than four characters throws here.
        periodstarttime = periodstarttime.substring(0, 2) + ":" + periodstarttime.substring(2, 4);
        String periodendtime = (String) data.get(position).get("periodendtime");
        periodendtime = periodendtime.substring(0, 2) + ":" + periodendtime.substring(2, 4);
        item.id_signature_adapter_item_classtime.setText(periodstarttime + "-" + periodendtime);
        // The raw HHmm values are fetched from the map again because the local variables now hold
        // the colon form, which the substring parsing in cheackTime does not accept.
        cheackTime(item.id_signatrue_class_state, (String) data.get(position).get("date"), (String) data.get(position).get("periodstarttime"), (String) data.get(position).get("periodendtime"));
        return convertView;
    }


    /**
     * View holder kept in each row's tag; there is one per inflated row, and it is reused for
     * every later position that row shows.
     */
    public final class ItemBean {
        TextView id_singtrue_leave_tv;
        TextView id_signtrue_sign_tv;
        TextView id_singtrue_no_sing_tv;
        TextView id_signature_adapter_item_gradename;
        TextView id_signature_adapter_item_classname;
        TextView id_signatrue_class_state;
        TextView id_signature_adapter_item_classroomname;
        TextView id_class_temp_count;
        TextView id_signature_adapter_item_teachers;
        TextView id_signature_adapter_item_classtime;
    }

    /**
     * 判断时间
     */
    public void cheackTime(TextView id_signatrue_class_state, String Year, String startTime, String endTime) {
        // Year must be a yyyyMMdd string and both times HHmm; the label is set only after all
        // seven fields parse.
        try {
            int year = Integer.parseInt(Year.substring(0, 4));
            // Calendar months are zero-based, so a month field "07" becomes 6.
            int month = Integer.parseInt(Year.substring(4, 6)) - 1;
            int day = Integer.parseInt(Year.substring(6, 8));
            int Shour = Integer.parseInt(startTime.substring(0, 2));
            int Smin = Integer.parseInt(startTime.substring(2, 4));
            int Ehour = Integer.parseInt(endTime.substring(0, 2));
            int Emin = Integer.parseInt(endTime.substring(2, 4));
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年 MM月 dd日 EEEE HH时 mm分 ss秒");
            // Start and end are built on the same date with seconds set to zero, so a session is
            // judged within that single day.
            calendar.set(year, month, day, Shour, Smin, 0);
            // The println calls write the computed moments to standard output and do not affect
            // the label.
            System.out.println(dateFormat.format(calendar.getTime()));
            Date data = calendar.getTime();
            calendar.set(year, month, day, Ehour, Emin, 0);
            Date dataend = calendar.getTime();
            System.out.println(dateFormat.format(calendar.getTime()));
            // A fresh instance holds the current moment, and every later getTime() on it returns
            // that same moment, so all comparisons use one consistent now.
            calendar = Calendar.getInstance();
            System.out.println(dateFormat.format(calendar.getTime()));
            //比较当前时间和开始时间
            if (calendar.getTime().getTime() - data.getTime() < 0) {
                System.out.println("未开始");
                id_signatrue_class_state.setText(NO_START);
                id_signatrue_class_state.setTextColor(NO_START_COLOR);

            }

            //比较当前时间和结束时间
            if (calendar.getTime().getTime() - data.getTime() >= 0 && calendar.getTime().getTime() - dataend.getTime() <= 0) {
                System.out.println("上课中");
                id_signatrue_class_state.setText(BEGING);
                id_signatrue_class_state.setTextColor(BEGING_COLOR);
            } else if (calendar.getTime().getTime() - dataend.getTime() > 0) {
                id_signatrue_class_state.setText(THE_END);
                id_signatrue_class_state.setTextColor(THE_END_COLOR);
                System.out.println("已结束");

            }
        } catch (Exception e) {

        }
    }
}
