/*
 * Turns the date chosen on the wheels into the student's birthday; the static setBirthday is
 * shared with BirthdayDateSetListener so both pickers store and show it the same way.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;

import java.util.Date;

/**
 * The date turned on the wheels becomes the birthday, shown with the age.
 */
class BirthdayWheelListener implements TimePopupWindow.OnTimeSelectListener {

	private final CustomStudentMsgEditActivity activity;

	BirthdayWheelListener(CustomStudentMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		setBirthday(activity, date);
	}

	/**
	 * Sets two forms of the same date: the compact one kept for sending and the dashed one shown
	 * with the age.
	 */
	static void setBirthday(CustomStudentMsgEditActivity activity, Date date) {
		// yyyyMMdd gives eight digits with no separators, and this string, not the Date, is what
		// getAgeMsg reads below.
		activity.birthday = DateFormatUtil.formatDate(date, "yyyyMMdd");
		// This must follow the assignment above, since the age is worked out from the new birthday
		// value.
		activity.birthdayView.setText(DateFormatUtil.formatDate(date, "yyyy-MM-dd") + "(" + DateFormatUtil.getAgeMsg(activity.birthday) + ")");
	}
}
