/*
 * Lets the user type a new promotion channel name and post it to the channel-type add endpoint.
 * The title bar's right text runs validateInput, which stops on an empty name with a warning;
 * otherwise submitAdd sends the name with a loading indicator. A code of 0 returns RESULT_OK to
 * the caller and closes the screen. The "already exists" code shows a warning and leaves the
 * screen open for another try.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityChannelTypeAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class ChannelTypeAddActivity extends BaseActivity<ActivityChannelTypeAddBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTitleWithRightText("添加渠道", "完成", v -> validateInput(v));
    }

    private void validateInput(View btn) {
        // Only zero length is rejected, so a name made only of spaces is still sent.
        if (binding.idChannelTypeAddEdit.getText().toString().length() == 0) {
            new SimpleWarningDialog(this)
                    .showWarning(null, "请输入渠道名称!");
            return;
        }
        submitAdd();
    }

    private void submitAdd() {
        String url = RequestUrl.CHANNEL_TYPE_ADD.getFullUrl();
        // Copies the shared base parameters into a fresh map, so adding "name" here leaves
        // App.requestParams itself unchanged.
        ArrayMap<String, Object> argsMap = new ArrayMap<>(App.requestParams);
        argsMap.put("name", binding.idChannelTypeAddEdit.getText().toString());
        PostRequestManager.postWithLoading(
                context,
                url,
                argsMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                        // Codes other than these two get no handling in this switch, and the
                        // screen stays open.
                        switch (respCodeAndMsg.getCode()) {
                            case 0:
                                // The returned intent carries no data; the caller learns only that
                                // an add succeeded.
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case 103000002:
                                new SimpleWarningDialog(ChannelTypeAddActivity.this)
                                        .showWarning(null, "该渠道已存在！");
                                break;
                        }
                    }
                }
        );
    }
}
