/*
 * Adapter that starts empty and binds each visitor row from its "name", "students" and
 * "followupstatus" fields; MoreListAdapter reuses this binding.
 */
package com.seldavan.activity.stat;

import android.content.Context;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemDataClientAccessDetailListviewBinding;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

/**
 * One day's visiting customers in DataClientAccessDetailActivity (built with the day's count; its rows
 * arrive when the day opens).
 */
class DetailListAdapter extends SeldaVanBaseAdapter<ItemDataClientAccessDetailListviewBinding> {

    DetailListAdapter(Context context, int dayCount) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemDataClientAccessDetailListviewBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String students = (String) item.get("students");
        itemViewBinding.idDetailName.setText((String) item.get("name"));
        // A blank student list shows "无学员"; otherwise commas become slashes, e.g. "a,b" shows as
        // "a/b".
        itemViewBinding.idDetailStudentName.setText(StringUtil.isBlank(students) ? "无学员" : students.replace(",", "/"));
        // String.valueOf turns a missing status into the text "null" instead of failing.
        itemViewBinding.idDetailStatus.setText(String.valueOf(item.get("followupstatus")));
    }
}
