/*
 * Keeps the parent's detail map on the activity and shows its "students" list.
 */
package com.seldavan.activity.house.analyize;

import com.seldavan.util.http.HttpResponseHandler;

import java.util.List;
import java.util.Map;

/**
 * Keeps the parent's detail and lists the parent's students with their suitable-course counts.
 */
class AnalyizeDetailCallback extends HttpResponseHandler {

    private final SeldavanAnalyizeActivity activity;

    AnalyizeDetailCallback(SeldavanAnalyizeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> map) {
        // The whole map is kept so other parts of the screen can read the parent's fields later.
        activity.detailMap = map;
        // The list is passed as-is; a missing "students" key passes null to showList.
        activity.showList((List) map.get("students"));
    }
}
