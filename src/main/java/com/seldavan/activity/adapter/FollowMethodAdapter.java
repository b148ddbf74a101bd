/*
 * A SimpleSelectAdapter built from an untyped list, which is cast unchecked to String-keyed maps.
 * The chosen id goes to the base class before the data is set.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The follow-up descriptions of the old SalesLinkListActivity, in the rows of SimpleSelectAdapter:
 * each by its name, the one chosen ticked.
 */
public class FollowMethodAdapter extends SimpleSelectAdapter {

	public FollowMethodAdapter(Context context, List data, String selectedId) {
		super(context, selectedId);
		setData((List<Map<String, Object>>) data);
	}
}
