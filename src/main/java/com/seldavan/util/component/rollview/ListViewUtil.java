/*
 * Measures every row the adapter builds and writes the total into the list's layout params; the
 * list must already have layout params, and it needs calling again after the data changes.
 */
package com.seldavan.util.component.rollview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * For a ListView inside a scroll view: sets its height to the sum of its rows and dividers, so
 * every row shows.
 */
public class ListViewUtil {

    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before the first layout the width is 0, so rows are measured without a width limit;
        // afterwards they are measured within the list's width, so wrapping text gets its real
        // height.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built fresh with a null convertView rather than taken from the list, so
            // measuring never disturbs the rows on screen.
            View row = adapter.getView(i, null, listView);
            row.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 100 px, a 2 px divider and 8 px padding top and bottom give 300 +
        // 4 + 16 = 320; an empty adapter gives just the padding, and the max keeps the divider
        // count from going to -1.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
}
