/*
 * Binds one row per class map, showing the selection mark only on the row whose "classid" matches
 * the id passed to the constructor, and setting the class name as text with that classid stored as
 * the name view's tag.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemClassClass1Binding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

class ClassItemAdapter extends SeldaVanBaseAdapter<ItemClassClass1Binding> {

    /**
     * Fixed at construction, so highlighting a different class needs a new adapter.
     */
    private final String classId;//当前选中的班级

    ClassItemAdapter(Context context, List<Map<String, Object>> datas, String classid) {
        super(context, datas);
        classId = classid;
    }

    @Override
    public void bindItem(int position, ItemClassClass1Binding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String curClassid = (String) item.get("classid");
        if (StringUtil.isEqual(curClassid,classId)) {
            itemViewBinding.idSelectStatus.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idSelectStatus.setVisibility(View.GONE);
        }
        itemViewBinding.idClassClassName.setText((String) item.get("classname"));
        itemViewBinding.idClassClassName.setTag(curClassid);
    }

}
