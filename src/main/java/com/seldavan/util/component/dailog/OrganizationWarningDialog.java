/*
 * Shows a warning dialog with one message and a single button. It is built on the first show call
 * and only reshown after that. The button runs the optional listener and then closes the dialog.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seldavan.R;

public class OrganizationWarningDialog {
    private final String topTip;
    private final Context context;
    private AlertDialog dialog;
    /**
     * This is null when the two-argument constructor is used, as
     * DialogUtil.showOrganizationWarning does; the button then only closes the dialog.
     */
    private View.OnClickListener clickListener;

    public OrganizationWarningDialog(Context context, String topTip) {
        this.context = context;
        this.topTip = topTip;
    }

    /**
     * @param listener 确定按钮
     */
    public OrganizationWarningDialog(Context context,
                                     String topTip,
                                     View.OnClickListener listener) {
        this.context = context;
        this.topTip = topTip;
        this.clickListener = listener;
    }


    public AlertDialog show() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_warning_organization, null, false);
            TextView textView = (TextView) contentView.findViewById(R.id.id_dialog_confirm_text);
            textView.setText(topTip);
            contentView.findViewById(R.id.id_dialog_confirm_cancel).setOnClickListener(this::onCancelClick);
            // Outside touches are ignored. Cancelable is left at its default, so the back key
            // still closes the dialog without calling the listener.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setContentView(contentView);
            // The Context passed to the constructor must be an Activity for this cast.
            DialogUtil.setDialogWidth((Activity) context, contentView);
        } else {
            dialog.show();
        }
        return dialog;
    }

    private void onCancelClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dialog.dismiss();
    }
}
