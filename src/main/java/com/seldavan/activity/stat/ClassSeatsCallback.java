/*
 * Handles the seat-by-class reply: a failed reply returns early and leaves the stored rows and the
 * list unchanged.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Seats by class for DataClientStudentDegreeInfoActivity: keeps the rows and lists them by "classname".
 */
class ClassSeatsCallback extends SimplePostRequestJsonListener {

    private final DataClientStudentDegreeInfoActivity activity;

    ClassSeatsCallback(DataClientStudentDegreeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        // The rows are kept on the screen so DegreeFilterListener can pass them to the adapter
        // again without a new request.
        activity.degreeList = JsonUtils.getDataList(jsonObject);
        // The flag is passed inverted, so the adapter gets false while visibleFlag is true.
        activity.classSeatAdapter.setData(activity.degreeList, !activity.visibleFlag, "classname");
    }
}
