/*
 * Toggles every sign status in ContractSignStatuActivity between all ticked and none ticked. It
 * reads the current state from the tag of id_top_right_view, which StatusItemClickListener also
 * sets, then flips the icon and the tag and redraws the rows.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.ImageView;

import com.seldavan.R;

import java.util.ArrayList;

/**
 * The title's select-all button of the sign statuses: ticks all of them, or none when all are ticked.
 */
class TopBackClickListener implements View.OnClickListener {

	private final ContractSignStatuActivity activity;

	TopBackClickListener(ContractSignStatuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedList == null) {
			activity.selectedList = new ArrayList();
		}
		// A tag that is missing or anything other than 1 counts as not all, so the first tap on a
		// fresh screen ticks everything.
		boolean all = Integer.valueOf(1).equals(activity.findViewById(R.id.id_top_right_view).getTag());
		// The list is cleared first, so that selecting all does not add duplicates of statuses
		// already chosen.
		activity.selectedList.clear();
		if (!all) {
			activity.selectedList.addAll(activity.statusList);
		}
		((ImageView) activity.findViewById(R.id.id_top_right_image)).setImageResource(all ? R.mipmap.ic_select_non : R.mipmap.ic_select_all);
		// The tag is flipped together with the icon so that the next tap, here or in
		// StatusItemClickListener, reads the right state.
		activity.findViewById(R.id.id_top_right_view).setTag(all ? 0 : 1);
		activity.statusAdapter.notifyDataSetChanged();
	}
}
