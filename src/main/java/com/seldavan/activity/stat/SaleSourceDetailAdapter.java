/*
 * List adapter whose rows are empty maps and whose size reads as zero until it is opened;
 * SaleSourceExpandListener opens and closes it.
 */
package com.seldavan.activity.stat;

import android.content.Context;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemDataClientSaleDetailListviewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sales rows of one line of DataClientSaleSourceDetailActivity: as many rows as the count it is given (the screen's sample values), shown while the row is
 * open.
 */
class SaleSourceDetailAdapter extends SeldaVanBaseAdapter<ItemDataClientSaleDetailListviewBinding> {

    private boolean expanded;

    SaleSourceDetailAdapter(Context context, int count) {
        super(context, sampleRows(count));
    }

    /**
     * Builds one empty map per count, e.g. 2 gives two maps with no keys; 0 or a negative count
     * gives an empty list.
     */
    static List<Map<String, Object>> sampleRows(int count) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(new HashMap<String, Object>());
        }
        return rows;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Refreshing makes the list view ask getCount again, so the rows appear or disappear.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // While closed the rows are kept, but the list is told there are none.
        return expanded ? super.getCount() : 0;
    }
}
