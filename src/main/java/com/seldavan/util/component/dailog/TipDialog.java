/*
 * Shows a confirm dialog with a message and yes and cancel buttons. It is built from
 * R.layout.dialog_confirm on the first show() and reused afterwards. Yes dismisses the dialog and
 * then runs the constructor's listener, while cancel only dismisses. The width is the screen width
 * less 80dp, which needs the context to be an Activity.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class TipDialog {
	private AlertDialog dialog;
    private Context context;
    private View contentView;
    private String topTip;
    private View.OnClickListener deleteOnclick;


    /**
     * The text and listener are read only on the first show(), when the dialog is built.
     */
    public TipDialog(Context context, String topTip,final View.OnClickListener deleteOnclick){
        this.context=context;
        this.topTip = topTip;
        this.deleteOnclick =deleteOnclick;
    }

    public void show() {

        // Later calls reshow the dialog built the first time, with its views unchanged.
        if (dialog == null) {
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            dialog=builder.create();
            final LayoutInflater inflater=LayoutInflater.from(context);
            contentView=inflater.inflate(R.layout.dialog_confirm, null, false);
            TextView textView = (TextView)contentView.findViewById(R.id.id_dialog_confirm_text);
            textView.setText(topTip);
            // Without a listener, the yes button gets no handler here.
            if(deleteOnclick!=null){
                contentView.findViewById(R.id.id_dialog_confirm_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteOnclick.onClick(v);
                    }
                });
            }
            contentView.findViewById(R.id.id_dialog_confirm_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Called after show(), so the custom view replaces the content AlertDialog sets up
            // when it is first shown.
            dialog.setContentView(contentView);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // Screen width less 80dp: if 80dp is 240px on a 1080px-wide display, the dialog is
            // 840px wide; the cast needs an Activity context.
            layoutParams.width= ((Activity)context).getWindow().getDecorView().getDisplay().getWidth()-DensityUtil.dip2px(context, 80);
            layoutParams.gravity= Gravity.CENTER;
            // Overrides the earlier true, so touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
        }else{
            dialog.show();
        }


    }
}
