/*
 * Opens a two-option sex picker for a TextView, marks the current choice and writes the tapped
 * choice back into that TextView. The method reads the TextView text to decide which check image
 * is green. It inflates the shared DateSearchViewBinding layout, with its first row as male and
 * its second as female, and binds each row to set the text and dismiss. The static maleSelected
 * flag is shared by every call and is updated both from the TextView text and by row clicks.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.databinding.DateSearchViewBinding;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.component.UIUtil.TextViewUtil;

public class SexDialog {

    private static boolean maleSelected = true;

    public static synchronized void showSexPicker(TextView sexTextView, Activity context) {
        KeyboardUtils.hideKeyboard(context);
        // Set when the text is neither 男 nor 女, such as an empty string; both check images then
        // stay gray and the old maleSelected value is not used.
        boolean isFrist = false;
        String text = sexTextView.getText().toString();
        switch (text) {
            case "男":
                maleSelected = true;
                break;
            case "女":
                maleSelected = false;
                break;
            default:
                isFrist = true;
                break;
        }
        final AlertDialog alerdialog = new AlertDialog.Builder(context).create();
        DateSearchViewBinding dialogViewBinding = DateSearchViewBinding.inflate(LayoutInflater.from(context));

        TextViewUtil.makeBold(dialogViewBinding.idSearchTipText);
        dialogViewBinding.idSearchTipText.setText("请选择性别");
        dialogViewBinding.idDataDailogOneTv.setText("男");
        dialogViewBinding.idDataDailogTwoTv.setText("女");

        if (!isFrist) {
            if (maleSelected) {
                dialogViewBinding.idDataDialogMarketIv.setImageResource(R.mipmap.ic_right_green);
                dialogViewBinding.idDataDialogClientIv.setImageResource(R.mipmap.ic_right_gray);
            } else {
                dialogViewBinding.idDataDialogMarketIv.setImageResource(R.mipmap.ic_right_gray);
                dialogViewBinding.idDataDialogClientIv.setImageResource(R.mipmap.ic_right_green);
            }
        } else {
            dialogViewBinding.idDataDialogMarketIv.setImageResource(R.mipmap.ic_right_gray);
            dialogViewBinding.idDataDialogClientIv.setImageResource(R.mipmap.ic_right_gray);
        }
        // In this reused layout the "market" row carries the male option and the "client" row the
        // female option.
        dialogViewBinding.idDataDialogMarketLayout.setOnClickListener(view -> {

            maleSelected = true;
            sexTextView.setText("男");
            alerdialog.dismiss();
        });
        dialogViewBinding.idDataDialogClientLayout.setOnClickListener(view -> {

            maleSelected = false;
            sexTextView.setText("女");
            alerdialog.dismiss();
        });

        dialogViewBinding.idDataDialogCloseTv.setOnClickListener(view -> {
            if (alerdialog.isShowing()) {
                alerdialog.dismiss();
            }
        });
        // 点击空白区域可以取消
        alerdialog.setCancelable(true);
        alerdialog.setCanceledOnTouchOutside(true);
        // The content view is set after show(), and the width adjustment is applied to that root
        // view last.
        alerdialog.show();
        alerdialog.setContentView(dialogViewBinding.getRoot());
        DialogUtil.setDialogWidth(context, dialogViewBinding.getRoot());
    }
}
