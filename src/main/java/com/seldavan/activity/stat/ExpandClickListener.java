/*
 * Click handler for one day header, built with that day's views and index; it shares the screen's
 * expandedIndex (-1 when no day is open), its adapters array and its expandCloseViews arrow map
 * with DateQueryCallback.
 */
package com.seldavan.activity.stat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.R;

/**
 * A day's header in DataClientAccessDetailActivity: opens the day (closing the one open before) and loads its rows by date;
 * tapping the open day closes it. A day whose count is 0 has nothing to open.
 */
class ExpandClickListener implements View.OnClickListener {

    private final DataClientAccessDetailActivity activity;
    private final TextView numText;
    private final View titleLine;
    private final ImageView closeImage;
    private final int index;
    private final TextView dateText;

    ExpandClickListener(DataClientAccessDetailActivity activity, TextView numText, View titleLine, ImageView closeImage, int index, TextView dateText) {
        this.activity = activity;
        this.numText = numText;
        this.titleLine = titleLine;
        this.closeImage = closeImage;
        this.index = index;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View v) {
        int open = activity.expandedIndex;
        if (open != -1) {
            // The open day's data is cleared, so it starts empty and is requested again the next
            // time it opens.
            activity.adapters[open].setData(null);
            ((ImageView) activity.expandCloseViews.get("" + open)).setImageResource(R.mipmap.ic_arrow_down);
            activity.expandedIndex = -1;
        }
        // The count is read as shown on screen; e.g. with day 2 open, tapping day 3 showing "0"
        // closes day 2 and opens nothing.
        if (open == index || "0".equals(numText.getText().toString())) {
            titleLine.setVisibility(View.GONE);
            return;
        }
        // Set before the request is sent, so DateQueryCallback accepts only this day's reply.
        activity.expandedIndex = index;
        closeImage.setImageResource(R.mipmap.ic_arrow_up);
        activity.loadDetailByDate(dateText, index, titleLine);
    }
}
