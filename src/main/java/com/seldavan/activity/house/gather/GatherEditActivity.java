/*
 * Lets the user add, rename and delete group collectors and shows the market collectors beside
 * them. Every time the screen resumes, loadCollectors fetches both lists from the server into the
 * two adapters. Deletion is triggered from a group row. Tapping a group row opens a rename dialog,
 * and the add button opens an add dialog. Each dialog stores its edit text, hint and confirm
 * button in fields that the request callbacks read later. On a zero response code each change
 * posts to the server, reloads the lists and closes its dialog.
 */
package com.seldavan.activity.house.gather;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.GatherEditMarketsAdapter;
import com.seldavan.activity.adapter.GatherEditTempAdapter;
import com.seldavan.databinding.ActivityGatherEditBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 添加或修改采单人员
 *
 */
public class GatherEditActivity extends BaseActivity<ActivityGatherEditBinding> {

    /**
     * The group adapter gets a delete listener and row clicks for renaming; the market adapter is
     * only given data to display.
     */
    private GatherEditTempAdapter tempAdapter; // 小组采单人员的适配器
    private GatherEditMarketsAdapter marketsAdapter; // 市场拓展采单人员的适配器
    /**
     * These dialog views are reassigned each time a dialog is opened, so callbacks always act on
     * the most recently opened add or rename dialog.
     */
    private Button addEnsureButton; // 添加弹窗按钮
    private Button alterEnsureButton; // 修改弹窗按钮
    private TextView addHintView; // 添加的提示
    private TextView alterHintView; // 修改的提示
    private EditText alterEditText; // 修改文本
    private EditText addEditText; //添加文本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        // Adapters must exist before onResume runs loadCollectors, because its success callback
        // calls setData on both of them.
        setupAdapters();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, this is the first load as well as the refresh
        // whenever the screen comes back to the foreground.
        loadCollectors();
    }

    private void initViews() {
        setupTitleOnly("采单人员");
        TextViewUtil.makeBold(binding.idGatherEditTitleTemp);
        TextViewUtil.makeBold(binding.idGatherEditTitleMarkets);

        binding.idGatherEditAddTemp.setOnClickListener((view) -> showAddDialog(view));  // 显示添加弹出框
    }

    private void showAddDialog(View v) {
        // 添加点击效果的弹出框
        LayoutInflater layoutInflater = LayoutInflater.from(v.getContext());
        // Inflated with no parent, so the root's layout width is not applied;
        // DialogUtil.setDialogWidth sets the width after the content is attached.
        View view = layoutInflater.inflate(R.layout.dialog_gather_edit_add_layout, null, false);
        Dialog addDialog = new Dialog(v.getContext());

        // 弹出框的按钮、标题、提示
        TextView title = view.findViewById(R.id.id_dialog_gather_edit_add_title);
        addEditText = view.findViewById(R.id.id_dialog_gather_edit_add_temp);
        addHintView = view.findViewById(R.id.id_dialog_gather_edit_add_hint);
        addEnsureButton = view.findViewById(R.id.id_dialog_gather_edit_add_ensure);

        // 取消按钮点击事件
        view.findViewById(R.id.id_dialog_gather_edit_add_cancel).setOnClickListener((cancelView) ->
            addDialog.dismiss()
        );

        // 完成按钮点击事件
        addEnsureButton.setOnClickListener((View ensureView) -> {
            onAddEnsureClick(addDialog, ensureView);
        });

        TextViewUtil.makeBold(title);
        addDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        // The dialog is shown before its window background and content are set; the transparent
        // background lets the layout's own drawn background show instead of the default dialog
        // frame.
        addDialog.show(); // 显示弹窗
        addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addDialog.setContentView(view); // 设置弹窗属性
        DialogUtil.setDialogWidth(this, view);

        // The watcher only swaps the confirm button's background between an empty-text look and a
        // non-empty look; the button stays clickable, and blank input is filtered out in
        // addCollector instead.
        addEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <= 0) {
                    addEnsureButton.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
                } else {
                    addEnsureButton.setBackgroundResource(R.drawable.shape_bg_70bf41);
                }

            }
        });

    }

    /**
     * 添加完成按钮点击事件
     */
    private void onAddEnsureClick(Dialog addDialog, View v) {
        // The clicked view is not used; the work needs only the dialog so it can be dismissed on
        // success.
        addCollector(addDialog);
    }

    /**
     * 为ListView设置适配器
     */
    private void setupAdapters() {
        tempAdapter = new GatherEditTempAdapter(context);
        marketsAdapter = new GatherEditMarketsAdapter(context);

        // Rows report their collector id, which deleteCollector sends to the server.
        tempAdapter.setDeleteListener((collectorId) -> deleteCollector(collectorId) // 删除的点击事件
                );

        binding.idGatherEditTempListview.setAdapter(tempAdapter);
        binding.idGatherEditMarketsListview.setAdapter(marketsAdapter);
        // Only the group list opens the rename dialog; market rows have no click handling here.
        binding.idGatherEditTempListview.setOnItemClickListener((parent, view, position, id) -> showAlterDialog(parent, view, position, id));
    }

    /**
     * 删除采单人员
     */
    private void deleteCollector(String collectorid) {
        final String url = RequestUrl.B_COLLECTOR_DEL.getFullUrl();
        // The shared base request parameters are copied into a new map so that adding collectorid
        // never changes App.requestParams for later requests.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("collectorid", collectorid);

        PostRequestManager.post(this, url, paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg respCodeMsg = handleResponse(result);
                // Code 0 means success and triggers a reload of both lists from the server; any
                // other code shows the server's message.
                if (respCodeMsg.getCode() == 0) {
                    loadCollectors(); // 重新加载
                    tempAdapter.notifyDataSetChanged(); // 刷新Adapter
                } else {
                    showToast(respCodeMsg.getMsg());
                }
            }
        });

    }

    /**
     * 显示修改的点击弹出框
     */
    private void showAlterDialog(AdapterView parent, View view, int position, long id) {
        // The current name is read from the clicked row's text view, not from the adapter's data
        // map.
        TextView tvName = view.findViewById(R.id.id_gather_edit_temp_name);
        String name = tvName.getText().toString(); // 拿到点击Item的名字
        // 添加点击效果的弹出框
        View v = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_gather_edit_alter_layout, null, false);
        Dialog alterDialog = new Dialog(view.getContext());

        // 找到弹出框的按钮、标题、提示
        TextView title = v.findViewById(R.id.id_dialog_gather_edit_alter_title);
        alterEditText = v.findViewById(R.id.id_dialog_gather_edit_alter_temp);
        alterHintView = v.findViewById(R.id.id_dialog_gather_edit_alter_hint);
        alterEnsureButton = v.findViewById(R.id.id_dialog_gather_edit_alter_ensure); // 完成按钮

        // 取消按钮的点击事件
        v.findViewById(R.id.id_dialog_gather_edit_alter_cancel).setOnClickListener((View cancelView) -> {
            alterDialog.dismiss();
        });

        // 完成按钮的点击事件
        alterEnsureButton.setOnClickListener((View ensureView) -> {
            onAlterEnsureClick(position, alterDialog, ensureView);
        });

        TextViewUtil.makeBold(title);

        alterEditText.setText(name); // 设置名字
        // The cursor is placed after the prefilled name; for example, a four-character name puts
        // the cursor at index 4, so typing appends.
        alterEditText.setSelection(name.length()); // 设置光标停留的位置
        // 显示弹窗
        alterDialog.show();
        // 设置弹窗属性
        alterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alterDialog.setContentView(v);

        DialogUtil.setDialogWidth(this, v);

        alterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <= 0) {
                    alterEnsureButton.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
                } else {
                    alterEnsureButton.setBackgroundResource(R.drawable.shape_bg_70bf41);
                }

            }
        });

    }

    /**
     * 修改完成按钮点击事件
     */
    private void onAlterEnsureClick(int position, Dialog alterDialog, View v) {
        // The position captured when the dialog opened is used to look up the row's data map when
        // confirm is pressed.
        final Map<String, Object> lineMap = tempAdapter.getItem(position);
        // Each row map must contain a collectorid; a missing key makes toString throw here.
        final String collectorid = lineMap.get("collectorid").toString();
        modifyCollector(collectorid, alterDialog);
    }

    /**
     * 加载采单人员
     */
    private void loadCollectors() {
        final String url = RequestUrl.B_COLLECTOR_LIST.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg respCodeMsg = handleResponse(result);
                if (respCodeMsg.getCode() == 0) {
                    tempAdapter.setData(JsonUtils.getListByKey(result, "tmpcollectors")); // 小组采单人员
                    marketsAdapter.setData(JsonUtils.getListByKey(result, "marketcollectors")); // 市场拓展采单人员
                } else {
                    showToast(respCodeMsg.getMsg());
                }
            }
        });

    }

    /**
     * 添加点击“完成”的点击事件
     */
    private void addCollector(Dialog dialog) {
        final String name = addEditText.getText().toString();
        // A blank name sends no request and leaves the dialog open with no message.
        if (!StringUtil.isBlank(name)) {
            final String url = RequestUrl.B_COLLECTOR_ADD.getFullUrl();
            ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
            paramMap.put("collectorname", name);
            PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    RespCodeAndMsg respCodeMsg = handleResponse(result);
                    switch (respCodeMsg.getCode()) {
                        case 0:
                            // The dialog is closed only on success, so on failure the typed name
                            // remains in place and can be edited.
                            loadCollectors(); // 重新加载
                            tempAdapter.notifyDataSetChanged(); // 刷新Adapter

                            dialog.dismiss();
                            break;
                        // This specific code reveals the add dialog's hint and keeps the dialog
                        // open, rather than showing a toast.
                        case 137000001:
                            addHintView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            // 显示后台返回的失败原因
                            showToast(respCodeMsg.getMsg());
                            break;
                    }
                }
            });

        }

    }

    /**
     * 修改点击“完成”的点击事件
     */
    private void modifyCollector(String collectorid, Dialog dialog) {
        final String name = alterEditText.getText().toString();
        // As with adding, a blank new name sends nothing and the rename dialog stays open.
        if (!StringUtil.isBlank(name)) {
            final String url = RequestUrl.B_COLLECTOR_MODI.getFullUrl();
            ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
            // Both the id of the row being edited and the new name are sent in one request.
            paramMap.put("collectorid", collectorid);
            paramMap.put("collectorname", name);
            PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    RespCodeAndMsg respCodeMsg = handleResponse(result);

                    switch (respCodeMsg.getCode()) {
                        case 0:
                            loadCollectors(); // 重新加载
                            tempAdapter.notifyDataSetChanged(); // 刷新Adapter

                            dialog.dismiss();
                            break;
                        // This code reveals the rename dialog's hint and keeps it open; other
                        // failure codes show the server message instead.
                        case 137002003:
                            alterHintView.setVisibility(View.VISIBLE);
                            break;
                        default:
                            showToast(respCodeMsg.getMsg());
                            break;
                    }

                }
            });
        }

    }
}
