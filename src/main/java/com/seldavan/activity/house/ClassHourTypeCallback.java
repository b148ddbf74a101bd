/*
 * Handles the reply listing class-hour types: it stores the list, shows a choice of those types,
 * and records the one picked as the type the hours go to.
 */
package com.seldavan.activity.house;

import com.seldavan.activity.util.ChooseListDialog;
import com.seldavan.activity.util.ClassTypeAdapter;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * The class-hour types arrived: offers them; the chosen one is the type the hours go to.
 */
class ClassHourTypeCallback extends SimplePostRequestJsonListener {

	private final StudentClassfeeOperateActivity activity;

	ClassHourTypeCallback(StudentClassfeeOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A reply the server marks as failed keeps the previous types and shows nothing.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// The same list goes to the adapter below, so a chosen position indexes it directly.
		activity.classHourTypes = JsonUtils.getDataList(jsonObject);
		// A new adapter is built for every reply; classTypeText is passed to the adapter along
		// with the list and the title.
		activity.typeAdapter = new ClassTypeAdapter(activity, activity.classHourTypes, "课时类型", activity.classTypeText);
		activity.typeAdapter.setItemClickListener(new ChooseListDialog.OnItemClickListener() {
			@Override
			public void onItemChosen(int position) {
				// The whole map of the chosen type is kept, not only its name.
				activity.classTypeInfo = (Map) activity.classHourTypes.get(position);
			}
		});
		activity.typeAdapter.show();
	}
}
