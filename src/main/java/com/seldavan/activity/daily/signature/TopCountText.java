/*
 * Keeps the student rows in one list that it shares with the base adapter, and routes each row's
 * sign and detail buttons to the NetworkChecker with that row's map.
 */
package com.seldavan.activity.daily.signature;

import com.seldavan.activity.adapter.SignatureStudentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The students of the sign-in sheet, on the sign-in rows of SignatureStudentAdapter: the shown
 * list is swapped with setData, and the row buttons go to the NetworkChecker.
 */
class TopCountText extends SignatureStudentAdapter {

	private final List<Map<String, Object>> rows;

	TopCountText(TodaySignatureClass_1Activity activity, List<Map<String, Object>> data, NetworkChecker checker) {
		// Java allows no local before super(), so the list is made here and handed to the private
		// constructor, which passes the same object to both super and the field.
		this(activity, new ArrayList<Map<String, Object>>(), data, checker);
	}

	private TopCountText(TodaySignatureClass_1Activity activity, List<Map<String, Object>> rows, List<Map<String, Object>> data, NetworkChecker checker) {
		super(activity, rows);
		this.rows = rows;
		setData(data);
		// Both lambdas read the row at click time, so they follow later setData calls.
		setSignatureButton(position -> checker.sign(rows.get(position)));
		setStudentDetailButton(position -> checker.detail(rows.get(position)));
	}

	void setData(List data) {
		// The list is cleared and refilled in place, never replaced, because the adapter holds
		// that list; a null list leaves no student rows.
		rows.clear();
		if (data != null) {
			rows.addAll(data);
		}
		notifyDataSetChanged();
	}
}
