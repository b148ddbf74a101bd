/*
 * Adapter for the full sales list: it reuses ConsumeDetailAdapter's row builder, so it holds count
 * empty rows with no closed state.
 */
package com.seldavan.activity.stat;

import android.content.Context;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemDataClientSaleDetailListviewBinding;

/**
 * Sales rows of DataClientSaleSourceMoreActivity: as many rows as the count the screen was given.
 */
class SaleSourceMoreAdapter extends SeldaVanBaseAdapter<ItemDataClientSaleDetailListviewBinding> {

    SaleSourceMoreAdapter(Context context, int count) {
        super(context, ConsumeDetailAdapter.sampleRows(count));
    }
}
