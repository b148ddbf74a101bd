/*
 * Keeps an in-memory list of theme maps received in the "themes" intent extra. The user adds
 * themes through a dialog and removes them through a long-press popup followed by a confirm
 * dialog. Pressing the title back button returns the edited list as the activity result. No
 * request is sent from this screen: every change edits the themes field and then calls
 * refreshList, which switches between the empty placeholder and the list. A deletion tip shows
 * above the list until the user closes it. Closing it stores the current app version code in
 * shared preferences, which keeps the tip hidden until that version changes.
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
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主题管理Activity
 */
public class ClassThemeActivity extends BaseActivity<ActivityClassThemeBinding> {

    private ClassThemeAdapter adapter;
    /**
     * Owned by this screen. It comes from the intent extra or is a new ArrayList, is changed in
     * place by add and delete, and is handed back on exit.
     */
    private List<Map<String, Object>> themes;
    /**
     * The row index recorded on long-press, read later by deleteTheme once the deletion is
     * confirmed.
     */
    private int selectedPosition;
    /**
     * Created on the first long-press and reused for every later one.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setupTitleWithAddButton("主题管理", this::showAddThemeDialog);
        
        themes = (List<Map<String, Object>>) getIntent().getSerializableExtra("themes");
        // A missing extra becomes an empty list, so adding, refreshing and building the result
        // never work on null.
        if(themes == null) {
            themes = new ArrayList<>();
        }
        
        initListView();
        refreshList();
        // The tip check depends on the final themes list, so it runs after the list has been set.
        refreshDeleteTip();
        setupBackButton();
    }

    /**
     * 初始化列表视图
     */
    private void initListView() {
        binding.delTipBinding.idCloseTipIv.setOnClickListener(v -> {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
            // Storing the running version code lets updateTipVisibility hide the tip on later
            // visits until the app version changes.
            SharedPreferences sharedPreferences = getSharedPreferences("theme_magner_tip", MODE_PRIVATE);
            String thisVerCode = DowmLoadChannelUtil.getVersionCode(ClassThemeActivity.this);
            sharedPreferences.edit().putString("vercode", thisVerCode).apply();
        });
        
        adapter = new ClassThemeAdapter(context);
        binding.idClassThemeListview.setAdapter(adapter);
        // Returning true consumes the long press, so no item click follows it.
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

        // The tip is hidden only when the stored code equals the running app's code, that is,
        // after the user closed it under this version.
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
        // With no themes there is nothing to delete, so the tip is hidden whatever version is
        // stored.
        if (CollectionUtils.isEmpty(themes)) {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        } else {
            updateTipVisibility();
        }
    }

    /**
     * 刷新列表显示
     */
    private void refreshList() {
        // An empty list shows the placeholder and hides the list. The adapter receives data only
        // when at least one theme exists.
        if(CollectionUtils.isEmpty(themes)) {
            binding.idNoThemeMangerLayout.setVisibility(View.VISIBLE);
            binding.idClassChannelListviewLayout.setVisibility(View.GONE);
        } else {
            binding.idNoThemeMangerLayout.setVisibility(View.GONE);
            binding.idClassChannelListviewLayout.setVisibility(View.VISIBLE);
            adapter.setData(themes);
        }
    }

