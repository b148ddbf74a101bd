/*
 * Item listener that starts EndingClassInfo for a sheet tapped in the list.
 */
package com.seldavan.activity.workbench.endingclass;

import android.content.Intent;

import com.seldavan.activity.adapter.EndingClassAdapter;

import java.util.Map;

/**
 * A sheet tapped in EndingClassActivity: opens its sign-in sheet (EndingClassInfo), archived.
 */
class AdapterItemListener implements EndingClassAdapter.ItemListener {

    private final EndingClassActivity activity;

    AdapterItemListener(EndingClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Map<String, Object> item) {
        Intent intent = new Intent(activity, EndingClassInfo.class);
        // The casts expect "id" and "classhourtypeid" to hold strings; a missing key passes null.
        intent.putExtra("calendarclassid", (String) item.get("id"));
        intent.putExtra("classhourtypeid", (String) item.get("classhourtypeid"));
        // Every sheet opened from here is sent with isclose set to "1".
        intent.putExtra("isclose", "1");
        activity.startActivity(intent);
    }
}
