/*
 * Shows a prompt message in a centered dialog that has a cancel button and closes on an outside
 * touch. onCreate, run by the platform on the first show, inflates dialog_prompt with a width of
 * the display minus 48 pixels and sets the text. The overridden show then resizes the same root
 * view to the display width minus 80dp. The context must be an Activity because show casts it.
 */
package com.seldavan.activity.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class PromptDialog
        extends Dialog {
    private final Context context;

    private String confirmStr;

    private View.OnClickListener onClickListener;

    /**
     * Root of the inflated layout, kept so show can change its layout parameters; it is null until
     * onCreate has run.
     */
    private ViewGroup view;

    public PromptDialog(Context context,
                        String confirmStr) {
        super(context, R.style.endClassDialog);
        this.context = context;
        this.confirmStr = confirmStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 点击Dialog外部消失
        this.setCanceledOnTouchOutside(true);
        // 设置dialog显示位置
        getWindow().setGravity(Gravity.CENTER);
        // 从布局文件中加载布局
        view = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.dialog_prompt, null);
        // 绑定布局和宽度
        this.setContentView(view,
                new LinearLayout.LayoutParams(getWindowWidth() - 48, LinearLayout.LayoutParams.WRAP_CONTENT));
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

    private void initComponent() {
        ((TextView) this.findViewById(R.id.id_dialog_prompt_text))
                .setText(confirmStr);

        this.findViewById(R.id.id_dialog_prompt_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptDialog.this.dismiss();
                    }
                });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void show() {
        // super.show must come first because on the first call it triggers onCreate, which
        // inflates view.
        super.show();
        int width = ((Activity) context).getWindow()
                .getDecorView().getDisplay().getWidth();
        // The cast relies on setContentView placing view in a FrameLayout parent. The new width
        // replaces the one set in onCreate, so if 80dp converts to 240 pixels on a 1080-pixel
        // display, the width becomes 840.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // 宽度为屏幕宽度减去80dp
        layoutParams.width = width-DensityUtil.dip2px(context,80.0F);
        layoutParams.gravity = Gravity.CENTER;
    }
}
