/*
 * Response listener for one page of the student-list request.
 */
package com.seldavan.activity.util;

import android.view.View;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A page of students arrived: adds it to the list, drops the ones the caller excluded and shows
 * the empty tip when nothing is left.
 */
class RequestStudentsCallback implements PostRequestJsonListener {

	private final ChooseAllStudentActivity activity;

	RequestStudentsCallback(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The loading flag and the refresh spinner are cleared before the success check, so a
		// failed reply also ends the loading state and lets the next request start.
		activity.isLoading = false;
		activity.refreshScrollView.onRefreshComplete();
		if (!JsonUtils.isSuccess(jsonObject)) {
			activity.showToast(jsonObject.optString("errmsg"));
			return;
		}
		List<Map<String, Object>> page = JsonUtils.getDataList(jsonObject);
		// Pages accumulate: new rows are appended, and removeRemovedStudents then filters the
		// whole list, including rows kept from earlier pages.
		activity.studentList.addAll(page);
		activity.removeRemovedStudents();
		activity.studentAdapter.notifyDataSetChanged();
		// The empty tip follows the filtered list; for example, a page whose rows were all
		// excluded still shows the tip when nothing from earlier pages remains.
		activity.noConnectLayout.setVisibility(activity.studentList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onError(VolleyError volleyError) {
		// A network error only ends the loading state; the list and the empty tip stay as they
		// were, and no message is shown.
		activity.isLoading = false;
		activity.refreshScrollView.onRefreshComplete();
	}
}
