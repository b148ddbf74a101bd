/*
 * Lets the signed-parents list receive a status text and the tab label it should update.
 */
package com.seldavan.activity.house.callback;

import android.widget.TextView;

/**
 * The signed-parents list, told the contract status chosen (blank all, 7 expired, 8 current) and
 * the tab label that shows it.
 */
public interface StatusCallback {

	void updateStatus(String text, TextView label);
}
