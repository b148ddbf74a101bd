/*
 * Shows the bind records of one student. It reads the student id from the launching intent and
 * posts it, with the shared request parameters, to the bind-record endpoint. On success the
 * returned data list goes into the list adapter. If that list is empty, an empty-state tip with
 * its own image is shown instead, and a failed response is reported through the server's errmsg.
 */
package com.seldavan.activity.house.invite;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.BindListAdapter;
import com.seldavan.databinding.ActivityBindRecordBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class BindRecordActivity extends BaseActivity<ActivityBindRecordBinding> {

    private String studentid;

    private final BindListAdapter bindAdapter = new BindListAdapter(context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "studentid" extra is kept for the single request in loadBindRecords; onCreate reads
        // it before that request is sent.
        studentid = getIntent().getStringExtra("studentid");
        initView();
        loadBindRecords();
    }

    private void initView() {
        setupTitleOnly("绑定记录");
        binding.idBindList.setAdapter(bindAdapter);
    }

    private void loadBindRecords() {
        String url = RequestUrl.STUDENT_LIST_BIND_RECORD.getFullUrl();
        // The ArrayMap copy constructor copies App.requestParams, so adding studentid here leaves
        // the shared map unchanged for other requests.
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("studentid", studentid);
        PostRequestManager.post(context, url, params, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if(JsonUtils.isSuccess(response)){
                    bindAdapter.setData(JsonUtils.getDataList(response));
                    // The tip layout is hidden whenever records exist and shown with the no-record
                    // image otherwise.
                    if(!bindAdapter.isEmpty()){
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                    }else {
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                        binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_no_bind_record);
                    }
                }else{
                    // On a failed response only the toast appears; the adapter and the tip keep
                    // their previous state.
                    showToast(response.optString("errmsg"));
                }
            }
        });
    }

}
