/*
 * Shows a confirm/cancel prompt with a single message, using an AlertDialog with a custom layout.
 * The dialog and its view are built on the first showDialog call and reused afterwards, so
 * setConfirmText, setCancelText and setCanceledOnTouchOutside only take effect after that first
 * call. The confirm button dismisses the dialog and then runs the delete listener. The cancel
 * button runs its optional listener and then dismisses.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldavan.R;

public class DeleteTipDialog {
    private final String topTip;
    private final Context context;
    private AlertDialog dialog;
    private final View.OnClickListener deleteOnClickListener;
    private View.OnClickListener cancelOnClickListener;
    private View contentView;

    /**
     * Without a cancel listener, the cancel button only closes the dialog.
     */
    public DeleteTipDialog(Context context,
                           String topTip,
                           View.OnClickListener deleteOnclick) {
        this.context = context;
        this.topTip = topTip;
        this.deleteOnClickListener = deleteOnclick;
    }

    public DeleteTipDialog(Context context,
                           String topTip,
                           View.OnClickListener deleteOnclickLeft,
                           View.OnClickListener cancleOnclickRight) {
        this.context = context;
        this.topTip = topTip;
        this.deleteOnClickListener = deleteOnclickLeft;
        this.cancelOnClickListener = cancleOnclickRight;
    }

    /**
     * 按钮可点击外部收回
     *
     * @param flag 布尔值
     * @return 弹窗
     */
    public AlertDialog setCanceledOnTouchOutside(boolean flag) {
        // Before the first showDialog the dialog is null, so this does nothing and returns null.
        // showDialog sets the flag to true when it builds the dialog, so call this afterwards.
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(flag);
        return dialog;
    }

    /**
     *  设置确认按钮文本和颜色
     */
    public void setConfirmText(CharSequence text, Integer color) {
        // contentView exists only after the first showDialog, so earlier calls are ignored. color
        // is a packed ARGB int; passing null keeps the layout's color.
        if (contentView != null) {
            TextView confirmView = contentView.findViewById(R.id.id_dialog_confirm_yes);
            confirmView.setText(text);
            if (color != null) {
                confirmView.setTextColor(color);
            }
        }
    }

    /**
     *  设置取消按钮文本和颜色
     */
    public void setCancelText(CharSequence text, Integer color) {
        // The same rules as setConfirmText apply: no effect before showDialog, and a null color
        // keeps the current one.
        if (contentView != null) {
            TextView cancelView = contentView.findViewById(R.id.id_dialog_confirm_cancel);
            cancelView.setText(text);
            if (color != null) {
                cancelView.setTextColor(color);
            }
        }
    }
    public AlertDialog showDialog() {
        // The first call builds and shows the dialog; later calls only show the same instance, so
        // the message fixed in the constructor never changes.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false);
            TextView textView = (TextView) contentView.findViewById(R.id.id_dialog_confirm_text);
            textView.setText(topTip);
            // With no delete listener, the confirm button gets no click handler and does nothing
            // when tapped.
            if (deleteOnClickListener != null)
                contentView.findViewById(R.id.id_dialog_confirm_yes).setOnClickListener(this::onDeleteClick);
            contentView.findViewById(R.id.id_dialog_confirm_cancel).setOnClickListener(this::onCancelClick);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.setContentView(contentView);
            // This cast requires the Context passed to the constructor to be an Activity. The
            // width can only be set now, because setContentView above has attached the layout
            // params.
            DialogUtil.setDialogWidth((Activity) context, contentView);
        } else {
            dialog.show();
        }
        return dialog;
    }

    private void onDeleteClick(View v){
        dialog.dismiss();
        deleteOnClickListener.onClick(v);
    }

    private void onCancelClick(View v){
        // Unlike confirm, the cancel listener runs while the dialog is still showing, and the
        // dismiss comes after it.
        if (cancelOnClickListener != null) {
            cancelOnClickListener.onClick(v);
        }
        dialog.dismiss();
    }
}
