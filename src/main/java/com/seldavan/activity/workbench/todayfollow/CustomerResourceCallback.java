/*
 * Takes the server's list of ChooseCustomerResource0, stores it on ChooseCustomerResource and
 * shows it in the adapter.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The ChooseCustomerResource0 for ChooseCustomerResource: keeps and lists them.
 */
class CustomerResourceCallback extends SimplePostRequestJsonListener {

    private final ChooseCustomerResource activity;

    CustomerResourceCallback(ChooseCustomerResource activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A failed reply leaves both allList and the rows already shown unchanged.
        if (JsonUtils.isSuccess(jsonObject)) {
            // allList is replaced outright and the adapter gets the same list object, so both
            // refer to one list; selectedList is not touched here.
            activity.allList = JsonUtils.getDataList(jsonObject);
            activity.adapter.setData(activity.allList);
        }
    }
}
