/*
 * Lists one student's contracts and opens the detail screen for the tapped one. The student id,
 * name, sex and age arrive as intent extras in onCreate: the id keys the list request, and the
 * other three are forwarded to the detail screen. The list is reloaded in onResume, so it is
 * fetched on first show and again each time the user comes back.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.StudentContractHistoryAdapter;
import com.seldavan.databinding.ActivityStudentContractHistoryBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学员合同历史页面
 */
public class StudentContractHistoryActivity extends BaseActivity<ActivityStudentContractHistoryBinding> {
    private String studentId;
    private String studentName;
    private String sex;
    private String age;
    /**
     * A single adapter is kept for the activity's whole life and refilled by every loadContracts
     * call.
     */
    private final StudentContractHistoryAdapter adapter = new StudentContractHistoryAdapter(context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studentId = getIntent().getStringExtra("studentid");
        studentName = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        age = getIntent().getStringExtra("age");
        setupTitleOnly("学员合同列表");
        initList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings back changes made on the detail screen.
        loadContracts();
    }

    private void initList(){
        binding.idStudentContractHistoryList.setAdapter(adapter);
        binding.idStudentContractHistoryList.setOnItemClickListener(this::onContractItemClick);
    }

    private void onContractItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's "id" value is passed on as "contractid" together with the student's details.
        Map<String,Object> mData = adapter.getItem(position);
        Intent intent = new Intent(view.getContext(), StudentContractDetailActivity.class);
        intent.putExtra("contractid", (String)mData.get("id"));
        intent.putExtra("name", studentName);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        startActivity(intent);
    }


    /**
     * 加载合同列表
     */
    private void loadContracts(){
        String url = RequestUrl.CONTRACT_LIST_BY_STUDENT.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("studentid", studentId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                RespCodeAndMsg respCodeAndMsg = handleResponse(result);
                if (respCodeAndMsg.getCode() == 0) {
                    // The rows are replaced only on code 0; any other response leaves the current
                    // list as it is.
                    adapter.setData(JsonUtils.getDataList(result));
                }
            }
        });
    }
}
