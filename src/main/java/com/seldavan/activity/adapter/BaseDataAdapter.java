/*
 * Shows one text value per row, read from the row map under a configurable key that defaults to
 * "name".
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.seldavan.databinding.ListviewBasedataItemBinding;

import java.util.List;
import java.util.Map;

public class BaseDataAdapter extends SeldaVanBaseAdapter<ListviewBasedataItemBinding> {

    /**
     * Stays null until setKeyName is called, and while null the rows read the "name" key.
     */
    private String keyName;

    public BaseDataAdapter(Context context) {
        super(context);
    }

    public BaseDataAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }

    @Override
    public void bindItem(int position, ListviewBasedataItemBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);

        TextView idBasedataAdapterName = itemViewBinding.idBasedataAdapterName;
        // Reads the row through getItem(position) rather than the item argument. The value is cast
        // to String, so a non-String value under the key throws ClassCastException.
        idBasedataAdapterName.setText((String) ((Map) getItem(position)).get(this.keyName == null ? "name" : this.keyName));
    }

    /**
     * The new key is used from the next bind onward; this method triggers no rebind itself.
     */
    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
