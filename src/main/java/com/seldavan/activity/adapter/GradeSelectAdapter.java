/*
 * Binds class records (maps) to list rows showing the grade, course, classroom, teachers, a
 * schedule string, an enrolment arc and an "already scheduled" flag. getView reuses recycled rows
 * through a tagged holder. It hands the teacher and time lists to StringUtil.joinTeacherNames and
 * GradeUtils.horizontalTimeString to build display text. It turns the student count and limit into
 * a ListViewCircleArcTextView that is rebuilt inside the row's arc layout on every bind. getPeriod
 * is a second, local way of formatting the same cycling or one-off time lists into one string.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.daily.gradeManage.GradeUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.textview.ListViewCircleArcTextView;

import java.util.List;
import java.util.Map;

public class GradeSelectAdapter extends BaseAdapter {
    private Context context;

    private List<Map<String, Object>> data;
    /**
     * Weekday labels indexed from 0, so a weekdate value of 1 maps to the first entry and 7 to the
     * last.
     */
    private String[] weekWarp = new String[]{"周一","周二","周三","周四","周五","周六","周日"};

    public GradeSelectAdapter(Context context, List<Map<String, Object>> data) {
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
     * Row holder stored in the view tag; it holds every child view getView writes to, including
     * the container that receives the arc view.
     */
    public final class CompanyAdapterBean {
        public TextView id_grade_item_grade_name;
        public TextView id_grade_item_class_name;
        public TextView id_grade_item_classroom_name;
        public TextView id_grade_item_teachers;
        public TextView id_grade_item_time;
        public LinearLayout id_grade_item_circle_arc_layout;
        public TextView id_student_grade_flag_textview;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyAdapterBean bean;
        if (convertView == null) {
            bean = new CompanyAdapterBean();

            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_grade_select, null);
            bean.id_grade_item_grade_name = (TextView) convertView.findViewById(R.id.id_grade_item_grade_name);
            bean.id_grade_item_class_name = (TextView) convertView.findViewById(R.id.id_grade_item_class_name);
            bean.id_grade_item_classroom_name = (TextView) convertView.findViewById(R.id.id_grade_item_classroom_name);
            bean.id_grade_item_teachers = (TextView) convertView.findViewById(R.id.id_grade_item_teachers);
            bean.id_grade_item_time = (TextView) convertView.findViewById(R.id.id_grade_item_time);
            bean.id_grade_item_circle_arc_layout = (LinearLayout) convertView.findViewById(R.id.id_grade_item_circle_arc_layout);
            bean.id_student_grade_flag_textview = (TextView) convertView.findViewById(R.id.id_student_grade_flag_textview);

            convertView.setTag(bean);
        } else {
            bean = (CompanyAdapterBean) convertView.getTag();
        }
        Map<String, Object> itemMap = data.get(position);
        String gradeName = (String) itemMap.get("name");
        String className = (String) itemMap.get("classname");
        String classroomName = (String) itemMap.get("classroomname");

        // The "teachers" list is joined with "/", so two teacher maps become one "A/B" style
        // string.
        List<Map<String, Object>> teacherMapList = (List<Map<String, Object>>) itemMap.get("teachers");
        String teacherNames = StringUtil.joinTeacherNames(teacherMapList, "/");
        List<Map<String, Object>> cyclingtimes = (List<Map<String, Object>>) itemMap.get("cyclingtimes");
        List<Map<String, Object>> decyclingtimes = (List<Map<String, Object>>) itemMap.get("decyclingtimes");
        // Both the cycling and one-off time lists are passed, and GradeUtils decides how they
        // combine into the single time label.
        String time = GradeUtils.horizontalTimeString(cyclingtimes,decyclingtimes);
        bean.id_grade_item_grade_name.setText(gradeName);
        bean.id_grade_item_class_name.setText("课程: " + className);
        bean.id_grade_item_classroom_name.setText("课室: " + classroomName);
        bean.id_grade_item_teachers.setText("老师: " + teacherNames);
        bean.id_grade_item_time.setText(time);

        Object standardstudentlimitObj = itemMap.get("standardstudentlimit");
        Object standardstudentcountObj = itemMap.get("standardstudentcount");
        bean.id_grade_item_teachers.setText("老师: " + teacherNames);
        // Tags the arc container with the position as a string, for example "3" for the fourth
        // row.
        bean.id_grade_item_circle_arc_layout.setTag("" + position);
        // The layout is cleared before a new arc view is added on every bind, so a recycled row
        // shows only the current item's arc.
        bean.id_grade_item_circle_arc_layout.removeAllViews();
        // A null value or the literal string "null" counts as 0; any other value is parsed from
        // its toString and must be an integer or parseInt throws. The count goes in as the arc's
        // current value and the limit as its maximum, for example 12 and 20.
        initCircleArc(bean.id_grade_item_circle_arc_layout, Integer.parseInt((standardstudentcountObj == null || "null".equals(standardstudentcountObj)) ? "0" : standardstudentcountObj.toString()),
                Integer.parseInt((standardstudentlimitObj == null || "null".equals(standardstudentlimitObj)) ? "0" : standardstudentlimitObj.toString()));
        bean.id_grade_item_circle_arc_layout.invalidate();

        // Only "1" shows the flag; every other value, including null, writes an empty string so a
        // recycled row does not keep a previous item's flag.
        String studentin = (String) data.get(position).get("studentin");
        if ("1".equals(studentin)){
            bean.id_student_grade_flag_textview.setText("已排");
        }else {
            bean.id_student_grade_flag_textview.setText("");
        }
        return convertView;
    }

    /**
     * Builds a new arc view from the current value and the maximum, sized to fill the container,
     * and appends it; getView clears the container first.
     */
    private void initCircleArc(LinearLayout layout, int mheight, int maxheight) {
        ListViewCircleArcTextView mListViewCircleArcTextView = new ListViewCircleArcTextView(mheight, maxheight, context);
        mListViewCircleArcTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(mListViewCircleArcTextView);
    }

    /**
     * Formats the item's time slots into one string, using "cyclingtimes" when that key is present
     * and falling back to "decyclingtimes" only when it is null.
     */
    private String getPeriod(int positon){
        List<Map<String, Object>> cyclingtimes = (List<Map<String, Object>>) data.get(positon).get("cyclingtimes");
        String retStr = "";
        if ( cyclingtimes != null ) {
            for ( int i = 0 ; i < cyclingtimes.size() ; i++ ) {
                Map<String, Object> timecyclingMap = cyclingtimes.get(i);
                // Null or empty slot maps are skipped and add nothing to the result.
                if ( timecyclingMap != null && timecyclingMap.size() > 0 ) {
                    Log.i("timecyclingMap",timecyclingMap.toString());
                    // weekdate must be 1 to 7, since it indexes weekWarp after subtracting 1, and
                    // values outside that range throw ArrayIndexOutOfBoundsException.
                    int weekdate    = Integer.valueOf(timecyclingMap.get("weekdate").toString());
                    String starttime  = timecyclingMap.get("starttime").toString();
                    String endtime    = timecyclingMap.get("endtime").toString();
                    retStr          += weekWarp[weekdate-1] + "(" + starttime + "-" + endtime + ") / ";
                } // end if
            } // end for
            if ( retStr.endsWith("/") ){
                retStr = retStr.substring(0,retStr.length() - 1);
            }
        }else {
            // One-off slots carry a "date" rather than a weekday and are appended as
            // date(start-end)/.
            cyclingtimes = (List<Map<String, Object>>) data.get(positon).get("decyclingtimes");
            if ( cyclingtimes != null ) {
                for ( int i = 0 ; i < cyclingtimes.size() ; i++ ) {
                    Map<String, Object> timedecyclingMap = cyclingtimes.get(i);
                    if ( timedecyclingMap != null && timedecyclingMap.size() > 0 ) {
                        String date = timedecyclingMap.get("date").toString();
                        String starttime = timedecyclingMap.get("starttime").toString();
                        String endtime = timedecyclingMap.get("endtime").toString();
                        retStr += date + "(" + starttime + "-" + endtime + ")/";
                    } // end if
                } // end for
                // Removes the last "/", so two slots read as "d1(s-e)/d2(s-e)".
                if ( retStr.endsWith("/") ){
                    retStr = retStr.substring(0,retStr.length() - 1);
                }
            }

        }
        return retStr;
    }
}
