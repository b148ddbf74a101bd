/*
 * Popup listing the contract statuses of the signed tab; its static choose applies one status to
 * the screen, the fragment and the count request.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The contract statuses of the signed tab (all, expired, current); a choice filters the list and
 * its count.
 */
class ContactPopupWindow extends PopupWindow {

	ContactPopupWindow(CustomRecordActivity activity, View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}

	/**
	 * The type must be empty or all digits: "" becomes 0 and "7" becomes 7, while any other text
	 * throws NumberFormatException in parseInt.
	 */
	static void choose(CustomRecordActivity activity, String type, android.widget.ImageView tick) {
		// cheakIv is given a new unattached View along with the tick image that marks the chosen
		// status.
		activity.cheakIv(new View(activity), tick);
		// requestContact is set before the fragment and the count are updated, and
		// ContactTabClickListener reads it when it builds a new fragment.
		activity.requestContact = type;
		activity.popupWindowContact.dismiss();
		// The fragment exists only once the signed tab has been shown, so it is updated only when
		// set.
		if (activity.customRecordContactFragment != null) {
			activity.customRecordContactFragment.updateStatus(type, activity.id_customcontract_texview);
		}
		activity.initSignData(type.length() == 0 ? 0 : Integer.parseInt(type));
	}
}
