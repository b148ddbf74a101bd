/*
 * Lets the user set how many class hours to deduct, stepping by half units from a starting value,
 * and returns the result through callbacks. The constructor stores the start. onCreate runs on the
 * first show, inflates the layout and calls initComponent, where the four buttons share the
 * currNum field. Confirm hands currNum to the plain listener and, together with studentid, to the
 * ending-class listener, each only if set, and then dismisses.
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

public class EndClassDialog extends Dialog {

	// 默认为0
	private double currNum = 0;

	private final Context context;

	private OnClickListener onClickListener;

	private OnEndingClassClickListener onEndingClassClickListener;
	
	/**
	 * Passed as-is to the ending-class listener; it stays empty unless setStudentid runs before
	 * confirm.
	 */
	private String studentid = "";

	public void setStudentid(String studentid) {
		this.studentid = studentid;
	}

	public EndClassDialog(Context context, double oriClassFee) {
		super(context, R.style.endClassDialog);
		this.context = context;
		this.currNum = oriClassFee;
	}

	public interface OnClickListener {
		public void onClick(double num);
	}

	public interface OnEndingClassClickListener {
		public void onClick(double num, String studnetid);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setCanceledOnTouchOutside(false);
		getWindow().setGravity(Gravity.CENTER);
		ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_end_class, null);
		// Width is the screen width minus 48 raw pixels, so 720 gives 672; height follows the
		// content.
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
		final TextView tx = (TextView) this.findViewById(R.id.id_dialog_end_class_num);
		// The value is formatted to one decimal inside the label, so 2 shows as 2.0 and 1.25 as
		// 1.3. The default locale decides the decimal separator.
		tx.setText(String.format("扣除:(%.1f)课时", currNum));
		this.findViewById(R.id.id_dialog_end_class_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EndClassDialog.this.dismiss();
			}
		});

		this.findViewById(R.id.id_dialog_end_class_inc).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EndClassDialog.this.currNum += 0.5;
				tx.setText(String.format("扣除:(%.1f)课时", currNum));
			}
		});

		this.findViewById(R.id.id_dialog_end_class_dec).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EndClassDialog.this.currNum -= 0.5;
				// Never below zero: from 0.2 one press gives -0.3, which is clamped to 0.
				currNum = currNum < 0 ? 0 : currNum;
				tx.setText(String.format("扣除:(%.1f)课时", currNum));
			}
		});

		this.findViewById(R.id.id_dialog_end_class_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Listeners are checked at click time, and the plain one fires first. The dialog
				// dismisses even if neither listener is set.
				if (onClickListener != null) {
					onClickListener.onClick(currNum);
				}
				if (onEndingClassClickListener != null) {
					onEndingClassClickListener.onClick(currNum, studentid);
				}
				EndClassDialog.this.dismiss();
			}
		});
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public void setOnEndingClassClickListener(OnEndingClassClickListener onEndingClassClickListener) {
		this.onEndingClassClickListener = onEndingClassClickListener;
	}

}
