/*
 * Single-field text entry dialog whose confirmed value goes back through a listener. The
 * constructor creates the dialog, looks up the edit field and both buttons, and binds their
 * clicks. The setters then fill in the title, text, hint and listeners. Sure hands over the field
 * text without closing, while cancel calls its listener if one is set and always dismisses.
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

public class EditNumDialog {

	public OnClickSureListener onClickSureListener;
	public OnClickCancleListener onClickCancleListener;
	public interface OnClickSureListener {
		public void onClick(String text);
	}

	public interface OnClickCancleListener {
		public void onClick();
	}
	Context context;
	Dialog dialog;
	EditText id_dialog_edit_num_edit;
	Button id_dialog_edit_num_surebtn;
	Button id_dialog_edit_num_canclebtn;

	public EditNumDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context, R.style.rightdailog);
		dialog.setContentView(R.layout.dialog_edit_num);
		id_dialog_edit_num_edit = (EditText) dialog.findViewById(R.id.id_dialog_edit_num_edit);
		id_dialog_edit_num_surebtn = (Button) dialog.findViewById(R.id.id_dialog_edit_num_surebtn);
		id_dialog_edit_num_canclebtn = (Button) dialog.findViewById(R.id.id_dialog_edit_num_canclebtn);
		id_dialog_edit_num_surebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time. The text is passed as typed, even when empty, and the dialog
				// stays open, so the listener must dismiss it.
				if(onClickSureListener != null){
					String text = id_dialog_edit_num_edit.getText().toString();
					onClickSureListener.onClick(text);
				}
			}
		});
		id_dialog_edit_num_canclebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onClickCancleListener != null){
					onClickCancleListener.onClick();
				}
				dialog.dismiss();
			}
		});
		// getWindow delegates to the dialog created above, so this line must follow its creation.
		this.getWindow().setBackgroundDrawable(new BitmapDrawable());
	}

	public void setTitleText(String text){
		((TextView) dialog.findViewById(R.id.id_dialog_edit_num_title)).setText(text);
	}
	
	public void setEditText(String text){
		// There is no empty check here, so an empty string clears the field.
		id_dialog_edit_num_edit.setText(text);
	}
	
	public void setEditHint(String text){
		id_dialog_edit_num_edit.setHint(text);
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
