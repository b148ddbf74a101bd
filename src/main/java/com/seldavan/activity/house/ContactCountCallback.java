/*
 * Handles the reply with the count of signed parents for one contract status, first stopping the
 * loading spinner, then showing the count and keeping the all-status count.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The count of signed parents (of the chosen contract status) arrived: shown in its tab in place
 * of the spinner.
 */
class ContactCountCallback extends SimplePostRequestJsonListener {

	private final CustomRecordActivity activity;
	/**
	 * The status the count was asked for: 0 for all, otherwise the status number passed to
	 * initSignData.
	 */
	private final int parentProperty;

	ContactCountCallback(CustomRecordActivity activity, int parentProperty) {
		this.activity = activity;
		this.parentProperty = parentProperty;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// The spinner is stopped and the count shown before the success check, so a failed reply
		// never leaves it spinning.
		activity.id_sign_loading_iv.clearAnimation();
		activity.id_sign_loading_iv.setVisibility(View.GONE);
		activity.id_custom_contact_count_tv.setVisibility(View.VISIBLE);
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// optInt returns 0 when total is missing.
		int total = jsonObject.optInt("total");
		// Only the all-status count is saved in allCustomSignCount; for example a total of 12 with
		// status 7 shows 12 but leaves it unchanged.
		if (parentProperty == 0) {
			activity.allCustomSignCount = total;
		}
		activity.id_custom_contact_count_tv.setText(String.valueOf(total));
		activity.setContactCount(String.valueOf(total));
	}
}
