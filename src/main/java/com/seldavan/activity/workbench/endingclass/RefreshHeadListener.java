/*
 * Pull-down handler of EndingClassInfo's ScrollHeadView; SignDetailCallback ends the refresh
 * through scrollView.onRefreshComplete once the reloaded sheet arrives.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.util.component.scrollview.ScrollHeadView;

/**
 * The pull on EndingClassInfo's sheet: loads it again.
 */
class RefreshHeadListener implements ScrollHeadView.OnRefreshListener {

    private final EndingClassInfo activity;

    RefreshHeadListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadSignDetail();
    }
}
