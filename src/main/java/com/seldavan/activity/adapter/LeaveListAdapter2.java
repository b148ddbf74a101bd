/*
 * Lets callers pass an untyped list to StudentLeaveAdapter_1, cast unchecked to maps. setCallback
 * is another name for setApproveClickListener.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * One student's leave classes in LeaveDealActivity, in the rows of StudentLeaveAdapter_1; its
 * callback gets a row's approval (position and class fee).
 */
public class LeaveListAdapter2 extends StudentLeaveAdapter_1 {

	public LeaveListAdapter2(Context context, List data) {
		super(context, (List<Map<String, Object>>) data);
	}

	public void setCallback(ApproveClickListener callback) {
		setApproveClickListener(callback);
	}
}
