/*
 * Binds class sessions to checkable rows showing the course name with its time range, the date
 * with its weekday, and the time left until the session. Each bind recomputes the checkbox from
 * selectList by session id and records the result in the public selectMap. After the list has
 * drawn, selectMap therefore holds an id-to-checked entry for every row bound so far. getTime
 * returns a row's raw start and end times.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择上课选择请假适配器
 */

public class LeaveChooseAdapter extends BaseAdapter {
    private List<Map<String, Object>> data;
    private Context context;
    private List<String> selectList;
    /**
     * Filled from getView, so it only has entries for sessions whose rows have been bound at least
     * once.
     */
    public HashMap<String,Boolean> selectMap = new HashMap<>();

    public LeaveChooseAdapter(Context context, List<Map<String, Object>> data,List<String> selectList){
        this.data = data;
        this.context = context;
        this.selectList = selectList;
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

    public final class LeaveInfoBean{
        public Map dataMap;
        public CheckBox checkBox;
        TextView nametime;
        TextView dateweek;
        TextView surplusTime;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map<String, Object> itemMap = data.get(position);
        final String id = (String) data.get(position).get("id");
        final LeaveInfoBean leaveinfo;
        if(convertView==null){
            leaveinfo = new LeaveInfoBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leave_info,null);
            leaveinfo.checkBox = (CheckBox) convertView.findViewById(R.id.id_item_leave_info_checkbox);
            leaveinfo.nametime = (TextView) convertView.findViewById(R.id.id_item_leave_info_nametime);//名称和时间
            leaveinfo.dateweek = (TextView) convertView.findViewById(R.id.id_item_leave_info_dateweek);//日期和星期
            leaveinfo.surplusTime = (TextView) convertView.findViewById(R.id.id_item_leave_info_hour);//距上课剩余时间
            convertView.setTag(leaveinfo);
        }else{
            leaveinfo = (LeaveInfoBean) convertView.getTag();
        }
        // dataMap is set on every bind, so the id used for the checkbox below is this row's session.
        leaveinfo.dataMap = data.get(position);
        // Start and end times are stored as HHmm and reformatted for display, for example "0930"
        // becomes "09:30".
        String startTime= DateFormatUtil.convertDateFormat(data.get(position).get("periodstarttime").toString(),"HHmm","HH:mm");
        String endTime= DateFormatUtil.convertDateFormat(data.get(position).get("periodendtime").toString(),"HHmm","HH:mm");
        leaveinfo.nametime.setText(data.get(position).get("classname")+startTime+"-"+endTime);

        String date = data.get(position).get("date").toString();
        String scheduledate =  DateFormatUtil.convertDateFormat(date,"yyyymmdd","yyyy-mm-dd");//上课日期 x x x x - x x - x x
        String scheduleweek =   DateFormatUtil.getWeekShortName(date,"yyyyMMdd");//日期星期几
        leaveinfo.dateweek.setText(scheduledate+ " "+scheduleweek);

        //计算天/小时
        int i = DateFormatUtil.getSurplusHour(date+ " "+startTime,"yyyyMMdd HH:mm");
        String timeString = "";
        // From 24 hours on, the value is shown in whole days by integer division, so 50 hours
        // shows as 2 days; below that it shows hours.
        if(i >= 24){
            i = i/24;
            timeString = i+"天";
        }else{
            timeString = i+"小时";
        }

        leaveinfo.surplusTime.setText(timeString);


        // 判断是否已选中
        if(selectList == null){
            leaveinfo.checkBox.setChecked(false);
            selectMap.put(leaveinfo.dataMap.get("id").toString(),false);
        }else{
            if(selectList.contains(leaveinfo.dataMap.get("id").toString())){
                leaveinfo.checkBox.setChecked(true);
                selectMap.put(leaveinfo.dataMap.get("id").toString(),true);
            }else{
                leaveinfo.checkBox.setChecked(false);
                selectMap.put(leaveinfo.dataMap.get("id").toString(),false);
            }
        }




        return convertView;
    }
    /**
     * Returns the stored start and end times without reformatting, joined by " - ", for example
     * "0900 - 1030".
     */
    public String getTime(int position){
        return data.get(position).get("periodstarttime").toString()+" - " + data.get(position).get("periodendtime");
    }
}
