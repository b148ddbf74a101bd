/*
 * Chooses the sign-in or sign-out request for a teacher row from the row's current state and hands
 * its URL and the teacher's id to the sheet, which sends it.
 */
package com.seldavan.activity.daily.signature;

import com.seldavan.util.RequestUrl;

import java.util.Map;

/**
 * The sign button of a teacher row on the sign-in sheet: signs the teacher in or out.
 */
class LoadTimeLayout {

	private final TodaySignatureClass_1Activity activity;

	LoadTimeLayout(TodaySignatureClass_1Activity activity) {
		this.activity = activity;
	}

	void sign(Map teacher) {
		// Only the exact string "0" picks signing in; "1", null or any other value picks signing
		// out.
		RequestUrl url = "0".equals(teacher.get("teachersignature")) ? RequestUrl.SIGNATURE_TEACHER_SIGN : RequestUrl.SIGNATURE_TEACHER_UNSIGN;
		activity.remindTeacher(url.getFullUrl(), (String) teacher.get("teacherid"));
	}
}
