/*
 * Serves as the unsigned tab's status popup. The constructor only hands the view and size to
 * PopupWindow, and the static choose applies a pick to CustomRecordActivity.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The parent statuses of the unsigned tab (all, new, followed, visited, booked, tried, stopped); a
 * choice filters the list and its count.
 */
class NoContactPopupWindow extends PopupWindow {

	NoContactPopupWindow(CustomRecordActivity activity, View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}

	static void choose(CustomRecordActivity activity, String type, int tick) {
		// tick indexes ivData, so it must lie within that array.
		activity.setSelectIv(activity.ivData[tick]);
		activity.requestNoContact = type;
		activity.popupWindowNoContact.dismiss();
		// When the fragment does not exist yet, only the activity's state and count are updated.
		if (activity.customRecordNoContactFragment != null) {
			activity.customRecordNoContactFragment.setStatusText(type, activity.id_customnocontract_texview);
		}
		// An empty type becomes 0. Any other type must be a decimal integer, or parseInt throws
		// NumberFormatException.
		activity.initNoSignData(type.length() == 0 ? 0 : Integer.parseInt(type));
	}
}
