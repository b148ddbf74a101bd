/*
 * Shows a centered dialog, which a touch outside cannot close, where the user picks between
 * "select all" and "deselect" and reports the choice on confirm. Layout and click wiring happen in
 * onCreate, so views such as the count text exist only after the dialog has been shown. Each
 * option click swaps which of the two check images is visible and records selectState, 0 for all
 * and 1 for deselect. Confirm hands that value to the registered ConfirmClick and dismisses, while
 * cancel only dismisses.
 */
package com.seldavan.util.component.dailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class SelectClassDialog extends Dialog {

    private final Context context;

    public SelectClassDialog(Context context) {
        super(context);
        this.context = context;
    }

    private TextView allCountText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_select_class, null);
        // The width expression reduces to 270dp converted to pixels, since the screen width is
        // added and then subtracted; at density 2 that is 540 px whatever the screen size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getScreenWidth() - (getScreenWidth() - DensityUtil.dip2px(context, 270.0F)), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, params);

        // 将背景设置为透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initCountView();

        // 绑定点击事件
        findViewById(R.id.id_dialog_select_class_all_layout).setOnClickListener(this::onSelectAllClick);
        findViewById(R.id.id_dialog_select_class_deselect_layout).setOnClickListener(this::onDeselectClick);
        findViewById(R.id.id_dialog_select_class_confirm_btn).setOnClickListener(this::onConfirmClick);
        findViewById(R.id.id_dialog_select_class_cancel_btn).setOnClickListener(this::onCancelClick);
    }

    /**
     * Starts at 0, so confirming without touching either option reports "select all".
     */
    private int selectState = 0;
    public interface ConfirmClick {
        void onConfirm(int selectState); // 选择状态
    }

    private ConfirmClick confirmClickListener;

    private void initCountView() {
        allCountText = findViewById(R.id.id_dialog_select_class_all_count);
    }

    private void onSelectAllClick(View v) {
        findViewById(R.id.id_dialog_select_class_all_image).setVisibility(View.VISIBLE);
        findViewById(R.id.id_dialog_select_class_deselect_image).setVisibility(View.INVISIBLE);
        selectState = 0;
    }

    private void onDeselectClick(View v) {
        findViewById(R.id.id_dialog_select_class_all_image).setVisibility(View.INVISIBLE);
        findViewById(R.id.id_dialog_select_class_deselect_image).setVisibility(View.VISIBLE);
        selectState = 1;
    }

    /**
     * The listener is optional; the dialog is dismissed whether or not one is set.
     */
    private void onConfirmClick(View v) {
        if (confirmClickListener != null) {
            confirmClickListener.onConfirm(selectState);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * allCountText is assigned in onCreate, so this must be called after show(); the count is
     * embedded in the label, so 12 gives 全选(12个).
     */
    public void setTotalCount(int totalCnt) {
        allCountText.setText(String.format("全选(%d个)", totalCnt));
    }

    public void setConfirmClickListener(ConfirmClick confirmClick) {
        this.confirmClickListener = confirmClick;
    }

    private int getScreenWidth() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
