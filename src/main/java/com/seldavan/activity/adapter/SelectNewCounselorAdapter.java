/*
 * Binds a name and a tick image for each counselor row. Whether a row is ticked comes from
 * selectedSalesId, read straight from the owning SelectNewCounselorActivity. The constructor takes
 * that activity because isChecked casts context back to it on every bind.
 */
package com.seldavan.activity.adapter;

import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.workbench.contracttip.SelectNewCounselorActivity;
import com.seldavan.databinding.ItemSelectNewCounselorLayoutBinding;

import java.util.Map;

public class SelectNewCounselorAdapter extends SeldaVanBaseAdapter<ItemSelectNewCounselorLayoutBinding> {

    public SelectNewCounselorAdapter(SelectNewCounselorActivity context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemSelectNewCounselorLayoutBinding itemViewBinding,
        Map<String, Object> itemData) {
        super.bindItem(position, itemViewBinding, itemData);
        // toString() needs the name entry to be present and non-null.
        itemViewBinding.idItemSelectNewCounselorTv.setText(itemData.get("name").toString());
        // The unchecked branch still sets an image but keeps it INVISIBLE, so the view keeps its
        // space and rows stay aligned.
        if (isChecked(itemData)) {
            itemViewBinding.idItemSelectNewCounselorIv.setImageResource(R.mipmap.ic_green_right);
            itemViewBinding.idItemSelectNewCounselorIv.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idItemSelectNewCounselorIv.setImageResource(R.mipmap.simple_noselect);
            itemViewBinding.idItemSelectNewCounselorIv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Compares the row's id with the activity's current selectedSalesId, and a null selection
     * checks no row. The field is read anew on each bind, so the list must be rebound to show a
     * new selection.
     */
    private boolean isChecked(Map<String, Object> selects) {
        return ((SelectNewCounselorActivity) context).selectedSalesId != null
            && selects.get("id").equals(((SelectNewCounselorActivity) context).selectedSalesId);
    }
}
