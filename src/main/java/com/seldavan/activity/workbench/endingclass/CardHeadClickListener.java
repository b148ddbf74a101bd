/*
 * Click handler that only shows EndingClassInfo's coverLayout; CoverClickListener hides it again,
 * so the two together toggle the cover.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

/**
 * The class card's head in EndingClassInfo: lays the cover over the sheet.
 */
class CardHeadClickListener implements View.OnClickListener {

    private final EndingClassInfo activity;

    CardHeadClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coverLayout.setVisibility(View.VISIBLE);
    }
}
