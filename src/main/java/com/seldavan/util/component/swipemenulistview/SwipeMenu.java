/*
 * Holds a row's items in the order they were added; SwipeMenuLayout reads the package-private list
 * directly and lays the items out left to right in that order.
 */
package com.seldavan.util.component.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of one row, filled by a SwipeMenuCreator; the view type is the row's adapter view
 * type, so the creator can give each kind of row its own actions.
 */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();
    private final int viewType;

    SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public int getViewType() {
        return viewType;
    }
}
