/*
 * Shows each record's name value in a one-text list row, reading the record back through
 * getItem(position) rather than using the item argument.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ListviewChooseCalendarItemBinding;

import java.util.Map;

public class ChooseListDialogAdapter extends SeldaVanBaseAdapter<ListviewChooseCalendarItemBinding> {
	public ChooseListDialogAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position,ListviewChooseCalendarItemBinding binding, Map<String, Object> item) {
		super.bindItem(position,binding,item);
		binding.idBasedataAdapterName.setText((String) getItem(position).get("name"));
	}
}
