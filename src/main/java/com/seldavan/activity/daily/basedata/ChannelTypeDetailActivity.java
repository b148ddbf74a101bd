/*
 * Shows an existing promotion channel, named by the "name" extra, and lets the user rename or
 * delete it. The title bar's right text validates the edit box and posts a rename carrying both
 * the old and the new name. The delete button opens a confirmation dialog; confirming posts a
 * delete and, on success, returns RESULT_OK and closes. The originalName field links these steps,
 * because both requests identify the channel by that name.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityChannelDetailBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class ChannelTypeDetailActivity extends BaseActivity<ActivityChannelDetailBinding> {

    /**
     * Name as the server last knew it; sent as "oriname" on modify and "name" on delete. A
     * successful modify updates it, so a second modify or a delete in the same visit uses the new
     * name.
     */
    private String originalName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleWithRightText("推广渠道详情", "完成", v -> validateInput(v));
        originalName = getIntent().getStringExtra("name");
        initViews();
    }

    private void validateInput(View btn) {
        // Counts raw characters, so a name of only spaces passes this check.
        if (binding.idChannelTypeModiEdit.getText().length() == 0) {
            showToast("请输入渠道名称");
            return;
        }
        submitModify();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; the returned name replaces both the
        // stored original and the edit text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            originalName = data.getStringExtra("name");
            binding.idChannelTypeModiEdit.setText(originalName);
        }
    }

    private void initViews() {
        binding.idChannelTypeModiEdit.setText(originalName);
        // Deletion goes through the confirmation dialog first; the request is sent only from its
        // confirm callback.
        binding.idChannelTypeDel.setOnClickListener(this::showDeleteDialog);
    }

    private void showDeleteDialog(View btn) {
        new DeleteTipDialog(
                btn.getContext(),
                "确定删除此推广渠道吗？",
                this::onDeleteConfirmed
        ).showDialog();
    }

    private void onDeleteConfirmed(View btn) {
        deleteChannel();
    }

    private void submitModify() {
        String url = RequestUrl.CHANNEL_TYPE_MODI.getFullUrl();
        // Copies the shared base parameters so the per-request keys stay out of App.requestParams.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("oriname", originalName);
        paramsMap.put("newname", binding.idChannelTypeModiEdit.getText().toString());
        PostRequestManager.post(
                ChannelTypeDetailActivity.this,
                url,
                paramsMap,
                true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                        switch (respCodeAndMsg.getCode()) {
                            case 0:
                                // Reads the name back from the map that was actually sent, not
                                // from the edit box, which the user may have changed while the
                                // request was running.
                                originalName = (String) paramsMap.get("newname");
                                showToast("修改成功!");
                                break;
                            // A rename to a name that already exists shows a warning and leaves
                            // originalName unchanged.
                            case 103001003:
                                new SimpleWarningDialog(ChannelTypeDetailActivity.this)
                                        .showWarning(null, "该渠道已存在!");
                                break;
                        }
                    }
                }
        );
    }

    private void deleteChannel() {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        // Uses originalName, so a rename that has not been saved yet does not affect which channel
        // is deleted.
        paramsMap.put("name", originalName);
        PostRequestManager.postWithLoading(
                this,
                RequestUrl.CHANNEL_TYPE_DEL.getFullUrl(),
                paramsMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                        // On any non-zero code the server's message is shown and the screen stays
                        // open.
                        if (respCodeAndMsg.getCode() != 0) {
                            showToast(respCodeAndMsg.getMsg());
                            return;
                        }
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
        );
    }
}
