/*
 * Shows a centered prompt with confirm and cancel buttons. The message comes from the constructor
 * and the confirm action from setOnClickListener. onCreate runs on the first show, inflates the
 * layout at screen width minus 48 pixels and calls initComponent to fill the text and wire the
 * buttons.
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

public class BackPromptDialog extends Dialog {

	private View.OnClickListener onClickListener;
	private final Context context;
	private String promtStr;
	public BackPromptDialog(Context context, String promtStr) {
		super(context, R.style.endClassDialog);
		this.context = context;
		this.promtStr = promtStr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCanceledOnTouchOutside(false);
		getWindow().setGravity(Gravity.CENTER);
		ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_back_prompt_mobile, null);
		setContentView(view, new LinearLayout.LayoutParams(getWindowWidth() - 48, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.getWindow().setBackgroundDrawable(new BitmapDrawable());
		initComponent();
	}

	private int getWindowWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	private void initComponent() {
		TextView prompt = (TextView) this.findViewById(R.id.id_dialog_follow_detail_ver_mobile_text);
		// The message is padded with two leading spaces and one trailing space.
		prompt.setText(String.format("  %s ", promtStr));
		// The confirm listener is attached only here, so it must be set before the first show.
		// Confirm does not dismiss the dialog by itself, so the listener must do that if needed.
		if(onClickListener!=null){
			this.findViewById(R.id.id_dialog_follow_detail_ver_mobile_confirm).setOnClickListener(onClickListener);
		}
		this.findViewById(R.id.id_dialog_follow_detail_ver_mobile_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BackPromptDialog.this.dismiss();
			}
		});
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

}
