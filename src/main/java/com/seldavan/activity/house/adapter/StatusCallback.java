/*
 * The unsigned-parents screen implements this contract, so a status pick can change both the
 * filter and the tab label together.
 */
package com.seldavan.activity.house.adapter;

import android.widget.TextView;

/**
 * The unsigned-parents list, told the parent status chosen (blank all, 1 new ... 9 stopped) and
 * the tab label that shows it.
 */
public interface StatusCallback {

	void setStatusText(String statusType, TextView statusTextview);
}
