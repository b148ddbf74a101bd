/*
 * Multi-select list adapter that keeps ticked state by row position in chooseMap. getView writes
 * the showKey entry as the row text and ticks the box when chooseMap holds true for that position.
 * isChoose and setChooseStatus read and change the same map, but setChooseStatus refreshes no
 * views, so a change shows only on the next bind.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldavan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选框选择器 初始化时选中 chooseposlist 中的位置
 */

public class ChooseMultipleAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> data;
    /**
     * Key read from each row map for its text. setShowKey changes it, and every row map must hold
     * a non-null value under it.
     */
    String showKey = "name";
    public Map<Integer, Boolean> chooseMap;

    public ChooseMultipleAdapter(Context context, List data, List chooseposlist) {
        this.context = context;
        this.data = data;
        initChooseMap(chooseposlist);
    }

    /**
     * chooseposlist must not be null; an empty list means nothing starts ticked.
     */
    private void initChooseMap(List chooseposlist) {
        chooseMap = new HashMap<>();
        for (int i = 0; i < chooseposlist.size(); i++) {
            // Each element must be an Integer, and duplicates just set the same key again.
            // Example: [0, 2] ticks rows 0 and 2 only.
            chooseMap.put(((Integer) chooseposlist.get(i)).intValue(), true);
        }
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public Object getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBean holder = null;
        if (convertView == null) {
            holder = new ItemBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_singlebox, null);
            holder.id_choose_singlebox_name = (TextView) convertView.findViewById(R.id.id_choose_singlebox_name);
            holder.id_choose_singlebox_checkbox = (CheckBox) convertView.findViewById(R.id.id_choose_singlebox_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ItemBean) convertView.getTag();

        }
        String name = data.get(position).get(showKey).toString();
        holder.id_choose_singlebox_name.setText(name);
        Boolean checked = chooseMap.get(position);
        // A missing entry and an explicit false both give an unticked box, matching isChoose.
        if (null != checked && checked) {
            holder.id_choose_singlebox_checkbox.setChecked(true);
        } else {
            holder.id_choose_singlebox_checkbox.setChecked(false);
        }
        return convertView;
    }

    public boolean isChoose(int pos) {
        Boolean checked = chooseMap.get(pos);
        return checked != null ? checked : false;
    }

    /**
     * Records state only; the checkbox for this position updates on its next getView.
     */
    public void setChooseStatus(int pos, boolean selected) {
        chooseMap.put(pos, selected);
    }

    public void setShowKey(String key) {
        showKey = key;
    }

    public final class ItemBean {
        public TextView id_choose_singlebox_name;
        public CheckBox id_choose_singlebox_checkbox;
    }

}
