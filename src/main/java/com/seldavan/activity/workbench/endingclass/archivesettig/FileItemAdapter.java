/*
 * List adapter for ArachiveFileSetActivity, built once from archiveOptions; FileItemClickListener
 * handles the row clicks.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of ArachiveFileSetActivity, one a row ("name"); the row check() picks from the value passed in is
 * ticked. Each row's name carries a FileItemTag.
 */
class FileItemAdapter extends SeldaVanBaseAdapter<ListViewSimpleSelectItemBinding> {

	private final int checkedRow;

	FileItemAdapter(ArachiveFileSetActivity activity) {
		super(activity);
		// Read only once here, so if check() later returns a different row, the tick does not move
		// until a new adapter is made.
		checkedRow = activity.check();
		// Each option is wrapped in a map under "name" because bindItem reads its rows as maps.
		for (Object option : activity.archiveOptions) {
			Map<String, Object> row = new HashMap<>();
			row.put("name", option);
			getData().add(row);
		}
	}

	@Override
	public void bindItem(int position, ListViewSimpleSelectItemBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idSimpleNameTextview.setText((String) item.get("name"));
		// The view handed to showArchiveDialog is this TextView, so the row's position and text
		// travel with it.
		itemViewBinding.idSimpleNameTextview.setTag(new FileItemTag(position, (String) item.get("name")));
		itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.ic_right_green);
		// Example: check() returning 2 ticks the third row. INVISIBLE keeps the mark's space so
		// the text lines up, and a value matching no row ticks none.
		itemViewBinding.idSimpleImageview.setVisibility(position == checkedRow ? View.VISIBLE : View.INVISIBLE);
	}
}
