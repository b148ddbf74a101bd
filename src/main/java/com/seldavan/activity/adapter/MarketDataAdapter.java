/*
 * Maps list-style listener names onto MarketDataHisAdapter: setOnItemClickListener sets the
 * new-count callback and setOnItemLongClickListener sets the demo-count callback. The data list is
 * cast unchecked to maps.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The history rows of the old data tab's *DataHistActivity screens, as MarketDataHisAdapter shows
 * them: a tap on a row's first count goes to the item click listener, a tap on its second count to
 * the item long-click listener, each with the row's position.
 */
public class MarketDataAdapter extends MarketDataHisAdapter {

	public MarketDataAdapter(Context context, List data, String timeType) {
		super(context, (List<Map<String, Object>>) data, timeType);
	}

	public void setOnItemClickListener(DetailClick listener) {
		setNewCountCallback(listener);
	}

	public void setOnItemLongClickListener(DetailClick listener) {
		setDemoCountCallback(listener);
	}
}
