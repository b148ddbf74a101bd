/*
 * Extends the trial-student rows by wiring two taps on each bound row: the status area and the
 * leave image each pass the row's student id and status to their listener. The listeners are read
 * when tapped, not when bound, so setting them later still takes effect; an unset listener makes
 * the tap do nothing.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemEndClass2StudentBinding;

import java.util.List;
import java.util.Map;

/**
 * The trial students of the old sign-in sheet (EndingClassInfo), in the rows of
 * EndClassTryAdapter; a tap on a row's status signs the student in, a tap on its leave mark goes
 * to the leave listener.
 */
public class TryStudentAdapter extends EndClassTryAdapter {

	private SignStudentAdapter.StudentClick signListener, leaveListener;

	public TryStudentAdapter(Context context, List data) {
		super(context, (List<Map<String, Object>>) data);
	}

	public void setSignListener(SignStudentAdapter.StudentClick listener) {
		signListener = listener;
	}

	public void setLeaveListener(SignStudentAdapter.StudentClick listener) {
		leaveListener = listener;
	}

	@Override
	public void bindItem(int position, ItemEndClass2StudentBinding itemViewBinding, Map<String, Object> dataMap) {
		// Handlers are reattached on every bind because rows are recycled and must carry the
		// current row's id and status.
		super.bindItem(position, itemViewBinding, dataMap);
		final String studentId = (String) dataMap.get("studentid");
		final String status = (String) dataMap.get("studentstatus");
		itemViewBinding.idStatusLayout.setOnClickListener(v -> {
			if (signListener != null) {
				signListener.onClick(studentId, status);
			}
		});
		itemViewBinding.idItemEndClassStudentLeaveImageview.setOnClickListener(v -> {
			if (leaveListener != null) {
				leaveListener.onClick(studentId, status);
			}
		});
	}
}
