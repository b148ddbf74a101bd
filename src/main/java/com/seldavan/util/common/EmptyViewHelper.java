/*
 * Switches a screen between its list and its empty placeholder after each load.
 */
package com.seldavan.util.common;

import android.app.Activity;
import android.view.View;

import com.seldavan.R;

import java.util.List;

public class EmptyViewHelper {

    /**
     * With no rows the list's layout is hidden and the screen's empty placeholder
     * (load_empty_layout) shown; with rows the other way round.
     */
    public static void checkEmpty(Activity activity, View listLayout, List<?> rows) {
        boolean empty = rows == null || rows.isEmpty();
        listLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A screen without load_empty_layout still gets its list toggled; only the placeholder
        // step is skipped. GONE, unlike INVISIBLE, also frees the hidden view's space.
        View emptyView = activity.findViewById(R.id.load_empty_layout);
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
