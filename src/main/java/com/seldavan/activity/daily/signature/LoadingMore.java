/*
 * Keeps the teacher rows in one list that it shares with the base adapter, and routes each row's
 * sign button to the LoadTimeLayout with that row's map.
 */
package com.seldavan.activity.daily.signature;

import com.seldavan.activity.adapter.SignatureTeacherAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The teachers of the sign-in sheet, on the sign-in rows of SignatureTeacherAdapter: the list is
 * set with setData, and the sign button goes to the LoadTimeLayout.
 */
class LoadingMore extends SignatureTeacherAdapter {

	private final List<Map<String, Object>> rows;

	LoadingMore(TodaySignatureClass_1Activity activity, List<Map<String, Object>> data, LoadTimeLayout signer) {
		// A local can't be used before super(), so the list is made here and passed to the private
		// constructor, which gives the same object to both super and the field.
		this(activity, new ArrayList<Map<String, Object>>(), data, signer);
	}

	private LoadingMore(TodaySignatureClass_1Activity activity, List<Map<String, Object>> rows, List<Map<String, Object>> data, LoadTimeLayout signer) {
		super(activity, rows);
		this.rows = rows;
		setData(data);
		// The row is looked up when the button is clicked, so the lambda follows later setData
		// calls.
		setSignatureButton(position -> signer.sign(rows.get(position)));
	}

	void setData(List data) {
		// The shared list is cleared and refilled in place, never replaced, because the adapter
		// keeps that list; a null list leaves the sheet empty.
		rows.clear();
		if (data != null) {
			rows.addAll(data);
		}
		notifyDataSetChanged();
	}
}
