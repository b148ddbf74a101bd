/*
 * Lets callers pass an untyped List to LeaveDealDetailAdapter; the list is cast unchecked, so its
 * elements must be String-keyed maps.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The leave classes of LeaveDealDetailActivity, in the rows of LeaveDealDetailAdapter (a tap on a
 * row's class fee edits it).
 */
public class ClassInfoAdapter extends LeaveDealDetailAdapter {

	public ClassInfoAdapter(Context context, List data) {
		super(context, (List<Map<String, Object>>) data);
	}
}
