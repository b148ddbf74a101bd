/*
 * Success listener that stores the seat rows on DataClientStudentDegreeInfoActivity and hands them
 * to its list adapter.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Seats by teacher for DataClientStudentDegreeInfoActivity: keeps the rows and lists them by "teachername".
 */
class TeacherSeatsCallback extends SimplePostRequestJsonListener {

    private final DataClientStudentDegreeInfoActivity activity;

    TeacherSeatsCallback(DataClientStudentDegreeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        activity.degreeList = JsonUtils.getDataList(jsonObject);
        // degreeList is stored first so the activity holds the same rows the adapter shows; the
        // flag passed is the inverse of visibleFlag.
        activity.classSeatAdapter.setData(activity.degreeList, !activity.visibleFlag, "teachername");
    }
}
