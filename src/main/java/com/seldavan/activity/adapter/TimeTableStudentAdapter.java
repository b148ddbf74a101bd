/*
 * Binds a list of student attendance records, each a map with string keys, to list rows that
 * cannot be clicked. getView inflates a row once and caches its two text views and its divider in
 * an ItemBean tag. On every call it rebinds the name, status label and status colour from the map
 * at that position. The flag passed to the constructor decides whether a student with neither a
 * sign-in nor a leave record shows as absent or with a blank status.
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

import java.util.List;
import java.util.Map;

public class TimeTableStudentAdapter extends BaseAdapter {

    private final List<Map<String,Object>> data;
    private final Context context;
    private boolean isPass = false;

    public TimeTableStudentAdapter(Context context , List<Map<String,Object>> data, boolean isPass){
        this.data = data;
        this.context = context;
        this.isPass = isPass;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes every row unselectable and unclickable in the
        // list.
        return false;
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
        // The id is just the position, so an item's id changes when the list is reordered or
        // shortened.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ItemBean itemBean;
        // Recycled rows carry their ItemBean as the view tag, so findViewById runs only when a row
        // is first inflated.
        if(convertView == null){
            itemBean =new ItemBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_time_table_info, null);
            itemBean.nameText = (TextView) convertView.findViewById(R.id.id_item_time_table_info_student_name);
            itemBean.statusText = (TextView) convertView.findViewById(R.id.id_item_time_table_info_student_status);
            itemBean.id_divider=convertView.findViewById(R.id.id_divider);
            convertView.setTag(itemBean);
        }else {
            itemBean  = (ItemBean)convertView.getTag();
        }
        // Only the last row hides its divider. The VISIBLE branch is still needed because a
        // recycled view may come from a former last row whose divider is gone.
        if(position!=data.size()-1){
            itemBean.id_divider.setVisibility(View.VISIBLE);
        }else{
            itemBean.id_divider.setVisibility(View.GONE);
        }
        Map<String,Object> item = data.get(position);
        // Each of these keys must map to a non-null value, because toString() on a missing entry
        // throws NullPointerException.
        String studentId = item.get("studentid").toString();
        String studentName = item.get("studentname").toString();
        String nameFirst = StringUtil.firstChar(studentName);
        String isSignature = item.get("studentsignature").toString();
        String leavestatus = item.get("leavestatus").toString();
        itemBean.nameText.setText(studentName);
        // Starting from an empty string clears any label left on a recycled row when none of the
        // cases below apply.
        String statusText = "";
        // The checks run in priority order: a signature value of "1" beats leave, and leave status
        // "1" or "2" beats absent. Example: signature "0", leavestatus "2" and the flag true give
        // 请假 (on leave), not 缺席 (absent).
        if("1".equals(isSignature)){
            itemBean.statusText.setTextColor(context.getResources().getColor(R.color.color_70bf41) );
            statusText = "签到";
        }
        else if("1".equals(leavestatus)||"2".equals(leavestatus)){
            itemBean.statusText.setTextColor(context.getResources().getColor(R.color.color_ec5d57));
            statusText = "请假";
        }
        else if(isPass){
            itemBean.statusText.setTextColor(context.getResources().getColor(R.color.color_999999));
            statusText = "缺席";
        }
        itemBean.statusText.setText(statusText);
        return convertView;
    }

    /**
     * View holder stored in each row's tag; its fields are set once at inflation and reused on
     * every rebind.
     */
    public final class ItemBean{
        TextView nameText;
        TextView statusText;
        View id_divider;
    }
}
