/*
 * Collects a classroom name and posts it to the add endpoint, closing with RESULT_OK when the
 * server answers with code 0. Empty input is stopped with a warning before any request is made.
 * Code 104000002 is shown as a duplicate-name warning, and the screen stays open.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityClassRoomAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 创建课室
 */
public class ClassRoomAddActivity extends BaseActivity<ActivityClassRoomAddBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleWithRightText("添加课室", "完成", this::onSaveClick);
    }
    
    private void onSaveClick(View v) {
        // Only a zero-length field is rejected; a name made only of spaces passes and is sent
        // exactly as typed.
        if (binding.idClassRoomAddEdit.getText().length() == 0) {
            new SimpleWarningDialog(this)
                .showWarning(null, "请输入课室名称!");
            return;
        }
        
        addClassRoom();
    }
    
    
    private void addClassRoom() {
        String url = RequestUrl.CLASSROOM_ADD.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        paramsMap.put("name", binding.idClassRoomAddEdit.getText().toString());
        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                
                // Codes other than 0 and 104000002 match no case, so nothing further is shown here
                // and the screen stays open.
                switch (resp.getCode()) {
                case 0:
                    Intent intent = new Intent();
                    // The result carries no data; ClassRoomActivity reacts to the request code and
                    // RESULT_OK by reloading its list.
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 104000002: 
                    new SimpleWarningDialog(ClassRoomAddActivity.this)
                        .showWarning(null, "该课室已存在！");
                    break;
                }
            }
        });
    }
}
