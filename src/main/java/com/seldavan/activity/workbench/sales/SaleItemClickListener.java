/*
 * Toggles the tapped parent in or out of the selection, then updates the count and redraws the
 * list.
 */
package com.seldavan.activity.workbench.sales;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A parent tapped in UndistributedSaleActivity: selects it, or takes it out of the selection.
 */
class SaleItemClickListener implements AdapterView.OnItemClickListener {

    private final UndistributedSaleActivity activity;

    SaleItemClickListener(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is taken from the list's own adapter at the tapped position.
        Map item = (Map) parent.getItemAtPosition(position);
        if (activity.isSelected(item)) {
            activity.removeSelected(item);
        } else {
            activity.selectedList.add(item);
        }
        // The count is written only after the add or remove, so it shows the new size.
        activity.selectCountTextView.setText(activity.selectedList.size() + "");
        activity.adapter.notifyDataSetChanged();
    }
}
