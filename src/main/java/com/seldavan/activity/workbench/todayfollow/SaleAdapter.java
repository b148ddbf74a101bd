/*
 * Draws each row of ChooseSaleActivity's list with its "name" and a green tick. The tick appears
 * only on rows the activity reports as selected. SaleItemClickListener changes the selection and
 * asks for a redraw, which brings the ticks up to date here.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.Map;

/**
 * The ChooseSaleActivity0 of ChooseSaleActivity, by "name"; the ones selected are ticked.
 */
class SaleAdapter extends SeldaVanBaseAdapter<ListViewSimpleSelectItemBinding> {

    private final ChooseSaleActivity activity;

    SaleAdapter(Context context, ChooseSaleActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void bindItem(int position, ListViewSimpleSelectItemBinding itemViewBinding, Map<String, Object> item) {
        // The base bindItem runs first, and the row fields are then set from this item.
        super.bindItem(position, itemViewBinding, item);
        itemViewBinding.idSimpleNameTextview.setText((String) item.get("name"));
        // The image is set on every bind because list views reuse row views, and a recycled row
        // must not keep an old state.
        itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.ic_right_green);
        // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned whether or not
        // a row is ticked.
        itemViewBinding.idSimpleImageview.setVisibility(activity.isSelected(item) ? View.VISIBLE : View.INVISIBLE);
    }
}
