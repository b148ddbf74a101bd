/*
 * Handles the class-sequence reply for ChooseClassActivity and holds the one choose step that
 * every class pick on that screen goes through. onSuccess stores the rows in sequenceList, then
 * rebuilds and shows the groups. choose records the pick in the local frequent-class store and
 * finishes the activity with the class id and name as its result.
 */
package com.seldavan.activity.util;

import android.app.Activity;
import android.content.Intent;

import com.seldavan.activity.sqllite.SearchClass;
import com.seldavan.activity.sqllite.SearchClassDBMananger;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * The class sequences with their classes arrived: groups them by the keyword and shows them.
 */
class ClassSequenceCallback extends SimplePostRequestJsonListener {

	private final ChooseClassActivity activity;

	ClassSequenceCallback(ChooseClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (!JsonUtils.isSuccess(jsonObject)) {
			// A failed reply shows the server's errmsg and keeps the previous sequenceList.
			activity.showToast(jsonObject.optString("errmsg"));
			return;
		}
		activity.sequenceList = JsonUtils.getDataList(jsonObject);
		// buildSequenceGroups works from sequenceList, so the list is stored first, and
		// showTypeClasses then displays the groups.
		activity.buildSequenceGroups();
		activity.showTypeClasses();
	}

	/**
	 * Counts the class among the frequent ones and returns its id and name to the caller.
	 */
	static void choose(ChooseClassActivity activity, Map item) {
		// String.valueOf turns a missing key into the text "null", which is then both stored and
		// returned to the caller.
		String classid = String.valueOf(item.get("classid"));
		String classname = String.valueOf(item.get("classname"));
		SearchClass searchClass = new SearchClass();
		searchClass.setClassid(classid);
		searchClass.setClassname(classname);
		// The store write runs on the calling thread before setResult and finish.
		new SearchClassDBMananger(activity).addSearchClass(searchClass);
		Intent intent = new Intent();
		intent.putExtra("classid", classid);
		intent.putExtra("classname", classname);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
