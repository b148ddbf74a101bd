/*
 * Shows a centered confirmation dialog stating that a mobile number is available for a named
 * customer. It has a confirm button wired to a caller-supplied listener and a cancel button that
 * dismisses it. The layout is inflated and wired only in onCreate, which the platform runs on the
 * first show, so setOnClickListener has to be called before the first show or the confirm button
 * gets no listener. Touches outside the dialog do not close it.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

public class FollowDetailVerMobileDialog
        extends Dialog {
    private final Context context;
    private String customName;
    private String customMobile;
    private View.OnClickListener onClickListener;

    public FollowDetailVerMobileDialog(Context context,
                                       String customName,
                                       String customMobile) {
        super(context, R.style.endClassDialog);
        this.context = context;
        this.customName = customName;
        this.customMobile = customMobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 点击Dialog外部不消失
        this.setCanceledOnTouchOutside(false);
        // 设置dialog显示位置
        getWindow().setGravity(Gravity.CENTER);
        // 从布局文件中加载布局
        ViewGroup view = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.dialog_follow_detail_ver_mobile, null);
        // 绑定布局和宽度
        this.setContentView(view,
                new LinearLayout.LayoutParams(getWindowWidth() - 48, LinearLayout.LayoutParams.WRAP_CONTENT));
        // 设置背景
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // 设置按钮
        initComponent();

    }

    /**
     * Returns the display width in raw pixels; onCreate subtracts 48 pixels, not dp, so on a
     * 1080-pixel display the content is 1032 pixels wide.
     */
    private int getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * The mobile number fills the first placeholder and the customer name the second; if no
     * listener has been set by now, the confirm button is left without one.
     */
    private void initComponent() {
        ((TextView) this.findViewById(R.id.id_dialog_follow_detail_ver_mobile_text))
                .setText(String.format("号码  %s  是%s可用号码",
                        customMobile, customName)
                );
        // 确认
        if (null != onClickListener)
            this.findViewById(R.id.id_dialog_follow_detail_ver_mobile_confirm)
                    .setOnClickListener(onClickListener);
        // 关闭
        this.findViewById(R.id.id_dialog_follow_detail_ver_mobile_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FollowDetailVerMobileDialog.this.dismiss();
                    }
                });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
