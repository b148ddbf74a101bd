/*
 * Shows an update prompt that the back key and outside touches cannot dismiss; only its update and
 * cancel buttons close it. The tip text is split on newlines into one row per line. A no-Wi-Fi
 * notice row is added after them when Wi-Fi is not connected. The dialog is built on the first
 * showDialog call and only reshown afterwards, so the tip rows and the Wi-Fi state are read once.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

public class ForceUpdateDialog {
    private final String tip;
    private final Context context;
    private AlertDialog dialog;
    private final View.OnClickListener updateOnClickListener;
    private final View.OnClickListener cancelOnClickListener;

    /**
     * The cancel listener comes first and the update listener second. Cancel is invoked without a
     * null check, so it must not be null. Update may be null, which leaves the update button
     * without a handler.
     */
    public ForceUpdateDialog(Context context,
                             String topTip,
                             View.OnClickListener cancleOnclickRight,
                             View.OnClickListener deleteOnclickLeft) {
        this.context = context;
        this.tip = topTip;
        this.updateOnClickListener = deleteOnclickLeft;
        this.cancelOnClickListener = cancleOnclickRight;
    }

    public AlertDialog showDialog() {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            View contentView = LayoutInflater.from(context).inflate(R.layout.force_update_dialog_layout, null, false);
            LinearLayout container = contentView.findViewById(R.id.id_container);
            TextView textview = contentView.findViewById(R.id.id_title);
            TextViewUtil.makeBold(textview);
            // A blank tip keeps whatever the container holds from the layout. Otherwise the
            // container's children are replaced by the generated rows.
            if (!StringUtil.isBlank(tip)) {
                // split drops trailing empty strings, so "a\nb" gives two rows and "a\n" gives
                // one.
                String[] warnings = tip.split("\n");
                container.removeAllViews();
                for (String text : warnings) {
                    ImageView dot;
                    TextView warningText;
                    View warnView = LayoutInflater.from(context).inflate(R.layout.item_update_tip_layout, null, false);
                    dot = warnView.findViewById(R.id.id_dot_iv);
                    warningText = (TextView) warnView.findViewById(R.id.id_warning_text);
                    // A single line is shown without a dot and with a 30dp left margin. With
                    // several lines, each row gets a visible dot and a 5dp left margin next to it.
                    if (warnings.length == 1) {
                        dot.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(DensityUtil.dip2px(context, 30.0F), DensityUtil.dip2px(context, 10.0F), DensityUtil.dip2px(context, 12.0F), 0);
                        warningText.setLayoutParams(params);
                    } else {
                        dot.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(DensityUtil.dip2px(context, 5.0F), DensityUtil.dip2px(context, 10.0F), DensityUtil.dip2px(context, 12.0F), 0);
                        warningText.setLayoutParams(params);
                    }
                    warningText.setText(text);
                    container.addView(warnView);
                }
            }
            // The Wi-Fi check runs only when the dialog is first built. A later change in
            // connection does not add or remove the notice when the dialog is shown again.
            ConnectivityManager manager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            // getNetworkInfo can return null on devices without Wi-Fi, which counts as not
            // connected. Any state other than CONNECTED adds the no-Wi-Fi warning.
            NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
            if (wifi != NetworkInfo.State.CONNECTED) {
                // The notice is added after the tip rows, as the container's last child.
                View waringView = LayoutInflater.from(context).inflate(R.layout.no_wifi_warning_layout, null, false);
                container.addView(waringView);
            }
            if (updateOnClickListener != null) {
                contentView.findViewById(R.id.id_update).setOnClickListener(this::onUpdateClick);
            }

            contentView.findViewById(R.id.id_cancle).setOnClickListener(this::onCancelClick);
            // With both flags off, the back key and outside touches are ignored, so the user has
            // to choose a button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(contentView);
            // The Context passed to the constructor must be an Activity for this cast.
            DialogUtil.setDialogWidth((Activity) context, contentView);
        } else {
            dialog.show();
        }
        return dialog;
    }

    private void onUpdateClick(View v) {
        // Each button closes the dialog before its listener runs.
        dialog.dismiss();
        updateOnClickListener.onClick(v);
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
        cancelOnClickListener.onClick(v);
    }
}
