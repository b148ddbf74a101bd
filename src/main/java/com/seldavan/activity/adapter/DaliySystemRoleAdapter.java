/*
 * Fills each role row from the item map, putting the name and the description into the two text
 * views of the shared role layout.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemRoleLayoutBinding;

import java.util.Map;

public class DaliySystemRoleAdapter extends SeldaVanBaseAdapter<ItemRoleLayoutBinding>{

	public DaliySystemRoleAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemRoleLayoutBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		String text = (String)item.get("name");
		String description = (String)item.get("description");
		// Unlike the other role list, the description here is filled rather than hidden.
		itemViewBinding.idRoleText.setText(text);
		itemViewBinding.idRoleDescription.setText(description);
	}
}
