/*
 * Builds a centered dialog from the dialog_row_option layout, sized to wrap its content, that
 * closes on an outside touch. onCreate, run by the platform on the first show, inflates the
 * layout; initComponent then fills a text view with the mobile number and customer name given to
 * the constructor and wires confirm and cancel buttons by id. The confirm listener is read only at
 * that moment, so setOnClickListener must come before the first show.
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

public class GradeRowOptionDialog
        extends Dialog {
    private final Context context;

    private String customName;

    private String customMobile;

    private View.OnClickListener onClickListener;

    public GradeRowOptionDialog(Context context,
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
        // 点击Dialog外部消失
        this.setCanceledOnTouchOutside(true);
        // 设置dialog显示位置
        getWindow().setGravity(Gravity.CENTER);
        // 从布局文件中加载布局
        ViewGroup view = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.dialog_row_option, null);
        // 绑定布局和宽度
        this.setContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // 设置背景
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // 设置按钮
        initComponent();

    }

    private int getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * The format puts the mobile first and the name second; the confirm button is left without a
     * listener when none was set, while cancel always dismisses the dialog.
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
                        GradeRowOptionDialog.this.dismiss();
                    }
                });
    }

    /**
     * Stores the confirm listener; a call after the first show does not reach the button, since
     * initComponent has already run.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
