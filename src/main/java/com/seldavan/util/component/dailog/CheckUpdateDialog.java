/*
 * Shows an update prompt and keeps the AlertDialog, so later calls only reshow it. On the first
 * show, the tip is split on newlines into one row each, with a dot bullet only when there are
 * several lines. A no-Wi-Fi warning row is added when Wi-Fi is not connected. The update button is
 * wired only when an update listener is given. Both buttons dismiss the dialog before calling
 * their listener.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

/**
 * 更新应用对话框
 */
public class CheckUpdateDialog {

    /**
     * Newline-separated text; each line becomes one row in the container.
     */
    private final String tip;
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener deleteListener;
    private final Context context;

    /**
     * Null until the first show. After that, the tip rows and Wi-Fi warning are not rebuilt, even
     * if the network has changed.
     */
    private AlertDialog dialog;

    /**
     * 更新
     * @param context context
     * @param tip 更新提示
     * @param cancleOnclick 取消按钮点击事件
     * @param deleteOnclick 更新按钮点击事件
     */
    public CheckUpdateDialog(Context context, String tip, View.OnClickListener cancleOnclick, View.OnClickListener deleteOnclick) {
        this.context = context;
        this.tip = tip;
        this.cancelListener = cancleOnclick;
        this.deleteListener = deleteOnclick;
    }

    public AlertDialog show() {
        if(dialog == null ) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            View contentView = LayoutInflater.from(context).inflate(R.layout.check_update_dialog_layout, null, false);


            LinearLayout id_container = contentView.findViewById(R.id.id_container);


            TextView id_title = (TextView) contentView.findViewById(R.id.id_title);
            TextViewUtil.makeBold(id_title);
            // For a blank tip, the container keeps whatever children its layout declares.
            // Otherwise, they are removed before the tip rows are added.
            if (!StringUtil.isBlank(tip)) {

                String[] tips = tip.split("\n");
                id_container.removeAllViews();
                for (String tip : tips) {

                    View view = LayoutInflater.from(context).inflate(R.layout.item_update_tip_layout, null, false);

                    ImageView id_dot_iv = view.findViewById(R.id.id_dot_iv);
                    TextView id_warning_text = view.findViewById(R.id.id_warning_text);


                    // A single line shows no dot and gets a 30 dp left margin. With several lines,
                    // each row shows its dot and a 5 dp margin, so "Fix A\nFix B" yields two
                    // bulleted rows.
                    if (tips.length == 1) {
                        id_dot_iv.setVisibility(View.GONE);


                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), 0);
                        id_warning_text.setLayoutParams(params);
                    } else {
                        id_dot_iv.setVisibility(View.VISIBLE);


                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), 0);
                        id_warning_text.setLayoutParams(params);
                    }

                    id_warning_text.setText(tip);

                    id_container.addView(view);
                }
            }

            // 非Wi-Fi环境下显示提示
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null on a device with no Wi-Fi, which is treated as not
            // connected; this API is deprecated on newer platforms.
            NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A null state also fails the CONNECTED test below, so a missing Wi-Fi entry shows the
            // warning.
            NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;

            //非WIFI连接时添加提示
            if (wifiState != NetworkInfo.State.CONNECTED) {
                View waringView = LayoutInflater.from(context).inflate(R.layout.no_wifi_warning_layout, null, false);
                id_container.addView(waringView);
            }

            //有监听时更新按钮可点击
            if (deleteListener != null) {
                // Without a listener, the update button gets no click handler here.
                contentView.findViewById(R.id.id_update).setOnClickListener(view -> onUpdateClick(view));
            }


            contentView.findViewById(R.id.id_cancle).setOnClickListener(view -> onCancelClick(view));


            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Set after show, because AlertDialog installs its own layout when first shown and
            // would replace a view set earlier.
            dialog.setContentView(contentView);
            // The context must be an Activity, because it is cast here.
            DialogUtil.setDialogWidth(((Activity) context), contentView);
        } else {
            dialog.show();
        }
        return dialog;
    }



    private void onUpdateClick(View v) {
        dialog.dismiss();
        deleteListener.onClick(v);
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }



}
