/*
 * Lists the teachers of a class being ended, showing each teacher's name and whether they taught,
 * taken from one map per row. Rows are reused through an ItemBean held in the view's tag.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class EndClassTeacherAdapter extends BaseAdapter {

    private List<Map<String,Object>> data;
    private Context context;

    public EndClassTeacherAdapter(Context context, List<Map<String,Object>> data){
        this.data = data;
        this.context=context;
    }

    public Context getContext(){
        return context;
    }

    public int getCount(){
        return data.size();
    }

    public Object getItem(int position){
        return data.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    public final class ItemBean {
        TextView nameText;
        TextView statusText;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBean itemBean = null;
        Map<String,Object> dataMap = data.get(position);

        // A new row stores its ItemBean as the tag, and a recycled row reads it back, so both
        // reach the same binding code below.
        if(convertView == null) {
            itemBean = new ItemBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_end_class_teacher, null);
            itemBean.nameText = (TextView) convertView.findViewById(R.id.id_item_end_class_teacher_name);
            itemBean.statusText = (TextView) convertView.findViewById(R.id.id_item_end_class_student_status);
            convertView.setTag(itemBean);
        } else {
            itemBean = (ItemBean) convertView.getTag();
        }
        // teachersignature and teachername must both be present and non-null, because toString is
        // called on each.
        String teachersignature = data.get(position).get("teachersignature").toString();

        itemBean.nameText.setText(data.get(position).get("teachername").toString());
        // Only the exact string 已签到 maps to 上课. Any other value, the empty string included, shows
        // 未上课.
        itemBean.statusText.setText(teachersignature.equals("已签到")?"上课":"未上课");
        return convertView;
    }

}
