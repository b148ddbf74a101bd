/*
 * Centred dialog that shows a phone number followed by "来电" and links confirm and cancel buttons
 * to listener fields. The content width is the screen width minus 48 pixels, and the window
 * background is transparent so only the inflated layout is drawn.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

public class InterceptrMobileDialog extends Dialog {

	private View.OnClickListener confirmListener;
	private View.OnClickListener cancelListener;

	private String mobileNo;

	/**
	 * Protected, so only this package or a subclass can create it.
	 */
	protected InterceptrMobileDialog(Context context, String mobileNo) {
		super(context);
		this.mobileNo = mobileNo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touching outside the dialog does not close it.
		setCanceledOnTouchOutside(false);
		getWindow().setGravity(Gravity.CENTER);

		ViewGroup mView = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_intercepter_mobile, null);
		// Width in pixels: a 1080-pixel-wide screen gives 1032; the height wraps the content.
		setContentView(mView, new LinearLayout.LayoutParams(getScreenWidth() - 48, LinearLayout.LayoutParams.WRAP_CONTENT));
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		initContent();
	}

	private int getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	private void initContent() {
		TextView mobileNoText = findViewById(R.id.id_dialog_follow_detail_ver_mobile_text);
		mobileNoText.setText(String.format("  %s  来电", mobileNo));

		// The confirm button gets a listener only when one is set, but the cancel button is always
		// given cancelListener, even when it is null.
		if (confirmListener != null) {
			findViewById(R.id.id_dialog_follow_detail_ver_mobile_confirm).setOnClickListener(confirmListener);
		}
		findViewById(R.id.id_dialog_follow_detail_ver_mobile_cancel).setOnClickListener(cancelListener);
	}

}
