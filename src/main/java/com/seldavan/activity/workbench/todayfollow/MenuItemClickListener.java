/*
 * Deletes the own description whose swipe menu was used in SalesLinkListActivity, by its "id".
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.component.swipemenulistview.SwipeMenu;
import com.seldavan.util.component.swipemenulistview.SwipeMenuListView2;

import java.util.Map;

/**
 * Delete swiped out on an own description of SalesLinkListActivity: deletes it.
 */
class MenuItemClickListener implements SwipeMenuListView2.OnMenuItemClickListener {

    private final SalesLinkListActivity activity;

    MenuItemClickListener(SalesLinkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The position indexes defDataList, and index is ignored because MenuCreator adds only the
        // delete item. The id goes through String.valueOf, so a missing id becomes "null".
        activity.deleteLink(String.valueOf(((Map) activity.defDataList.get(position)).get("id")));
        return false;
    }
}
