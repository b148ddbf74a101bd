/*
 * Draws each row of ChooseCustomerResource's list with its "name" and a green tick. The tick
 * appears only on rows the activity reports as selected. CustomerItemClickListener changes the
 * selection and asks for a redraw, which brings the ticks up to date here.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ListViewSimpleSelectItemBinding;

import java.util.Map;

/**
 * The ChooseCustomerResource0 of ChooseCustomerResource, by "name"; the ones selected are ticked.
 */
class CustomerResourceAdapter extends SeldaVanBaseAdapter<ListViewSimpleSelectItemBinding> {

    private final ChooseCustomerResource activity;

    CustomerResourceAdapter(Context context, ChooseCustomerResource activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void bindItem(int position, ListViewSimpleSelectItemBinding itemViewBinding, Map<String, Object> item) {
        // The base bindItem runs first, and the row fields are then set from this item.
        super.bindItem(position, itemViewBinding, item);
        itemViewBinding.idSimpleNameTextview.setText((String) item.get("name"));
        // The image is set on every bind because list views reuse row views, and a recycled row
        // must not carry a stale state.
        itemViewBinding.idSimpleImageview.setImageResource(R.mipmap.ic_right_green);
        // INVISIBLE is used rather than GONE, so the tick keeps its space and names stay aligned
        // whether or not the row is ticked.
        itemViewBinding.idSimpleImageview.setVisibility(activity.isSelected(item) ? View.VISIBLE : View.INVISIBLE);
    }
}
