/*
 * Takes a course-sequence name and posts it to the add endpoint. The screen closes with RESULT_OK
 * only on success; otherwise the server's message is shown.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityClassSequenceAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 添加课程系列
 */
public class ClassSequenceAddActivity extends BaseActivity<ActivityClassSequenceAddBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("添加课程系列");
        bindListeners();
    }
    
    private void bindListeners() {
        // The one button is the only way to submit; there is no title-bar action.
        binding.idClassSeqAddButton.setOnClickListener(this::onAddButtonClick);
    }
    
    private void onAddButtonClick(View v) {
        addSequence();
    }
    
    /**
     * 添加系列
     */
    private void addSequence() {
        String url = RequestUrl.CLASS_SEQUENCE_ADD.getFullUrl();
        // A copy of the shared base parameters, so adding "sequencename" leaves App.requestParams
        // unchanged.
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        // The blank check runs before any request; a name that passes is sent as typed, including
        // any leading or trailing spaces.
        if(StringUtil.isBlank(binding.idClassSequenceAddEdittext.getText().toString())){
            showToast("请输入课程序列名称");
            return;
        }
        paramsMap.put("sequencename", binding.idClassSequenceAddEdittext.getText().toString());
        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                // Only a successful reply closes the screen with RESULT_OK; a refusal shows the
                // server's message and keeps the screen open.
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() != 0) {
                    showToast(resp.getMsg());
                    return;
                }
                Intent intent = new Intent();
                // The caller, such as ClassSequenceAddListActivity, reloads its list on RESULT_OK
                // with request code 1; no extras are returned.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
