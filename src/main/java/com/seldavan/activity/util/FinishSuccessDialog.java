/*
 * Wraps a non-cancelable Dialog built on whatever layout resource the caller passes, and fills
 * that layout through setters that each look up a view by a fixed id, so the layout must contain
 * every id whose setter is called. Callers construct it, call the setters for title, picture,
 * three text lines and two buttons in any order, then show it. Button clicks go to
 * OnTextClickListener, and the dialog stays open until the caller calls dismiss or hide.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

public class FinishSuccessDialog {

	Context context;
	Dialog dialog;

	public FinishSuccessDialog(Context cont, int view) {
		this.context = cont;
		this.dialog = new Dialog(context, R.style.FinishDialogStyle);
		this.dialog.setContentView(view);
		// With setCancelable(false) the back key does not close the dialog, so a button callback
		// has to call dismiss or hide.
		this.dialog.setCancelable(false);
	}

	public void setTitle(String title) {
		TextView id_dialog_finish_success_title = (TextView) dialog.findViewById(R.id.id_dialog_finish_success_title);
		id_dialog_finish_success_title.setText(title);
	}

	/**
	 * 设置图片
	 * @param resid
	 */
	public void setPic(int resid) {
		ImageView id_dialog_finish_success_pic = (ImageView) dialog.findViewById(R.id.id_dialog_finish_success_pic);
		id_dialog_finish_success_pic.setImageResource(resid);
	}

	public void setThreeTextOne(String str, String fatStr) {
		TextView id_finish_success_content = (TextView) dialog.findViewById(R.id.id_finish_success_content);
		if (fatStr != null) {
			// Only the first occurrence of fatStr is colored, and fatStr must occur in str so
			// startIndex is not -1; for example str "Earned 20 points" with fatStr "20" gives
			// startIndex 7 and endIndext 9.
			int startIndex = str.indexOf(fatStr);
			int endIndext = startIndex + fatStr.length();
			SpannableStringBuilder style = new SpannableStringBuilder(str);
			// EXCLUSIVE_INCLUSIVE lets text later inserted at the span's end take the color, while
			// text inserted at its start does not.
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_deepen_text)),
					startIndex, endIndext,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			id_finish_success_content.setText(style);
		} else {
			id_finish_success_content.setText(str);
		}
	}

	public void setThreeTextTwo(String str) {
		TextView id_finish_success_time = (TextView) dialog.findViewById(R.id.id_finish_success_time);
		id_finish_success_time.setText(str);
	}

	public void setThreeTextThree(String str) {
		TextView id_finish_success_text = (TextView) dialog.findViewById(R.id.id_finish_success_text);
		id_finish_success_text.setText(str);
	}

	/**
	 * 设置按钮文本和点击事件
	 * @param str 文本
	 */
	public void setTwoBtnOne(String str, final OnTextClickListener onTextClickListener) {
		LinearLayout id_dialog_finish_success_layout1 = (LinearLayout) dialog.findViewById(R.id.id_dialog_finish_success_layout1);
		TextView id_finish_success_btn_1 = (TextView) dialog.findViewById(R.id.id_finish_success_btn_1);
		id_finish_success_btn_1.setText(str);
		// The listener goes on the enclosing layout rather than the text view, so the whole button
		// area responds; onTextClickListener must be non-null or the click throws.
		id_dialog_finish_success_layout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTextClickListener.OnTextClick();
			}
		});
	}

	public void setTwoBtnTwo(String str, final OnTextClickListener onTextClickListener) {
		LinearLayout id_dialog_finish_success_layout2 = (LinearLayout) dialog.findViewById(R.id.id_dialog_finish_success_layout2);
		TextView id_finish_success_btn_2 = (TextView) dialog.findViewById(R.id.id_finish_success_btn_2);
		id_finish_success_btn_2.setText(str);
		id_dialog_finish_success_layout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTextClickListener.OnTextClick();
			}
		});
	}

	/**
	 * It gets no arguments, so a caller that needs to tell the two buttons apart passes a
	 * different instance to each setter.
	 */
	public interface OnTextClickListener {
		public void OnTextClick();
	}

	public void show() {
		dialog.show();
	}

	/**
	 * hide keeps the dialog so show can bring it back, while dismiss releases it.
	 */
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
