/*
 * Edits the teachers assigned to a class as a list of rows, one per teacher. The starting list
 * arrives as the serializable teachers extra, and addTeacherView turns each TeacherItem into a
 * row. teacherMap ties each row's random tag to its TeacherItem. Clicks on a row's name go to
 * TeacherNameClickListener with that row. A reply with request code 100 carries a row tag back, so
 * onActivityResult can update both the row text and the matching map entry in place.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Deprecated
public class GradeSelectTeacherActivity extends Activity {

    LinearLayout teacherContainer;

    private List teachers;

    /**
     * Keyed by row tag. Every row, even a blank one, has an entry here, so onActivityResult can
     * cast and update it.
     */
    Map teacherMap = new HashMap();

    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select_teacher);
        // Set before initViews, because addTeacherView calls inflate on it when it builds rows
        // from the intent list.
        inflater = getLayoutInflater();
        teachers = (List)getIntent().getSerializableExtra("teachers");
        initTitleBar();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case 100:
                switch(resultCode){
                    case Activity.RESULT_OK:
                        // The tag names the row to update. It must still be present in both the
                        // container and teacherMap, since both lookups below use it directly.
                        String tag = data.getStringExtra("tag");
                        String teacherId = data.getStringExtra("tqid");
                        String teacherName = data.getStringExtra("name");
                        ((TextView)teacherContainer.findViewWithTag(tag).findViewById(R.id.id_include_grade_select_teacher_name)).setText(teacherName);
                        ((TeacherItem)(teacherMap.get(tag))).setTeacherId(teacherId);
                        ((TeacherItem)(teacherMap.get(tag))).setName(teacherName);
                        break;
                }
        }

    }

    private void initTitleBar(){
        findViewById(R.id.id_fragment_add_cancelBtn).setOnClickListener(new CancelTeacherSelectListener(this));
        ((TextView)findViewById(R.id.id_fragment_add_title_textview)).setText("选择教师");
        findViewById(R.id.id_fragment_add_end_textview).setOnClickListener(new SaveTeacherListener(this));
    }

    private void initViews(){
        teacherContainer = (LinearLayout)findViewById(R.id.id_grade_select_teacher_list_layout);
        if(teachers!=null&&!teachers.isEmpty()){
            for(Iterator iterator = teachers.iterator(); iterator.hasNext(); ){
                TeacherItem teacherItem = (TeacherItem)iterator.next();
                addTeacherView(teacherItem);
            }
        }
        findViewById(R.id.id_grade_add_teacher_button).setOnClickListener(new AddTeacherListener(this));
    }

    final void addTeacherView(TeacherItem teacherItem){
        View teacherView = inflater.inflate(R.layout.include_grade_select_teacher, null);
        // A random tag keeps rows distinct even when the same teacher appears twice.
        String tag = UUID.randomUUID().toString();
        teacherView.setTag(tag);
        teacherView.findViewById(R.id.id_include_grade_select_teacher_remove_btn).setOnClickListener(new RemoveTeacherListener(this, teacherView));
        teacherView.findViewById(R.id.id_include_grade_select_teacher_name).setOnClickListener(new TeacherNameClickListener(this, teacherView));
        if(teacherItem!=null){
            ((TextView)teacherView.findViewById(R.id.id_include_grade_select_teacher_role)).setText(teacherItem.getRole());
            ((TextView)teacherView.findViewById(R.id.id_include_grade_select_teacher_name)).setText(teacherItem.getName());
            teacherMap.put(tag, teacherItem);
        }else{
            // A blank row gets an empty TeacherItem, so a later pick has an object to fill in.
            teacherMap.put(tag, new TeacherItem());
        }
        teacherContainer.addView(teacherView);
    }
}
