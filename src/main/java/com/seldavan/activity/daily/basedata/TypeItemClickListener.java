/*
 * Builds one intent holding the tapped type's id and name as strings. When comefrom is set, that
 * intent becomes this list's result and the list closes. Otherwise the same intent opens the type
 * detail, with its result awaited under request code 1.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped class-hour type goes back to the caller (id and name) when the list was opened to pick
 * one ("comefrom" set); otherwise it opens the type's detail.
 */
class TypeItemClickListener implements AdapterView.OnItemClickListener {

	private final ClassHourTypeActivity activity;

	TypeItemClickListener(ClassHourTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map type = (Map) activity.types.get(position);
		Intent intent = new Intent();
		// String.valueOf turns numeric ids into text, and a missing value becomes the text "null"
		// rather than a null extra.
		intent.putExtra("id", String.valueOf(type.get("id")));
		intent.putExtra("name", String.valueOf(type.get("name")));
		if (activity.comefrom != null) {
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			intent.setClass(activity, ClassHourTypeDetailActivity.class);
			activity.startActivityForResult(intent, 1);
		}
	}
}
