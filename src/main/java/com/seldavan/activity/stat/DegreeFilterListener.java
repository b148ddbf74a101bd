/*
 * Toggle handler that flips the screen's visibleFlag, swaps the arrow image and passes the stored
 * degreeList to the seat adapter again.
 */
package com.seldavan.activity.stat;

import android.view.View;

import com.seldavan.R;

/**
 * The search area of DataClientStudentDegreeInfoActivity: switches between all rows and only the
 * rows with seats in use.
 */
class DegreeFilterListener implements View.OnClickListener {

    private final DataClientStudentDegreeInfoActivity activity;

    DegreeFilterListener(DataClientStudentDegreeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.visibleFlag = !activity.visibleFlag;
        activity.moreImage.setImageResource(activity.visibleFlag ? R.mipmap.ic_arrow_down : R.mipmap.ic_arrow_up);
        // Reuses the adapter's current nameKey, so toggling never changes which field names the
        // rows; the flag is passed inverted, as in ClassSeatsCallback.
        activity.classSeatAdapter.setData(activity.degreeList, !activity.visibleFlag, activity.classSeatAdapter.nameKey);
    }
}
