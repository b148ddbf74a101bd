/*
 * Shows a read-only list of students on leave. The student records are taken from the launching
 * intent's "resultList" extra and handed straight to LeaveStudentListAdapter.
 */
package com.seldavan.activity.daily.classcalendar;

import android.os.Bundle;

import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.LeaveStudentListAdapter;
import com.seldavan.databinding.ActivityLeaveStudentListBinding;

import java.util.List;
import java.util.Map;

public class LeaveStudentListActivity extends BaseActivity<ActivityLeaveStudentListBinding> {

    private List<Map<String,Object>> studentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("请假学员列表");
        loadIntentData();
        setupAdapter();
    }

    private void loadIntentData(){
        // An unchecked cast. The extra is expected to hold a serialized list of maps.
        studentList = (List<Map<String, Object>>) getIntent().getSerializableExtra("resultList");
    }

    private void setupAdapter(){
        // If the extra is absent, an empty list is used so the adapter always gets a non-null
        // list.
        if (studentList == null) {
            studentList = new java.util.ArrayList<>();
        }
        binding.idLeaveStudentListListview.setAdapter(new LeaveStudentListAdapter(context, studentList));
    }
}
