/*
 * Binds each row map to a text-only row: the value under the current key goes into the text view,
 * and the image is always hidden. The key and the read-only flag are plain fields read at bind and
 * tap time, so set them before the list is drawn or refresh it afterwards.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.List;
import java.util.Map;

/**
 * Plain list of one text per row, read from each map under the text key ("name" unless set).
 * Read-only rows take no taps.
 */
public class SimpleListAdapter extends SeldaVanBaseAdapter<ListViewSimpleSelectItemBinding> {

	private String textKey = "name";

	private boolean readOnly;

	public SimpleListAdapter(Context context, List<Map<String, Object>> data) {
		super(context, data);
	}

	public void setTextKey(String textKey) {
		this.textKey = textKey;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	@Override
	public boolean isEnabled(int position) {
		return !readOnly;
	}

	@Override
	public void bindItem(int position, ListViewSimpleSelectItemBinding itemViewBinding, Map<String, Object> itemData) {
		super.bindItem(position, itemViewBinding, itemData);
		// The value is cast, so whatever sits under the key must be a String or absent.
		itemViewBinding.idSimpleNameTextview.setText((String) itemData.get(textKey));
		itemViewBinding.idSimpleImageview.setVisibility(View.GONE);
	}
}
