/*
 * Adapter built on the screen's records list; GatherResponseListener adds rows to records and then
 * refreshes the screen's adapter.
 */
package com.seldavan.activity.stat;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemDataGatherBinding;

import java.util.List;
import java.util.Map;

/**
 * The collector's records of DataClientAccessGatherActivity: shows the screen's own records list.
 */
class GatherListAdapter extends SeldaVanBaseAdapter<ItemDataGatherBinding> {

    GatherListAdapter(DataClientAccessGatherActivity activity) {
        super(activity, (List<Map<String, Object>>) activity.records);
    }
}
