/*
 * Binds each collector map into a row that shows only its collectorname. A missing name appears as
 * the text "null" because String.valueOf is used.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemGatherEditMarketsLayoutBinding;

import java.util.Map;

public class GatherEditMarketsAdapter extends SeldaVanBaseAdapter<ItemGatherEditMarketsLayoutBinding> {

    public GatherEditMarketsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemGatherEditMarketsLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        // 显示采单人员名称
        itemViewBinding.idGatherEditMarketsName.setText(String.valueOf(item.get("collectorname")));
    }
}
