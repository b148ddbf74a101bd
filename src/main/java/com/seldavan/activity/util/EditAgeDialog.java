/*
 * Collects a from age and a to age as text and hands both back through a listener. The constructor
 * builds the dialog, finds the two fields and the buttons, and wires them. Callers then set the
 * title, prefill values and listeners before show. Sure passes the raw text and leaves the dialog
 * open; cancel notifies its listener and then dismisses.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldavan.R;

public class EditAgeDialog {

	public OnClickSureListener onClickSureListener;
	public OnClickCancleListener onClickCancleListener;
	public interface OnClickSureListener {
		public void onClick(String from, String to);
	}

	public interface OnClickCancleListener {
		public void onClick();
	}
	Context context;
	Dialog dialog;
	EditText id_dialog_edit_age_from;
	EditText id_dialog_edit_age_to;
	Button id_dialog_edit_age_sure;
	Button id_dialog_edit_age_cancle;

	public EditAgeDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.rightdailog);
		dialog.setContentView(R.layout.dialog_edit_age);
		id_dialog_edit_age_from = (EditText) dialog.findViewById(R.id.id_dialog_edit_age_from);
		id_dialog_edit_age_to = (EditText) dialog.findViewById(R.id.id_dialog_edit_age_to);
		id_dialog_edit_age_sure = (Button) dialog.findViewById(R.id.id_dialog_edit_age_sure);
		id_dialog_edit_age_cancle = (Button) dialog.findViewById(R.id.id_dialog_edit_age_cancle);
		// The listener is read at click time. No parsing or checking is done, so empty or
		// non-numeric text reaches it as typed, and the caller must dismiss the dialog.
		id_dialog_edit_age_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onClickSureListener != null){
					String from = id_dialog_edit_age_from.getText().toString();
					String to = id_dialog_edit_age_to.getText().toString();
					onClickSureListener.onClick(from, to);
				}
			}
		});
		id_dialog_edit_age_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cancel listener runs before dismiss, and dismiss happens even when no
				// listener is set.
				if(onClickCancleListener != null){
					onClickCancleListener.onClick();
				}
				dialog.dismiss();
			}
		});
		this.getWindow().setBackgroundDrawable(new BitmapDrawable());
	}

	public void setTitleText(String text){
		((TextView) dialog.findViewById(R.id.id_dialog_edit_age_title)).setText(text);
	}
	
	public void setFromAge(String age){
		// Null or empty input is ignored, and the field keeps whatever it already holds.
		if(age==null || age.length()==0){
			return;
		}
		id_dialog_edit_age_from.setText(age);
	}
	
	public void setToAge(String age){
		if(age==null || age.length()==0){
			return;
		}
		id_dialog_edit_age_to.setText(age);
	}
	
	public void setOnClickSureListener(OnClickSureListener onClickSureListener) {
		this.onClickSureListener = onClickSureListener;
	}
	
	public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
		this.onClickCancleListener = onClickCancleListener;
	}

	public void show() {
		dialog.show();
	}

	public void hide() {
		dialog.hide();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public Window getWindow() {
		return dialog.getWindow();
	}
}
