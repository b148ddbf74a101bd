/*
 * Lists the signed students on success, and lets a tapped row return that student to the caller.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.activity.adapter.ContractStduentAdapter;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * The signed students arrived: lists them; a tapped one is handed back to the caller.
 */
class StudentRequestCallback extends SimplePostRequestJsonListener {

	private final ContractStudentActivity activity;

	StudentRequestCallback(ContractStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A failed response leaves the list empty and shows no message.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// The list is replaced, not appended to, and the click handler below reads this field.
		activity.students = JsonUtils.getDataList(jsonObject);
		activity.studentListView.setAdapter(new ContractStduentAdapter(activity, activity.students));
		activity.studentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is used directly, so it must match the order the adapter was given.
				Map item = (Map) activity.students.get(position);
				Intent intent = new Intent();
				// The id and name go back as strings; a missing key becomes the text "null".
				intent.putExtra("studentid", String.valueOf(item.get("studentid")));
				intent.putExtra("studentname", String.valueOf(item.get("studentname")));
				// RESULT_OK with the intent is delivered to onActivityResult of the screen that
				// started this one, before this screen closes.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		});
	}
}
