/*
 * Shows a name and a checked or unchecked image on each row. A row is checked when its id is in
 * the array given to setSelectIds. With no array set, every row is unchecked.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.R;
import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.Map;

public class SimpleMulSelectAdapter extends SeldaVanBaseAdapter<ListViewSimpleSelectItemBinding> {

	private String[] selectIds;

	public SimpleMulSelectAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ListViewSimpleSelectItemBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		String role = (String) itemData.get("name");
		itemViewBinding.idSimpleNameTextview.setText(role);
		if(selectIds!=null&&containsId((String) itemData.get("id"))){
			itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.ic_green_right);
		}else {
			itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.simple_noselect);
		}
	}

	/**
	 * The array is kept by reference and read on each bind, so refresh the list after replacing
	 * it.
	 */
	public void setSelectIds(String[] selectIds) {
		this.selectIds = selectIds;
	}

	/**
	 * A linear search calling id.equals on each entry, so the row id must not be null. Null
	 * entries in the array simply fail to match.
	 */
	private boolean containsId(String id) {
		for (String selectId : selectIds) {
			if(id.equals(selectId)){
				return true;
			}
		}
		return false;
	}

}
