/*
 * Returns a tapped own description from SalesLinkListActivity to the calling screen as "id" and
 * "name" strings, and closes the list.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * An own description chosen in SalesLinkListActivity: hands its "id" and "name" back.
 */
class DefItemClickListener implements AdapterView.OnItemClickListener {

    private final SalesLinkListActivity activity;

    DefItemClickListener(SalesLinkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used as an index into defDataList, so the list view has to show that
        // list in the same order with no extra header rows.
        Map item = (Map) activity.defDataList.get(position);
        Intent data = new Intent();
        // String.valueOf turns a missing value into the text "null" rather than throwing, and
        // numeric ids arrive as their decimal text.
        data.putExtra("id", String.valueOf(item.get("id")));
        data.putExtra("name", String.valueOf(item.get("name")));
        // The result is set before finish so that the caller receives it with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
