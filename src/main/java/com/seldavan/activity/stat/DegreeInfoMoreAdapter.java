/*
 * Adapter for the full seat list; it reuses ConsumeDetailAdapter's row builder, so a count of 4
 * gives four empty rows.
 */
package com.seldavan.activity.stat;

import android.content.Context;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemDataClientDegreeDetailLayoutBinding;

/**
 * Seat rows of DataClientStudentDegreeInfoMoreActivity: as many rows as the count the screen was given.
 */
class DegreeInfoMoreAdapter extends SeldaVanBaseAdapter<ItemDataClientDegreeDetailLayoutBinding> {

    DegreeInfoMoreAdapter(Context context, int count) {
        super(context, ConsumeDetailAdapter.sampleRows(count));
    }
}
