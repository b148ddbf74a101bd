/*
 * Toggles a tapped row of ChooseCustomerResource in and out of selectedList, and then redraws the
 * list so that its tick marks follow.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A row of ChooseCustomerResource: selects it, or takes it out of the selection.
 */
class CustomerItemClickListener implements AdapterView.OnItemClickListener {

    private final ChooseCustomerResource activity;

    CustomerItemClickListener(ChooseCustomerResource activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map item = (Map) parent.getItemAtPosition(position);
        // Membership is judged by the activity's isSelected, and the entry to remove is matched by
        // "id", not by object identity.
        if (activity.isSelected(item)) {
            // This match by "id" lets a map from a reloaded list still find its selected copy.
            for (Object selected : activity.selectedList) {
                if (item.get("id").equals(((Map) selected).get("id"))) {
                    activity.selectedList.remove(selected);
                    // The break stops the loop right after removal. Iterating on after changing
                    // the list would throw ConcurrentModificationException, and only the first
                    // entry with that id is taken out.
                    break;
                }
            }
        } else {
            activity.selectedList.add(item);
        }
        // The redraw re-runs bindItem for the visible rows, which reads isSelected again to show
        // or hide each tick.
        activity.adapter.notifyDataSetChanged();
    }
}
