/*
 * Shows one saved emergency contact, lets the user change its name, relation and phone, and offers
 * deletion to users who hold the parent-modify right. The screen loads the contact by the "id"
 * extra first, and it builds its views only inside that request's success callback. As a result,
 * the title bar, the watchers and the field contents all appear after the response arrives.
 * Confirming checks the phone against the "mobileno" extra and posts an update. Deleting asks for
 * confirmation through a dialog and then posts a delete. Both successful paths return RESULT_OK,
 * and the delete path adds a "delete" flag so the caller can tell the two results apart.
 */
package com.seldavan.activity.house.emergeent;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityCustomRecordStudentEmergentEditBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

public class CustomRecordStudentEmergentEditActivity extends BaseActivity<ActivityCustomRecordStudentEmergentEditBinding> {
    private String contactId;
    /**
     * Holds the detail response converted by JsonUtils.toMap; it stays null until loadDetail
     * succeeds, and its "name", "relation" and "mobileno" entries are read as Strings.
     */
    private Map contactDetail;
    /**
     * Read once in onCreate, so a rights change while the screen is open does not show or hide the
     * delete button.
     */
    private boolean hasModifyRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contactId = getIntent().getStringExtra("id");
        this.hasModifyRight = UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode());
        loadDetail();
    }


    /**
     * The success callback is the only caller of initView, so if the request never succeeds the
     * title bar and watchers are never set up.
     */
    private void loadDetail() {
        String url = RequestUrl.STUDENT_CONTACT_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", this.contactId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                contactDetail = JsonUtils.toMap(jsonObject);
                initView();
            }
        });
    }

    /**
     * The confirm button starts disabled; the text watchers are attached before the fields are
     * filled so that filling them can enable it.
     */
    private void initView() {
        setupTitleWithRightText("联系人详情", "完成", view -> onConfirmClick(view));
        topRightView.setEnabled(false);
        topRightText.setTextColor(getResources().getColor(R.color.color_744205));
        binding.idCustomEmergentEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton();
            }
        });
        binding.idCustomEmergentEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateConfirmButton();
            }
        });
        // Users without the modify right get the button removed from the layout (GONE). The click
        // listener is still attached, but a hidden button cannot be tapped.
        if (hasModifyRight) {
            binding.idDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            binding.idDeleteBtn.setVisibility(View.GONE);
        }
        binding.idDeleteBtn.setOnClickListener(view -> onDeleteClick(view));


        if (contactDetail != null) {
            String name = (String) contactDetail.get("name");
            String relation = (String) contactDetail.get("relation");
            String mobileno = (String) contactDetail.get("mobileno");
            // Each setText call fires the watchers above, so loading a contact whose name and
            // phone are non-blank enables confirm without any typing.
            binding.idCustomEmergentEditName.setText(name);
            binding.idCustomEmergentEditRelation.setText(relation);
            binding.idCustomEmergentEditPhone.setText(mobileno);
        }
    }

    private void onConfirmClick(View v) {
        KeyboardUtils.hideKeyboard(binding.idCustomEmergentEditPhone);
        // The number to guard against comes from the intent rather than from the loaded detail, so
        // the caller decides which number counts as the parent's.
        String contactMoblieno = getIntent().getStringExtra("mobileno");
        String mobileno = binding.idCustomEmergentEditPhone.getText().toString();
        if (contactMoblieno.equals(mobileno)) {
            showToast("号码与家长联系人一致");
            return;
        }
        updateContact();
    }

    private void onDeleteClick(View v) {
        showDeleteDialog();
    }


    private void updateConfirmButton() {
        String name = binding.idCustomEmergentEditName.getText().toString();
        String phone = binding.idCustomEmergentEditPhone.getText().toString();
        if (StringUtil.isBlank(name) || StringUtil.isBlank(phone)) {
            topRightText.setTextColor(getResources().getColor(R.color.color_744205));
            topRightView.setEnabled(false);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
            topRightView.setEnabled(true);
        }
    }


    /**
     * Deletion needs two steps: the delete button only opens this dialog, and the request is sent
     * only from the dialog's confirm callback through onDeleteConfirmed.
     */
    private void showDeleteDialog() {
        final DeleteTipDialog mDialog = new DeleteTipDialog(context, "确定删除该联系人?", view -> onDeleteConfirmed(view));
        mDialog.showDialog();
    }

    private void onDeleteConfirmed(View v) {
        deleteContact();
    }

    private void deleteContact() {
        String url = RequestUrl.STUDENT_CONTACT_DEL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contactId);
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(jsonObject);
                if (respCodeAndMsg.getCode() == 0) {
                    showToast("删除成功!");
                    Intent intent = new Intent();
                    // The "flag" extra set to "delete" separates this result from a successful
                    // edit, which also returns RESULT_OK but with an empty intent.
                    intent.putExtra("flag", "delete");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    /**
     * Sends the contact id with the current text of all three fields, including relation even if
     * it is empty, so the server receives the full edited record.
     */
    private void updateContact() {
        String name = binding.idCustomEmergentEditName.getText().toString();
        String mobileno = binding.idCustomEmergentEditPhone.getText().toString();
        String relation = binding.idCustomEmergentEditRelation.getText().toString();
        String url = RequestUrl.STUDENT_CONTACT_MODI.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contactId);
        paraMap.put("name", name);
        paraMap.put("mobileno", mobileno);
        paraMap.put("relation", relation);

        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(jsonObject);
                // Code 0 closes the screen. The duplicate-number code differs from the one used
                // when adding a contact, and any other code shows the server message while keeping
                // the edits on screen.
                switch (respCodeAndMsg.getCode()) {
                    case 0: {
                        showToast("修改成功!");
                        setResult(RESULT_OK, new Intent());
                        finish();
                        break;
                    }
                    // number already used by another contact
                    case 115002004: {
                        showToast("与其他联系人号码一致");
                        break;
                    }
                    default: {
                        showToast(respCodeAndMsg.getMsg());
                    }
                    break;
                }
            }

        });
    }
}
