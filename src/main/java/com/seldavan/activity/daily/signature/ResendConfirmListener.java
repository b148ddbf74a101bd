/*
 * Click handler for the resend dialog's confirm button; it sends the student's sign-in request
 * again through the sheet.
 */
package com.seldavan.activity.daily.signature;

import android.view.View;

import com.seldavan.util.RequestUrl;

/**
 * 确定 in the resend dialog: signs the student in again, which sends the parents the notice again.
 */
class ResendConfirmListener implements View.OnClickListener {

	private final TodaySignatureClass_1Activity activity;
	private final String studentType;
	private final String studentId;

	ResendConfirmListener(TodaySignatureClass_1Activity activity, String studentType, String studentId) {
		this.activity = activity;
		this.studentType = studentType;
		this.studentId = studentId;
	}

	@Override
	public void onClick(View v) {
		// The sign URL is used whatever the student's current state, unlike NetworkChecker.sign,
		// which chooses by studentsignature.
		activity.remindStudent(RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl(), studentId);
	}
}
