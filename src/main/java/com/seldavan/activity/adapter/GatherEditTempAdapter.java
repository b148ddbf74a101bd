/*
 * Lists temporary collectors with their name and added time. Tapping a row's delete control opens
 * a DeleteTipDialog, and only on confirmation is the item's collectorid passed to the registered
 * OnDeleteTemp listener.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemGatherEditTempLayoutBinding;
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.util.Map;

public class GatherEditTempAdapter extends SeldaVanBaseAdapter<ItemGatherEditTempLayoutBinding> {

    public GatherEditTempAdapter(Context context) {
        super(context);
    }

    /**
     * This is null until setDeleteListener is called. While it is null, confirmed deletions do
     * nothing.
     */
    private OnDeleteTemp deleteListener;

    @Override
    public void bindItem(int position, ItemGatherEditTempLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        itemViewBinding.idGatherEditTempName.setText(String.valueOf(item.get("collectorname")));
        // createtime is appended as is, with no date reformatting.
        itemViewBinding.idGatherEditAddTime.setText("添加时间："+item.get("createtime"));
        itemViewBinding.idGatherEditTempDelete.setOnClickListener(view -> {
            showDeleteDialog(item, view);
        });
    }

    private void showDeleteDialog(Map item, View v) {
        // The item map is captured by the dialog callback, so the id sent is the one from the
        // row's binding when the delete was tapped.
        new DeleteTipDialog(v.getContext(), "确定删除该临时采单人员？", view -> notifyDeleteListener(item, view)).showDialog();
    }

    private void notifyDeleteListener(Map item, View v) {
        if (deleteListener != null) {
            // toString on a missing collectorid throws a NullPointerException at the moment the
            // deletion is confirmed.
            deleteListener.onCollectorDelete(item.get("collectorid").toString());
        }
    }

    public void setDeleteListener(OnDeleteTemp listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteTemp {
        void onCollectorDelete(String collectorId);
    }
}
