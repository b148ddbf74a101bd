/*
 * Lets the user pick teachers from a list fetched from the server and hands the choice back to the
 * calling activity. onCreate reads the mode and earlier selections from the extras, builds the
 * adapter, then requests the list; the response replaces the adapter data and switches between the
 * list and the empty tip. In "single" mode a tap returns that teacher's id, name and mobile number
 * with role "主" and closes. In any other mode a tap flips the row's checkbox, records it in the
 * adapter's checkedItems keyed by position, and returns every checked row with role "助".
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.ChooseTeacherAdapter;
import com.seldavan.databinding.ActivityChooseTeacherBinding;
import com.seldavan.databinding.ItemChooseTeacherBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加老师或者助教时的选择老师界面
 */
public class ChooseTeacherActivity extends BaseActivity<ActivityChooseTeacherBinding> {

    private String chooseType;
    private Map<String, Object> mainTeacher;
    private List<Map<String, Object>> helperTeachers;
    private ChooseTeacherAdapter teacherAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Only the exact value "single" selects main-teacher mode; any other value, including a
        // missing one, falls through to helper mode.
        chooseType = extras.getString("choosetype");
        mainTeacher = (Map) extras.getSerializable("mainteacher");
        helperTeachers = (List) extras.getSerializable("helperteachers");

        setupList();
        loadTeachers();
    }

    private void setupList() {
        if ("single".equals(chooseType)) {//选择主教老师
            setupTitleOnly("选择主教老师");
            // The adapter is given only the earlier selection that matches the mode: the single
            // main-teacher map, or the helper list.
            teacherAdapter = new ChooseTeacherAdapter(context, mainTeacher);
        } else {//选择助教老师
            setupTitleOnly("选择助教老师");
            teacherAdapter = new ChooseTeacherAdapter(context, helperTeachers);
        }

        binding.idChooseTeacherList.setAdapter(teacherAdapter);
        binding.idChooseTeacherList.setOnItemClickListener((parent, view, position, id) -> onTeacherItemClick(parent, view, position, id));
    }

    private void onTeacherItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs each row view to carry its ItemChooseTeacherBinding as its tag, so the
        // checkbox can be flipped without looking the view up again.
        ItemChooseTeacherBinding itemViewBinding = (ItemChooseTeacherBinding) view.getTag();
        Map<String, Object> item = teacherAdapter.getItem(position);
        // Each row needs non-null id, name and mobileno values, because toString on a missing
        // value throws.
        String teachertqid = item.get("id").toString();
        String teacherName = item.get("name").toString();
        String teacherMobile = item.get("mobileno").toString();
        if ("single".equals(chooseType)) {
            //选择主教老师
            Intent intent = new Intent();
            intent.putExtra("teachertqid", teachertqid);
            intent.putExtra("teachername", teacherName);
            intent.putExtra("teachermobileno", teacherMobile);
            intent.putExtra("teacherrole", "主");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            //选择助教老师
            if (itemViewBinding.idChooseTeacherCheckbox.isChecked()) {
                itemViewBinding.idChooseTeacherCheckbox.setChecked(false);
                // Unchecking stores null under the position key instead of removing the key;
                // submitSelectedTeachers skips null entries, so that row is left out of the
                // result.
                teacherAdapter.checkedItems.put(String.valueOf(position), null);
            } else {
                itemViewBinding.idChooseTeacherCheckbox.setChecked(true);
                teacherAdapter.checkedItems.put(String.valueOf(position), item);
            }
            //返回已选的助教老师
            submitSelectedTeachers();
        }
    }

    private void loadTeachers() {
        //获取老师列表
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();

        // Copies the shared base parameters so adding rolename does not alter App.requestParams for
        // other requests.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        //获取老师列表
        argMap.put("rolename", "老师");
        PostRequestManager.postWithLoading(context, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                teacherAdapter.setData(JsonUtils.getDataList(result));
                // A non-empty result shows the list and hides the tip, and an empty result does
                // the reverse; both checks read the adapter after setData has replaced its
                // contents.
                if (!teacherAdapter.isEmpty()) {
                    binding.idChooseTeacherList.setVisibility(View.VISIBLE);
                } else {
                    binding.idChooseTeacherList.setVisibility(View.GONE);
                }

                if (!teacherAdapter.isEmpty()) {
                    binding.idChooseTeacherTip.setVisibility(View.GONE);
                    binding.idChooseTeacherListLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.idChooseTeacherTip.setVisibility(View.VISIBLE);
                    binding.idChooseTeacherListLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void submitSelectedTeachers() {
        //结果信息
        List<Map<String, Object>> tempList = new ArrayList<>();
        Iterator iterator = teacherAdapter.checkedItems.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            Map map = (Map) teacherAdapter.checkedItems.get(key);
            if (map != null) {
                Map<String, Object> tempMap = new ArrayMap<>();
                // The source keys id, name and mobileno are renamed to the same extra names used
                // in single mode, so the caller reads one teacher format for both roles.
                tempMap.put("teachertqid", map.get("id"));
                tempMap.put("teachername", map.get("name"));
                tempMap.put("teachermobileno", map.get("mobileno"));
                tempMap.put("teacherrole", "助");
                tempList.add(tempMap);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("teachers", (Serializable) tempList);
        setResult(RESULT_OK, intent);
        finish();
    }

}
