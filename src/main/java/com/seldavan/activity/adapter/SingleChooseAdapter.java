/*
 * Single-choice list matched by name rather than by id. The row whose name equals selectName shows
 * a tick, and every row also shows its description.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemChooseSingleUserListviewBinding;

import java.util.List;
import java.util.Map;

public class SingleChooseAdapter extends SeldaVanBaseAdapter<ItemChooseSingleUserListviewBinding>{

	private final String selectName;

	public SingleChooseAdapter(Context context, List<Map<String, Object>> listData, String selectName) {
		super(context, listData);
		this.selectName = selectName;
	}

	@Override
	public void bindItem(int position, ItemChooseSingleUserListviewBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		String name = (String) itemData.get("name");
		itemViewBinding.idSimpleNameTextview.setText(name);
		// name.equals needs a non-null name in each row. A null selectName ticks no row.
		if(name.equals(selectName)){
			itemViewBinding.idSimpleImageview.setVisibility(View.VISIBLE);
			// The tick is drawn as the view's background, while other rows hide the view rather
			// than clearing it.
			itemViewBinding.idSimpleImageview.setBackgroundResource(R.mipmap.ic_green_right);
		}else {
			itemViewBinding.idSimpleImageview.setVisibility(View.INVISIBLE);
		}
		itemViewBinding.idSimpleNameTipTextview.setText((CharSequence)itemData.get("description"));
	}
	
}
