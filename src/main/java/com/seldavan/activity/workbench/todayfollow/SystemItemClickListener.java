/*
 * Returns a tapped system description from SalesLinkListActivity to the caller as "id" and "name"
 * strings, and closes the list.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A system description chosen in SalesLinkListActivity: hands its "id" and "name" back.
 */
class SystemItemClickListener implements AdapterView.OnItemClickListener {

    private final SalesLinkListActivity activity;

    SystemItemClickListener(SalesLinkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes systemDataList, so the list view must show that list in order with
        // no header rows before it.
        Map item = (Map) activity.systemDataList.get(position);
        Intent data = new Intent();
        // String.valueOf gives "null" text for a missing value rather than throwing.
        data.putExtra("id", String.valueOf(item.get("id")));
        data.putExtra("name", String.valueOf(item.get("name")));
        // The result is set before finish so that the caller receives it with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
