/*
 * Shows seat counts per row, taking the name from a key the caller chooses. The three-argument
 * setData filters the raw rows and hands the result to the base setData.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.DatasDegreeItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Seats by class or by teacher in DataClientStudentDegreeInfoActivity: each row shows its name
 * (under the key the screen names), the used and the total seats. Filtered, only rows with seats
 * in use are shown.
 */
public class ClassSeatAdapter extends SeldaVanBaseAdapter<DatasDegreeItemBinding> {

    /**
     * Stays "classname" until setData names another key.
     */
    public String nameKey = "classname";

    public ClassSeatAdapter(Context context) {
        super(context);
    }

    public void setData(List rows, boolean usedOnly, String nameKey) {
        this.nameKey = nameKey;
        List<Map<String, Object>> shown = new ArrayList<>();
        if (rows != null) {
            for (Object row : rows) {
                Map<String, Object> map = (Map<String, Object>) row;
                // Usage is compared as text, so both Integer 0 and "0" count as unused. A missing
                // "usedseats" becomes "null", which is not "0", so that row is still shown.
                if (!usedOnly || !"0".equals(String.valueOf(map.get("usedseats")))) {
                    shown.add(map);
                }
            }
        }
        // A null row list gives an empty list, which replaces the old rows rather than keeping
        // them.
        setData(shown);
    }

    @Override
    public void bindItem(int position, DatasDegreeItemBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        // String.valueOf turns a missing value into the text "null" rather than throwing.
        itemViewBinding.dataItemClassnameTv.setText(String.valueOf(item.get(nameKey)));
        itemViewBinding.dataItemTotalseats.setText(String.valueOf(item.get("usedseats")));
        itemViewBinding.dataItemUsedseatsRight.setText(String.valueOf(item.get("totalseats")));
    }
}
