/*
 * Binds a list of teacher maps to list rows that each show a teacher name and role. The ListView
 * calls getView for each visible position and passes back a recycled row when it has one. Each new
 * row gets a holder stored in its tag, so the view lookups run only once per inflated row.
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

public class GradeDetailTeachersAdapter extends BaseAdapter {
    private Context context;

    private List<Map<String, Object>> data;

    public GradeDetailTeachersAdapter(Context context, List<Map<String, Object>> data) {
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

    /**
     * Holder kept as the row's tag; a recycled row reuses these references instead of calling
     * findViewById again.
     */
    public final class CompanyAdapterBean {
        public TextView nameTextView;
        public TextView roleTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyAdapterBean bean;
        if (convertView == null) {
            bean = new CompanyAdapterBean();

            convertView = LayoutInflater.from(context).inflate(R.layout.listview_grade_detail_teachers_item, null);
            bean.roleTextView = (TextView) convertView.findViewById(R.id.id_grade_detail_teachers_item_role);
            bean.nameTextView = (TextView) convertView.findViewById(R.id.id_grade_detail_teachers_item_name);
            convertView.setTag(bean);
        } else {
            bean = (CompanyAdapterBean) convertView.getTag();
        }
        // Both values are cast to String from the keys "teachername" and "teachrole", so a
        // non-String value in either key throws ClassCastException.
        String teacherName = (String) data.get(position).get("teachername");
        String teachrole = (String) data.get(position).get("teachrole");
        bean.nameTextView.setText(teacherName);
        bean.roleTextView.setText(teachrole);
        return convertView;
    }
}
