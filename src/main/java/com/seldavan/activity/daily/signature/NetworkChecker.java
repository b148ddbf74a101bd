/*
 * Turns a student row's buttons into calls on the sign-in sheet: the sign button chooses the sign
 * or unsign request from the row's state, and the detail button passes the row's map on.
 */
package com.seldavan.activity.daily.signature;

import android.view.View;

import com.seldavan.util.RequestUrl;

import java.util.Map;

/**
 * The buttons of a student row on the sign-in sheet: signs the student in (telling the parents) or
 * out, or opens the student's record through the sheet's own check of rights.
 */
class NetworkChecker {

	private final TodaySignatureClass_1Activity activity;

	NetworkChecker(TodaySignatureClass_1Activity activity) {
		this.activity = activity;
	}

	void sign(Map student) {
		// Only the exact string "0" in studentsignature picks signing in; null or any other value
		// picks signing out.
		RequestUrl url = "0".equals(student.get("studentsignature")) ? RequestUrl.SIGNATURE_STUDENT_SIGN : RequestUrl.SIGNATURE_STUDENT_UNSIGN;
		activity.remindStudent(url.getFullUrl(), (String) student.get("studentid"));
	}

	void detail(Map student) {
		// gotoStudentInfoClick takes a View, so a new unattached one is made only to carry the
		// student's map as its tag.
		View row = new View(activity);
		row.setTag(student);
		activity.gotoStudentInfoClick(row);
	}
}
