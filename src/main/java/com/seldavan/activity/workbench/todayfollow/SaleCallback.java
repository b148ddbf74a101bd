/*
 * Takes the server's list of ChooseSaleActivity0, stores it as allSales on ChooseSaleActivity and
 * shows it in the adapter.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The ChooseSaleActivity0 for ChooseSaleActivity: keeps and lists them.
 */
class SaleCallback extends SimplePostRequestJsonListener {

    private final ChooseSaleActivity activity;

    SaleCallback(ChooseSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A failed reply leaves both allSales and the rows shown unchanged.
        if (JsonUtils.isSuccess(jsonObject)) {
            // allSales is replaced and the adapter gets the same list object; selectedSales is not
            // touched.
            activity.allSales = JsonUtils.getDataList(jsonObject);
            activity.adapter.setData(activity.allSales);
        }
    }
}
