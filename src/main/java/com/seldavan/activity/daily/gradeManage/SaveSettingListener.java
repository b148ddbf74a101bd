/*
 * Returns the charge setting of GradeSettingActivity as RESULT_OK and closes it. The consume type
 * comes from its view; the class-hour type and hours come from the activity's fields.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 完成 on the charge setting: hands the consume type, class-hour type and class hours back.
 */
class SaveSettingListener implements View.OnClickListener {

	private final GradeSettingActivity activity;

	SaveSettingListener(GradeSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The consume type's id is stored as the view's tag and its name as the view's text; the
		// cast throws if the tag is not a String.
		intent.putExtra("consumetypeid", (String) activity.consumeTypeView.getTag());
		intent.putExtra("consumetypename", activity.consumeTypeView.getText().toString());
		intent.putExtra("classhourtypeid", activity.classHourTypeId);
		intent.putExtra("classhourtypename", activity.classHourTypeName);
		intent.putExtra("classhour", activity.classHour);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
