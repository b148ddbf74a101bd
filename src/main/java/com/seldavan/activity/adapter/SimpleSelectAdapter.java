/*
 * Single-choice list in which each row shows the value under nameKey. Only the row whose id equals
 * the id given at construction shows a tick.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.Map;

public class SimpleSelectAdapter extends SeldaVanBaseAdapter<ListViewSimpleSelectItemBinding>{

	/**
	 * Defaults to "name"; setNameKey lets callers display another field, and it takes effect on
	 * the next bind.
	 */
	private String nameKey = "name";

	private final String selectedId;

	public SimpleSelectAdapter(Context context, String id) {
		super(context);
		this.selectedId = id;
	}

	public void setNameKey(String nameStr){
		nameKey = nameStr;
	}
	
	@Override
	public void bindItem(int position, ListViewSimpleSelectItemBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		itemViewBinding.idSimpleNameTextview.setText((String) itemData.get(nameKey)); /* 名字 */
		// Calling equals on selectedId makes a null selection tick no row. The id must be a String
		// with the same content, because a value of another type never equals a String.
		if(selectedId != null && selectedId.equals(itemData.get("id"))){ /* 单选的效果 */
			itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.ic_right_green);
			itemViewBinding.idSimpleImageview.setVisibility(View.VISIBLE);
		}else {
			itemViewBinding.idSimpleImageview.setVisibility(View.INVISIBLE);
		}
	}

}
