/*
 * Fills a role row with only the role's name and hides the description view of the shared row
 * layout.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemRoleLayoutBinding;

import java.util.Map;

public class DaliyOtherRoleAdapter extends SeldaVanBaseAdapter<ItemRoleLayoutBinding> {

	public DaliyOtherRoleAdapter(Context context) {
		super(context);
	}

	@Override
	public void bindItem(int position, ItemRoleLayoutBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idRoleText.setText((String)item.get("name"));
		// Hidden on every bind, since this list never fills the description.
		itemViewBinding.idRoleDescription.setVisibility(View.GONE);
	}

}
