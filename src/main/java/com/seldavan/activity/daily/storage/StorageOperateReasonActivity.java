/*
 * Lets the user pick, add and delete the operation reasons offered for one kind of stock movement,
 * and returns the picked reason to the screen that started it. The storageType extra read at
 * creation is turned into the server's type code by getStorageTypeCode, and that code goes with
 * both the list and the add requests. The list is fetched again on every resume and after each
 * successful add or delete, so the adapter shows what the server returned rather than applying
 * local edits. The add dialog is built once and reused, while each long press builds a fresh
 * delete popup.
 */
package com.seldavan.activity.daily.storage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.BaseDataAdapter;
import com.seldavan.databinding.ActivityStorageOperateReasonBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class StorageOperateReasonActivity extends BaseActivity<ActivityStorageOperateReasonBinding> {

    /**
     * Raw value from the intent; it is -1 when the extra is missing, and getStorageTypeCode turns
     * that into -1 too.
     */
    private int storageType;
    /**
     * Rows are maps: the adapter displays the 'reason' key, and each row's 'reasonid' is read back
     * when it is deleted.
     */
    private final BaseDataAdapter reasonAdapter = new BaseDataAdapter(context);
    /**
     * Built lazily on the first add click and then kept, so later clicks reuse the same view,
     * field and listeners.
     */
    private Dialog addReasonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageType = getIntent().getIntExtra("storageType", -1);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate refreshes the list each time the screen
        // comes back to the front, as well as on the first show.
        loadReasons();
    }

    private void initViews() {
        setupTitleWithAddButton("操作类型", this::onAddClick);

        reasonAdapter.setKeyName("reason");
        binding.storageOperateResonListview.setAdapter(reasonAdapter);
        binding.storageOperateResonListview.setOnItemClickListener(this::onReasonItemClick);
        // A long press opens the delete popup instead of selecting the reason.
        binding.storageOperateResonListview.setOnItemLongClickListener(this::onReasonItemLongClick);
    }

    private void onAddClick(View view) {
        showAddReasonDialog();
    }

    private void onReasonItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = reasonAdapter.getItem(position);
        Intent intent = new Intent();
        // The caller gets only the reason text under the same 'reason' key; the id is not
        // returned.
        intent.putExtra("reason", (String)item.get("reason"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private boolean onReasonItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        showDeletePopup(view, (String)reasonAdapter.getItem(position).get("reasonid"));
        // Returning true consumes the long press, so the item click does not also fire and close
        // the screen.
        return true;
    }

    private void loadReasons() {
        String url = RequestUrl.STORAGEGOODS_LISTREASON.getFullUrl();
        // Copying the shared base parameters keeps the added 'type' out of App.requestParams
        // itself.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("type", getStorageTypeCode());
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = handleResponse(result);
                        // Code 0 is the success case; any other code shows the server's message
                        // and leaves the current list as it is.
                        if (resp.getCode() == 0) {
                            reasonAdapter.setData(JsonUtils.getDataList(result));
                        } else {
                            showToast(resp.getMsg());
                        }
                    }
                });
    }

    // 将出入库类型映射为操作类型接口使用的 type
    private int getStorageTypeCode() {
        // For example, storageType 4 falls into the second group and gives 1, and 6 gives 3. Any
        // unlisted value, including the -1 default, gives -1.
        int result;
        switch (storageType) {
            case 1:
            case 3:
                result = 0;
                break;
            case 2:
            case 4:
                result = 1;
                break;
            case 5:
                result = 2;
                break;
            case 6:
                result = 3;
                break;
            default:
                result = -1;
                break;
        }
        return result;
    }

    private void showAddReasonDialog() {
        // Only the first call builds the view and wires the listeners; nothing clears the typed
        // text between shows.
        if (addReasonDialog == null) {
            addReasonDialog = new Dialog(context);
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_storage_operate_reason, null, false);
            TextView id_current_text = view.findViewById(R.id.id_current_text);
            EditText editText = view.findViewById(R.id.id_content_edit);
            view.findViewById(R.id.id_cancle_btn).setOnClickListener(this::dismissAddReasonDialog);
            // The submit button reads the field at click time, so it sends whatever text is in it
            // at that moment.
            view.findViewById(R.id.id_submit_btn).setOnClickListener(v -> submitReason(editText, v));
            // Returns true only for the Enter key, which swallows it; event is null for some
            // soft-keyboard IME actions, which are not consumed.
            editText.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String inputText = editText.getText().toString();
                    // Shows the length against 100: typing 'abc' displays 3/100. This counter does
                    // not itself block longer input.
                    id_current_text.setText(inputText.length() + "/100");
                }
            });
            // A touch outside leaves the dialog open, so it is closed through its buttons, back,
            // or a successful add.
            addReasonDialog.setCanceledOnTouchOutside(false);
            // The transparent window background lets the layout's own background show;
            // requireNonNull fails at once if the dialog has no window.
            Objects.requireNonNull(addReasonDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addReasonDialog.setContentView(view);
            // The width is applied after setContentView, to the same inflated view.
            DialogUtil.setDialogWidth(this, view);
        }
        addReasonDialog.show();
    }

    private void dismissAddReasonDialog(View v) {
        addReasonDialog.dismiss();
    }

    private void submitReason(EditText editText, View v) {
        // Blank input, such as only spaces, shows a prompt and sends nothing; otherwise the text
        // is sent untrimmed.
        if (StringUtil.isBlank(editText.getText().toString())) {
            showToast("请输入操作类型内容");
        } else {
            addReason(editText.getText().toString());
        }
    }

    private void showDeletePopup(View view, String reasonid) {
        @SuppressLint("InflateParams")
        View at_outclass_popupwindow = LayoutInflater.from(context).
                inflate(R.layout.popwindow_storage_operate_reason, null, false);
        // Focusable true makes the popup take touches, so a touch outside closes it. A new popup
        // is built on each long press and is not kept in a field.
        final PopupWindow mPopWindow = new PopupWindow(at_outclass_popupwindow, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        at_outclass_popupwindow.findViewById(R.id.id_delete).setOnClickListener(v -> onDeleteClick(reasonid, mPopWindow, v));
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Offsets are converted from dp, so the popup lands 180dp to the right of and 38dp above
        // the bottom-left corner of the pressed row.
        mPopWindow.showAsDropDown(view, DensityUtil.dip2px(context, 180), DensityUtil.dip2px(context, -38));
    }

    private void onDeleteClick(String reasonid, PopupWindow mPopWindow, View v) {
        // The popup closes right after the request is sent, without waiting for the reply.
        deleteReason(reasonid);
        mPopWindow.dismiss();
    }

    private void addReason(String reason) {
        String url = RequestUrl.STORAGEGOODS_ADDREASON.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("type", getStorageTypeCode());
        paraMap.put("reason", reason);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = handleResponse(result);
                        // On success the dialog closes and the list reloads; on failure the dialog
                        // stays open and shows a fixed message rather than the server's text.
                        if (resp.getCode() == 0) {
                            showToast("添加成功");
                            addReasonDialog.dismiss();
                            loadReasons();
                        } else {
                            showToast("添加失败");
                        }
                    }
                });
    }

    private void deleteReason(String reasonid) {
        String url = RequestUrl.STORAGEGOODS_DELREASON.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // Only the id is sent; unlike the list and add requests, no type code goes with it.
        paraMap.put("reasonid", reasonid);
        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = handleResponse(result);
                        if (resp.getCode() == 0) {
                            showToast("删除成功");
                            // The list is reloaded, so the deleted row disappears only once the
                            // server confirms the delete.
                            loadReasons();
                        } else {
                            showToast("删除失败");
                        }
                    }
                });
    }
}
