/*
 * A SimpleAdapter that maps the keys name, num, max, min and avg of each row map to the five text
 * views of the compare row layout, pairing them by position. The key array and the id array must
 * keep the same length and order.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

/**
 * Comparison rows: a figure's name and value beside the highest, lowest and average.
 */
public class CompareAdapter extends SimpleAdapter {

	public CompareAdapter(Context context, List<? extends Map<String, ?>> data) {
		super(context, data, R.layout.listview_stat_compare_item,
				new String[]{"name", "num", "max", "min", "avg"},
				new int[]{R.id.id_stat_name_textview, R.id.id_stat_num_textview, R.id.id_stat_max_textview,
						R.id.id_stat_min_textview, R.id.id_stat_avg_textview});
	}
}
