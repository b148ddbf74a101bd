/*
 * Overloads setListener by listener type, each forwarding to the matching setter of
 * GradeDetailArrageStudentAdapter. The data is set after the base constructor, which takes only
 * the context.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The queued students of a grade, on the arranged-student rows of GradeDetailArrageStudentAdapter:
 * its detail, delete and row (arrange) listeners each set through setListener.
 */
public class GradeStudentQueueAdapter extends GradeDetailArrageStudentAdapter {

	public GradeStudentQueueAdapter(Context context, List<Map<String, Object>> data, String className) {
		super(context);
		setData(data);
	}

	public void setListener(OnClickDetailListener listener) {
		setOnClickDetailListener(listener);
	}

	public void setListener(OnClickDelListener listener) {
		setOnClickDelListener(listener);
	}

	public void setListener(OnRowClickListener listener) {
		setOnRowClickListener(listener);
	}
}
