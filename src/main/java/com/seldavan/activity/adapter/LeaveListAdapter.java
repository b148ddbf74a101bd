/*
 * Passes its constructor arguments straight to LeaveDealAdapter and adds nothing of its own.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The leave requests of the old workbench leave fragments (LeaveFragment, NoDealLeaveFragment), in
 * the rows of LeaveDealAdapter.
 */
public class LeaveListAdapter extends LeaveDealAdapter {

	public LeaveListAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data);
	}
}
