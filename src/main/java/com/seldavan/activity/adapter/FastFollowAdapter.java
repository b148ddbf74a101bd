package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemFastFollowListBinding;

import java.util.Map;

/**
 * Shows only the "name" of each item.
 */
public class FastFollowAdapter extends SeldaVanBaseAdapter<ItemFastFollowListBinding> {
    public FastFollowAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(int position, ItemFastFollowListBinding itemViewBinding, Map<String, Object> dataMap) {
        super.onBindItem(position, itemViewBinding, dataMap);
        itemViewBinding.idFastFollowText.setText((String) dataMap.get("name"));
    }

}
