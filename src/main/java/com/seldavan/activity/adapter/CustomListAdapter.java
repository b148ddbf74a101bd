package com.seldavan.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The parents of the old workbench list of parents without a sales consultant
 * (UndistributedSaleActivity), in the rows of CustomSalesSearchRecordAdapter.
 */
public class CustomListAdapter extends CustomSalesSearchRecordAdapter {

	public CustomListAdapter(Context context, List data, String[] ids) {
		super(context, (List<Map<String, Object>>) data, ids);
	}
}
