/*
 * Fills each user row with a name, mobile number and role, all read as Strings from the item map;
 * the adapter keeps no selection state.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ListViewBuserSelectItemBinding;

import java.util.Map;

public class SimpleBuserSelectAdapter extends SeldaVanBaseAdapter<ListViewBuserSelectItemBinding> {

	public SimpleBuserSelectAdapter(Context context) {
		super(context);
	}


	@Override
	public void bindItem(int position, ListViewBuserSelectItemBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		// The casts need String values. A missing key yields null, which sets empty text.
		String name = (String) itemData.get("name");
		String phone = (String) itemData.get("mobileno");
		String role = (String) itemData.get("role");
		itemViewBinding.idBuserSimpleAdapterName.setText(name);
		itemViewBinding.idBuserSimpleAdapterPhone.setText(phone);
		itemViewBinding.idBuserSimpleJobText.setText(role);
	}


}
