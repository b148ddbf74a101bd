/*
 * Validates the student edit form, posts its fields to STUDENT_MODI and, on success, returns
 * RESULT_OK and closes the screen.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.view.View;

import com.seldavan.App;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The title's done: saves the student's name, nickname, sex, school, birthday, personality and
 * classes of interest, then closes the form.
 */
class DoneClickListener implements View.OnClickListener {

	private final CustomStudentMsgEditActivity activity;

	DoneClickListener(CustomStudentMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A blank name stops here with a toast, and no request is sent.
		if (StringUtil.isBlank(activity.nameEdit.getText().toString())) {
			activity.showToast("请输入学员姓名");
			return;
		}
		// Copies App.requestParams so the per-student fields never land in the shared map.
		Map<String, Object> params = new HashMap<String, Object>(App.requestParams);
		params.put("studentid", activity.studentId);
		params.put("name", activity.nameEdit.getText().toString());
		params.put("nickname", activity.nicknameEdit.getText().toString());
		params.put("sex", activity.sexView.getText().toString());
		params.put("school", activity.schoolView.getText().toString());
		// birthday comes from the activity's field, not from a view's text.
		params.put("birthday", activity.birthday);
		params.put("personality", activity.personalityEdit.getText().toString());
		List<Map<String, Object>> classes = new ArrayList<Map<String, Object>>();
		// A null selectList still sends potentialclasses, as an empty list.
		if (activity.selectList != null) {
			for (Object object : activity.selectList) {
				Map<String, Object> item = new HashMap<String, Object>();
				// Each chosen class map keeps only its id, renamed classid: ids 7 and 9 become
				// [{classid=7}, {classid=9}].
				item.put("classid", ((Map) object).get("id"));
				classes.add(item);
			}
		}
		params.put("potentialclasses", classes);
		HttpRequest.request(activity, RequestUrl.STUDENT_MODI.getFullUrl(), params, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// On failure the screen stays open and shows the server's errmsg.
				if (JsonUtils.isSuccess(jsonObject)) {
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else {
					activity.showToast(jsonObject.optString("errmsg"));
				}
			}
		});
	}
}
