/*
 * Shows the students of one customer, taken from the `customid` extra, and opens the screen that
 * the `pagesource` extra selects for the student the user taps. `onCreate` reads the extras and
 * wires the list. `onResume` then fetches the students from the server each time the activity
 * comes to the front, so a student added through the add screen appears on return. A tap first
 * passes `shouldBlockStudent` and then builds one intent whose shared extras go to whichever
 * target is chosen.
 */
package com.seldavan.activity.house.student;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.CustomStudentList_1_Adapter;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.daily.signature.StudentSingatureListActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.databinding.ActivityCustomStudentLayoutBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

public class StudentListActivity extends BaseActivity<ActivityCustomStudentLayoutBinding> {
    private String customId = "";
    private String pageSource = "";
    
    /**
     * One adapter instance backs the list for the activity's lifetime, and `loadStudents` hands
     * each server response to it through `setData`.
     */
    private final CustomStudentList_1_Adapter studentAdapter = new CustomStudentList_1_Adapter(context);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The add button appears only for users holding the parent-modify right. Everyone else
        // gets a plain title with the same text.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode())) {
            setupTitleWithAddButton("选择学员", this::openAddStudent);
        } else {
            setupTitleOnly("选择学员");
        }
        
        // The extras must be read here because `onResume`, which runs after `onCreate`, sends
        // `customId` in the request.
        readIntentExtras();
        setupStudentHadText();
        setupStudentList();
    }

    private void openAddStudent(final View v) {
        Intent intent = new Intent(this, CustomStudentAddActivity.class);
        // Passing `customId` lets the add screen attach the new student to the same customer.
        intent.putExtra("customid", customId);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after changes made on other screens.
        loadStudents();
    }

    private void readIntentExtras() {
        customId = getIntent().getStringExtra("customid");
        String stringExtra = getIntent().getStringExtra("pagesource");
        // A missing `pagesource` becomes an empty string, because a switch on a null String throws
        // `NullPointerException`. The empty value falls through to the default student-info
        // screen.
        pageSource = stringExtra == null ? "" : stringExtra;
    }
    
    private void setupStudentHadText() {
        TextViewUtil.makeBold(binding.idStudentHad);
    }
    
    private void setupStudentList() {
        binding.idHouseStudentList.setAdapter(studentAdapter);
        binding.idHouseStudentList.setOnItemClickListener((parent, view, position, id) -> onStudentClick(parent, view, position, id));
    }
    
    private void onStudentClick(AdapterView<?> parent, View view, int position, long id) {
        final Map<String, Object> customStudent = studentAdapter.getItem(position);
        // A blocked student shows its toast inside `shouldBlockStudent` and opens nothing.
        if (shouldBlockStudent(customStudent)) {
            return;
        }
        
        final String studentid = (String) customStudent.get("studentid");
        String studentname = (String) customStudent.get("studentname");
        String birthday = (String) customStudent.get("birthday");
        String sex = (String) customStudent.get("sex");
        
        Intent intent = new Intent();
        intent.putExtra("customid", customId);
        intent.putExtra("studentid", studentid);
        intent.putExtra("studentname", studentname);
        intent.putExtra("sex", sex);
        intent.putExtra("birthday", birthday);
        
        // The target depends only on `pageSource`. For example, `bottom_leave` opens
        // `StudentLeaveActivity`, while an empty or unknown source opens
        // `CustomStudentInfoActivity`. The signature and buy-class targets also get one extra
        // marker each.
        switch (pageSource) {
            case "bottom_signatrue":
                intent.setClass(context, StudentSingatureListActivity.class);
                intent.putExtra("comefrom", "comefromstudent");
                startActivity(intent);
                break;
            case "bottom_assign_class":
                intent.setClass(context, RowOfStudentActivity.class);
                startActivity(intent);
                break;
            case "bottom_leave":
                intent.setClass(context, StudentLeaveActivity.class);
                startActivity(intent);
                break;
            case "bottom_buy_class":
                intent.setClass(context, ContractNewActivity.class);
                intent.putExtra("from", "custom");
                startActivity(intent);
                break;
            case "bottom_try_class":
                intent.setClass(context, TryRowClassActivity.class);
                startActivity(intent);
                break;
            default:
                intent.setClass(context, CustomStudentInfoActivity.class);
                startActivity(intent);
        }
    }
    
    //加载学员
    private void loadStudents() {
        String url = RequestUrl.STUDENT_LIST_FOR_ALL_ROLES.getFullUrl();
        // The shared `App.requestParams` entries are copied into a new map, so adding `customid`
        // here leaves the shared map unchanged.
        ArrayMap<String, Object> argsMap = new ArrayMap<>(App.requestParams);
        argsMap.put("customid", customId);
        
        PostRequestManager.post(context, url, argsMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                studentAdapter.setData(JsonUtils.getDataList(result));
                // The "had students" header is made visible only when rows arrived. Nothing here
                // hides it again.
                if (!studentAdapter.isEmpty()) {
                    binding.idStudentHadLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    //是否拦截选择此学员
    private boolean shouldBlockStudent(Map<String, Object> customStudent) {
        // Only the assign-class and leave flows require a signed student. Every other source lets
        // any student through.
        switch (pageSource) {
            case "bottom_assign_class":
            case "bottom_leave":
                // An `issign` of 0 blocks the student. Any other value skips the if and falls
                // through into `default`, which returns false.
                if ((Integer) customStudent.get("issign") == 0) {
                    showToast("此学员不是签约学员！");
                    return true;
                }
            default:
                return false;
        }
    }
}
