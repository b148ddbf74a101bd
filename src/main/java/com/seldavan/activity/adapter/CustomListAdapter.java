/*
 * Parent picker rows showing name, initial circle, mobile and sales adviser line, plus a green or
 * grey mark depending on whether the row's customid is in the selected id array.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.R;
import com.seldavan.databinding.ListItemCustomSalesSearchNewBinding;
import com.seldavan.util.common.StringUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Parents to choose from: name (its first character in the circle), mobile and sales consultant;
 * the parents whose customid is among the chosen ids are ticked.
 */
public class CustomListAdapter extends SeldaVanBaseAdapter<ListItemCustomSalesSearchNewBinding> {

	/**
	 * A fixed-size list backed by the array given to setSelectedIds. The array must not be null,
	 * because Arrays.asList throws on null.
	 */
	private List<String> selectedIds;

	public CustomListAdapter(Context context, List<Map<String, Object>> data, String[] selectedIds) {
		super(context, data);
		setSelectedIds(selectedIds);
	}

	public void setSelectedIds(String[] selectedIds) {
		this.selectedIds = Arrays.asList(selectedIds);
	}

	@Override
	public void bindItem(int position, ListItemCustomSalesSearchNewBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		String customname = (String) item.get("customname");
		// A blank name shows a fixed placeholder; otherwise the circle shows the name's first
		// character.
		itemViewBinding.idCustomSalesFirstnameTextview.setText(StringUtil.isBlank(customname) ? "无" : customname.substring(0, 1));
		itemViewBinding.idCustomSalesCustomnameTextview.setText(customname);
		itemViewBinding.idCustomSalesMobileTextview.setText((String) item.get("mobileno"));
		String salename = (String) item.get("salename");
		itemViewBinding.idFamilyNameTv.setText(StringUtil.isBlank(salename) ? "" : "销售顾问: " + salename);
		// contains() compares with equals, so only a String customid can match. A numeric customid
		// never counts as chosen.
		itemViewBinding.idSimpleImageview.setImageResource(selectedIds.contains(item.get("customid")) ? R.mipmap.ic_green_right : R.mipmap.ic_gray_right);
	}
}
