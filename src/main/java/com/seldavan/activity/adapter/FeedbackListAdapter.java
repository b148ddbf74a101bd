/*
 * Binds feedback rows and forwards taps and long presses, with the row's position, to optional
 * listeners. Every row's heading shows the same studentName given at construction. A long press
 * reaches the delete listener and a plain tap reaches the item click listener.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemTendencyListLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

/**
 * A student's feedback entries: topic, text, author and time; a tap opens the entry, a long press
 * asks to delete it.
 */
public class FeedbackListAdapter extends SeldaVanBaseAdapter<ItemTendencyListLayoutBinding> {

	/**
	 * Told the position of the entry to delete.
	 */
	public interface DeleteListener {
		void onDelete(int index);
	}

	/**
	 * Told the position of the tapped entry.
	 */
	public interface ItemClickListener {
		void onItemClick(int position);
	}

	private final String studentName;
	private ItemClickListener itemClickListener;
	private DeleteListener deleteListener;

	public FeedbackListAdapter(Context context, List<Map<String, Object>> data, String studentName) {
		super(context, data);
		this.studentName = studentName;
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Sets the same field as setDeleteListener, so whichever of the two is called last is used.
	 */
	public void setItemActionListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setDeleteListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	@Override
	public void bindItem(final int position, ItemTendencyListLayoutBinding binding, Map<String, Object> item) {
		binding.idContentHeadTv.setText(studentName);
		binding.idTopThemeStyleTv.setText((String) item.get("theme"));
		binding.idContentTv.setText((String) item.get("content"));
		binding.idTeacherTv.setText((String) item.get("operator"));
		String createtime = (String) item.get("createtime");
		// createtime is parsed as yyyyMMddHHmmss and shown as yyyy-MM-dd HH:mm, dropping the
		// seconds; a missing time shows as empty text.
		binding.idSendTimeTv.setText(createtime == null ? "" : DateFormatUtil.convertDateFormat(createtime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
		binding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					// position is the value captured when the row was bound, not looked up again
					// at tap time.
					itemClickListener.onItemClick(position);
				}
			}
		});
		binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (deleteListener != null) {
					deleteListener.onDelete(position);
				}
				// Returns true even without a listener, so the long press is always consumed and
				// no tap follows it.
				return true;
			}
		});
	}
}
