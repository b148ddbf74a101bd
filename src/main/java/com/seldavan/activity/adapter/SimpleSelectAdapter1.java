/*
 * Marks at most one chosen row of a single-choice list: every row shows its "name", and the green
 * check appears only where that name equals the name given at construction. The chosen name is
 * final, so changing the selection means building a new adapter.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.Map;

/**
 * Single-select list like SimpleSelectAdapter, but the row whose "name" equals selectedName shows
 * the check.
 */
public class SimpleSelectAdapter1 extends SeldaVanBaseAdapter<ListViewSimpleSelectItemBinding> {

	private final String selectedName;

	public SimpleSelectAdapter1(Context context, String name) {
		super(context);
		this.selectedName = name;
	}

	@Override
	public void bindItem(int position, ListViewSimpleSelectItemBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		itemViewBinding.idSimpleNameTextview.setText((String) itemData.get("name"));
		// A null selected name checks no row, and because equals is used, two rows sharing the
		// name would both be checked.
		if (selectedName != null && selectedName.equals(itemData.get("name"))) {
			itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.ic_right_green);
			itemViewBinding.idSimpleImageview.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the image's space, so checked and unchecked rows
			// line up.
			itemViewBinding.idSimpleImageview.setVisibility(View.INVISIBLE);
		}
	}
}
