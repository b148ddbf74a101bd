/*
 * Click handler for the resend dialog's cancel button; it keeps the student it was built for but
 * sends no request.
 */
package com.seldavan.activity.daily.signature;

import android.view.View;

/**
 * 取消 in the resend dialog: sends nothing (the dialog closes itself).
 */
class ResendCancelListener implements View.OnClickListener {

	private final TodaySignatureClass_1Activity activity;
	private final String studentType;
	private final String studentId;

	ResendCancelListener(TodaySignatureClass_1Activity activity, String studentType, String studentId) {
		this.activity = activity;
		this.studentType = studentType;
		this.studentId = studentId;
	}

	@Override
	public void onClick(View v) {
	}
}
