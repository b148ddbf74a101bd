/*
 * Toggles the tapped follow state in selectedStates, matching by type value, so a selected map
 * that is a different object with the same type still matches. Afterwards the select-all icon and
 * the id_top_right_view tag are set to match whether every state is chosen, which keeps
 * FollowStateBackListener's tag test in step.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldavan.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * A follow state of the list: ticks or unticks it.
 */
class FollowStateItemListener implements AdapterView.OnItemClickListener {

	private final FollowStateActivity activity;

	FollowStateItemListener(FollowStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.selectedStates == null) {
			activity.selectedStates = new ArrayList();
		}
		Map item = (Map) activity.states.get(position);
		Map chosen = null;
		// When several maps share the type, the last one found is the one removed.
		for (Object o : activity.selectedStates) {
			if (item.get("type").equals(((Map) o).get("type"))) {
				chosen = (Map) o;
			}
		}
		if (chosen != null) {
			activity.selectedStates.remove(chosen);
		} else {
			activity.selectedStates.add(item);
		}
		// Only the sizes are compared. For example, with 3 of 3 states ticked the tag becomes 1,
		// so the next title click clears them all.
		boolean all = activity.selectedStates.size() == activity.states.size();
		((ImageView) activity.findViewById(R.id.id_top_right_image)).setImageResource(all ? R.mipmap.ic_select_all : R.mipmap.ic_select_non);
		activity.findViewById(R.id.id_top_right_view).setTag(all ? 1 : 0);
		activity.stateAdapter.notifyDataSetChanged();
	}
}
