/*
 * Drives a selectable filter list whose rows change with an action code. initItems fills
 * per-action lists of all rows and of saved selections, and setAction swaps the shown rows and
 * re-flags the saved ones. Rows mark selection with a "flag" value of "1". Row 0 stands for "all":
 * flagging it overrides the other rows, and collectSelectedItems falls back to it when nothing
 * else is flagged. Subclasses supply the items and draw each row's selected state.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.databinding.ItemStatusLayoutBinding;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FilterSupportBaseAdapter extends SeldaVanBaseAdapter<ItemStatusLayoutBinding> {
    protected int action;
    protected String displayKey = "name";
    protected final SparseArray<List<Map<String, Object>>> allItemsByAction = new SparseArray<>();
    protected final SparseArray<List<Map<String, Object>>> selectedItemsByAction = new SparseArray<>();
    private List<Map<String, Object>> actionItems;
    /**
     * initItems runs inside this constructor, before the subclass's own field initialisers, so it
     * must not rely on subclass fields.
     */
    protected FilterSupportBaseAdapter(Context context){
        super(context);
        initItems();
    }

    @Override
    public void bindItem(int position, ItemStatusLayoutBinding itemViewBinding, Map<String, Object> dataMap) {
        super.bindItem(position, itemViewBinding, dataMap);
        bindSelectState(itemViewBinding.idSelectTexview, itemViewBinding.idSelectImageview, position);
    }

    public int getAction() {
        return action;
    }
    /**
     * The action must have an entry in allItemsByAction, since its list is copied into the shown
     * data; action 4 rows display "label" where other actions display "name".
     */
    public void setAction(int action) {
        this.action =action;
        this.data.clear();
        this.data.addAll(allItemsByAction.get(action));
        this.actionItems = selectedItemsByAction.get(action);
        if(action == 4){
            displayKey = "label";
        }else{
            displayKey = "name";
        }
        markSelectedFlags();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live saved-selection list for the current action, or null when that action has
     * none.
     */
    public List<Map<String,Object>> getSelectedItems(){
        return actionItems;
    }

    public void clearFlags(){
        if(this.data == null){return;}
        for (Map<String,Object> map : this.data ) {
            map.remove("flag");
        }
    }

    public void selectAll() {
        clearFlags();
        Map<String,Object> map=this.getItem(0);
        map.put("flag","1");
        this.notifyDataSetChanged();
    }

    /**
     * Only row 0 is set to "0"; flags on the other rows stay as they are.
     */
    public void deselectAll() {
        Map<String,Object> map=this.getItem(0);
        map.put("flag","0");
        this.notifyDataSetChanged();
    }

    public String joinSelectedKeys(){
        String keyName = (action == 4)?"label":"name";
        return StringUtil.joinByKey(collectSelectedItems(), keyName, "/");
    }

    private List<Map<String,Object>> collectSelectedItems(){

        // Rebuilds the saved list in place, so selectedItemsByAction sees the result. Rows are
        // copied, so later flag changes leave the saved selection alone. With rows [all, A, B] and
        // only B flagged, it holds [B]; with none flagged, it holds [all] and row 0 is flagged.
        if(actionItems == null){return actionItems;}
        actionItems.clear();
        if(!"1".equals(this.getItem(0).get("flag"))){
            for(Map<String,Object> lienMap : this.data){
                if(lienMap.get("flag") != null){
                    if("1".equals(lienMap.get("flag"))){
                        actionItems.add(new HashMap<>(lienMap));
                    }
                }
            }
        }

        if(actionItems.size() == 0){
            //添加-全部-
            this.getItem(0).put("flag", "1");
            actionItems.add(new HashMap<>(this.getItem(0)));
        }
        return actionItems;
    }


    private void markSelectedFlags(){
        // Action 8 never re-flags saved items. Action 4 matches on "label" and other actions on
        // "id", and each saved item flags only the first matching row.
        if(action == 8){return;}
        String key = (action == 4)?"label":"id";
        if(CollectionUtils.isNotEmpty(this.actionItems)){
            for(Map<String, Object> selectMap : this.actionItems){
                for(Map<String, Object> lineMap : this.data){
                    if(StringUtil.isEqual((String) lineMap.get(key),(String)selectMap.get(key))){
                        lineMap.put("flag", "1");
                        break;
                    }
                }
            }
        }
    }


    protected abstract void initItems();

    protected abstract void bindSelectState(TextView selectText, ImageView checkImage, int position);

}
