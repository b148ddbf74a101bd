/*
 * A dialog that offers two quick-pick modes: take everyone, or type a count. selectedValue records
 * the mode. It is "all" by default, or the field text captured when the input row or field is
 * tapped. The yes button reports "all", or the field's current text, through SalesConfirmClick.
 * setConfirmClickListener must be called before the dialog is first shown, because initViews wires
 * the yes button only when a listener is already set.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.KeyboardUtils;

/**
 * 快速选择：全选或输入数量
 */
public class SalesFastDialog extends Dialog {

    private final Context context;


    private TextView yesText,cancelText;

    private ImageView allImage, inputImage;

    private LinearLayout allLayout, inputLayout;

    private EditText inputEdit;

    /**
     * Holds "all" or a snapshot of the input text; onYesClick only tests it for "all" and reads
     * the field again for the value.
     */
    private String selectedValue = "all";

    private SalesConfirmClick confirmClick;

    private TextView countText;

    public SalesFastDialog(Context context) {
        super(context, R.style.endClassDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);

        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.flash_select_dialog_layout,null);
        // The screen width cancels out, so the width is just dip2px(270); for example at density 3
        // on a 1080-pixel screen, 1080 - (1080 - 810) = 810 pixels.
        setContentView(view, new LinearLayout.LayoutParams(this.getScreenWidth()-(this.getScreenWidth()-DensityUtil.dip2px(context,270)),ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
    }

    private int getScreenWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void initViews() {
        allLayout = (LinearLayout) this.findViewById(R.id.id_dialog_sales_fast_all_layout);
        inputLayout = (LinearLayout) this.findViewById(R.id.id_dialog_sales_fast_input_layout);
        allImage = (ImageView) this.findViewById(R.id.id_dialog_sales_fast_all_image);
        inputImage = (ImageView) this.findViewById(R.id.id_dialog_sales_fast_input_image);
        inputEdit = (EditText) this.findViewById(R.id.id_dialog_sales_fast_input_editEext);
        inputEdit.setOnFocusChangeListener(this::onInputFocusChange);
        inputEdit.setOnClickListener(this::onInputClick);
        yesText = (TextView) this.findViewById(R.id.id_dialog_sales_fast_yes);
        cancelText = (TextView) this.findViewById(R.id.id_dialog_sales_fast_cancel);
        countText = (TextView) this.findViewById(R.id.id_all_count);
        // Puts the cursor after any preset text.
        inputEdit.setSelection(inputEdit.getText().length());
        allLayout.setOnClickListener(this::onAllClick);
        inputLayout.setOnClickListener(this::onInputLayoutClick);
        // If the listener is set after the first show, the yes button has no handler.
        if (confirmClick != null) {
            yesText.setOnClickListener(this::onYesClick);
        }
        cancelText.setOnClickListener(this::onCancelClick);
    }

    private void onInputFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            inputEdit.setSelection(inputEdit.getText().toString().length());
        }
    }

    private void onInputClick(View v) {
        inputImage.setImageResource(R.mipmap.ic_green_right);
        allImage.setImageResource(R.mipmap.simple_noselect);
        // Stores the text as it is at tap time; typing afterwards does not change selectedValue.
        selectedValue = inputEdit.getText().toString();
    }

    private void onAllClick(View v) {
        allImage.setImageResource(R.mipmap.ic_green_right);
        inputImage.setImageResource(R.mipmap.simple_noselect);
        selectedValue = "all";
    }

    private void onInputLayoutClick(View v) {
        inputImage.setImageResource(R.mipmap.ic_green_right);
        allImage.setImageResource(R.mipmap.simple_noselect);
        selectedValue = inputEdit.getText().toString();
    }

    private void onYesClick(View v) {
        String input = inputEdit.getText().toString();
        if ("all".equals(selectedValue)) {
            confirmClick.onConfirm(selectedValue);
        }else if(input!=null && !(input.trim().equals("0")) && !(input.trim().equals(""))){
            confirmClick.onConfirm(input);
        }else{
            // 输入无效时不关闭对话框
            return;
        }
        // Reached only after a value was delivered, so the dialog closes on a valid confirm alone.
        if (this.isShowing()) {
            dismiss();
        }
    }

    private void onCancelClick(View v) {
        if (this.isShowing()) {
            // Hides the soft keyboard before dismissing so it does not stay open over the screen
            // below.
            KeyboardUtils.hideKeyboard(inputEdit);
            dismiss();
        }
    }

    public void setAllCount(String allCount) {
        // Needs onCreate to have run first, since countText is looked up there; passing "12" shows
        // 全选（ 12位 ).
        countText.setText("全选（ "+allCount+"位 )");
    }

    public void setConfirmClickListener(SalesConfirmClick salesConfirmClick) {
        this.confirmClick = salesConfirmClick;
    }

    public static interface SalesConfirmClick{
        void onConfirm(String value);
    }




}
