/*
 * Shows groups of classes, each with a name, a collapsible nested class list and a select-all
 * mark, sharing one list of selected classes across all groups. bindItem builds a fresh
 * SuitClassListAdapter per group, gives it the shared selection list and routes its changes to
 * onInnerSelectionChanged, which recounts the group and writes the result into its record map. A
 * select-all click moves every class of a group into or out of the shared list. The records list
 * matches the data list by position and carries the flags "moreflag", "selectflag" and
 * "selectsize".
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemSuitClassLayoutBinding;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuitClassAdapter extends SeldaVanBaseAdapter<ItemSuitClassLayoutBinding> {

    /**
     * Per-group state maps, indexed by the same position as data; bindItem and onSelectAllClick
     * read and rewrite their "moreflag", "selectflag" and "selectsize" entries.
     */
    private List<Map<String, Object>> records;

    /**
     * The caller's list object is kept as is, so changes made here are visible to the caller until
     * addSelected replaces a null list.
     */
    private List<Map<String, Object>> selectedClasses;
    private OnSelectListener selectListener;
    /**
     * Only sets the down arrow early in bindItem; a record whose "moreflag" is "false" later
     * switches it back to the right arrow.
     */
    public boolean expanded = false;

    public SuitClassAdapter(Context context) {
        super(context);
    }


    /**
     * Read at bind time, so each nested adapter created afterwards gets this same list.
     */
    public void setSelectedClasses(List<Map<String, Object>> list) {
        selectedClasses = list;
    }

    public void refreshData(List<Map<String, Object>> newData) {
        setData(newData);
    }

    /**
     * Needs at least as many entries as data rows, since bindItem reads records.get(position)
     * whenever records is non-null.
     */
    public void setRecords(List<Map<String, Object>> newRecords) {
        records = newRecords;
    }

    @Override
    public void bindItem(int position, ItemSuitClassLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        TextViewUtil.makeBold(itemViewBinding.idItemClassSequenceName);
        itemViewBinding.idClassListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (expanded) {
            itemViewBinding.idItemClassSequenceImageview.setImageResource(R.mipmap.ic_triangle_down);
        }
        // Read before the null check below; a null records list gives a null record and the
        // else branch below handles it.
        final Map<String, Object> record = records != null ? records.get(position) : null;

        itemViewBinding.idItemClassSequenceName.setText((String) data.get(position).get("sequencename"));
        // Each data row must carry a non-null "classes" list, since its size is read right away.
        final List<Map<String, Object>> classlist = (List<Map<String, Object>>) data.get(position).get("classes");

        if (classlist.size() > 0) {
            itemViewBinding.idLine.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idLine.setVisibility(View.GONE);
        }
        // A new nested adapter is made on every bind; setSelectedItems gives it the shared
        // selectedClasses list so every group's nested list works on the same selection.
        final SuitClassListAdapter classListAdapter = new SuitClassListAdapter(context, classlist);

        // The lambda captures this group's classlist and record, so the recount touches only this
        // group even though the selection list is shared.
        classListAdapter.setSelectListener(selectedItems -> onInnerSelectionChanged(itemViewBinding, classlist, record, selectedItems));
        classListAdapter.setSelectedItems(selectedClasses);
        itemViewBinding.idClassListview.setAdapter(classListAdapter);

        if (records != null) {
            final String moreflag = (String) record.get("moreflag");
            final boolean selectflag = (boolean) record.get("selectflag");
            // Only the exact string "false" collapses; any other value, null included, counts as
            // expanded, and the list is shown only when it has classes.
            if ("false".equals(moreflag)) {//品类未展开
                itemViewBinding.idClassListview.setVisibility(View.GONE);
                itemViewBinding.idItemClassSequenceImageview.setImageResource(R.mipmap.ic_triangle_right);
            } else {//展开
                if (classlist.size() > 0) {
                    itemViewBinding.idClassListview.setVisibility(View.VISIBLE);
                    itemViewBinding.idItemClassSequenceImageview.setImageResource(R.mipmap.ic_triangle_down);
                }
            }
            //总的选中状态
            if (selectflag) {
                itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.ic_right_green);
            } else {
                itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
            }
        } else {
            // Without records no group state exists, so the nested list stays hidden and the group
            // shows as unselected.
            itemViewBinding.idClassListview.setVisibility(View.GONE);
            itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
        }
        itemViewBinding.idItemSelectAll.setOnClickListener(v -> onSelectAllClick(position, itemViewBinding, classlist, classListAdapter, record, v));
    }


    /**
     * 内部班级列表的选择监听，同步更新该品类的整体选中状态
     */
    private void onInnerSelectionChanged(ItemSuitClassLayoutBinding itemViewBinding, List classlist, Map record, List selectedItems) {
        if (selectListener != null) {
            selectListener.onSelect(selectedItems);
        }
        if (selectedItems == null || selectedItems.size() == 0) {
            itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
        } else {
            // Counts how many of this group's classes appear in selectedItems; e.g. a group of 3
            // with 2 of them selected gives selectsize 2, which is short of 3, so the mark stays
            // unselected and "selectflag" becomes false.
            boolean select = false;
            int selectsize = 0;
            for (int j = 0; j < classlist.size(); j++) {
                Map cur = (Map) classlist.get(j);
                String classid = (String) cur.get("classid");
                for (int m = 0; m < selectedItems.size(); m++) {
                    Map selectmap = (Map) selectedItems.get(m);
                    String id = (String) selectmap.get("classid");
                    if (classid.equals(id)) {
                        select = true;
                        selectsize++;
                    }
                }
            }
            record.put("selectsize", selectsize);
            if (select) {
                // Only when every class of the group is in the selection does the group count as
                // fully selected and show the green mark.
                if (selectsize == classlist.size()) {
                    itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.ic_right_green);
                    record.put("selectflag", true);
                } else {
                    itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
                    record.put("selectflag", false);
                }
            } else {
                itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
                record.put("selectflag", false);
            }
        }
    }


    private void onSelectAllClick(int position, ItemSuitClassLayoutBinding itemViewBinding, List<Map<String, Object>> classlist, SuitClassListAdapter classListAdapter, Map<String, Object> record, View v) {
        if (records != null) {
            Map<String, Object> signlerecord = records.get(position);
            // Reads the record by position again; a group not yet fully selected becomes fully
            // selected and expanded, otherwise everything is cleared and collapsed.
            final boolean selectflag = (boolean) signlerecord.get("selectflag");
            if (!selectflag) {//未选中-，全选中
                itemViewBinding.idClassListview.setVisibility(View.VISIBLE);
                itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.ic_right_green);
                itemViewBinding.idItemClassSequenceImageview.setImageResource(R.mipmap.ic_triangle_down);
                updateSelection(classlist, true);
                signlerecord.put("moreflag", "true");
                signlerecord.put("selectflag", true);
                signlerecord.put("selectsize", classlist.size());
            } else {//全不选中
                itemViewBinding.idClassListview.setVisibility(View.GONE);
                itemViewBinding.idSelectIv.setBackgroundResource(R.mipmap.simple_noselect);
                itemViewBinding.idItemClassSequenceImageview.setImageResource(R.mipmap.ic_triangle_right);
                signlerecord.put("selectsize", 0);
                updateSelection(classlist, false);
                signlerecord.put("moreflag", "false");
                signlerecord.put("selectflag", false);
            }
            classListAdapter.notifyDataSetChanged();
        } else {
            itemViewBinding.idClassListview.setVisibility(View.GONE);
            if (record != null) {
                record.put("selectsize", 0);
            }
        }
        // The listener receives the whole shared selection across all groups, not just this group.
        if (selectListener != null) {
            selectListener.onSelect(selectedClasses);
        }
    }

    private void updateSelection(List<Map<String, Object>> classlist, boolean selectAll) {
        if (selectAll) {
            addSelected(classlist);
        } else {
            removeSelected(classlist);
        }
    }

    private void addSelected(List<Map<String, Object>> classlist) {
        //与已选中的节点对比
        for (int i = 0; i < classlist.size(); i++) {
            Map<String, Object> map = classlist.get(i);
            String curclassid = (String) map.get("classid");
            String classname = (String) map.get("classname");
            if (selectedClasses != null) {
                int selectsize = selectedClasses.size();
                int j = 0;
                // Linear search by "classid"; when it ends with j equal to the old size the class
                // is absent and gets a new map holding only "classid" and "classname". For
                // example, group [A, B] with selection [B] becomes [B, A].
                for (; j < selectsize; j++) {
                    Map<String, Object> curselectmap = selectedClasses.get(j);
                    String id = (String) curselectmap.get("classid");
                    if (id.equals(curclassid)) {
                        break;
                    }
                }
                if (j == selectsize) {
                    Map<String, Object> newselect = new ArrayMap<>();
                    newselect.put("classid", curclassid);
                    newselect.put("classname", classname);
                    selectedClasses.add(newselect);
                }
            } else {
                // Creates the list on first use; later iterations see it non-null and take the
                // search branch.
                selectedClasses = new ArrayList<>();
                Map<String, Object> newselect = new ArrayMap<>();
                newselect.put("classid", curclassid);
                newselect.put("classname", classname);
                selectedClasses.add(newselect);
            }
        }
    }

    private void removeSelected(List<Map<String, Object>> classlist) {
        for (int i = 0; i < classlist.size(); i++) {
            Map<String, Object> map = classlist.get(i);
            String curclassid = (String) map.get("classid");
            if (selectedClasses != null) {
                int selectsize = selectedClasses.size();
                for (int j = 0; j < selectsize; j++) {
                    Map<String, Object> curselectmap = selectedClasses.get(j);
                    String id = (String) curselectmap.get("classid");
                    if (id.equals(curclassid)) {
                        selectedClasses.remove(j);
                        // The break leaves the loop right after removal, so the stale selectsize
                        // bound is never used to read past the shortened list; only the first
                        // entry per classid is removed.
                        break;
                    }
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(List<Map<String, Object>> selectedItems);
    }
}
