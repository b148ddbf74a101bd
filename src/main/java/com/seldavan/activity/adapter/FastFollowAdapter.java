/*
 * Shows each row map's "name" string in the item's only text field, after the base adapter's own
 * binding.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemFastFollowListBinding;

import java.util.Map;

public class FastFollowAdapter extends SeldaVanBaseAdapter<ItemFastFollowListBinding> {
    public FastFollowAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemFastFollowListBinding itemViewBinding, Map<String, Object> dataMap) {
        super.bindItem(position, itemViewBinding, dataMap);
        // The value must be a String or null; any other type throws ClassCastException.
        itemViewBinding.idFastFollowText.setText((String) dataMap.get("name"));
    }

}
