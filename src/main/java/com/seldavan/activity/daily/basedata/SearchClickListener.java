/*
 * Removes the class at the given position from ClassSequenceEditActivity.chosenClasses, then calls
 * refreshClassList so the list shows the shortened selection.
 */
package com.seldavan.activity.daily.basedata;

import com.seldavan.activity.adapter.ClassSequenceAdapter;

/**
 * The delete area of a chosen class: takes it off the series' list.
 */
class SearchClickListener implements ClassSequenceAdapter.OnClickDelListener {

	private final ClassSequenceEditActivity activity;

	SearchClickListener(ClassSequenceEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickDel(int position) {
		activity.chosenClasses.remove(position);
		activity.refreshClassList();
	}
}
