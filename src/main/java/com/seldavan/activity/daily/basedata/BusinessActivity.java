/*
 * Loads the staff list every time the screen comes to the front and shows it through the adapter.
 * Each load builds a fresh timeout manager: the loading layout shows while waiting, the retry
 * layout replaces the list on timeout, and the list shows once finished. Both success and error
 * replies mark the current manager finished, and the retry button simply loads again.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.BUserAdapter;
import com.seldavan.databinding.ActivityBusinessBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 业务管理: the organisation's staff, with their role, activation and handover state.
 */
public class BusinessActivity extends BaseActivity<ActivityBusinessBinding> {

    private BUserAdapter adapter;
    /**
     * The manager is replaced on every load, so a reply callback marks whichever manager is
     * current when it arrives.
     */
    private TimeOutManager_2 timeOutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("业务管理");
        adapter = new BUserAdapter(context);
        binding.idBusinessListview.setAdapter(adapter);
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the list after returning from other
        // screens.
        loadUsers();
    }

    private void onRetryClick(View v) {
        loadUsers();
    }

    private void showLoading() {
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idBusinessListviewLayout.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idBusinessListviewLayout.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    private void loadUsers() {
        showLoading();
        // Copying the shared request defaults keeps the added filter out of App.requestParams.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter", "");
        PostRequestManager.post(context, RequestUrl.B_USER_LIST.getFullUrl(), paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                timeOutManager.setFinished(true);
                RespCodeAndMsg resp = handleResponse(result);
                // A non-zero code keeps the previous list and only shows the message; code 0
                // replaces the whole list.
                if (resp.getCode() == 0) {
                    adapter.setData(JsonUtils.getDataList(result));
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a network error only the finished mark is set; no message is shown.
                timeOutManager.setFinished(true);
            }
        });
    }
}
