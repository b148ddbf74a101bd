/*
 * Binds each follow state row to its name and an orange tick. The tick is visible only when some
 * map in FollowStateActivity's selectedStates has an equal type value. Because the selection is
 * read at bind time, the listeners only change selectedStates and call notifyDataSetChanged.
 */
package com.seldavan.activity.daily.sales;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemStatusLayoutBinding;

import java.util.List;
import java.util.Map;

/**
 * The follow states to choose from: each one's name, ticked when the screen's selection holds its type.
 */
class FollowStateAdapter extends SeldaVanBaseAdapter<ItemStatusLayoutBinding> {

	private final FollowStateActivity activity;

	FollowStateAdapter(Context context, FollowStateActivity activity, List<Map<String, Object>> data) {
		super(context, data);
		this.activity = activity;
	}

	@Override
	public void bindItem(int position, ItemStatusLayoutBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idSelectTexview.setText((String) item.get("name"));
		boolean chosen = false;
		// A null selection means no row is ticked.
		if (activity.selectedStates != null) {
			for (Object o : activity.selectedStates) {
				// Matching is by type value, not by map identity, so a selected copy still ticks
				// the row. item.get("type") must not be null, or equals throws. The loop keeps
				// running after a match.
				chosen = chosen || item.get("type").equals(((Map) o).get("type"));
			}
		}
		itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_orange_right);
		itemViewBinding.idSelectImageview.setVisibility(chosen ? View.VISIBLE : View.GONE);
	}
}
