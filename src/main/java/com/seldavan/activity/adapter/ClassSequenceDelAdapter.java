/*
 * Shows each sequence's name with a delete control. Tapping the control opens a confirmation
 * dialog, and the sequence id reaches the SeqButtonClick listener only after the user confirms.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemClassSequenceDelNewBinding;
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.util.Map;

public class ClassSequenceDelAdapter extends SeldaVanBaseAdapter<ItemClassSequenceDelNewBinding> {

	@Override
	public void bindItem(final int position, ItemClassSequenceDelNewBinding itemViewBinding, Map<String, Object> item) {
		super.bindItem(position, itemViewBinding, item);
		itemViewBinding.idItemClassSequenceName.setText((String)(item.get("sequencename")));
		// The id travels on the view's tag, so the confirm handler reads it from the tapped view
		// rather than from a position.
		itemViewBinding.idItemClassSequenceDeleteLayout.setTag(item.get("id"));
		itemViewBinding.idItemClassSequenceDeleteLayout.setOnClickListener(view -> showDeleteDialog(view));
	}

	public ClassSequenceDelAdapter(Context context) {
		super(context);
	}

	private void showDeleteDialog(View view) {
		DeleteTipDialog deleteTipDialog=new DeleteTipDialog(view.getContext(),"确定删除此课程系列吗？", v -> onDeleteConfirmed(view, v));
		deleteTipDialog.showDialog();
	}

	private void onDeleteConfirmed(View view, View v) {
		// The tag must be non-null and the listener must be set before a delete is confirmed.
		seqButtonClickListener.onSeqButtonClick(view.getTag().toString());
	}

	private SeqButtonClick seqButtonClickListener;

	public void setSeqButtonClickListener(SeqButtonClick seqButtonClickListener) {
		this.seqButtonClickListener = seqButtonClickListener;
	}

	public interface SeqButtonClick{
		void onSeqButtonClick(String seqId);
	}
}
