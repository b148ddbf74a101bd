/*
 * Edits the themes of one class through server requests. The list is fetched by class id and name,
 * additions and deletions are posted, and each successful change fetches the list again and
 * replaces the themes field. The intent supplies the class id, the class name and a starting
 * "themes" list, which is replaced once the first load answers. Rows are removed by long-press, a
 * popup and a confirm dialog, as in ClassThemeActivity. Every list refresh also rechecks the
 * deletion tip. The title back button returns whatever list is held at that moment.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassThemeAdapter;
import com.seldavan.databinding.ActivityClassThemeBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 班级主题管理Activity
 */
public class ClassThemeClassEditActivity extends BaseActivity<ActivityClassThemeBinding> {

    private ClassThemeAdapter adapter;
    /**
     * A raw list of maps. Each load response replaces it as a whole rather than editing it, and a
     * confirmed deletion reads it by index.
     */
    private List themes;
    private int selectedPosition;
    /**
     * The class id and name come from the intent. Loading sends both, but adding a theme sends
     * only the name.
     */
    private String classId;
    private String className;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setupTitleWithAddButton("主题管理", this::showAddThemeDialog);
        
        // The raw cast accepts any list the caller stored under "themes". It is shown only until
        // the first load replaces it.
        themes = (List) getIntent().getSerializableExtra("themes");
        if (themes == null) {
            // The fallback lets the tip check in onCreate, and a back press before the first
            // response, work on an empty list.
            themes = new ArrayList();
        }
        classId = getIntent().getStringExtra("classid");
        className = getIntent().getStringExtra("classname");

