/*
 * Fills the sign-in sheet from the class reply. It turns the JSON into a map, takes the teacher
 * list and the student list from it, splits the students into contract and trial lists by
 * "studenttype", then hands the teachers to teacherAdapter and asks the activity to redraw the
 * class info and set which lists show.
 */
package com.seldavan.activity.daily.signature;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequestCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the loaded class on the sign-in sheet: its info, its class and trial students and its teachers.
 */
class ClassListCallback implements HttpRequestCallBack {

	private final TodaySignatureClass_1Activity activity;

	ClassListCallback(TodaySignatureClass_1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		activity.classInfo = JsonUtils.toMap(jsonObject);
		// studentInfo and classInfo point to the same map, so a change made through either one
		// affects both.
		activity.studentInfo = activity.classInfo;
		activity.teacherList = (List) activity.classInfo.get("teachers");
		activity.contractStudents = (List) activity.classInfo.get("studentlist");
		// Both lists are created anew for each reply, so a reload does not keep students from an
		// earlier reply.
		activity.contractStudentList = new ArrayList();
		activity.tryStudentList = new ArrayList();
		// When "studentlist" is absent, both lists stay empty instead of failing.
		if (activity.contractStudents != null) {
			for (Object student : activity.contractStudents) {
				// String.valueOf makes a numeric 1 and the text "1" match alike. Any other value,
				// including a missing one (which becomes "null"), puts the student in the trial
				// list.
				if ("1".equals(String.valueOf(((Map) student).get("studenttype")))) {
					activity.contractStudentList.add(student);
				} else {
					activity.tryStudentList.add(student);
				}
			}
		}
		// These calls come only after every field above has been assigned from this reply.
		activity.teacherAdapter.setData(activity.teacherList);
		activity.updateClassInfo();
		activity.refreshListVisibility();
	}

	/**
	 * A network error changes nothing: no toast is shown and the sheet keeps its earlier data.
	 */
	@Override
	public void onFailure(VolleyError error) {
	}

	@Override
	public void onMyFailure(JSONObject jsonObject) {
		Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
	}
}
