/*
 * Edits a class's student selection: two enrollment limits and a list of chosen students. Starting
 * values come from the launching intent. Each student becomes an inflated row in studentContainer,
 * and studentMap links each row's random tag to its StudentItem. Students added later come back
 * through onActivityResult with request code 100, which builds a StudentItem from the returned id
 * and name and appends a row the same way.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GradeSelectStudentActivity extends Activity {

    EditText standardLimitEdit;

    EditText demoLimitEdit;

    LinearLayout studentContainer;

    /**
     * Read from the intent extra standardstudentlimit. It is -999 when the extra is absent, and
     * that number is then shown as text in the edit field.
     */
    int standardLimit;

    int demoLimit;

    private List students;

    /**
     * Keys are the UUID tags set on row views, and values are the StudentItem shown in that row.
     */
    Map studentMap = new HashMap();

    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select_student);
        initTitleBar();
        initViews();
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode){
            // Only a RESULT_OK reply to request 100 adds a row. Any other request code or result
            // leaves the list unchanged.
            case 100:
                switch(resultCode){
                    case Activity.RESULT_OK:
                        String id = data.getStringExtra("studentId");
                        String name = data.getStringExtra("studentName");
                        StudentItem studentItem = new StudentItem();
                        studentItem.setStudentId(id);
                        studentItem.setStudentName(name);
                        addStudentView(studentItem);
                        break;
                }
        }

    }

    private void initTitleBar(){
        findViewById(R.id.id_fragment_add_cancelBtn).setOnClickListener(new CancelTeacherListener(this));
        ((TextView)findViewById(R.id.id_fragment_add_title_textview)).setText("选择学员");
        findViewById(R.id.id_fragment_add_end_textview).setOnClickListener(new SaveStudentListener(this));
    }

    private void initViews(){
        inflater = getLayoutInflater();

        standardLimitEdit = ((EditText)findViewById(R.id.id_grade_select_student_standard_limit));
        demoLimitEdit = ((EditText)findViewById(R.id.id_grade_select_student_demo_limit));
        studentContainer = (LinearLayout)findViewById(R.id.id_grade_select_student_list_layout);

        standardLimit = getIntent().getIntExtra("standardstudentlimit", -999);
        demoLimit = getIntent().getIntExtra("demostudentlimit", -999);
        students = (List)getIntent().getSerializableExtra("students");
        // Concatenating with an empty string turns the int into text, so 20 becomes "20" and a
        // missing extra becomes "-999".
        standardLimitEdit.setText(""+standardLimit);
        demoLimitEdit.setText(""+demoLimit);
        // A missing or empty students extra leaves the container with no rows.
        if(students!=null&&!students.isEmpty()){
            for(Iterator iterator = students.iterator(); iterator.hasNext(); ){
                StudentItem studentItem = (StudentItem)iterator.next();
                addStudentView(studentItem);
            }
        }
        findViewById(R.id.id_grade_add_student_button).setOnClickListener(new AddStudentListener(this));
    }

    private void addStudentView(StudentItem studentItem){
        View studentView = inflater.inflate(R.layout.include_grade_select_student, null);
        // A random tag gives each row its own key, even when two rows show the same student, so
        // map entries never overwrite each other.
        String tag = UUID.randomUUID().toString();
        studentView.setTag(tag);
        studentView.findViewById(R.id.id_include_grade_select_student_remove_btn).setOnClickListener(new RemoveStudentListener(this, studentView));
        if(studentItem!=null){
            ((TextView)studentView.findViewById(R.id.id_include_grade_select_student_name)).setText(studentItem.getStudentName());
            // A null item still gets a row but no map entry, so a lookup by that row's tag returns
            // null.
            studentMap.put(tag, studentItem);
        }
        studentContainer.addView(studentView);
    }

    
}
