/*
 * Shows a single-button warning dialog that a touch outside or the back key cannot dismiss, so the
 * button is the only way to close it.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldavan.R;

public class SimpleWarningDialog {

    private final Activity activity;
    private AlertDialog dialog;
    private TextView titleView;

    public SimpleWarningDialog(Activity activity) {
        this.activity = activity;
    }

    public void showWarning(View.OnClickListener onClickListener, String simpleStr) {

        // The dialog is built and shown only while dialog is null, so the message and listener
        // from the first call are the ones kept; later calls do nothing.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).create();

            View contentView = LayoutInflater.from(activity).inflate(R.layout.simple_warning_dialog_layout, null, false);
            titleView = contentView.findViewById(R.id.id_title);
            TextView id_warning_text = contentView.findViewById(R.id.id_warning_text);
            TextView id_warning_btn = contentView.findViewById(R.id.id_warning_btn);

            id_warning_text.setText(simpleStr);
            // 绑定事件
            id_warning_btn.setOnClickListener(v -> onConfirmClick(onClickListener, v));
            // 点击空白区域不会消失
            dialog.setCanceledOnTouchOutside(false);
            // 点击返回键，不会消失
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(contentView);
            DialogUtil.setDialogWidth(activity, contentView);
        }
    }

    /**
     * The caller's listener may be null and runs before dismissal.
     */
    private void onConfirmClick(View.OnClickListener onClickListener, View view) {

        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        dialog.dismiss();
    }

    /**
     * titleView is looked up in showWarning, so this must be called after showWarning; it also
     * makes the title view visible.
     */
    public void setTitleText(String str) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(str);
    }
}
