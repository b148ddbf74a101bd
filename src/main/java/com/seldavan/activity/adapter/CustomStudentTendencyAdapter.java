/*
 * Shows a list of trend or feedback records, one map per row, with the class name, its first
 * character as a badge, the operator, the content and the creation time. Data comes from the
 * constructor or setDatas and is held by reference. Tapping a row's modify layout removes that
 * entry from the list itself and refreshes, so the caller's list shrinks too. Row views are reused
 * through a Hodler kept in the view's tag.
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

import java.util.List;
import java.util.Map;

public class CustomStudentTendencyAdapter extends BaseAdapter{
    private List<Map<String,Object>> datas;
    private Context context;
    public CustomStudentTendencyAdapter(List<Map<String,Object>> datas){
        this.datas = datas;
    }
    /**
     * Leaves datas null, so setDatas must be called before the list asks for getCount.
     */
    public CustomStudentTendencyAdapter(){}
    public void setDatas(List<Map<String,Object>> stringList){
        this.datas = stringList;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        Hodler hodler;
        // Every key read below must be present and non-null, because each value is turned into
        // text with toString.
        Map<String,Object> linsData = datas.get(position);
        if (convertView == null){
            // The row is inflated with no parent. It gets its layout parameters when the list
            // attaches it.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.house_student_trends_item,null,false);
            hodler = new Hodler();

            hodler.id_house_student_feedback_class_Frtst_name = (TextView) view.findViewById(R.id.id_house_student_feedback_class_Frtst_name);
            hodler.id_house_student_feedback_classname = (TextView) view.findViewById(R.id.id_house_student_feedback_classname);
            hodler.id_house_student_feedback_teacher = (TextView) view.findViewById(R.id.id_house_student_feedback_teacher);
            hodler.id_house_student_feedback_content = (TextView) view.findViewById(R.id.id_house_student_feedback_content);
            hodler.id_house_student_feedback_time = (TextView) view.findViewById(R.id.id_house_student_feedback_time);
            hodler.id_house_student_feedback_day = (TextView) view.findViewById(R.id.id_house_student_feedback_day);
            hodler.id_house_student_feedback_motify_layout = (LinearLayout) view.findViewById(R.id.id_house_student_feedback_motify_layout);

            view.setTag(hodler);
        }else {
            view = convertView;
            hodler = (Hodler) convertView.getTag();
        }
        hodler.id_house_student_feedback_classname.setText(linsData.get("classname").toString());
        // The badge is the first character of the class name, so the class name must be non-empty.
        // For example, a name starting with "M" gives the badge "M".
        hodler.id_house_student_feedback_class_Frtst_name.setText(String.valueOf(linsData.get("classname").toString().charAt(0)));
        hodler.id_house_student_feedback_teacher.setText(linsData.get("operator").toString());
        hodler.id_house_student_feedback_content.setText(linsData.get("content").toString());
        hodler.id_house_student_feedback_time.setText(linsData.get("createtime").toString());
        hodler.id_house_student_feedback_motify_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position captured when this row was bound.
                // notifyDataSetChanged then rebinds the visible rows, so each listener is replaced
                // with one holding the row's current position.
                datas.remove(position);
                notifyDataSetChanged();
            }
        });
        return view;
    }
    private class Hodler{
        TextView id_house_student_feedback_class_Frtst_name;
        TextView id_house_student_feedback_classname;
        TextView id_house_student_feedback_teacher;
        TextView id_house_student_feedback_content;
        TextView id_house_student_feedback_time;
        TextView id_house_student_feedback_day;
        LinearLayout id_house_student_feedback_motify_layout;
    }
}
