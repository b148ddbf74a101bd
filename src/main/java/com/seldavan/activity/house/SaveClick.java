/*
 * Copies CustomRecordMsgActivity's form into contactData's map in place, then calls submit, which
 * relies on the filled map.
 */
package com.seldavan.activity.house;

import android.view.View;

import java.util.Map;

/**
 * The title's done: takes the form's fields into the parent's data and adds the parent.
 */
class SaveClick implements View.OnClickListener {

	private final CustomRecordMsgActivity activity;

	SaveClick(CustomRecordMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Map data = activity.contactData.getData();
		// Name and mobile are written only when they are non-empty, so an empty field keeps
		// whatever the map held. For example, a stored name stays when nameEdit is cleared.
		if (activity.nameEdit.getText().length() > 0) {
			data.put("name", activity.nameEdit.getText().toString());
		}
		if (activity.contractEdit.getText().length() > 0) {
			data.put("mobileno", activity.contractEdit.getText().toString());
		}
		// From here on every key is overwritten, empty text included, with whatever the activity
		// fields hold.
		data.put("job", activity.jobEdit.getText().toString());
		data.put("address", activity.addressEdit.getText().toString());
		data.put("sex", activity.sexTv.getText().toString());
		data.put("sales", activity.salesId);
		data.put("salesname", activity.salesName);
		data.put("saleschannel", activity.saleschannelName);
		data.put("marketer", activity.marketerId);
		data.put("marketername", activity.marketerName);
		data.put("labels", activity.labels);
		// This must come last, so the submit sees every value put above.
		activity.submit();
	}
}
