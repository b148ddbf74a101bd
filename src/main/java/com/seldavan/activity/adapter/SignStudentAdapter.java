/*
 * Adds three optional listeners to EndClassAdapter's rows. A tap on the status area goes to
 * unsignListener when the row's studentstatus is "1" and to signListener otherwise. A tap on the
 * leave icon goes to leaveListener. Each listener receives the row's studentid and studentstatus.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemEndClassBinding;

import java.util.List;
import java.util.Map;

/**
 * The standard students of the old sign-in sheet (EndingClassInfo), in the rows of
 * EndClassAdapter; a tap on a row's status signs the student in (or, signed in, takes it back), a
 * tap on its leave mark goes to the leave listener.
 */
public class SignStudentAdapter extends EndClassAdapter {

	/**
	 * All optional; while one is null, its tap does nothing.
	 */
	private StudentClick signListener, unsignListener, leaveListener;

	public SignStudentAdapter(Context context, List data) {
		super(context, (List<Map<String, Object>>) data);
	}

	public void setClassInfo(String calendarClassId, String className) {
		setCalendarClassInfo(calendarClassId, className);
	}

	public void setSignListener(StudentClick listener) {
		signListener = listener;
	}

	public void setUnsignListener(StudentClick listener) {
		unsignListener = listener;
	}

	public void setLeaveListener(StudentClick listener) {
		leaveListener = listener;
	}

	/**
	 * Told of a student tapped: its id and its "studentstatus".
	 */
	public interface StudentClick {
		void onClick(String studentId, String studentStatus);
	}

	@Override
	public void bindItem(int position, ItemEndClassBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		final String studentId = (String) item.get("studentid");
		// Captured at bind time, so a status later changed in the map takes effect only once the
		// row is bound again.
		final String status = (String) item.get("studentstatus");
		itemViewBinding.idStatusLayout.setOnClickListener(v -> {
			// Example: status "1" picks unsignListener, while "0", null or any other value picks
			// signListener. The choice is made when the tap happens, so a listener set after
			// binding is still used.
			StudentClick listener = "1".equals(status) ? unsignListener : signListener;
			if (listener != null) {
				listener.onClick(studentId, status);
			}
		});
		itemViewBinding.idItemEndClassStudentLeaveImageview.setOnClickListener(v -> {
			if (leaveListener != null) {
				leaveListener.onClick(studentId, status);
			}
		});
	}
}
