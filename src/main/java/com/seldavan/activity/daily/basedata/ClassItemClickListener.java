/*
 * Finds the tapped class through the activity's groups: pos picks the group and childPosition the
 * entry in that group's "list". The class map is copied into a HashMap so it can travel as a
 * serializable extra under "classinfo".
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;

import com.seldavan.activity.adapter.ClassClassAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class of a group: opens its detail with its id, name and ages.
 */
class ClassItemClickListener implements ClassClassAdapter.OnClickListItemeListener {

	private final ClassClassActivity activity;

	ClassItemClickListener(ClassClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int pos, int childPosition) {
		Map group = (Map) activity.groups.get(pos);
		Map classInfo = (Map) ((List) group.get("list")).get(childPosition);
		Intent intent = new Intent(activity, ClassClassInfoActivity.class);
		intent.putExtra("classinfo", new HashMap(classInfo));
		activity.startActivity(intent);
	}
}
