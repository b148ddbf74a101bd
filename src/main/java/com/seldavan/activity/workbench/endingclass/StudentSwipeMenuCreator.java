/*
 * Builds each student row's swipe menu in EndingClassInfo with a single item, so
 * SwipeMenuItemClickListener has only one item index to handle.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.swipemenulistview.SwipeMenu;
import com.seldavan.util.component.swipemenulistview.SwipeMenuCreator;
import com.seldavan.util.component.swipemenulistview.SwipeMenuItem;

/**
 * The swipe action of a student row of EndingClassInfo: adjusting the class hours taken.
 */
class StudentSwipeMenuCreator implements SwipeMenuCreator {

    private final EndingClassInfo activity;

    StudentSwipeMenuCreator(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(activity);
        item.setTitle("调整课时");
        // The width is given in dp and converted to pixels, so 90 dp keeps the same physical size
        // on any screen density.
        item.setWidth(DensityUtil.dip2px(activity, 90));
        menu.addMenuItem(item);
    }
}
