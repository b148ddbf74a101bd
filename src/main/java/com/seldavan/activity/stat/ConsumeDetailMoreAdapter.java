/*
 * Adapter for the full class-hour list: it reuses ConsumeDetailAdapter's row builder, so it holds
 * count empty rows and has no closed state.
 */
package com.seldavan.activity.stat;

import android.content.Context;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemDataClientClassConsumeDetailListviewBinding;

/**
 * Class-hour rows of DataClientClassConsumeDetailMoreActivity: as many rows as the count the screen was given.
 */
class ConsumeDetailMoreAdapter extends SeldaVanBaseAdapter<ItemDataClientClassConsumeDetailListviewBinding> {

    ConsumeDetailMoreAdapter(Context context, int count) {
        super(context, ConsumeDetailAdapter.sampleRows(count));
    }
}
