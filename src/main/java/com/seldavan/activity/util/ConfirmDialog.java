/*
 * Displays a confirmation message with yes and cancel buttons in a centered dialog that ignores
 * outside touches. The constructor stores the text. onCreate runs on the first show, inflates the
 * layout, sizes it to screen width minus 48 pixels and calls initComponent, which sets the text
 * and binds the buttons.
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

public class ConfirmDialog extends Dialog {

	private View.OnClickListener onClickListener;
	private final Context context;
	private String confirmStr;
	public ConfirmDialog(Context context, String confirmStr) {
		super(context, R.style.endClassDialog);
		this.context = context;
		this.confirmStr = confirmStr;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCanceledOnTouchOutside(false);
		getWindow().setGravity(Gravity.CENTER);
		ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_confirm, null);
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
		TextView confirm = (TextView) this.findViewById(R.id.id_dialog_confirm_text);
		confirm.setText(confirmStr);
		// Bound only during onCreate, so a listener set after the first show never reaches the yes
		// button, and without one the button does nothing. Yes does not dismiss, so the listener
		// must handle that.
		if(onClickListener!=null){
			this.findViewById(R.id.id_dialog_confirm_yes).setOnClickListener(onClickListener);
		}
		this.findViewById(R.id.id_dialog_confirm_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConfirmDialog.this.dismiss();
			}
		});
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

}
