/*
 * Shows a short seat summary. Each row has a label read under the key passed to setData and two
 * counts read under the keys held in count and allcount. setData keeps the full list but exposes
 * at most five entries, adds an empty trailing row when there are five or fewer, and can request a
 * refresh. The key fields are public, so callers can point the rows at other map keys.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataClientStudentDegreeInfoAdapter extends BaseAdapter {
    private List<Map<String, Object>> data;

    private List<Map<String, Object>> resrcouceData;
    private boolean isMore=false;
    public String name;
    /**
     * This key's value feeds hadClassTV in getView, while allcount's key feeds countClassTV.
     */
    public   String count = "totalseats";
    public  String allcount = "usedseats";

    private Context context;


    public DataClientStudentDegreeInfoAdapter(Context context) {
        this.context = context;
    }

    public DataClientStudentDegreeInfoAdapter(List<Map<String, Object>> data, Context context) {
        this.data = data;
        this.context = context;
    }
    /**
     * For example, with eight entries, data becomes the first five of the caller's list and isMore
     * becomes true. With three entries, data becomes a four-row copy that ends in an empty map.
     */
    public void setData(List<Map<String, Object>> data,boolean isNotify,String name) {
        //保存原数据
        this.resrcouceData=data;
        if(resrcouceData.size()>5){
            // subList returns a view backed by the caller's list, not a copy, so structural
            // changes to that list reach this adapter.
            this.data=resrcouceData.subList(0,5);
            isMore=true;
        }else{
            this.data = new ArrayList<Map<String, Object>>(resrcouceData);
            // With five or fewer entries an empty map is appended to a copy of the caller's list.
            this.data.add(new HashMap<String,Object>());
        }

        if(isNotify){
            notifyDataSetChanged();
        }
        // Stored for getView, which uses it as the map key for each row's label.
        this.name = name;
    }

    @Override
    public int getCount() {
        // Checks for null so that a list attached before the first setData shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);// 通过索引返回某个项目
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        final Map<String,Object> lineData = data.get(position);
        if (convertView != null) {
            // A recycled view keeps the Holder from its first bind, including the position stored
            // at that time.
            holder =(Holder)convertView.getTag();
        }else{
            holder = new Holder();
            holder.position = position;
            if(position == 5 || data.size()-1 != position) {

            }
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_data_client_student_degree_item,null,false);
            holder.classNameTV = (TextView) convertView.findViewById(R.id.id_data_class_name);
            holder.countClassTV = (TextView) convertView.findViewById(R.id.id_data_all_count_class_tv);
            holder.hadClassTV = (TextView) convertView.findViewById(R.id.id_data_had_class_tv);
            holder.view = convertView.findViewById(R.id.id_falseLine);
            convertView.setTag(holder);
        }
        // The empty map appended by setData has none of these keys, so that row shows empty text.
        holder.classNameTV.setText(text(lineData.get(name)));
        holder.hadClassTV.setText(text(lineData.get(count)));
        holder.countClassTV.setText(text(lineData.get(allcount)));
        return convertView;
    }

    /**
     * Maps null to empty text. Any other value is shown through toString, so an Integer 12 becomes
     * "12".
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    public class Holder{
        TextView classNameTV;
        TextView countClassTV;
        TextView hadClassTV;
        TextView bottomTipTv;
        View view;
        int position;
    }
}
