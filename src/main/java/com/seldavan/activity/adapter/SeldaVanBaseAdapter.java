/*
 * Fixes the row type of SeldaVanGenericAdapter to Map<String, Object>. Both constructors pass
 * straight through; the context-only one starts with no data.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.Map;

/**
 * SeldaVanGenericAdapter for rows that are maps, as the server's lists arrive: subclasses name
 * only the row binding and fill it in bindItem.
 */
public abstract class SeldaVanBaseAdapter<VB extends ViewBinding> extends SeldaVanGenericAdapter<VB, Map<String, Object>> {

    public SeldaVanBaseAdapter(Context context) {
        super(context);
    }

    public SeldaVanBaseAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }
}
