/*
 * Lets the user step a class-time value up or down in half units from a starting amount, then
 * hands the final value back through callbacks. The constructor stores the starting value.
 * onCreate runs on the first show, inflates the layout and calls initComponent, which wires the
 * four buttons to the shared currNum field. Confirm passes currNum to whichever of the two
 * listeners is set, the second one also receiving studentid, and then dismisses.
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

public class AdjustClassTimeDialog extends Dialog {

	// 默认为0
	private double currNum = 0;

	private final Context context;

	private OnClickListener onClickListener;

	private OnEndingClassClickListener onEndingClassClickListener;
	
	private ViewGroup view;
	/**
	 * Sent unchanged to the ending-class listener. It stays empty unless setStudentid is called
	 * before confirm.
	 */
	private String studentid = "";

	public void setStudentid(String studentid) {
		this.studentid = studentid;
	}

	public AdjustClassTimeDialog(Context context, double oriClassFee) {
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

		// Kept in a field so getView can return it; it is null until onCreate runs on the first
		// show.
		view = (ViewGroup) getLayoutInflater().inflate(R.layout.adjust_class_time_dialog, null);

		// Width is the screen width in pixels minus 48 raw pixels, so 1080 gives 1032; height
		// follows the content.
		setContentView(view, new LinearLayout.LayoutParams(getWindowWidth() - 48, LinearLayout.LayoutParams.WRAP_CONTENT));

		this.getWindow().setBackgroundDrawable(new BitmapDrawable());

		initComponent();
	}
	
	public View getView(){
		return view;
	}

	private int getWindowWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	private void initComponent() {
		final TextView tx = (TextView) this.findViewById(R.id.id_dialog_end_class_num);
		// Plain double-to-string conversion, so a start of 2 shows as 2.0 and 1.5 shows as 1.5.
		tx.setText(currNum + "");
		this.findViewById(R.id.id_dialog_end_class_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AdjustClassTimeDialog.this.dismiss();
			}
		});

		this.findViewById(R.id.id_dialog_end_class_inc).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AdjustClassTimeDialog.this.currNum += 0.5;
				tx.setText(currNum + "");
			}
		});

		this.findViewById(R.id.id_dialog_end_class_dec).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AdjustClassTimeDialog.this.currNum -= 0.5;
				// Clamps at zero: from 0.3 one press gives -0.2, which becomes 0; from 1.0 three
				// presses give 0.5, 0.0, then 0.0 again.
				currNum = currNum < 0 ? 0 : currNum;
				tx.setText(currNum + "");
			}
		});

		this.findViewById(R.id.id_dialog_end_class_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Listeners are read at click time, so they may be set any time before confirm; if
				// both are set, both fire, the plain one first.
				if (onClickListener != null) {
					onClickListener.onClick(currNum);
				}
				if (onEndingClassClickListener != null) {
					onEndingClassClickListener.onClick(currNum, studentid);
				}
				AdjustClassTimeDialog.this.dismiss();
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
