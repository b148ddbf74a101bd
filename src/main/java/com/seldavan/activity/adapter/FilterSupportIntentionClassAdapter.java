/*
 * Drives a two-level filter list where each top-level row is a map: an "all" row (id "-2"), a
 * single-toggle row (id "123"), or a group row whose nested "classes" list is shown through an
 * inner ClassItemAdapter. Click handlers toggle string flags ("all", "sqflag",
 * "selectsequenceflag", "selectflag") inside those maps, and bindItem reads the flags back to pick
 * colors, icons and expansion. setSelectData stores a selection list and, on a background thread,
 * turns it back into flags, then refreshes through UpdateHandler; collectSelected does the
 * reverse, rebuilding that list from the current flags. With a ChooseListener set, class and "all"
 * clicks become single-choice and report at once instead of toggling.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.seldavan.R;
import com.seldavan.databinding.ItemIntentClassBinding;
import com.seldavan.databinding.ItemStatus2LayoutBinding;
import com.seldavan.util.common.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Flags written by the click handlers live in the same maps that are later bound, so each refresh
 * redraws from them; several methods treat data index 0 as the "all" row.
 */
public class FilterSupportIntentionClassAdapter extends SeldaVanBaseAdapter<ItemIntentClassBinding>{

    public FilterSupportIntentionClassAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }

    /**
     * When non-null, class and "all" clicks clear every other choice and call onChosen instead of
     * toggling.
     */
    private ChooseListener listener;
    /**
     * Null until setSelectData runs; collectSelected clears and refills this same list, so the
     * caller's list receives the result.
     */
    private List<Map<String,Object>> selectedData;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * background threads post 0x10 here to run notifyDataSetChanged on that thread.
     */
    private final Handler handler = new UpdateHandler(this);

    @Override
    public void bindItem(int position, ItemIntentClassBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position,itemViewBinding, item);
        final String sequencename = (String)item.get("sequencename");
        final String id = (String)item.get("id");
        itemViewBinding.idClassArrayTv.setText(sequencename);
        // Reset to grey first because row views are reused; only flagged rows switch to orange
        // below.
        itemViewBinding.idClassArrayTv.setTextColor(Color.parseColor("#666666"));
        // These two ids are flat rows with no nested class list, so both the list and the arrow
        // are hidden unless the row is selected.
        if("-2".equals(id) || "123".equals(id)){
            itemViewBinding.idClassListView.setVisibility(View.GONE);
            itemViewBinding.idArrowIv.setVisibility(View.GONE);
            if("-2".equals(id)){
                itemViewBinding.idItemLayout.setOnClickListener(v -> handleAllClick(item, v));
                if("1".equals(item.get("all"))){
                    itemViewBinding.idClassArrayTv.setTextColor(Color.parseColor("#f09125"));
                    itemViewBinding.idArrowIv.setVisibility(View.VISIBLE);
                    itemViewBinding.idArrowIv.setImageResource(R.mipmap.ic_orange_right);
                }
            }else{
                itemViewBinding.idItemLayout.setOnClickListener(v -> handleSequenceFlagClick(item, v));
                if("1".equals(item.get("sqflag"))){
                    itemViewBinding.idClassArrayTv.setTextColor(Color.parseColor("#f09125"));
                    itemViewBinding.idArrowIv.setVisibility(View.VISIBLE);
                    itemViewBinding.idArrowIv.setImageResource(R.mipmap.ic_orange_right);
                }
            }
            return;
        }
        itemViewBinding.idArrowIv.setVisibility(View.VISIBLE);
        itemViewBinding.idClassListView.setVisibility(View.VISIBLE);
        List<Map<String,Object>> classDate = (List<Map<String,Object>>)item.get("classes");
        // Groups start collapsed with a down arrow and open only when "selectsequenceflag" is "1".
        itemViewBinding.idArrowIv.setImageResource(R.mipmap.ic_arrow_down);
        itemViewBinding.idClassListView.setVisibility(View.GONE);
        if("1".equals(item.get("selectsequenceflag"))){
            itemViewBinding.idArrowIv.setImageResource(R.mipmap.ic_arrow_up);
            itemViewBinding.idClassListView.setVisibility(View.VISIBLE);
        }
        itemViewBinding.idItemLayout.setOnClickListener(view -> onSequenceClick(item, view));
        // A new inner adapter is built on each bind over the same "classes" list that
        // onClassItemClick indexes by position.
        itemViewBinding.idClassListView.setAdapter(new ClassItemAdapter(context, classDate));
        itemViewBinding.idClassListView.setOnItemClickListener((parent, childView, childPosition, childId) -> onClassItemClick(classDate, parent, childView, childPosition, childId));
    }

    /**
     * Listener mode always resets to "all" and reports; otherwise tapping an unset "all" row
     * resets every flag off the main thread, while tapping it again only removes the "all" flag.
     */
    private void handleAllClick(Map item, View v) {
        if(listener != null){
            clearSelectionFlags();
            listener.onChosen();
            return;
        }
        if(!"1".equals(item.get("all"))){
            new Thread(){
                @Override
                public void run() {
                    clearSelectionFlags();
                    handler.sendEmptyMessage(0x10);
                }
            }.start();
        }else {
            clearAllFlag();
        }
    }

    /**
     * Picking the "123" row cancels "all", then toggles its own flag; clearAllFlag already
     * refreshes, so the list is notified twice.
     */
    private void handleSequenceFlagClick(Map item, View v) {
        clearAllFlag();
        if("1".equals(item.get("sqflag"))){
            item.remove("sqflag");
        }else{
            item.put("sqflag","1");
        }
        notifyDataSetChanged();
    }

    /**
     * Only opens or closes the group; no class selection changes.
     */
    private void onSequenceClick(Map item, View v) {
        if("1".equals(item.get("selectsequenceflag"))){
            item.remove("selectsequenceflag");
        }else{
            item.put("selectsequenceflag","1");
        }
        notifyDataSetChanged();
    }

    /**
     * In listener mode the order matters: clearSelectionFlags sets "all" on the "-2" row,
     * clearAllFlag then removes it, and only then is the tapped class marked, leaving exactly one
     * choice.
     */
    private void onClassItemClick(List classDate, AdapterView parent, View view, int position, long id) {
        Map<String,Object> map = (Map<String,Object>)classDate.get(position);
        if(listener != null){
            clearSelectionFlags();
            clearAllFlag();
            map.put("selectflag","1");
            listener.onChosen(); return;
        }

        // Without a listener classes toggle independently, so several can be selected across
        // groups.
        String selectflag = (String)map.get("selectflag");
        if("1".equals(selectflag)){
            map.remove("selectflag");
        }else{
            map.put("selectflag","1");
        }
        clearAllFlag();
        notifyDataSetChanged();
    }

    /**
     * Assumes the first row is the "all" row; the map's remove does nothing if the flag is absent.
     */
    private void clearAllFlag() {
        data.get(0).remove("all");
        notifyDataSetChanged();
    }

    /**
     * Sets the "everything" state: "all" on, the "123" flag off, every class unselected and every
     * group collapsed. Each group row needs a non-null "classes" list. It does not refresh the
     * list itself.
     */
    private void clearSelectionFlags() {
        for(Map<String,Object> lineMap : data){
            if("-2".equals(lineMap.get("id"))){
                lineMap.put("all","1");
            }else if("123".equals(lineMap.get("id"))){
                lineMap.remove("sqflag");
            }else{
                for(Map map : (List<Map>)lineMap.get("classes")){
                    map.remove("selectflag");
                }
                lineMap.remove("selectsequenceflag");
            }
        }
    }

    /**
     * Leaves selectedData empty when "all" is set. Example: group "7" with class A selected and B
     * not gives one entry {id "7", sequencename, classes [{classid A, classname A}]}; a set "123"
     * row gives one entry whose single class has classid "-1" and the row's sequencename as
     * classname.
     */
    public void collectSelected(){
        selectedData.clear();
        if("1".equals(((Map)getItem(0)).get("all"))){
            return;
        }
        for(Map<String,Object> lineMap : data){
            // Also stops early if an "all" row flagged on sits at a later position, not only at
            // index 0.
            if("-2".equals(lineMap.get("id")) && "1".equals(lineMap.get("all"))){
                return;
            }
            if("-2".equals(lineMap.get("id"))){
                continue; //不添加到selectedData
            }
            List<Map<String,Object>> classList = new ArrayList<>();
            if("123".equals(lineMap.get("id"))){
                if("1".equals(lineMap.get("sqflag"))){
                    final ArrayMap<String, Object> addMap = new ArrayMap<>();
                    addMap.put("classid","-1");
                    addMap.put("classname",lineMap.get("sequencename"));
                    classList.add(addMap);
                    final ArrayMap<String, Object> sequenceMap = new ArrayMap<>();
                    sequenceMap.put("classes",classList);
                    sequenceMap.put("id",lineMap.get("id"));
                    sequenceMap.put("sequencename",lineMap.get("sequencename"));
                    selectedData.add(sequenceMap);
                }
            }else {
                boolean addFlag = false;
                for(Map map : (List<Map>)lineMap.get("classes")){
                    if("1".equals(map.get("selectflag"))){
                        final ArrayMap<String, Object> addMap = new ArrayMap<>();
                        addMap.put("classid",map.get("classid"));
                        addMap.put("classname",map.get("classname"));
                        classList.add(addMap);
                        addFlag = true;
                    }
                }
                if(addFlag){
                    final ArrayMap<String, Object> addMap = new ArrayMap<>();
                    addMap.put("classes",classList);
                    addMap.put("id",lineMap.get("id"));
                    addMap.put("sequencename",lineMap.get("sequencename"));
                    selectedData.add(addMap);
                }
            }
        }
    }

    /**
     * Inverse of collectSelected: rows are matched by id, the "123" entry only restores "sqflag",
     * and each class whose classid matches gets "selectflag" and also expands its group. Entries
     * with no matching row are skipped; an empty list means "all".
     */
    private void restoreSelection(){
        if(selectedData.size() > 0){
            for(Map<String,Object> selectMap : selectedData){
                for(Map<String,Object> lineMap : data){
                    if("-2".equals(lineMap.get("id")) || !StringUtil.isEqual((String)lineMap.get("id"), (String)selectMap.get("id"))){
                        continue;
                    }
                    if("123".equals(selectMap.get("id"))){
                        lineMap.put("sqflag","1");
                        continue;
                    }
                    for(Map<String,Object> selectClassMap : (List<Map<String,Object>>)selectMap.get("classes")){
                        for(Map<String,Object> map : (List<Map<String,Object>>)lineMap.get("classes")){
                            if(StringUtil.isEqual((String)selectClassMap.get("classid"),(String)map.get("classid"))){
                                map.put("selectflag","1");
                                lineMap.put("selectsequenceflag","1");
                            }
                        }
                    }
                }
            }
        }else {
            // Row 0 is taken to be the "all" row, matching the check in collectSelected.
            data.get(0).put("all","1");
        }
    }

    /**
     * Restoration mutates the row maps on a new thread; the 0x10 message then refreshes on the
     * handler's thread.
     */
    public void setSelectData(List<Map<String,Object>> selectData){
        this.selectedData = selectData;
        new Thread(){
            @Override
            public void run() {
                restoreSelection();
                handler.sendEmptyMessage(0x10);
            }
        }.start();
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.listener = chooseListener;
    }

    public interface ChooseListener{
        /**
         * Called after the row flags have been updated for the single choice.
         */
        void onChosen();
    }

    /**
     * Refreshes the adapter after background work; holds the adapter only weakly.
     */
    private static class UpdateHandler extends Handler {
        /**
         * A weak reference lets the adapter be collected while a posted message is still queued.
         */
        private final WeakReference<FilterSupportIntentionClassAdapter> adapterRef;

        UpdateHandler(FilterSupportIntentionClassAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            FilterSupportIntentionClassAdapter intentionClassAdapter = adapterRef.get();
            // Ignores other message codes and drops the refresh if the adapter is already gone.
            if (intentionClassAdapter != null && msg.what == 0x10) {
                intentionClassAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows one group's classes, with a check icon and orange text for entries whose "selectflag"
     * is "1".
     */
    private static class ClassItemAdapter extends SeldaVanBaseAdapter<ItemStatus2LayoutBinding>{
        ClassItemAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int position, ItemStatus2LayoutBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            itemViewBinding.idSelectTexview.setText((String)item.get("classname"));
            itemViewBinding.idSelectTexview.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays in place
            // whether or not the class is selected.
            itemViewBinding.idSelectImageview.setVisibility(View.INVISIBLE);
            if("1".equals(item.get("selectflag"))){
                itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_orange_right);
                itemViewBinding.idSelectImageview.setVisibility(View.VISIBLE);
                itemViewBinding.idSelectTexview.setTextColor(Color.parseColor("#f09125"));
            }
        }
    }

}
