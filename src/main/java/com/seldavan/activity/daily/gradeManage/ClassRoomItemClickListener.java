/*
 * Records the tapped room's id in filterState and turns the confirm button on with the normal
 * style and white text. It then redraws the list.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;
import android.widget.AdapterView;

import com.seldavan.R;

import java.util.Map;

/**
 * A classroom of the list: chooses it and enables the confirm button.
 */
class ClassRoomItemClickListener implements AdapterView.OnItemClickListener {

	private final ClassRoomBatchActivity activity;

	ClassRoomItemClickListener(ClassRoomBatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes classRooms, so it must match the list the adapter shows. A later
		// tap replaces the earlier choice.
		Map room = (Map) activity.classRooms.get(position);
		activity.filterState = (String) room.get("id");
		activity.addButton.setEnabled(true);
		activity.addButton.setBackgroundResource(R.drawable.selector_normal_btn);
		activity.addButton.setTextColor(activity.getResources().getColor(R.color.white));
		activity.refreshList();
	}
}
