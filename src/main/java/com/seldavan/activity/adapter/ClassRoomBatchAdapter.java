/*
 * Lists classrooms by name and ticks the one whose "id" equals the id given at construction.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemClassRoomBatchBinding;

import java.util.List;
import java.util.Map;

/**
 * Classrooms to move classes to: each row's name, the one whose id is the chosen id ticked.
 */
public class ClassRoomBatchAdapter extends SeldaVanBaseAdapter<ItemClassRoomBatchBinding> {

	private final String chosenId;

	public ClassRoomBatchAdapter(Context context, List<Map<String, Object>> data, String chosenId) {
		super(context, data);
		this.chosenId = chosenId;
	}

	@Override
	public void bindItem(int position, ItemClassRoomBatchBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idClassRoomBatchName.setText((String) item.get("name"));
		// The check calls chosenId.equals on the row's id, so a row without "id" is never ticked.
		// INVISIBLE keeps the tick's space, so names stay aligned whether or not a row is ticked.
		itemViewBinding.idClassRoomBatchSelect.setVisibility(chosenId.equals(item.get("id")) ? View.VISIBLE : View.INVISIBLE);
	}
}
