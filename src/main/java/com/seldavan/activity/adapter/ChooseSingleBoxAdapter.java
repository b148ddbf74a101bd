/*
 * Lists named options with a single check mark. The mark is visible only on the row whose name
 * equals the name passed to the constructor and is hidden on all other rows.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemChooseSingleboxBinding;

import java.util.List;
import java.util.Map;

public class ChooseSingleBoxAdapter extends SeldaVanBaseAdapter<ItemChooseSingleboxBinding> {

	private final String selectedValue;

	public ChooseSingleBoxAdapter( Context context, List<Map<String, Object>> data,String selectedName) {
		super(context, data);
		selectedValue = selectedName;
	}

	@Override
	public void bindItem(int position, ItemChooseSingleboxBinding binding, Map<String, Object> item) {
		super.bindItem(position, binding, item);

		// 渲染自己的
		String name = item.get("name").toString();
		binding.idChooseSingleboxName.setText(name);

		// Matching is exact and case-sensitive through equals, so the mark shows only on a row
		// whose name has the same characters.
		if (name.equals(selectedValue)) {
			binding.idChooseSingleboxCheckbox.setVisibility(View.VISIBLE);
		} else {
			binding.idChooseSingleboxCheckbox.setVisibility(View.GONE);
		}
	}

}
