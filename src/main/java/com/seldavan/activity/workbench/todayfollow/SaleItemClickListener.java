/*
 * Toggles a tapped row of ChooseSaleActivity in and out of selectedSales, and then redraws the
 * list so that its ticks follow.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A row of ChooseSaleActivity: selects it, or takes it out of the selection.
 */
class SaleItemClickListener implements AdapterView.OnItemClickListener {

    private final ChooseSaleActivity activity;

    SaleItemClickListener(ChooseSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map item = (Map) parent.getItemAtPosition(position);
        // Membership is judged by the activity's isSelected, and the entry to remove is matched by
        // "id", not by object identity.
        if (activity.isSelected(item)) {
            for (Object selected : activity.selectedSales) {
                // This match by "id" lets a row from a reloaded list still find its selected copy.
                if (item.get("id").equals(((Map) selected).get("id"))) {
                    activity.selectedSales.remove(selected);
                    // The break stops iteration right after removal. Continuing a for-each over a
                    // changed list would throw ConcurrentModificationException, and only the first
                    // entry with that id goes.
                    break;
                }
            }
        } else {
            activity.selectedSales.add(item);
        }
        // The redraw re-runs SaleAdapter.bindItem, which checks isSelected again for each visible
        // tick.
        activity.adapter.notifyDataSetChanged();
    }
}