        initViews();
        // The load is asynchronous. refreshDeleteTip below checks the list from the intent, and
        // refreshList checks again once the response arrives.
        loadThemes();
        refreshDeleteTip();
        setupBackButton();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Unlike ClassThemeActivity, closing the tip here only hides it on this screen and stores
        // nothing.
        binding.delTipBinding.idCloseTipIv.setOnClickListener(v -> 
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE));
        
        adapter = new ClassThemeAdapter(context);
        binding.idClassThemeListview.setAdapter(adapter);
        binding.idClassThemeListview.setOnItemLongClickListener((parent, view, position, id) -> {
            showDeletePopup(view, position);
            return true;
        });
    }

    /**
     * 更新提示信息显示
     */
    private void updateTipVisibility() {
        SharedPreferences sharedPreferences = getSharedPreferences("theme_magner_tip", MODE_PRIVATE);
        String vercode = sharedPreferences.getString("vercode", "");
        String thisVerCode = DowmLoadChannelUtil.getVersionCode(this);
        
        // Reads the same "theme_magner_tip" preference that ClassThemeActivity writes. Closing the
        // tip there therefore hides it here too for the same app version.
        if (thisVerCode.equals(vercode)) {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        } else {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新删除提示信息
     */
    private void refreshDeleteTip() {
        if(CollectionUtils.isEmpty(themes)) {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        } else {
            updateTipVisibility();
        }
    }

    /**
     * 刷新列表显示
     */
    private void refreshList() {
        if(CollectionUtils.isEmpty(themes)) {
            binding.idNoThemeMangerLayout.setVisibility(View.VISIBLE);
            binding.idClassChannelListviewLayout.setVisibility(View.GONE);
        } else {
            binding.idNoThemeMangerLayout.setVisibility(View.GONE);
            binding.idClassChannelListviewLayout.setVisibility(View.VISIBLE);
            adapter.setData(themes);
        }
        // Called from every load response, so the tip follows the list the server returned.
        refreshDeleteTip();
    }

    /**
     * 显示删除弹出窗口
     */
    private void showDeletePopup(View view, int position) {
        selectedPosition = position;
        // Created on the first long-press and reused afterwards. Clicking it opens the deletion
        // confirmation.
        if(popupWindow == null) {
            View popwindow = getLayoutInflater().inflate(R.layout.popwindow_delete, null, false);
            popupWindow = WindowUtil.createPopupWindow(popwindow);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            
            popwindow.setOnClickListener(this::showDeleteConfirm);
        }

        int measureHeight = adapter.getTouchY();
        int measureWidth = adapter.getTouchX();
        
        // For example, a touch at (20, 60) fails the first test because 20 <= 30, so no popup
        // appears.
        if (measureWidth <= 30 || measureHeight < 32 || 
            (view.getWidth() - measureWidth) < 32) {
            return;
        }
        
        // In the vertical offset, -height moves from the row's bottom to its top, the touch y
        // moves down to the finger, and 30 dp lifts the popup above it.
        popupWindow.showAsDropDown(view, 
            measureWidth - DensityUtil.dip2px(this, 22.0F), 
            -view.getHeight() + measureHeight - DensityUtil.dip2px(this, 30.0F));
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirm(View v) {
        // Confirming calls deleteTheme, which sends a request instead of removing the entry
        // locally.
        popupWindow.dismiss();
        new DeleteTipDialog(v.getContext(), "确定删除该主题?", this::deleteTheme).showDialog();
    }

    /**
     * 删除主题
     */
    private void deleteTheme(View v) {
        // Applies the long-press index to the list currently held. The entry's "id" value must be
        // a String for this cast.
        Map map = (Map) themes.get(selectedPosition);
        String id = (String) map.get("id");
        requestDeleteTheme(id);
    }

    /**
     * 请求删除主题
     */
    private void requestDeleteTheme(String id) {
        String url = RequestUrl.CALENDAR_CLASS_THEME_DEL.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("id", id);
        
        PostRequestManager.postWithLoading(
            this,
            url,
            argMap,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    // On failure nothing is reloaded, so the row stays in the list and only the
                    // failure toast appears.
                    if (JsonUtils.isSuccess(result)) {
                        loadThemes();
                        showToast("删除主题成功");
                    } else {
                        showToast("删除主题失败");
                    }
                }
            }
        );
    }

    /**
     * 加载主题列表
     */
    private void loadThemes() {
        // The list request adds the class name and id to a copy of the shared parameters.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("classname", className);
        paramMap.put("classid", classId);
        
        PostRequestManager.post(
            context,
            RequestUrl.CALENDAR_CLASS_THEME_LIST_BY_CLASS_ID.getFullUrl(),
            paramMap,
            false,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    // The response's data list replaces the held list. Nothing is merged with the
                    // earlier one.
                    themes = JsonUtils.getDataList(result);
                    refreshList();
                }
            }
        );
    }

    @Override
    protected void setupBackButton() {
        setLeftImageResource(R.mipmap.ic_title_back);
        setLeftClickListener(this::finishWithResult);
    }

    /**
     * 返回上一页，带结果
     */
    private void finishWithResult(View v) {
        Intent intent = new Intent();
        // Returns the most recently loaded list, which can differ from the one passed in.
        intent.putExtra("themes", (Serializable) themes);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示添加主题对话框
     */
    private void showAddThemeDialog(View view) {
        Dialog dialog = new Dialog(view.getContext());
        ViewGroup dialogLayout = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.dialog_calendar_list_add_theme, null, false);
        
        EditText editText = dialogLayout.findViewById(R.id.id_dialog_gather_edit_add_temp);
        View cancelButton = dialogLayout.findViewById(R.id.id_dialog_theme_cancel);
        View confirmButton = dialogLayout.findViewById(R.id.id_dialog_theme_ensure);
        
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard opens 300 ms later, once the dialog shown below can take focus.
        view.postDelayed(() -> KeyboardUtils.showKeyboard(editText), 300L);

        // Stays disabled until the watcher sees text that is not blank.
        confirmButton.setEnabled(false);
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isBlank(s.toString())) {
                    confirmButton.setBackgroundResource(R.drawable.shape_bg_cricle_green);
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
                    confirmButton.setEnabled(false);
                }
            }
        });
        
        confirmButton.setOnClickListener(v -> submitAddTheme(editText, confirmButton, dialog, v));
        
        dialog.show();
        dialog.setContentView(dialogLayout);
        FrameLayout layout = (FrameLayout) dialog.getWindow().getDecorView();
        layout.setBackground(new ColorDrawable(Color.TRANSPARENT));
        DialogUtil.setDialogWidth((Activity)dialogLayout.getContext(), dialogLayout);
    }

    /**
     * 提交添加主题
     */
    private void submitAddTheme(final EditText editText, final View confirmButton, 
                               final Dialog dialog, View v) {
        // A blank name is not rejected locally. If the response carries code 138001003, the
        // empty-name message is shown.
        String url = RequestUrl.CALENDAR_CLASS_THEME_ADD.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("classname", className);
        argMap.put("name", editText.getText().toString());
        
        PostRequestManager.postWithLoading(
            v.getContext(),
            url,
            argMap,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    // On success the list reloads from the server. Code 138001001 shows the
                    // already-exists message and 138001003 the empty-name message. Any other
                    // failure shows nothing. In every case the button is then disabled and the
                    // dialog dismissed.
                    if (JsonUtils.isSuccess(result)) {
                        showToast("添加主题成功");
                        loadThemes();
                    } else if (handleResponse(result).getCode() == 138001001) {
                        showToast("该主题已存在！");
                    } else if (handleResponse(result).getCode() == 138001003) {
                        showToast("主题不能为空！");
                    }
                    confirmButton.setEnabled(false);
                    dialog.dismiss();
                }
            }
        );
        
        // These lines run as soon as the request is sent, before any response arrives. refreshList
        // redraws the current list and the dialog closes at once, so the response handler's
        // dismiss finds it already closed.
        refreshList();
        dialog.dismiss();
    }
}
