/*
 * Keeps at most one line of the screen open, sharing the screen's expandedIndex (-1 when none is
 * open), its adapters array and its closeIcons arrow map, keyed by index as a string.
 */
package com.seldavan.activity.stat;

import android.view.View;
import android.widget.ImageView;

import com.seldavan.R;

/**
 * A line's header in DataClientSaleSourceDetailActivity: opens its rows (closing the line open before); tapping the open line
 * closes it.
 */
class SaleSourceExpandListener implements View.OnClickListener {

    private final DataClientSaleSourceDetailActivity activity;
    private final ImageView closeImage;
    private final int index;

    SaleSourceExpandListener(DataClientSaleSourceDetailActivity activity, ImageView closeImage, int index) {
        this.activity = activity;
        this.closeImage = closeImage;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        int open = activity.expandedIndex;
        if (open != -1) {
            activity.adapters[open].setExpanded(false);
            ((ImageView) activity.closeIcons.get("" + open)).setImageResource(R.mipmap.ic_arrow_down);
            activity.expandedIndex = -1;
        }
        // When the tapped line was the open one it stays closed, so a second tap toggles it off.
        if (open != index) {
            activity.adapters[index].setExpanded(true);
            closeImage.setImageResource(R.mipmap.ic_arrow_up);
            activity.expandedIndex = index;
        }
    }
}
