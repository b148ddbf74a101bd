/*
 * Shows a list of classes as rows that can each be ticked, and keeps the ticked classes in one
 * shared list whose entries are matched by their "classid" value. bindItem sets each row's tick
 * icon by looking the row's classid up in that list. A tap on the row calls toggleSelection, which
 * adds or removes the entry, swaps the icon and passes the whole list to the registered
 * OnSelectListener. setSelectedItems supplies the list that both paths read and change.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemSuitClassListLayoutBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SuitClassListAdapter extends SeldaVanBaseAdapter<ItemSuitClassListLayoutBinding> {
    private OnSelectListener selectListener;
    /**
     * Holds the list object given to setSelectedItems itself, not a copy, so every add and remove
     * made here also changes the caller's list.
     */
    private List<Map<String,Object>> selectedItems;

    SuitClassListAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }
    public void setSelectedItems(List<Map<String,Object>> selectList){
        // A null argument becomes a new empty list, so later size, add and remove calls have a
        // list to work on.
        if(selectList==null){
            selectedItems = new ArrayList<>();
        }else{
            selectedItems = selectList;
        }


    }
    @Override
    public void bindItem(int position, ItemSuitClassListLayoutBinding itemViewBinding, final Map<String, Object> item) {
        super.bindItem(position, itemViewBinding,item);
        final String classid = (String) item.get("classid");
        final String classname = (String) item.get("classname");
        // With no list set yet, the icon is left as it was and only the text and click handler are
        // bound.
        if(selectedItems!=null){
            int index = 0;
            for(index=0;index<selectedItems.size();index++){
                Map<String,Object> itemMap = selectedItems.get(index);
                String id = (String)itemMap.get("classid");
                if(id.equals(classid)){
                    itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.ic_right_green);
                    break;
                }
            }
            // The loop ends with index equal to the size only when nothing matched. For example,
            // with three selected entries and no match, index ends at 3 and the row shows the
            // unselected icon.
            if(index==selectedItems.size()){
                itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
            }
        }

        // The lambda captures this row's classid and classname, so each tap toggles the class that
        // was bound to this row.
        itemViewBinding.idSelectLayout.setOnClickListener(v->toggleSelection(classid, itemViewBinding,classname,v));
        itemViewBinding.idClassClassName.setText((String) item.get("classname"));
        itemViewBinding.idClassClassName.setTag(item.get("classid"));
    }

    /**
     * Removes the first entry whose classid matches and shows the unselected icon. If no entry
     * matches, it adds a new map holding classid and classname and shows the green tick. The
     * listener then receives the same list object. size is read before the loop, and a match
     * breaks out early, so index equals size only when nothing matched.
     */
    private void toggleSelection(String classid, ItemSuitClassListLayoutBinding itemViewBinding,String classname,View v){
        int index;
        int size = selectedItems.size();
        for(index=0;index<size;index++){
            Map<String,Object> itemMap = selectedItems.get(index);
            String id = (String)itemMap.get("classid");
            if(id.equals(classid)){
                itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
                selectedItems.remove(index);
                break;
            }
        }
        if(index==size){
            Map<String,Object> addmap = new ArrayMap<>();
            addmap.put("classid",classid);
            addmap.put("classname",classname);
            itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.ic_right_green);
            selectedItems.add(addmap);
        }
        if(selectListener!=null){
            selectListener.onSelect(selectedItems);
        }
    }

    /**
     * Callback that receives the full current selection after each toggle.
     */
    interface OnSelectListener {
        void onSelect(List<Map<String, Object>> map);
    }

    void setSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

}