    /**
     * 显示删除弹出窗口
     */
    private void showDeletePopup(View view, int position) {
        selectedPosition = position;
        if(popupWindow == null) {
            View popwindow = getLayoutInflater().inflate(R.layout.popwindow_delete, null, false);
            popupWindow = WindowUtil.createPopupWindow(popwindow);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            
            popwindow.setOnClickListener(this::showDeleteConfirm);
        }

        // The last touch point recorded by the adapter, used below as x and y positions inside the
        // pressed row view.
        int measureHeight = adapter.getTouchY();
        int measureWidth = adapter.getTouchX();

        // No popup appears for touches within 30 px of the row's left edge, 32 px of its top, or
        // 32 px of its right edge. For example, in a 400 px wide row, a touch at x = 380 leaves 20
        // < 32, so the method returns.
        if(measureWidth <= 30 || measureHeight < 32 || (view.getWidth() - measureWidth) < 32) {
            return;
        }
        // showAsDropDown places the popup at the anchor's bottom-left corner plus the offsets.
        // Here -view.getHeight() moves it up to the row top, measureHeight brings it down to the
        // touch, and the dp values shift it 22 dp left and 30 dp up. For example, a touch at (100,
        // 50) in an 80 px row gives x = 100 - dip2px(22) and y = -80 + 50 - dip2px(30).
        popupWindow.showAsDropDown(view, measureWidth - DensityUtil.dip2px(this, 22.0F), -view.getHeight() + measureHeight - DensityUtil.dip2px(this, 30.0F));
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirm(View v) {
        // The popup is dismissed first so it does not stay on screen under the confirm dialog.
        popupWindow.dismiss();
        new DeleteTipDialog(v.getContext(), "确定删除该主题?", this::deleteTheme).showDialog();
    }

    /**
     * 删除主题
     */
    private void deleteTheme(View v) {
        // Removes the entry at the index saved at long-press time. Only the local list changes,
        // and the caller receives it when this screen returns its result.
        themes.remove(selectedPosition);
        refreshList();
    }

    @Override
    protected void setupBackButton() {
        setLeftImageResource(R.mipmap.ic_title_back);
        // Routes the title back button through finishWithResult, so leaving this way hands the
        // edited list back.
        setLeftClickListener(this::finishWithResult);
    }

    /**
     * 返回上一页，带结果
     */
    private void finishWithResult(View v) {
        Intent intent = new Intent();
        // The list goes back under the same "themes" key that onCreate reads.
        intent.putExtra("themes", (Serializable) themes);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 显示添加主题对话框
     */
    private void showAddThemeDialog(View view) {
        final Dialog builder = new Dialog(view.getContext());
        final ViewGroup dialogView = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.dialog_calendar_list_add_theme, null, false);
        
        final EditText editThemeName = dialogView.findViewById(R.id.id_dialog_gather_edit_add_temp);
        final View cancelButton = dialogView.findViewById(R.id.id_dialog_theme_cancel);
        final View confirmButton = dialogView.findViewById(R.id.id_dialog_theme_ensure);
        
        editThemeName.setFocusable(true);
        editThemeName.setFocusableInTouchMode(true);
        editThemeName.requestFocus();
        // The keyboard opens 300 ms later, after the dialog shown at the end of this method can
        // take focus.
        view.postDelayed(() -> KeyboardUtils.showKeyboard(editThemeName), 300L);

        // Confirm starts disabled. The watcher below enables it, with the green background, only
        // while the text is not blank.
        confirmButton.setEnabled(false);
        cancelButton.setOnClickListener(v -> builder.dismiss());
        
        editThemeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state always matches the current text.
                if (!StringUtil.isBlank(s.toString())) {
                    confirmButton.setBackgroundResource(R.drawable.shape_bg_cricle_green);
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
                    confirmButton.setEnabled(false);
                }
            }
        });
        
        confirmButton.setOnClickListener(v -> addTheme(editThemeName, builder, v));
        
        // show() is called before setContentView. The decor view is then read to clear the default
        // window background, so only the inflated layout's own shape is drawn.
        builder.show();
        builder.setContentView(dialogView);
        FrameLayout layout = (FrameLayout) builder.getWindow().getDecorView();
        layout.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // DialogUtil sets the width from the dialog layout. Its context is cast to Activity
        // because the layout was inflated with this activity's inflater.
        DialogUtil.setDialogWidth((Activity)dialogView.getContext(), dialogView);
    }

    /**
     * 添加主题
     */
    private void addTheme(final EditText editThemeName, final Dialog builder, View v) {
        String namestr = editThemeName.getText().toString();
        // Blank input shows a toast and adds nothing, even though the confirm button is normally
        // disabled for blank text.
        if(StringUtil.isBlank(namestr)) {
            showToast("主题不能为空！");
            return;
        }
        
        // Each new entry is a copy of App.requestParams plus the typed "name", so every added
        // theme carries those shared keys too.
        ArrayMap<String, Object> newTheme = new ArrayMap<>(App.requestParams);
        newTheme.put("name", namestr);
        themes.add(newTheme);
        
        refreshList();
        // Adding the first theme makes the list non-empty, so the tip is checked again.
        refreshDeleteTip();
        builder.dismiss();
    }
}
