/*
 * Adapter that reuses DetailListAdapter's row binding and fills it straight away from the screen's
 * dataList, with no loading by day.
 */
package com.seldavan.activity.stat;

import java.util.List;
import java.util.Map;

/**
 * The full visitor list of DataClientAccessDetailMoreActivity (its "dataList"), in the rows of the
 * day lists.
 */
class MoreListAdapter extends DetailListAdapter {

    MoreListAdapter(DataClientAccessDetailMoreActivity activity) {
        super(activity, 0);
        setData((List<Map<String, Object>>) activity.dataList);
    }
}
