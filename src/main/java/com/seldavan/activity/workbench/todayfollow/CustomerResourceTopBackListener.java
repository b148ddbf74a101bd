/*
 * Handles the select-all mark of ChooseCustomerResource. The mark's tag picks the action: select
 * every row, or clear the selection.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

import com.seldavan.R;

/**
 * The select-all mark at the top right of ChooseCustomerResource: selects all the ChooseCustomerResource0, or, all selected, none.
 */
class CustomerResourceTopBackListener implements View.OnClickListener {

    private final ChooseCustomerResource activity;

    CustomerResourceTopBackListener(ChooseCustomerResource activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // findViewById searches v and its children, so this works when v is the image itself or a
        // view that contains it. A null tag leads to selecting all, and any tag leads to clearing;
        // the tag is only read here.
        if (v.findViewById(R.id.id_top_right_image).getTag() == null) {
            activity.selectAll();
        } else {
            activity.clearSelection(true);
        }
    }
}
