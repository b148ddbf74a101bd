/*
 * Builds the swipe menu for own descriptions in SalesLinkListActivity, with a single delete item.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.swipemenulistview.SwipeMenu;
import com.seldavan.util.component.swipemenulistview.SwipeMenuCreator;
import com.seldavan.util.component.swipemenulistview.SwipeMenuItem;

/**
 * The swipe action of an own description in SalesLinkListActivity: delete.
 */
class MenuCreator implements SwipeMenuCreator {

    private final SalesLinkListActivity activity;

    MenuCreator(SalesLinkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        // Exactly one item is added, which is why MenuItemClickListener can ignore the item index.
        SwipeMenuItem item = new SwipeMenuItem(activity);
        item.setTitle("删除");
        // The width is 90 dp converted to pixels for the screen, for example 180 px at density
        // 2.0.
        item.setWidth(DensityUtil.dip2px(activity, 90));
        menu.addMenuItem(item);
    }
}
