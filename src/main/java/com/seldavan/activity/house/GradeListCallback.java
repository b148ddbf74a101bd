/*
 * Passes a successful grade reply whole to showGradeList, which does the parsing; a failed reply
 * changes nothing and shows no message.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The student's grades arrived: the screen reads and lists them.
 */
class GradeListCallback extends SimplePostRequestJsonListener {

	private final GradeStudentActivity activity;

	GradeListCallback(GradeStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			activity.showGradeList(jsonObject);
		}
	}
}
