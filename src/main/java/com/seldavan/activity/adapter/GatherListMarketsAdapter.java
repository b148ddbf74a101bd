/*
 * Shows one row per collector with its name, and marks the row selected when the collector appears
 * in the selection list passed to the constructor. The adapter keeps the caller's list object
 * itself rather than a copy, so entries the caller adds or removes are used on the next bind. Each
 * bind walks that list from the start and stops at the first match.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemGatherListMarketsLayoutBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class GatherListMarketsAdapter extends SeldaVanBaseAdapter<ItemGatherListMarketsLayoutBinding>{

    /**
     * Selection entries are maps read for their "collectorid" and "collectorname" keys.
     */
    private final List<Map<String, Object>> markets;

    public GatherListMarketsAdapter(Context context,List<Map<String, Object>> selectorMarkets){
        super(context);
        markets = selectorMarkets;
    }
    @Override
    public void bindItem(int position, ItemGatherListMarketsLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        // String.valueOf writes a missing name as the text "null" instead of throwing.
        itemViewBinding.idGatherListMarketsName.setText(String.valueOf(item.get("collectorname")));
        // Match rule: a selected entry with a blank collectorid is matched by collectorname,
        // otherwise by collectorid. The selector is cleared first, so an empty list leaves
        // the row unselected.
        itemViewBinding.idGatherListMarketsSelector.setSelected(false);
        // The break keeps a match selected; without it a later non-matching entry would clear it
        // again through the else branches. Example: with selection [{collectorid "", collectorname
        // "A"}, {collectorid "7"}], a row named "A" matches the first entry by name and stays
        // selected.
        for (int i = 0; i < markets.size();i++){
            if (StringUtil.isBlank((String)markets.get(i).get("collectorid"))){
                if (StringUtil.isEqual((String) item.get("collectorname"),(String) markets.get(i).get("collectorname"))){
                    itemViewBinding.idGatherListMarketsSelector.setSelected(true);
                    break;
                }else {
                    itemViewBinding.idGatherListMarketsSelector.setSelected(false);
                }
            }
            else {
                if (StringUtil.isEqual((String) item.get("collectorid"),(String) markets.get(i).get("collectorid"))){
                    itemViewBinding.idGatherListMarketsSelector.setSelected(true);
                    break;
                }else {
                    itemViewBinding.idGatherListMarketsSelector.setSelected(false);
                }
            }
        }
    }


}
