/*
 * filterState holds the id of the room last tapped in the list. The item listener sets it and also
 * enables this button.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The confirm button of the classroom list: moves the chosen classes to the chosen room.
 */
class ClassRoomBatchAddClickListener implements View.OnClickListener {

	private final ClassRoomBatchActivity activity;

	ClassRoomBatchAddClickListener(ClassRoomBatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.batchModifyClassroom(activity.filterState);
	}
}
