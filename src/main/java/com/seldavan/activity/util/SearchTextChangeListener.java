/*
 * One text-change listener serves two screens. The constructor that was used sets only one of the
 * two activity fields, and that field decides which branch runs.
 */
package com.seldavan.activity.util;

import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.searchview.SearchView;

/**
 * The search box changed. In the class picker both lists are filtered by the text as it is typed;
 * in the student picker a cleared box brings the whole list back.
 */
class SearchTextChangeListener implements SearchView.OnTextChangeListener {

	/**
	 * Exactly one of these two fields is non-null.
	 */
	private ChooseClassActivity classActivity;
	private ChooseAllStudentActivity studentActivity;
	private final SearchView searchView;

	SearchTextChangeListener(ChooseClassActivity activity, SearchView searchView) {
		this.classActivity = activity;
		this.searchView = searchView;
	}

	SearchTextChangeListener(ChooseAllStudentActivity activity) {
		this.studentActivity = activity;
		this.searchView = activity.searchView;
	}

	@Override
	public void onTextChange() {
		// The text is trimmed, so a box holding only spaces counts as blank.
		String text = searchView.getText().toString().trim();
		if (classActivity != null) {
			classActivity.keyword = text;
			// The frequent list is filtered and shown first, then the sequences are regrouped and
			// shown, so both lists follow the new keyword.
			classActivity.filterClasses();
			classActivity.showOftenClasses();
			classActivity.buildSequenceGroups();
			classActivity.showTypeClasses();
		} else if (StringUtil.isBlank(text)) {
			studentActivity.filterKeyword = "";
			studentActivity.resetList();
		}
	}
}
