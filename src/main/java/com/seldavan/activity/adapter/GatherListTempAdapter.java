/*
 * Shows a collector name per row and marks the row selected when its collectorid appears in the
 * selection list passed to the constructor.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemGatherListTempLayoutBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class GatherListTempAdapter extends SeldaVanBaseAdapter<ItemGatherListTempLayoutBinding> {

    /**
     * This is the caller's own list object, not a copy, so the caller's later changes to it show
     * on the next bind.
     */
    private final List<Map<String, Object>> temps;
    public GatherListTempAdapter(Context context,List<Map<String, Object>> selectorTemps){
        super(context);
        temps = selectorTemps;
    }

    @Override
    public void bindItem(int position, ItemGatherListTempLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        itemViewBinding.idGatherListTempName.setText(String.valueOf(item.get("collectorname")));

        // Only collectorid is compared here. The selector is cleared first so a recycled row
        // never keeps its old state.
        itemViewBinding.idGatherListTempSelector.setSelected(false);
        // The break is what keeps a match selected; without it a later entry would reset the row
        // through the else branch.
        for (int i = 0; i < temps.size();i++){
            if (StringUtil.isEqual((String) item.get("collectorid"),(String) temps.get(i).get("collectorid"))){
                itemViewBinding.idGatherListTempSelector.setSelected(true);
                break;
            }else {
                itemViewBinding.idGatherListTempSelector.setSelected(false);
            }

        }
    }
}
