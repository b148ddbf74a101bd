/*
 * A UserSearchListViewAdapter that highlights the search key only while search mode is on.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;

/**
 * UserSearchListViewAdapter for the parent search: in search mode the search key is highlighted
 * in the names and numbers.
 */
public class CustomListAdapter3 extends UserSearchListViewAdapter {

	private boolean searchMode;

	public CustomListAdapter3(Context context, List data) {
		super(context, data);
	}

	public void setSearchMode(boolean searchMode) {
		this.searchMode = searchMode;
	}

	public void setSearchKey(String searchKey) {
		// Outside search mode the key is replaced by an empty string. Set the mode before the key,
		// because changing the mode later does not reapply the key.
		setSearchStr(searchMode ? searchKey : "");
	}
}
