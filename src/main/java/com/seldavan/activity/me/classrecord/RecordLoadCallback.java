/*
 * HttpRequest.ResponseListener for the record list: replaces activity.records with
 * result.getData() and then builds the list view.
 */
package com.seldavan.activity.me.classrecord;

import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.JSONResult;

/**
 * Keeps the loaded class records and shows them.
 */
class RecordLoadCallback extends HttpRequest.ResponseListener {

	private final TeacherClassRecordActivity activity;

	RecordLoadCallback(TeacherClassRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRequestSuccess(JSONResult result) {
		activity.records = result.getData();
		// setupListView runs after the assignment, so item taps index into this same list.
		activity.setupListView();
	}
}
